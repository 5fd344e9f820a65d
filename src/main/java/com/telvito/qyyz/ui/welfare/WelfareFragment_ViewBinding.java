/*
 * Binds WelfareFragment's views and two clickable areas from an inflated layout, and later
 * releases them. The constructor writes every annotated view field of the fragment and connects
 * the rule link and the header area to onViewClicked, which tells them apart by view id. unbind
 * then clears those fields and listeners. Afterwards the fragment's view fields are null, which is
 * why its posted tab-selection runnable and refresh handling check for null.
 */
package com.telvito.qyyz.ui.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WelfareFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a second unbind is rejected because of it.
     */
    public WelfareFragment target;
    /**
     * This view and headIconZoneView are kept only so unbind can remove the listeners set on them.
     */
    public View growthValueRuleView;
    public View headIconZoneView;

    @UiThread
    public WelfareFragment_ViewBinding(WelfareFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has a different view type, so the layout must
        // contain every one of these ids.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.fw_scrollview, "field 'scrollView'", NestedScrollView.class);
        target.viewLayout = Utils.findRequiredView(source, R.id.fw_view_layout, "field 'viewLayout'");
        target.gradeBanner = Utils.findRequiredViewAsType(source, R.id.fw_grade_banner, "field 'gradeBanner'", ViewPager.class);
        target.gradeTabLayout = Utils.findRequiredViewAsType(source, R.id.fw_grade_tabLayout, "field 'gradeTabLayout'", TabLayout.class);
        target.privilegeList = Utils.findRequiredViewAsType(source, R.id.fw_privilege_list, "field 'privilegeList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fw_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.fw_user_icon, "field 'userIcon'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.fw_user_name, "field 'userName'", TextView.class);
        target.growthValue = Utils.findRequiredViewAsType(source, R.id.fw_growth_value, "field 'growthValue'", TextView.class);
        target.privilegeText = Utils.findRequiredViewAsType(source, R.id.fw_privilege_text, "field 'privilegeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fw_growth_value_rule, "method 'onViewClicked'");
        growthValueRuleView = view;
        // The debouncing listener drops rapid repeat clicks before passing the view to the
        // fragment's click handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                target.onViewClicked(v);
              }
            });
        // The same local variable is reused for the second clickable area. Both areas go to the
        // one handler, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.fw_head_icon_zone, "method 'onViewClicked'");
        headIconZoneView = view;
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
        WelfareFragment target = this.target;
        // Calling unbind twice fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.viewLayout = null;
        target.gradeBanner = null;
        target.gradeTabLayout = null;
        target.privilegeList = null;
        target.refreshLayout = null;
        target.userIcon = null;
        target.userName = null;
        target.growthValue = null;
        target.privilegeText = null;

        // Removing the listeners drops the views' references to the fragment captured by the
        // anonymous listeners.
        growthValueRuleView.setOnClickListener(null);
        growthValueRuleView = null;
        headIconZoneView.setOnClickListener(null);
        headIconZoneView = null;

    }
}
