/*
 * Runs the flash-sale screen. The presenter delivers a list of sale sessions, each becoming a tab
 * backed by a RushFragment, and the activity picks the active tab and shows a tip, plus a
 * countdown for the on-sale session. applyDurations sets currentEntity, upcomingEntity,
 * activeIndex and ongoingIndex, which updateTipText and the controller's check read. check watches
 * the chosen session's time window and either reloads data or starts the countdown view. When the
 * countdown view times out, the list is reloaded a second later and the cycle repeats.
 */
package com.telvito.gdw.ui.activities;

import app.prefs.UserSession;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.telvito.gdw.ui.widget.SecKillView;
import com.telvito.gdw.ui.widget.TabViewPager2;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.KillerContract;
import com.telvito.qyyz.entity.response.DurationEntity;
import com.telvito.qyyz.ui.RushFragment;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.dtw.mw.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.presenter.KillerPresenter;

import utils.CountdownController;
import utils.TimeUtils;

public class SecondKillActivity extends BaseActivity<KillerPresenter> implements KillerContract.View, View.OnClickListener {

    public SecKillView countdownView;

    public TextView tipText;

    public TabViewPager2 tabViewPager;

    /**
     * These codes are used as switch labels, so they must stay final with literal values to remain
     * constant expressions.
     */
    public final String statusEnded = "0";

    public final String statusOnSale = "1";

    public final String statusUpcoming = "2";

    /**
     * activeIndex is the tab to open (the on-sale session or the next upcoming one) and
     * ongoingIndex the tab whose session is on sale; -1 means none.
     */
    public int activeIndex = -1;

    public int ongoingIndex = -1;

    public CountdownController countdownCallback;

    public DurationEntity currentEntity;

    public DurationEntity upcomingEntity;

