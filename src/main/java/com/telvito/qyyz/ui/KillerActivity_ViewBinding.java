/*
 * Connects KillerActivity to its layout. The constructor looks up each required view, stores it in
 * the activity's annotated fields, and forwards debounced clicks on the back and share views to
 * onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.telvito.qyyz.ui;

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

public class KillerActivity_ViewBinding implements Unbinder {
  public KillerActivity target;

  public View viewLayoutBack;

  public View viewIvShare;

  @UiThread
  public KillerActivity_ViewBinding(final KillerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately if the id is missing from the layout or the view has a
    // different type, naming the field in the error.
    target.tabDuration = Utils.findRequiredViewAsType(source, R.id.tabDuration, "field 'tabDuration'", TabLayout.class);
    target.vpKiller = Utils.findRequiredViewAsType(source, R.id.vpKiller, "field 'vpKiller'", ViewPager2.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.layoutTimer = Utils.findRequiredView(source, R.id.layoutTimer, "field 'layoutTimer'");
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tvMinute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    viewLayoutBack = view;
    // The debouncing listener drops repeated taps that come in quick succession, so a double tap
    // does not call finish or open the share screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KillerActivity target = this.target;
    // A second unbind call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDuration = null;
    target.vpKiller = null;
    target.tvState = null;
    target.layoutTimer = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;

    // The listeners are removed because they capture the activity; leaving them on the views would
    // keep the activity reachable.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
