/*
 * Shows a tab strip over a swipeable set of order pages and opens on the page the caller asked
 * for. initEvents reads the start index from the intent and installs OrderPageAdapter in the
 * ViewPager2. It then links the TabLayout to the pager, with titles from a string array, and jumps
 * to the start page. The back button closes the screen.
 */
package com.telvito.qyyz.ui.order;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.ui.adapter.OrderPageAdapter;
import com.dtw.mw.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.List;

/**
 * @Description: OrderActivity
 **/
public class OrderActivity extends BaseActivity {

    @BindView(R.id.tvAction)
    @SuppressLint("NonConstantResourceId")
    public TextView tvAction;
    @BindView(R.id.tab_column)
    @SuppressLint("NonConstantResourceId")
    public TabLayout tabColumn;
    @BindView(R.id.vpOrder)
    @SuppressLint("NonConstantResourceId")
    public ViewPager2 vpOrder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initEvents() {
        // Index of the page to open on; 0, the first page, when the caller passes no extra.
        int choosePosition = getIntent().getIntExtra("choosePosition", 0);
        // Tab titles are looked up by page position, so this array needs at least as many entries
        // as the adapter has pages.
        List<String> columnList = Arrays.asList(getResources().getStringArray(R.array.arrayOfColumn));
        OrderPageAdapter pageAdapter = new OrderPageAdapter(this);
        vpOrder.setAdapter(pageAdapter);
        vpOrder.setOffscreenPageLimit(3);
        vpOrder.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        new TabLayoutMediator(tabColumn, vpOrder, true, true, (tab, position) -> tab.setText(columnList.get(position))).attach();
        // Runs after attach so the tab selection follows the jump; false skips the scroll
        // animation.
        vpOrder.setCurrentItem(choosePosition, false);
    }


    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

}
