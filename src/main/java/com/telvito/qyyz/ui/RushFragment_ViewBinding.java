/*
 * Binds RushFragment's notify icon and item list and sends clicks on the notify icon to
 * onViewClicked; unbind clears both fields and the listener, and throws if it runs twice.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class RushFragment_ViewBinding implements Unbinder {
  public RushFragment target;

  public View viewNotify;

  @UiThread
  public RushFragment_ViewBinding(final RushFragment target, View source) {
    this.target = target;

    View view;
    // ivNotify is looked up once and serves both as the field and as the click target kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ivNotify, "field 'ivNotify' and method 'onViewClicked'");
    target.ivNotify = Utils.castView(view, R.id.ivNotify, "field 'ivNotify'", ImageView.class);
    viewNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rvCommodity, "field 'rvCommodity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RushFragment target = this.target;
    // A null target means the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotify = null;
    target.rvCommodity = null;

    // Removing the listener drops its reference to the fragment, so a click after unbind no longer
    // reaches onViewClicked.
    viewNotify.setOnClickListener(null);
    viewNotify = null;
  }
}
