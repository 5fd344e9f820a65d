/*
 * Connects CouponActivity's title, tab and pager fields to its layout and sends back-button clicks
 * to onViewClicked. unbind clears them and rejects a second call.
 */
package com.telvito.qyyz.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;
import com.google.android.material.tabs.TabLayout;

public class CouponActivity_ViewBinding implements Unbinder {
  public CouponActivity target;

  public View viewIvBack;

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view or the view is not of the
    // stated type.
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tabType, "field 'tabType'", TabLayout.class);
    target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vpCoupon, "field 'vpCoupon'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    // Clicks are ignored until the main thread runs the task this listener posts, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.tabType = null;
    target.vpCoupon = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
