/*
 * Hosts the coupon screen: a ViewPager2 of coupon pages under a TabLayout whose titles come from a
 * string array. The TYPE flag from the launching intent, true when absent, is handed to
 * CouponPageAdapter at setup. Whenever a new intent reaches the running activity, that intent's
 * flag is forwarded again through updateType.
 */
package com.telvito.qyyz.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.ui.adapter.CouponPageAdapter;
import com.dtw.mw.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.List;

/**
 * @description 我的优惠券页面
 **/
public class CouponActivity extends BaseActivity {
    @BindView(R.id.tvAction)
    public TextView tvAction;

    @BindView(R.id.vpCoupon)
    public ViewPager2 vpCoupon;

    @BindView(R.id.tabType)
    public TabLayout tabType;

    /**
     * Kept as a field so onNewIntent can reach it; it stays null until initEvents runs.
     */
    public CouponPageAdapter pageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initEvents() {
        tvAction.setText(R.string.text_coupon);
        List<String> typeNames = Arrays.asList(getResources().getStringArray(R.array.arrayOfType));
        boolean useable = getIntent().getBooleanExtra("TYPE", true);
        pageAdapter = new CouponPageAdapter(this, useable);
        vpCoupon.setOffscreenPageLimit(3);
        vpCoupon.setAdapter(pageAdapter);

        new TabLayoutMediator(tabType, vpCoupon, true, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(typeNames.get(position));
            }
        }).attach();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (pageAdapter != null) {
            pageAdapter.updateType(intent.getBooleanExtra("TYPE", true));
        }
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }
}
