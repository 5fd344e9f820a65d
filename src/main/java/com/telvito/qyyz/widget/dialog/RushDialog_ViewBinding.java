/*
 * Binds RushDialog's two RecyclerView fields and routes taps on layoutClose to onViewClicked.
 * unbind clears the fields and the listener. Binding must happen before RushDialog.initEvents,
 * which calls setLayoutManager on both lists.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class RushDialog_ViewBinding implements Unbinder {
  private RushDialog target;

  private View view7f0a02ab;

  @UiThread
  public RushDialog_ViewBinding(RushDialog target, View source) {
    this.target = target;

    View view;
    // This required, typed lookup fails, naming the field, if rvType is missing or is not a
    // RecyclerView.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutClose, "method 'onViewClicked'");
    view7f0a02ab = view;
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
    RushDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.rvType = null;
    target.rvProduct = null;

    // The close view is not a dialog field, so this binding's own reference is the only way to
    // remove its listener.
    view7f0a02ab.setOnClickListener(null);
    view7f0a02ab = null;
  }
}