    /**
     * Set when check first finds the current time inside the session window; the next check starts
     * the countdown and clears it.
     */
    public boolean rushing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_second_kill;
    }

    @Override
    public void initEvents() {
        this.initView();
        final int indicatorHeight = SizeUtils.dp2px(40);
        tabViewPager.setSelectedTabIndicatorHeight(indicatorHeight);
        tabViewPager.setSelectedTabIndicator(ContextCompat.getDrawable(mActivity,R.drawable.shape_tab_killer));
        this.mPresenter.getDurationData(0);

        // Countdown expiry and tab switches are wired after the first data request; the results
        // come back through loadDurationData.
        countdownView.setOnTimeOutCallBack(() -> onCountdownTimeout());
        tabViewPager.setOnTabViewPagerListener((tab,index) -> onTabChanged(tab, index));

        countdownCallback = new CountdownController() {
            private void startCountdown(long count) {
                countdownView.setTime(count);
                countdownView.startTimer();
                // Stops further checks once the countdown view is running; from then on its
                // timeout callback drives the reload through onCountdownTimeout.
                countdownCallback.stop();
            }

            private void reloadUpcoming() {
                mPresenter.getDurationData(0);
            }

            private void reloadCurrent() {
                mPresenter.getDurationData(0);
            }

            @Override
            public void check() {
                // Prefers the on-sale session and falls back to the upcoming one; nothing happens
                // until a load has set one of them.
                DurationEntity entity = currentEntity == null ? upcomingEntity : currentEntity;
                if(entity != null) {
                    String beginTime = entity.getSegmentBeginTime();
                    String endTime = entity.getSegmentEndTime();
                    if(!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                        long beginMillis = TimeUtils.parseMillis(beginTime, "yyyy-MM-dd HH:mm:ss");
                        long endMillis = TimeUtils.parseMillis(endTime, "yyyy-MM-dd HH:mm:ss");
                        long currentMillis = TimeUtils.currentMillis();
                        // Two-step start: the first in-window check only sets rushing, reloading
                        // if the session was still the upcoming one, and the next check counts
                        // down. Example: an end of 12:00:00 and a current time of 11:59:30 give a
                        // count of 30 seconds.
                        if(rushing) {
                            rushing = false;
                            final long count = (endMillis - currentMillis) / 1000;
                            runOnUiThread(() -> startCountdown(count));
                            System.err.println("开始抢购,启动倒计时");
                        }else if(currentMillis >= beginMillis && currentMillis <= endMillis) {
                            rushing = true;
                            if(currentEntity != entity) {
                                runOnUiThread(() -> reloadUpcoming());
                            }
                            System.err.println("开始抢购,重新获取数据更新状态");
                        }else if(currentMillis >= endMillis) {
                            System.err.println("请求到的后台接口数据未及时更新的情况");
                            runOnUiThread(() -> reloadCurrent());
                        }else {
                            System.err.println("即将开始");
                        }
                    }
                }
            }
        };
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initStatusBar() {
        StatusBarPlus.setTransparent(this);
        StatusBarPlus.setStatusBarMode(this,true);
    }

    public final void initView() {
        tipText = (TextView) findViewById(R.id.tv_sec_kill_tip);
        countdownView = (SecKillView) findViewById(R.id.skv_sec_kill_countdown);
        tabViewPager = (TabViewPager2)findViewById(R.id.tvp2_sec_kill);
        findViewById(R.id.iv_second_kill_back).setOnClickListener(this);
        findViewById(R.id.iv_second_kill_share).setOnClickListener(this);
        tabViewPager.setTabPadding(50,20,50,20);
        final int indicatorHeight = SizeUtils.dp2px(40);
        tabViewPager.setSelectedTabIndicator(ContextCompat.getDrawable(mActivity,R.drawable.shape_tab_killer));
        tabViewPager.post(() -> setTabIndicatorHeight(indicatorHeight));
    }

    @Override
    public void loadDurationData(List<DurationEntity> durations) {
        // Tab and view updates are posted to the UI thread, since the presenter's calling thread
        // is not fixed here.
        runOnUiThread(() -> applyDurations(durations));
    }

    @Override
    public void reloadDurationData(List<DurationEntity> durations) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_second_kill_back:
                this.finish();
                break;
            case R.id.iv_second_kill_share:
                // Sharing needs a logged-in user; otherwise the login screen opens and nothing is
                // shared.
                if(!UserSession.getInstance().isLoggedIn()) {
                    Navigator.openLoginInNewTask(this);
                    return;
                }
                Navigator.openShare(this,2);
                break;
        }
    }

    private void reloadDurations() {
        // Clearing activeIndex lets applyDurations pick the first upcoming tab again;
        // currentEntity and upcomingEntity are left for the reload to overwrite.
        this.activeIndex = -1;
        mPresenter.getDurationData(0);
    }

    private void onCountdownTimeout() {
        // Waits one second after the countdown ends before reloading the sessions.
        countdownView.postDelayed(() -> reloadDurations(),1000);
    }

    private void onTabChanged(TabLayout.Tab tab, int index) {
        updateTipText(index);
    }

    /**
     * Tabs before activeIndex get the general tip. The active tab shows the time-left tip and the
     * countdown only when it is also ongoingIndex, and every other tab gets the upcoming tip. With
     * activeIndex -1, every tab index from 0 up falls into the last branch.
     */
    public final void updateTipText(int index) {
        if(index < activeIndex){
            tipText.setText("限时限量 先抢先得");
            countdownView.setVisibility(View.GONE);
        }else if(index == activeIndex) {
            if(index == ongoingIndex) {
                tipText.setText("距离本场结束还剩");
                countdownView.setVisibility(View.VISIBLE);
            }else {
                tipText.setText("活动很快开始啦，快去设置提醒吧！");
                countdownView.setVisibility(View.GONE);
            }
        }else {
            tipText.setText("活动很快开始啦，快去设置提醒吧！");
            countdownView.setVisibility(View.GONE);
        }
    }

    private void setTabIndicatorHeight(int indicatorHeight) {
        tabViewPager.setSelectedTabIndicatorHeight(indicatorHeight);
    }

    /**
     * Walks the sessions in order: an on-sale session always takes over, an ended one clears all
     * state, and an upcoming one is taken only while nothing is set. Example: statuses 0,1,2,2 end
     * with activeIndex 1 on sale; statuses 0,0,2,2 end with activeIndex 2 upcoming.
     */
    private void applyDurations(List<DurationEntity> durations) {

        for (int i = 0; i < durations.size(); i++){

            DurationEntity entity = durations.get(i);
            bindTab(entity, i);
            switch (entity.getSalesStatus()) {
                case statusOnSale:
                    currentEntity = entity;
                    upcomingEntity = null;
                    ongoingIndex = i;
                    activeIndex = i;
                    break;
                case statusUpcoming:
                    if(currentEntity == null && activeIndex == -1) {
                        upcomingEntity = entity;
                        activeIndex = i;
                        ongoingIndex = -1;
                    }
                    break;
                case statusEnded:
                    currentEntity = null;
                    upcomingEntity = null;
                    ongoingIndex = -1;
                    activeIndex = -1;
                    break;
            }
        }
        // build runs after the loop, so bindTab adds pages only on the first load and reuses the
        // built tab views on later ones.
        tabViewPager.build();
        tabViewPager.setTab(activeIndex);
        updateTipText(activeIndex);
        countdownCallback.setScale(1000f,1000f);

    }

    /**
     * Before the pager is built, it inflates a tab and adds a page whose new RushFragment gets the
     * session as an argument; afterwards it reuses the tab view at the same index. It then sets
     * the start time and status label, disabling the label for ended sessions, and passes the
     * session to the fragment at that index.
     */
    public final void bindTab(DurationEntity entity,int index) {

        View tabView = null;

        if(!tabViewPager.isBuilt()) {
            tabView = View.inflate(mActivity,R.layout.activity_second_kill_tab,null);
            // 类似ViewPager的FragmentPagerAdapter
            tabViewPager.addPage(mActivity,tabView,new RushFragment()).putArgument("durationData",entity);
        }else {
            tabView = tabViewPager.getTabView(index);
        }

        if(tabView == null) return;

       TextView tvStartTime = tabView.findViewById(R.id.tv_second_kill_time);

       TextView tvState = tabView.findViewById(R.id.tv_second_kill_state);

        tvStartTime.setText(entity.getSegmentBeginTimeValue());

        switch (entity.getSalesStatus()){
            case statusOnSale:
                tvState.setText("抢购中");
                tvState.setEnabled(true);
                break;
            case statusUpcoming:
                tvState.setText("即将开抢");
                tvState.setEnabled(true);
                break;
            case statusEnded:
                tvState.setText("已结束");
                tvState.setEnabled(false);
                break;
        }

        // The fragment list follows session order, because pages are added in the loop's index
        // order.
        RushFragment rushFragment = (RushFragment) tabViewPager.getFragList().get(index);

        rushFragment.setDuration(entity);

    }


    @Override
    public void onDestroy() {
        // Stops both the periodic check and the countdown view so neither keeps running after the
        // activity is destroyed.
        super.onDestroy();
        if(countdownCallback != null) {
            this.countdownCallback.stop();
        }
        if(countdownView != null) {
            this.countdownView.stopTimer();
        }
    }

}
