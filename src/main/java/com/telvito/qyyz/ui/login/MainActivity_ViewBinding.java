/*
 * Binds MainActivity's pager, tab bar and four tab entries to their views, and sends each tab's
 * click to target.onViewClicked. The constructor looks up every view under the given root and
 * writes the ones the activity keeps into its fields. It also keeps its own reference to each
 * clickable view. unbind() reverses this once: it clears the activity's fields and the listeners,
 * and the null target marks that this has happened.
 */
package com.telvito.qyyz.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind(); once it is null, a second unbind()
   * throws instead of clearing again.
   */
  private MainActivity target;

  /**
   * The four clickable tabs, held here so unbind() can take their listeners off; mall and setting
   * are kept only here, not on the activity.
   */
  private View view_layoutHome;
  private View view_layoutMall;
  private View view_layoutWelfare;
  private View view_layoutSetting;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, from the decor view downward, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutHome, "field 'layoutHome' and method 'onViewClicked'");
    target.layoutHome = view;
    view_layoutHome = view;
    // Rapid repeat clicks are dropped by the debouncing listener. Every tab passes its own view,
    // so onViewClicked tells the tabs apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWelfare, "field 'layoutWelfare' and method 'onViewClicked'");
    target.layoutWelfare = view;
    view_layoutWelfare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMall, "method 'onViewClicked'");
    view_layoutMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSetting, "method 'onViewClicked'");
    view_layoutSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists keep the tab order home, mall, welfare, setting, so they match index for index;
    // each view is required, so each list holds four entries.
    target.tabImageList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'tabImageList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivMall, "field 'tabImageList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivWelfare, "field 'tabImageList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'tabImageList'", ImageView.class));
    target.tabTextList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tabTextList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvMall, "field 'tabTextList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvWelfare, "field 'tabTextList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'tabTextList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContainer = null;
    target.tabLayout = null;
    target.layoutHome = null;
    target.layoutWelfare = null;
    target.tabImageList = null;
    target.tabTextList = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners that capture target.
    view_layoutHome.setOnClickListener(null);
    view_layoutHome = null;
    view_layoutWelfare.setOnClickListener(null);
    view_layoutWelfare = null;
    view_layoutMall.setOnClickListener(null);
    view_layoutMall = null;
    view_layoutSetting.setOnClickListener(null);
    view_layoutSetting = null;
  }
}
