/*
 * Connects SignActivity's views and clicks. The constructor looks up each view in the source
 * layout, assigns it to the activity's public fields, and attaches debouncing click listeners to
 * tv_sign and tv_rule that forward to onViewClicked. unbind reverses this by nulling the fields
 * and detaching the listeners, and a second call throws.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class SignActivity_ViewBinding implements Unbinder {
  public SignActivity target;

  /**
   * Kept, together with tvRuleView, so unbind can detach the listener after the target's fields
   * are cleared.
   */
  public View tvSignView;

  public View tvRuleView;

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rvSign, "field 'rvSign'", RecyclerView.class);
    target.tvContinueSignDays = Utils.findRequiredViewAsType(source, R.id.tv_continue_sign_days, "field 'tvContinueSignDays'", TextView.class);
    // tv_sign is both a field and a click target, so it is found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not trigger two
    // sign-ins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatusBar = Utils.findRequiredViewAsType(source, R.id.iv_status_bar, "field 'ivStatusBar'", ImageView.class);
    target.ivSignTopBg = Utils.findRequiredViewAsType(source, R.id.iv_sign_top_bg, "field 'ivSignTopBg'", ImageView.class);
    // tv_rule has no field on the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    tvRuleView = view;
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
    SignActivity target = this.target;
    // Clearing target first makes any later unbind call fail here, instead of touching the nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSign = null;
    target.tvContinueSignDays = null;
    target.tvSign = null;
    target.ivStatusBar = null;
    target.ivSignTopBg = null;

    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
