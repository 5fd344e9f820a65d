/*
 * Shows timed sale sessions as ViewPager2 pages, each with a matching custom tab; the header text,
 * the tab labels and a countdown all follow each session's sales status. initEvents starts a
 * one-second ticker and asks the presenter for sessions. The answer arrives through
 * loadDurationData or reloadDurationData; both rebuild the adapter and the tab mediator, then jump
 * to the page held in activePosition. The page callback, the tab listeners and the ticker all read
 * durationList and activePosition, so both must be set before a new adapter is attached.
 * releaseEvents stops the ticker and unregisters the page callback.
 */
package com.telvito.qyyz.ui;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.KillerContract;
import com.telvito.qyyz.entity.response.DurationEntity;
import com.telvito.qyyz.ui.adapter.RushFragmentAdapter;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.dtw.mw.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import logging.Logger;

import app.net.SuccessObserver;

import app.prefs.UserSession;

import app.presenter.KillerPresenter;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import com.google.gson.Gson;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class KillerActivity extends BaseActivity<KillerPresenter> implements KillerContract.View, TabLayout.OnTabSelectedListener {

    @BindView(R.id.tabDuration)
    public TabLayout tabDuration;
    @BindView(R.id.vpKiller)
    public ViewPager2 vpKiller;
    @BindView(R.id.tvState)
    public TextView tvState;
    @BindView(R.id.layoutTimer)
    public View layoutTimer;
    @BindView(R.id.tvHour)
    public TextView tvHour;
    @BindView(R.id.tvMinute)
    public TextView tvMinute;
    @BindView(R.id.tvSecond)
    public TextView tvSecond;
    /**
     * Replaced with a new instance on every load or reload; the ticker uses it to refresh the
     * active page's item when the session begins.
     */
    public RushFragmentAdapter adapter;
    /**
     * Captured in the ticker's onSubscribe so that disposeTimer can stop the current subscription.
     */
    public Disposable disposable;
    /**
     * Kept so reloadDurationData can detach the previous mediator before it attaches a new one to
     * the same tab layout and pager.
     */
    public TabLayoutMediator tabMediator;
    public int currentPosition;

    /**
     * Updates the shared header above the pages: status "1" shows the countdown layout, while "0"
     * and "2" hide it and change only the caption. Any other status leaves the header as it was.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            currentPosition = position;
            // Page events can fire before any session data has been set; the adapter type check
            // and the range check both return early instead of indexing an empty or shorter list.
            if (vpKiller.getAdapter() instanceof RushFragmentAdapter) {
                if (CollectionUtils.isEmpty(durationList)) {
                    return;
                }
                if (position < 0 || position >= durationList.size()) {
                    return;
                }
                DurationEntity durationEntity = durationList.get(position);
                if (durationEntity == null) {
                    return;
                }
                String salesStatus = durationEntity.getSalesStatus();
                if ("0".equals(salesStatus)) {
                    tvState.setText("限时限量 先抢先得");
                    layoutTimer.setVisibility(View.GONE);
                } else if ("1".equals(salesStatus)) {
                    tvState.setText("距离本场结束还剩");
                    layoutTimer.setVisibility(View.VISIBLE);
                } else if ("2".equals(salesStatus)) {
                    tvState.setText("活动很快开始啦，快去设置提醒吧！");
                    layoutTimer.setVisibility(View.GONE);
                }
            }
        }
    };


    @Override
    public void initEvents() {
        // Both listeners are registered before any data loads. Early events are harmless because
        // every handler checks the adapter type and the list bounds.
        tabDuration.addOnTabSelectedListener(this);
        vpKiller.registerOnPageChangeCallback(pageChangeCallback);
        //实时刷新
        startTimer();
        //基础数据
        onReload();
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initStatusBar() {
        StatusBarPlus.setTransparent(this);
        StatusBarPlus.setStatusBarMode(this, true);
    }

    @Override
    public void loadDurationData(List<DurationEntity> durationList) {
        for (int i = 0; i < durationList.size(); i++) {
            Logger.log(" --23567----position " + i + "\n" + new Gson().toJson(durationList.get(i)));
        }
        // Stored before the mediator attaches, because onConfigureTab reads this field rather than
        // the parameter.
        this.durationList = durationList;
        adapter = new RushFragmentAdapter(this, durationList);
        //设置数据源
        vpKiller.setAdapter(adapter);
        //联动显示头部tab标签
        tabMediator = new TabLayoutMediator(tabDuration, vpKiller, true, false,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, final int position) {
                        // The custom layout is set even for an empty list, so every tab has the
                        // same view structure that onTabSelected and onTabUnselected look up.
                        tab.setCustomView(R.layout.item_duration);
                        if (CollectionUtils.isEmpty(KillerActivity.this.durationList)) {
                            return;
                        }
                        View customView = tab.getCustomView();
                        if (null != customView) {
                            DurationEntity durationEntity = KillerActivity.this.durationList.get(position);
                            TextView tvDuration = customView.findViewById(R.id.tvDuration);
                            tvDuration.setText(durationEntity.getSegmentBeginTimeValue());
                            TextView tvState = customView.findViewById(R.id.tvState);
                            String salesStatus = durationEntity.getSalesStatus();
                            if ("0".equals(salesStatus)) {
                                tvState.setText("已结束");
                            } else if ("1".equals(salesStatus)) {
                                tvState.setText("抢购中");
                            } else if ("2".equals(salesStatus)) {
                                tvState.setText("即将开抢");
                            }
                            Logger.log(" ---123--- " + new Gson().toJson(durationEntity));
                        }
                    }
                });
        tabMediator.attach();
        // Picks the page to open: activePosition becomes the last session with status "1", and
        // upcomingPosition the first with status "2". For statuses [0,1,1,2,2] that gives active 2
        // and upcoming 3. This relies on onReload having reset both values to -1.
        for (int i = 0; i < durationList.size(); i++) {
            DurationEntity durationEntity = durationList.get(i);
            if ("1".equals(durationEntity.getSalesStatus())) {
                activePosition = i;
            }
            if ("2".equals(durationEntity.getSalesStatus()) && upcomingPosition == -1) {
                upcomingPosition = i;
            }
        }
        // With no running session, the pager opens on the first upcoming one; for [0,0,2,2] that
        // is page 2. If neither status occurs, both values stay -1 and the ticker skips every
        // tick.
        if (activePosition == -1) {
            activePosition = upcomingPosition;
        }
        vpKiller.setCurrentItem(activePosition);
    }

    @Override
    public void reloadDurationData(List<DurationEntity> durationList) {
        this.durationList = durationList;
        upcomingPosition = -1;
        activePosition = -1;
        for (int i = 0; i < this.durationList.size(); i++) {
            DurationEntity durationEntity = this.durationList.get(i);
            if ("1".equals(durationEntity.getSalesStatus())) {
                activePosition = i;
            }
            if ("2".equals(durationEntity.getSalesStatus()) && upcomingPosition == -1) {
                upcomingPosition = i;
            }
        }
        if (activePosition == -1) {
            activePosition = upcomingPosition;
        }
        // Without detach, the old mediator's listeners would stay registered alongside the new one
        // and would handle every page and tab change twice.
        if (null != tabMediator) {
            tabMediator.detach();
        }
        adapter = new RushFragmentAdapter(this, this.durationList);
        //设置数据源
        vpKiller.setAdapter(adapter);
        //联动显示头部tab标签
        tabMediator = new TabLayoutMediator(tabDuration, vpKiller, true, true,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, final int position) {
                        tab.setCustomView(R.layout.item_duration);
                        if (CollectionUtils.isEmpty(KillerActivity.this.durationList)) {
                            return;
                        }
                        View customView = tab.getCustomView();
                        if (null != customView) {
                            DurationEntity durationEntity = KillerActivity.this.durationList.get(position);
                            TextView tvDuration = customView.findViewById(R.id.tvDuration);
                            tvDuration.setText(durationEntity.getSegmentBeginTimeValue());
                            TextView tvState = customView.findViewById(R.id.tvState);
                            String salesStatus = durationEntity.getSalesStatus();
                            if ("0".equals(salesStatus)) {
                                tvState.setText("已结束");
                            } else if ("1".equals(salesStatus)) {
                                tvState.setText("抢购中");
                            } else if ("2".equals(salesStatus)) {
                                tvState.setText("即将开抢");
                            }
                            Logger.log(" ---123--- " + new Gson().toJson(durationEntity));
                        }
                    }
                });
        tabMediator.attach();
        vpKiller.setCurrentItem(activePosition);
    }

    @Override
    public void onReload() {
        // Reset here because loadDurationData's position scan only ever raises these values from
        // -1.
        activePosition = -1;
        upcomingPosition = -1;
        //获取场次数据
        mPresenter.getDurationData(0);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Logger.log(" ---123--- " + new Gson().toJson(123123121));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (null != customView) {
            TextView tvDuration = customView.findViewById(R.id.tvDuration);
            TextView tvState = customView.findViewById(R.id.tvState);
            // Selected tabs get the highlight colour for both labels; onTabUnselected restores the
            // normal colours.
            tvDuration.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff8824));
            tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff8824));
            if (vpKiller.getAdapter() instanceof RushFragmentAdapter) {
                if (CollectionUtils.isNotEmpty(durationList)) {
                    int position = tab.getPosition();
                    if (position >= 0 && position < durationList.size()) {
                        DurationEntity durationEntity = durationList.get(position);
                        String salesStatus = durationEntity.getSalesStatus();
                        if ("0".equals(salesStatus)) {
                            tvState.setText("已结束");
                        } else if ("1".equals(salesStatus)) {
                            tvState.setText("抢购中");
                        } else if ("2".equals(salesStatus)) {
                            tvState.setText("即将开抢");
                        }
                        Logger.log(" ---123---  position" + position + "\n" + new Gson().toJson(durationEntity));
                    }
                }
            }
        }
    }

    /**
     * Starts empty rather than null, so the CollectionUtils checks in the listeners and the ticker
     * return early before the first load.
     */
    public List<DurationEntity> durationList = new ArrayList<>();
    public int selectedPosition = 0;
    /**
     * -1 means there is no page whose countdown can be shown.
     */
    public int activePosition = -1;
    public int upcomingPosition = -1;//即将开抢中

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (null != customView) {
            TextView tvDuration = customView.findViewById(R.id.tvDuration);
            TextView tvState = customView.findViewById(R.id.tvState);
            tvDuration.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1a1a1a));
            tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
            if (vpKiller.getAdapter() instanceof RushFragmentAdapter) {
                if (CollectionUtils.isNotEmpty(durationList)) {
                    int position = tab.getPosition();
                    if (position >= 0 && position < durationList.size()) {
                        DurationEntity durationEntity = durationList.get(position);
                        String salesStatus = durationEntity.getSalesStatus();
                        tvState.setText("已结束");
                        if ("0".equals(salesStatus)) {
                            tvState.setText("已结束");
                        } else if ("1".equals(salesStatus)) {
                            tvState.setText("抢购中");
                        } else if ("2".equals(salesStatus)) {
                            tvState.setText("即将开抢");
                        }
                        selectedPosition = position;
                        Logger.log(" ---123--- position" + position + "\n" + new Gson().toJson(durationEntity));
                    }
                }
            }
        }
    }

    /**
     * Share requires a logged-in session; otherwise the login screen opens in a new task and the
     * share screen is not opened.
     */
    @OnClick({R.id.layoutBack, R.id.ivShare})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layoutBack) {
            finish();
        } else if (id == R.id.ivShare) {
            //分享
            if (!UserSession.getInstance().isLoggedIn()) {
                Navigator.openLoginInNewTask(this);
                return;
            }
            Navigator.openShare(this, 2);
        }
    }

    //开始倒数
    public final void startTimer() {
        // Disposing first means a second call to startTimer never leaves two tickers updating the
        // same views.
        disposeTimer();
        // Emits 0, 1, 2, … every second starting immediately; the counting runs on the computation
        // scheduler and the handlers run on the main thread, because they touch views. If the
        // stream completes, onComplete reloads the session data.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Long>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onReload();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Saved so that disposeTimer and releaseEvents can cancel this
                        // subscription.
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(Long bean) {
                        //秒  分  时
                        if (activePosition == -1) {
                            return;
                        }
                        if (!(vpKiller.getAdapter() instanceof RushFragmentAdapter)) {
                            return;
                        }
                        if (CollectionUtils.isEmpty(durationList)) {
                            return;
                        }
                        // Counts down to the end of the session chosen by the last load; the
                        // guards above skip ticks until that session and its end time exist.
                        DurationEntity durationEntity = durationList.get(activePosition);
                        if (null == durationEntity) {
                            return;
                        }
                        String segmentEndTime = durationEntity.getSegmentEndTime();
                        if (TextUtils.isEmpty(segmentEndTime)) {
                            return;
                        }
                        // time spans in seconds
                        long longTime = TimeUtils.getTimeSpanByNow(segmentEndTime, 1000);
                        // Used only to detect the tick just after the session begins.
                        long beginTimeSpacing = TimeUtils.getTimeSpanByNow(durationEntity.getSegmentBeginTime(), 1000);
                        //秒 【0~59】
                        long second = longTime % 60;
                        //总分钟数
                        long minute = longTime / 60;
                        //分 【0~59】
                        long minute1 = minute % 60;
                        //小时
                        long hour = minute / 60;
                        // Worked example: 3725 s left gives second 5, total minutes 62, minute1 2
                        // and hour 1, shown as 01:02:05. The two-digit padding applies only below
                        // 10, so hours above 99 show in full.
                        if (hour < 10) {
                            tvHour.setText("0" + hour);
                        } else {
                            tvHour.setText(String.valueOf(hour));
                        }
                        if (minute1 < 10) {
                            tvMinute.setText("0" + minute1);
                        } else {
                            tvMinute.setText(String.valueOf(minute1));
                        }
                        if (second < 10) {
                            // Java's % keeps the sign of the dividend, so shortly after the end
                            // the span is -3, giving second -3 and minutes and hours 0; the clock
                            // then shows 00:00:00.
                            if (second < 0) {
                                tvSecond.setText("00");
                            } else {
                                tvSecond.setText("0" + second);
                            }
                        } else {
                            tvSecond.setText(String.valueOf(second));
                        }
                        // Once the end has passed by two seconds or more (second -2 or below), the
                        // next round of session data is requested. This repeats on every such tick
                        // until a reload moves activePosition.
                        if (second < -1) {
                            mPresenter.getDurationData(1);
                        }
                        // A span of exactly -1 occurs on the tick one to two seconds after the
                        // begin time, so the active page's item is refreshed once as the session
                        // starts.
                        if (beginTimeSpacing == -1) {
                            if (null != adapter) {
                                adapter.refreshItem(activePosition);
                            }
                        }
                    }
                });
    }

    //销毁计时器
    public final void disposeTimer() {
        // Safe to call before any subscription exists, and safe to call more than once.
        if (null != disposable) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_killer;
    }

    @Override
    public void releaseEvents() {
        // Stops the ticker and unregisters the page callback so neither keeps touching this
        // activity's views after release.
        super.releaseEvents();
        disposeTimer();
        vpKiller.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
