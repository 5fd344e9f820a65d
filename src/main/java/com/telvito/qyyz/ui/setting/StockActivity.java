/*
 * Shows the user's item, box and coin counts above a tab strip and a ViewPager2 of stock pages,
 * one tab per entry in the category string array. The counts come from mPresenter.getUserTreasure
 * and are applied in setUserTreasure; they are requested on each resume, on reload and on EventBus
 * message 3. initEvents registers for EventBus messages and onDestroy unregisters. Messages 1 and
 * 2 switch to the first or second page. The INDEX intent extra picks the page shown on start.
 */
package com.telvito.qyyz.ui.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.SettingFragmentContract;
import com.telvito.qyyz.entity.EventBusMessage;
import com.telvito.qyyz.entity.response.ByGoodsContEntity;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;
import com.telvito.qyyz.ui.adapter.StockPageAdapter;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.dtw.mw.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.List;

import app.presenter.SettingPresenter;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StockActivity extends BaseActivity<SettingPresenter> implements SettingFragmentContract.View {

  @BindView(R.id.tvAction)
  public TextView tvAction;
  @BindView(R.id.bar)
  public View bar;
  @BindView(R.id.tvCount)
  public TextView tvCount;
  @BindView(R.id.tvBox)
  public TextView tvBox;
  @BindView(R.id.tvCoin)
  public TextView tvCoin;
  @BindView(R.id.tab_category)
  public TabLayout tabCategory;
  @BindView(R.id.vpStock)
  public ViewPager2 vpStock;

  public StockPageAdapter pageAdapter;

  /**
   * Key of the intent extra that holds the starting page index; a missing extra opens page 0.
   */
  public static String indexExtraKey = "INDEX";


  @Override
  public void initInjector() {
    mActivityComponent.inject(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_stock;
  }

  @Override
  public void initStatusBar() {
    super.initStatusBar();
    StatusBarPlus.setTransparent(this);
    StatusBarPlus.setStatusBarMode(this, true);
  }

  @Override
  public void initEvents() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // The spacer is sized to the status bar height, because initStatusBar makes the bar
    // transparent and the content would otherwise run under it.
    ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
    layoutParams.height = BarUtils.getStatusBarHeight();
    bar.setLayoutParams(layoutParams);

    final List<String> categories = Arrays.asList(getResources().getStringArray(R.array.arrayOfCategory));
    pageAdapter = new StockPageAdapter(this);
    // Keeps up to two pages on each side of the current one alive, so switching between nearby
    // tabs does not rebuild them.
    vpStock.setOffscreenPageLimit(2);
    vpStock.setAdapter(pageAdapter);
    vpStock.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
      }
    });
    new TabLayoutMediator(tabCategory, vpStock, true, true,
        new TabLayoutMediator.TabConfigurationStrategy() {
          @Override
          public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
            // The category array needs at least as many entries as the adapter has pages, or
            // get(position) throws.
            tab.setText(categories.get(position));
          }
        }).attach();

    int index = getIntent().getIntExtra(indexExtraKey, 0);
    vpStock.setCurrentItem(index);
  }

  @OnClick({R.id.ivBack})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.ivBack) {
      finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onErrors() {

  }

  @Override
  public void setEmpty() {

  }

  @Override
  public void setUserTreasure(TreasureEntity entity) {
    tvCount.setText(String.valueOf(entity.getGoodsCount()));
    tvBox.setText(String.valueOf(entity.getBoxCount()));
    tvCoin.setText(String.valueOf(entity.getFbCount()));
  }

  @Override
  public void setUserData(LoginEntity entity) {

  }

  @Override
  public void setOrderData(ByGoodsContEntity entity) {

  }


  @Override
  public void onReload() {
    mPresenter.getUserTreasure();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Before initialization the presenter can be null, so the guard skips the refresh in that
    // case.
    if (mPresenter != null) {
      mPresenter.getUserTreasure();
      if (pageAdapter != null) pageAdapter.doNothing();
    }
  }

  /**
   * Runs on the main thread, so it can change the pager and start the presenter call directly. Ids
   * other than 1, 2 and 3 are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetMessage(EventBusMessage message) {
    if (message.id == 1) {
      if (vpStock != null) vpStock.setCurrentItem(0);
    } else if (message.id == 2) {
      if (vpStock != null) vpStock.setCurrentItem(1);
    } else if (message.id == 3) {
      if (mPresenter != null) mPresenter.getUserTreasure();
    }
  }
}
