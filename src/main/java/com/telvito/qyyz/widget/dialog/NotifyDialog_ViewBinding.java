/*
 * Wires the three clickable views of NotifyDialog's layout (layoutClose, btnReject and btnAccept)
 * to the same onViewClicked handler, and removes those listeners on unbind. No dialog fields are
 * set, so the binding itself holds each view it must clear later. The handler tells the three
 * views apart by id.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class NotifyDialog_ViewBinding implements Unbinder {
  private NotifyDialog target;

  private View view7f0a02ab;

  private View view7f0a00d6;

  private View view7f0a00c6;

  @UiThread
  public NotifyDialog_ViewBinding(final NotifyDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so construction fails if the layout lacks any of the three ids.
    view = Utils.findRequiredView(source, R.id.layoutClose, "method 'onViewClicked'");
    view7f0a02ab = view;
    // Each view gets its own listener, which passes the clicked view on so onViewClicked can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReject, "method 'onViewClicked'");
    view7f0a00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onViewClicked'");
    view7f0a00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Here the field is checked and cleared directly, because there are no dialog fields to null
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view's listener is removed, and then its field is set to null.
    view7f0a02ab.setOnClickListener(null);
    view7f0a02ab = null;
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;
  }
}
