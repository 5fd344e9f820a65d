/*
 * Runs the home screen that lists boxes: two linked ViewPager2 pagers show each box and its name,
 * a vertical ticker cycles lantern entries, and badges, side panels, dialogs and looping
 * background music react to presenter results. initEvents wires adapters and callbacks once, while
 * onResume and pull-to-refresh call onReload, which asks HomePresenter for data that returns
 * through the HomeContract.View methods such as loadBoxList and loadLanternData. Both box pagers
 * share one padded list with two wrap-around copies at each end, and their page callbacks jump
 * between copies and real items so paging loops without end. A NotifyEvent for a logged-in user on
 * the home tab starts a chain of popups: coupons first, then draw cards, then a first-level check.
 * Timers are RxJava intervals whose disposables are kept in fields, so each start cancels the
 * previous run.
 */
package com.telvito.qyyz.ui.home;

import app.prefs.AppPrefs;
import app.prefs.UserSession;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.gdw.ui.dialog.OpenBoxDialog;
import com.telvito.store.app.App;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.fragment.BaseFragment;
import com.telvito.qyyz.contract.HomeContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.EventBusMessage;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.event.NotifyEvent;
import com.telvito.qyyz.entity.event.SoundEvent;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.DrawEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.entity.response.LanternEntity;
import com.telvito.qyyz.entity.response.PointEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;
import com.telvito.qyyz.ui.adapter.BoxAdapter;
import com.telvito.qyyz.ui.adapter.ImageAdapter;
import com.telvito.qyyz.ui.adapter.IndicatorAdapter;
import com.telvito.qyyz.ui.adapter.LanternAdapter;
import com.telvito.qyyz.ui.adapter.PointAdapter;
import com.telvito.qyyz.ui.adapter.ShowAdapter;
import com.telvito.qyyz.ui.adapter.StarAdapter;
import com.telvito.qyyz.widget.LanternPageTransformer;
import com.telvito.qyyz.widget.ScalePageTransformer;
import com.telvito.qyyz.widget.WrapperView;
import com.telvito.qyyz.widget.dialog.BaseDialog;
import com.telvito.qyyz.widget.dialog.CouponDialog;
import com.telvito.qyyz.widget.dialog.DrawDialog;
import com.telvito.qyyz.widget.dialog.GuideDialog;
import com.telvito.qyyz.widget.dialog.LuckyChallengeDialog;
import com.telvito.qyyz.widget.dialog.NoCouponsDialog;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.dtw.mw.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import app.net.SuccessObserver;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import callback.ResultCallback;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.presenter.HomePresenter;

import animation.ViewAnimator;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.scheduler.MainThreadScheduler;

import util.AssetTemplateLoader;
import util.ConfirmDialog;
import util.MediaLoader;

import logging.Logger;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;

import image.ImageRequestBuilder;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, OnRefreshListener {
    public BoxAdapter boxAdapter;
    public IndicatorAdapter indicatorAdapter;
    public ShowAdapter showAdapter;
    public LanternAdapter lanternAdapter;
    public PointAdapter pointAdapter;
    public StarAdapter starAdapter;
    /**
     * Looping background music player; it stays null when neither the saved file nor the bundled
     * track loads, which is why every sound method checks for null first.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Kept so that a later draw-list result refreshes a dialog that is already open instead of
     * building a second one.
     */
    public DrawDialog drawDialog;
    /**
     * Kept so that a later coupon-list result refreshes a dialog that is already open instead of
     * building a second one.
     */
    public CouponDialog couponDialog;
    /**
     * Created lazily on the first ticker tick and then reused; only its target position changes
     * from one tick to the next.
     */
    public LinearSmoothScroller smoothScroller;
    /**
     * Subscription of the lantern ticker; startTimer disposes it before subscribing again, so at
     * most one ticker runs at a time.
     */
    public Disposable timerDisposable;
    /**
     * Subscription of the countdown that closes the rush panel; cancelled whenever the panel is
     * deselected or a new countdown starts.
     */
    public Disposable rushDisposable;

    @BindView(R.id.vpLantern)
    public ViewPager2 vpLantern;
    @BindView(R.id.ivHuawei)
    public TextView ivHuawei;
    @BindView(R.id.vpBox)
    public ViewPager2 vpBox;
    @BindView(R.id.vpItem)
    public ViewPager2 vpItem;
    @BindView(R.id.openPlayer)
    public SVGAImageView openPlayer;
    @BindView(R.id.rvIndicator)
    public RecyclerView rvIndicator;
    /**
     * Selected means real opening mode; unselected sends box opening to the demo flow and plays
     * the demo animation.
     */
    @BindView(R.id.toggleAgree)
    public ImageView toggleAgree;
    /**
     * Sound toggle icon; throughout this class a selected icon means muted, so selected always
     * goes with pauseSound and unselected with resumeSound.
     */
    @BindView(R.id.ivPlayer)
    public ImageView ivPlayer;
    @BindView(R.id.layoutTip)
    public View layoutTip;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.layoutRush)
    public View layoutRush;
    @BindView(R.id.tvPopup)
    public TextView tvPopup;
    @BindView(R.id.tvBalance)
    public TextView tvBalance;
    @BindView(R.id.rvRush)
    public RecyclerView rvRush;
    @BindView(R.id.tvCouponDot)
    public TextView tvCouponDot;
    @BindView(R.id.tvDrawDot)
    public TextView tvDrawDot;
    @BindView(R.id.tvTip)
    public TextView tvTip;
    @BindView(R.id.bannerKiller)
    public Banner bannerKiller;
    @BindView(R.id.layoutKiller)
    public View layoutKiller;
    @BindView(R.id.ivMessage)
    public ImageView tvMessage;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listStar)
    public RecyclerView listStar;
    @BindView(R.id.ivSign)
    public ImageView ivSign;
    @BindView(R.id.layoutDraw)
    public View layoutDraw;
    @BindView(R.id.layoutCoupon)
    public View layoutCoupon;
    @BindView(R.id.ivFree)
    public View ivFree;
    @BindView(R.id.ivDiscount)
    public ImageView ivDiscount;
    /**
     * These three image views are swapped by swapLeftAnimView and swapRightAnimView, so after the
     * first slide the field names no longer match the views bound from the layout; ivAnimation
     * then names the view that was faded in last.
     */
    @BindView(R.id.ivAnimationLeft)
    public ImageView ivAnimationLeft;
    @BindView(R.id.ivAnimation)
    public ImageView ivAnimation;
    @BindView(R.id.ivAnimationRight)
    public ImageView ivAnimationRight;
    @BindView(R.id.ivMore)
    public View ivMore;
    @BindView(R.id.fh_guide_icon)
    public ImageView guideIcon;

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads arguments
     * back.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_new;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initEvents() {
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        // The ticker is vertical and cannot be dragged; only the timer and the reset in the scroll
        // listener below move it.
        vpLantern.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        vpLantern.setOffscreenPageLimit(3);
        vpLantern.setUserInputEnabled(false);
        // Posted so the layout params exist once the view is attached; the margin then pushes the
        // ticker below the status bar.
        vpLantern.post(this::applyLanternTopMargin);
        lanternAdapter = new LanternAdapter(R.layout.item_lantern);
        vpLantern.setOnClickListener(this::onLanternClick);
        vpLantern.setAdapter(lanternAdapter);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, so the scroll
        // listener and padding are set on that view.
        View vpLanternChild = vpLantern.getChildAt(0);
        if (vpLanternChild instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) vpLanternChild;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The last item is a copy of the first (see loadLanternData), so settling on
                    // it jumps silently back to index 0 and restarts the timer with its one-second
                    // delay. Example: entries A, B, C are held as A, B, C, A; after the scroll to
                    // index 3 the pager snaps to 0, which shows the same entry.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lanternAdapter.getItemCount() > 0) {
                        if (vpLantern.getCurrentItem() == lanternAdapter.getItemCount() - 1) {
                            //滚动到末尾的重复项时，无动画回到第一项
                            vpLantern.setCurrentItem(0, false);
                            startTimer();
                        }
                    }
                }
            });
            if (vpLantern.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
                // Bottom padding of 28 dp with clipping off lets the following entry show beneath
                // the current one.
                recyclerView.setPadding(0, 0, 0, AutoSizeUtils.dp2px(mActivity, 28));
                recyclerView.setClipToPadding(false);
            }
        }
        vpLantern.setPageTransformer(new LanternPageTransformer());
        boxAdapter = new BoxAdapter(R.layout.item_box);
        boxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps are ignored while vpItem is being dragged, because itemPageCallback turns
                // off vpBox input for the length of that scroll.
                if (!vpBox.isUserInputEnabled()) {
                    return;
                }
                BoxEntity boxEntity = boxAdapter.getItem(position);
                String eventName = "box_Model";
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("type", "点击盲盒");
                map.put("name", boxEntity.getName());
                // Sends an analytics event with the box name before opening the box's detail page.
                MobclickAgent.onEventObject(App.getInstance(), eventName, map);
                Navigator.openCommodity(mActivity,boxEntity);

            }
        });
        vpBox.setOffscreenPageLimit(3);
        vpBox.setAdapter(boxAdapter);
        vpBox.setUserInputEnabled(true);
        vpBox.registerOnPageChangeCallback(boxPageCallback);

        // Five columns is only a starting value; loadBoxList resets the span count to the number
        // of real boxes, so each indicator gets one cell.
        GridLayoutManager indicatorLayoutManager = new GridLayoutManager(mActivity, 5);
        rvIndicator.setLayoutManager(indicatorLayoutManager);
        indicatorAdapter = new IndicatorAdapter(R.layout.item_indicator);
        rvIndicator.setAdapter(indicatorAdapter);
        View vpItemChild = vpItem.getChildAt(0);
        if (vpItemChild instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) vpItemChild;
            if (vpItem.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                // 143 dp of padding on each side with clipping off keeps the neighbouring name
                // pages visible around the centred one, which the scale transformer then resizes.
                recyclerView.setPadding(AutoSizeUtils.dp2px(mActivity, 143), 0, AutoSizeUtils.dp2px(mActivity, 143), 0);
                recyclerView.setClipToPadding(false);
            }
        }
        vpItem.setOffscreenPageLimit(3);
        vpItem.setUserInputEnabled(true);
        vpItem.registerOnPageChangeCallback(itemPageCallback);
        showAdapter = new ShowAdapter(R.layout.item_show);
        // Tapping a name only moves vpBox; boxPageCallback brings vpItem to the same position once
        // vpBox settles.
        showAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                vpBox.setCurrentItem(position);
            }
        });
        vpItem.setAdapter(showAdapter);
        CompositePageTransformer pageTransformer = new CompositePageTransformer();
        pageTransformer.addTransformer(new ScalePageTransformer());
        vpItem.setPageTransformer(pageTransformer);
        rvRush.setLayoutManager(new GridLayoutManager(mActivity, 3));
        pointAdapter = new PointAdapter(R.layout.item_point);
        // Every point item opens the same second-kill page, whatever position was tapped.
        pointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Navigator.openSecondKill(mActivity);
            }
        });
        rvRush.setAdapter(pointAdapter);
        // Badges start hidden with a zero count until loadCouponCount and loadCardCount report
        // values.
        tvCouponDot.setText("0");
        tvCouponDot.setVisibility(View.GONE);
        tvDrawDot.setText("0");
        tvDrawDot.setVisibility(View.GONE);
        tvPopup.setVisibility(View.VISIBLE);
        // Starting states: real opening mode, rush panel at its resting margin and music muted.
        toggleAgree.setSelected(true);
        layoutRush.setSelected(false);
        ivPlayer.setSelected(true);
        initMediaPlayer();
        // Lowers the music stream to 70 percent of its current level using integer maths, so 10
        // becomes 7 and 3 becomes 2; the flag plays the system volume sound.
        AudioManager audioManager = (AudioManager) mActivity.getSystemService(mActivity.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 7 / 10, AudioManager.FLAG_PLAY_SOUND);
        }
        // When the HOME_TAB preference is set the music starts unmuted right away.
        boolean isHome = SPUtils.getInstance().getBoolean("HOME_TAB");
        if (isHome) {
            ivPlayer.setSelected(false);
            resumeSound();
        }
        refreshStarAndButtons();
        // The guide icon pulses with an 800 ms period parameter from the start.
        ViewAnimator.startPulse(guideIcon, 800);
    }

    @Override
    public boolean supportEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBoxEvent(BoxEntity entity) {
        if (entity == null) {
            return;
        }
        mPresenter.getAllBox("0", entity);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSoundEvent(SoundEvent bean) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNotifyEvent(NotifyEvent event) {
        if (UserSession.getInstance().isLoggedIn()) {
            if(SPUtils.getInstance().getBoolean("HOME_TAB")){
                mPresenter.getDiscountList(true, false, 1, 500);

            }

        }
    }

    /**
     * 盲盒页面滑动监听
     */
    public final ViewPager2.OnPageChangeCallback boxPageCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // While vpBox moves, vpItem input stays off (else branch below), so the two pagers
            // cannot be dragged at the same time.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                vpItem.setUserInputEnabled(true);
                int pageIndex = vpBox.getCurrentItem();
                // Already in step, for example after the other callback has moved both pagers.
                if (vpItem.getCurrentItem() == pageIndex) return;
                // A real item: vpItem follows with animation.
                if (pageIndex > 1 && pageIndex < boxAdapter.getItemCount() - 2) {
                    vpItem.setCurrentItem(pageIndex);
                    selectBox(pageIndex);
                } else if (pageIndex == 1) {
                    pageIndex = boxAdapter.getItemCount() - 1 - 2;
                    vpBox.setCurrentItem(pageIndex, false);
                    vpItem.setCurrentItem(showAdapter.getItemCount() - 1 - 2, false);
                    selectBox(pageIndex);
                } else if (pageIndex == boxAdapter.getItemCount() - 2) {
                    pageIndex = 2;
                    vpBox.setCurrentItem(pageIndex, false);
                    vpItem.setCurrentItem(pageIndex, false);
                    selectBox(pageIndex);
                } else if (pageIndex == boxAdapter.getItemCount() - 1) {
                    pageIndex = 3;
                    vpBox.setCurrentItem(pageIndex, false);
                    vpItem.setCurrentItem(pageIndex, false);
                    selectBox(pageIndex);
                } else {
                    pageIndex = showAdapter.getItemCount() - 1 - 3;
                    vpItem.setCurrentItem(pageIndex, false);
                    vpBox.setCurrentItem(boxAdapter.getItemCount() - 1 - 3, false);
                    selectBox(pageIndex);
                }
            } else {
                vpItem.setUserInputEnabled(false);
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            BoxEntity boxEntity = boxAdapter.getItem(position);
            // No maximum discount: the popup and struck-through price are hidden and only the
            // plain price shows.
            if (TextUtils.isEmpty(boxEntity.getMaxDiscount())) {
                tvPopup.setVisibility(View.GONE);
                tvPopup.setVisibility(View.GONE);
                tvPopup.setText("");
                ivDiscount.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                tvAmount.setText(boxEntity.getPrice() + "/个");
                tvPrice.setText("");
            } else {
                tvPopup.setVisibility(View.VISIBLE);
                tvPopup.setVisibility(View.VISIBLE);
                // Special boxes show the discounted price with the struck original price visible;
                // other boxes show the normal price and hide the struck line, whose text is still
                // set below.
                if (boxEntity.isSpecialBox()){
                    String specialBoxByMsg = boxEntity.getSpecialBoxByMsg();
                    specialBoxByMsg = TextUtils.isEmpty(specialBoxByMsg) ? "" : specialBoxByMsg;
                    tvPopup.setText(specialBoxByMsg + "最高可优惠" + boxEntity.getMaxDiscount() + "元");
                    tvAmount.setText(boxEntity.getDiscountPrice() + "/个");
                    tvPrice.setVisibility(View.VISIBLE);
                }else {
                    tvPopup.setText("最高可优惠" + boxEntity.getMaxDiscount() + "元");
                    tvPrice.setVisibility(View.GONE);
                    tvAmount.setText(boxEntity.getPrice() + "/个");
                }

                ivDiscount.setVisibility(View.GONE);
                // The span covers the whole string, so the entire original price line is drawn
                // struck through.
                SpannableString spanStr = new SpannableString("原价:" + boxEntity.getPrice() + "/个");
                StrikethroughSpan span = new StrikethroughSpan();  //设置删除线
                spanStr.setSpan(span, 0, spanStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置删除线的范围
                tvPrice.setText(spanStr);
            }
            String cardMsg = boxEntity.getHadCardMessage();
            if (TextUtils.isEmpty(cardMsg)) {
                layoutTip.setVisibility(View.GONE);
            } else {
                layoutTip.setVisibility(View.VISIBLE);
                tvTip.setText(cardMsg);
            }
            // Fewer than six items means the list was not padded (a single box), so there is no
            // indicator to move.
            if (boxAdapter.getItemCount() < 6) {
                return;
            }
            // Only real items move the indicator; removing the two leading copies gives the box
            // index, so position 3 selects indicator 1.
            if (position > 1 && position < boxAdapter.getItemCount() - 2) {
                indicatorAdapter.setSelectedPosition(position - 2);
            }
        }
    };

    /**
     * 底部名称滑动监听
     */
    public final ViewPager2.OnPageChangeCallback itemPageCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                vpBox.setUserInputEnabled(true);
                int pageIndex = vpItem.getCurrentItem();
                if (vpBox.getCurrentItem() == pageIndex) return;
                if (pageIndex > 1 && pageIndex < showAdapter.getItemCount() - 2) {
                    vpBox.setCurrentItem(pageIndex);
                    selectBox(pageIndex);
                } else if (pageIndex == 1) {
                    pageIndex = showAdapter.getItemCount() - 1 - 2;
                    vpItem.setCurrentItem(pageIndex, false);
                    vpBox.setCurrentItem(boxAdapter.getItemCount() - 1 - 2, false);
                    selectBox(pageIndex);
                } else if (pageIndex == showAdapter.getItemCount() - 2) {
                    pageIndex = 2;
                    vpItem.setCurrentItem(pageIndex, false);
                    vpBox.setCurrentItem(pageIndex, false);
                    selectBox(pageIndex);
                } else if (pageIndex == showAdapter.getItemCount() - 1) {
                    pageIndex = 3;
                    vpItem.setCurrentItem(pageIndex, false);
                    vpBox.setCurrentItem(pageIndex, false);
                    selectBox(pageIndex);
                } else {
                    pageIndex = showAdapter.getItemCount() - 1 - 3;
                    vpItem.setCurrentItem(pageIndex, false);
                    vpBox.setCurrentItem(boxAdapter.getItemCount() - 1 - 3, false);
                    selectBox(pageIndex);
                }
            } else {
                vpBox.setUserInputEnabled(false);
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }
    };

    public final void selectBox(int pageIndex) {
        // In test mode the selected box's level list fills the star grid, one column per level and
        // at least one, so an empty level list still gives a valid span count.
        if (AppPrefs.isTestMode()) {
            List<GiftEntity> levelEntities = boxAdapter.getData().get(pageIndex).getLevelList();
            listStar.setLayoutManager(new GridLayoutManager(getActivity(), Math.max(1, levelEntities.size())));
            starAdapter.setNewData(levelEntities);
        }
        List<BoxEntity> boxEntities = boxAdapter.getData();
        // The first call (currentBoxPosition still -1) or index 0 loads images directly: the
        // centre from pageIndex, the left from the list's last entry and the right from pageIndex
        // + 1, which needs pageIndex below the last index. Later calls compare with the previous
        // index: a higher index fades in from the right, a lower or equal one from the left.
        if (currentBoxPosition != -1 && pageIndex != 0) {
            if (currentBoxPosition - pageIndex < 0) {
                animateToNextBox(pageIndex);
            } else {
                animateToPrevBox(pageIndex);
            }
        } else {
            ImageRequestBuilder.getInstance().load(ivAnimation, boxEntities.get(pageIndex).getProductImg());
            ImageRequestBuilder.getInstance().load(ivAnimationLeft, boxEntities.get(boxEntities.size() - 1).getProductImg());
            ImageRequestBuilder.getInstance().load(ivAnimationRight, boxEntities.get(pageIndex + 1).getProductImg());
        }
        currentBoxPosition = pageIndex;
    }

    /**
     * -1 means no box has been shown yet, which makes selectBox load its images without animating.
     */
    public int currentBoxPosition = -1;

    /**
     * 向右滑动动画
     */
    public final void animateToNextBox(int pageIndex) {
        // Loads the target box into the right view, falling back to the first entry when pageIndex
        // is the last index, then cross-fades it with the view now shown.
        List<BoxEntity> boxEntities = boxAdapter.getData();
        if (pageIndex == boxEntities.size() - 1) {
            ImageRequestBuilder.getInstance().load(ivAnimationRight, boxEntities.get(0).getProductImg());
        } else {
            ImageRequestBuilder.getInstance().load(ivAnimationRight, boxEntities.get(pageIndex).getProductImg());
        }
        //动画补间集合
        ObjectAnimator rightAnimOut = ObjectAnimator.ofFloat(ivAnimation, View.ALPHA, 0);
        // Given one value, the fade-out runs from the current alpha to 0 with the default animator
        // duration; the fade-in runs from 0 to 1 over 300 ms, and both play together.
        ObjectAnimator rightAnimIn = ObjectAnimator.ofFloat(ivAnimationRight, View.ALPHA, 0, 1).setDuration(300);
        AnimatorSet animatorRightSet = new AnimatorSet();
        animatorRightSet.playTogether(rightAnimOut, rightAnimIn);
        animatorRightSet.start();
        // After the 300 ms fade the references are swapped, so ivAnimation names the view now
        // visible and the faded view becomes the next right slot.
        ivAnimation.postDelayed(() -> {
            swapRightAnimView();
        }, 300);
    }

    private void swapRightAnimView() {
        // Swaps only the field references; the views keep their layout places, and the faded one
        // waits at alpha 0 to be faded in on a later slide.
        ImageView tView = ivAnimation;
        ivAnimation = ivAnimationRight;
        ivAnimationRight = tView;
    }

    /**
     * 向左滑动动画
     */
    public final void animateToPrevBox(int pageIndex) {
        // Works like animateToNextBox towards the left: index 0 falls back to the list's last
        // entry, any other index loads its own entry into the left view.
        List<BoxEntity> boxEntities = boxAdapter.getData();
        if (pageIndex == 0) {
            ImageRequestBuilder.getInstance().load(ivAnimationLeft, boxEntities.get(boxEntities.size() - 1).getProductImg());
        } else {
            ImageRequestBuilder.getInstance().load(ivAnimationLeft, boxEntities.get(pageIndex).getProductImg());
        }
        //动画补间集合
        ObjectAnimator rightAnimOut = ObjectAnimator.ofFloat(ivAnimation, View.ALPHA, 0);
        ObjectAnimator rightAnimIn = ObjectAnimator.ofFloat(ivAnimationLeft, View.ALPHA, 0, 1).setDuration(300);
        AnimatorSet animatorRightSet = new AnimatorSet();
        animatorRightSet.playTogether(rightAnimOut, rightAnimIn);
        animatorRightSet.start();
        // After the fade the left view becomes ivAnimation, and the faded view takes the left
        // slot.
        ivAnimation.postDelayed(() -> {
            swapLeftAnimView();
        }, 300);
    }

    private void swapLeftAnimView() {
        ImageView tView = ivAnimation;
        ivAnimation = ivAnimationLeft;
        ivAnimationLeft = tView;
    }


    @Override
    public void loadBoxList(List<BoxEntity> boxEntityList) {
        // Ends the pull-to-refresh indicator first, so an empty result still stops it.
        smartRefreshLayout.finishRefresh();
        if (CollectionUtils.isEmpty(boxEntityList)) {
            return;
        }
        // The indicator gets a copy taken before the list is padded below, so it holds one cell
        // per real box.
        indicatorAdapter.setNewInstance(new ArrayList<>(boxEntityList));
        RecyclerView.LayoutManager layoutManager = rvIndicator.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanCount(boxEntityList.size());
        }
        int pageSize = boxEntityList.size();
        // A single box is shown as it is, without copies, so neither pager loops and selectBox is
        // not called.
        if (pageSize <= 1) {
            showAdapter.setNewInstance(boxEntityList);
            boxAdapter.setNewInstance(boxEntityList);
            vpItem.setAdapter(showAdapter);
            vpBox.setAdapter(boxAdapter);
            vpItem.setCurrentItem(0, false);
            vpBox.setCurrentItem(0, false);
        } else {
            // 首尾各补两项，用于循环滑动
            BoxEntity prev1 = boxEntityList.get(pageSize - 1);
            // The caller's list is padded in place and must accept add. Example: A, B, C becomes
            // B, C, A, B, C, A, B, because prev1 (C) is inserted at 0 first and prev2 (B) then
            // goes in front of it.
            BoxEntity prev2 = boxEntityList.get(pageSize - 2);
            BoxEntity next1 = boxEntityList.get(0);
            BoxEntity next2 = boxEntityList.get(1);
            boxEntityList.add(0, prev1);
            boxEntityList.add(0, prev2);
            boxEntityList.add(next1);
            boxEntityList.add(next2);
            // Read before the adapters are replaced, so a refresh keeps the box the user was on.
            int lastPosition = vpBox.getCurrentItem();
            showAdapter.setNewInstance(boxEntityList);
            boxAdapter.setNewInstance(boxEntityList);
            vpItem.setAdapter(showAdapter);
            vpBox.setAdapter(boxAdapter);
            // Any index other than the first and last is restored as it is; otherwise the pagers
            // start at 2, the first real box. Example: with three boxes (size 7) a saved index 4
            // is kept and 0 falls back to 2.
            if (lastPosition > 0 && lastPosition < boxEntityList.size() - 1) {
                vpItem.setCurrentItem(lastPosition, false);
                vpBox.setCurrentItem(lastPosition, false);
                selectBox(lastPosition);
            } else {
                vpItem.setCurrentItem(2, false);
                vpBox.setCurrentItem(2, false);
                selectBox(2);
            }
        }
        startHandAnimation();
    }

    @Override
    public void loadLanternData(List<LanternEntity> lanternEntityList) {
        // 没有排名
        if (CollectionUtils.isEmpty(lanternEntityList)) {
            return;
        }
        // 末尾追加第一项，用于循环滚动
        lanternEntityList.add(lanternEntityList.get(0));
        // The copy of the first entry appended just above lets the ticker scroll forward onto it
        // before the scroll listener in initEvents jumps back to 0; the caller's list is changed
        // in place.
        lanternAdapter.setNewInstance(lanternEntityList);
        // startTimer needs more than one item, which always holds here: the list is non-empty
        // before the copy is added.
        startTimer();
    }

    @Override
    public void loadUserTreasure(TreasureEntity entity) {
        int fb = entity.getFbCount();
        // Stores the count in the session before formatting it for display.
        UserSession.getInstance().updateFbCount(fb);
        // Values of 10000 and above are shown in units of ten thousand, two decimals rounded half
        // up, followed by the unit sign: 123456 shows 12.35 and 10000 shows 1.00.
        if (fb < 10000) {
            tvBalance.setText(String.valueOf(fb));
        } else {
            BigDecimal number = new BigDecimal(fb);
            tvBalance.setText(number.divide(new BigDecimal("10000"), 2, BigDecimal.ROUND_HALF_UP).toString() + "万");
        }
    }

    @Override
    public void loadDiscountList(Paging<DiscountEntity> result, boolean isHome, boolean isRefresh) {
        // 弹窗已显示时只刷新数据
        if (couponDialog != null && couponDialog.isResumed()) {
            // An open dialog only receives the new data; no second dialog is built.
            couponDialog.setNewData(result.getData());
            return;
        }
        // 自动刷新不需要弹出弹框
        if (isRefresh) {
            // Background refreshes never open a dialog of their own.
            return;
        }
        Logger.log(" ------------------SSSSS333 --1-- " + isHome);
        List<DiscountEntity> entityList = result.getData();
        // 如果没有优惠券
        if (CollectionUtils.isEmpty(entityList)) {
            Logger.log(" ------------------SSSSS333 --2-- " + isHome);
            // 如果是首页
            if (isHome) {
                // On the home screen an empty coupon list moves the chain on to draw cards or the
                // first-level check; anywhere else it shows the no-coupons dialog.
                checkDrawOrLevel();
            } else {
                NoCouponsDialog.checkShow(getChildFragmentManager());
            }
            return;
        }
        // 存在优惠券情况下
        Logger.log(" ------------------SSSSS333 --3-- " + isHome);
        boolean drawAll = false;
        // On the home screen the dialog opens only when at least one coupon can be claimed;
        // otherwise the chain moves on without a dialog.
        if (isHome) {
            // 首页没有可领取的优惠券时不弹窗
            for (DiscountEntity entity : entityList) {
                if (entity.isCanGet()) {
                    drawAll = true;
                    break;
                }
            }
            if (!drawAll) {
                checkDrawOrLevel();
                return;
            }
        }
        // AssetTemplateLoader.isEmpty has a last say on the list before the dialog is built; when
        // it reports empty the no-coupons dialog shows instead.
        if (AssetTemplateLoader.isEmpty(entityList)) {
            NoCouponsDialog.checkShow(getChildFragmentManager());
            return;
        }
        (couponDialog = CouponDialog.getInstance().setData(entityList).setOnCouponListener(new CouponDialog.OnCouponListener() {
            @Override
            public void onCouponUse(int boxId,int couponId) {
                // Using a coupon looks up its target box with the coupon id; loadTargetBox opens
                // it only if it is on sale.
                mPresenter.getTargetBox(true,boxId,couponId);
            }

            @Override
            public void onCouponObtain(List<Integer> ids) {
                // Claiming coupons passes their ids on; success arrives as loadDiscount.
                mPresenter.getDiscount(ids);
            }

            @Override
            public void onCouponText(String text) {
                toast(text);
            }
        })).setOnCancelListener(new BaseDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                // Closing the dialog reloads the page and, when opened from the home chain,
                // continues to the draw or first-level step.
                onReload();
                if (isHome) {
                    checkDrawOrLevel();
                }
            }
        });
        // Shown under the tag CouponDialog in the child fragment manager only when not already
        // showing.
        if (couponDialog != null && !couponDialog.isShowing()) {
            couponDialog.show(getChildFragmentManager(), "CouponDialog");
        }
    }

    public final void checkDrawOrLevel() {
        //加开关
        if (!AppPrefs.isSwitchPicked()) {
            //加判断登录
            if (!UserSession.getInstance().isLoggedIn()) {
                requestFirstLevel();
            } else {
                requestFirstLevel();
            }

        } else {
            //加判断登录
            if (!UserSession.getInstance().isLoggedIn()) {
                requestFirstLevel();
            }else {
                mPresenter.getDrawList(true, false, 1, 500);
            }

        }

    }

    public final void requestFirstLevel() {
        // The result arrives in setFirstLevel.
        mPresenter.getFirstLevel();
    }

    @Override
    public void setFirstLevel(FreeExtractEntity response) {
        // A dialog appears only when the response says the level can be opened; its button
        // callback does nothing further.
        if (response.getCanOpen()) {
            new ConfirmDialog().show(requireActivity(), "恭喜", response.getMsg(), "知道了",
                    integer -> {
                        return null;
                    }
            );
        }
    }

    @Override
    public void loadDrawList(Paging<DrawEntity> result, boolean isHome, boolean isRefresh) {
        Logger.log(" ------------------SSSSS ---- ");
        // 弹窗已显示时只刷新数据
        if (drawDialog != null && drawDialog.isResumed()) {
            drawDialog.setNewData(result.getData());
            return;
        }
        // 自动刷新不需要弹出弹框
        if (isRefresh) {
            return;
        }
        List<DrawEntity> entityList = result.getData();
        // 如果没有抽卡机会
        if (CollectionUtils.isEmpty(entityList)) {
            // With no draw chances the home chain goes straight to the first-level check;
            // elsewhere the lucky challenge dialog shows and its cancel leads to the same check.
            if (isHome) {
                requestFirstLevel();
            } else {
                LuckyChallengeDialog.checkShow(getChildFragmentManager(), new BaseDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        requestFirstLevel();
                    }
                });
            }
            return;
        }
        // 存在抽卡机会情况下
        boolean drawAll = false;
        // 是首页
        if (isHome) {
            // 首页没有可领取的抽卡机会时不弹窗
            for (DrawEntity entity : entityList) {
                // On the home screen the dialog opens only when at least one draw chance can be
                // claimed; otherwise the first-level check runs instead.
                if (entity.isCanGet()) {
                    drawAll = true;
                    break;
                }
            }
            if (!drawAll) {
                requestFirstLevel();
                return;
            }
        }
        (drawDialog = DrawDialog.getInstance().setData(entityList).setOnDrawListener(new DrawDialog.OnDrawListener() {
            @Override
            public void onDrawUniversal() {
                // Opens the more page with 1, while the ivMore button passes 0.
                Navigator.openMore(mActivity, 1);
            }

            @Override
            public void onDrawObtain(List<Integer> ids) {
                mPresenter.getDraw(ids);
            }

            @Override
            public void onDrawUse(int productId) {
                // A draw card looks up its product with false for discountOrCard and -1 in place
                // of a coupon id.
                mPresenter.getTargetBox(false,productId, -1);
            }

            @Override
            public void onDrawText(String text) {
                toast(text);
            }
        })).setOnCancelListener(new BaseDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                // Closing the dialog reloads the page and, when opened from the home chain,
                // continues to the first-level check.
                onReload();
                if (isHome) {
                    requestFirstLevel();
                }
            }
        });
        if (drawDialog != null && !drawDialog.isShowing()) {
            drawDialog.show(getChildFragmentManager(), "DrawDialog");
        }
    }

    @Override
    public void loadPointData(List<PointEntity> pointEntityList) {
        if (CollectionUtils.isNotEmpty(pointEntityList)) {
            // A non-empty list shows the rush panel and banner only when AppPrefs' seckill switch
            // is on; an empty list hides both either way.
            layoutRush.setVisibility(AppPrefs.isSwitchSeckill() ? View.VISIBLE : View.GONE);
            layoutKiller.setVisibility(AppPrefs.isSwitchSeckill() ? View.VISIBLE : View.GONE);
            bannerKiller.setAdapter(new ImageAdapter(pointEntityList, getActivity()));
            // The banner advances every 3000 ms, and a tap toggles the rush panel.
            bannerKiller.setLoopTime(3000);
            bannerKiller.setOnBannerListener((data, position) -> onBannerClick(data, position));
            bannerKiller.start();
            // On the first app open the panel slides once, the flag is cleared so this happens
            // only once, and media classify 2 is requested, which loadMediaData passes to
            // MediaLoader.
            if (AppPrefs.isFirstOpenApp()) {
                layoutRush.setSelected(true);
                slideRushPanel(true);
                AppPrefs.setFirstOpenApp(false);
                mPresenter.getMediaData("2");
            }
        } else {
            layoutRush.setVisibility(View.GONE);
            layoutKiller.setVisibility(View.GONE);
        }
        // The grid receives the list even when empty, which clears old items.
        pointAdapter.setNewInstance(pointEntityList);
    }

    @Override
    public void loadBoxParams(BoxEntity boxData, List<HomeBoxParamsEntity> invList) {
        // An empty parameter list only shows the box error string and opens nothing.
        if (CollectionUtils.isEmpty(invList)) {
            toast(getString(R.string.text_box_error));
            return;
        }
        // Real mode opens the dialog with the parameters and goes on to the note page; demo mode
        // skips the parameters and opens the demo flow by box id.
        if (toggleAgree.isSelected()) {
            OpenBoxDialog.newInstance(boxData).setParams(invList).setListener(new OpenBoxDialog.BoxOpenListener() {
                @Override
                public void onBoxOpen(BoxEntity data, int boxId, boolean reset) {
                    Navigator.openNoteWithoutCoupon(mActivity, 1, data, boxId, reset);
                }

                @Override
                public void onBoxShow(String text) {
                    toast(text);
                }
            }).show(getChildFragmentManager(), "OpenBoxDialog");

        } else {
            Navigator.tryOpenDemoBox(mActivity, String.valueOf(boxData.getId()));
        }
    }

    public final void playOpenBoxAnimation() {
        // Decodes the SVGA asset that matches the current mode; svgaParserCallback plays it on
        // openPlayer once decoding ends, and a decode error is ignored, leaving the earlier
        // animation in place.
        SVGAParser parser = new SVGAParser(mActivity);
        if (toggleAgree.isSelected()) {
            parser.decodeFromAssets("home_box_open.svga", svgaParserCallback, null);
        } else {
            parser.decodeFromAssets("home_box_open_demo.svga", svgaParserCallback, null);
        }
    }

    public final SVGAParser.ParseCompletion svgaParserCallback = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
            openPlayer.setVideoItem(videoItem);
            openPlayer.startAnimation();
        }

        @Override
        public void onError() {
        }
    };

    @Override
    public void loadCardCount(int count) {
        // The badge is hidden for zero or while AppPrefs' rule flag is active; otherwise it shows
        // the count.
        if (count == 0) {
            tvDrawDot.setVisibility(View.GONE);
        } else {
            if (AppPrefs.isHuaWeiRuleActive()) {
                tvDrawDot.setVisibility(View.GONE);
            } else {
                tvDrawDot.setVisibility(View.VISIBLE);
                tvDrawDot.setText(String.valueOf(count));
            }
        }
    }

    @Override
    public void loadCouponCount(int count) {
        // Same rule as the card badge: hidden for zero or while the rule flag is active, else the
        // count.
        if (count == 0) {
            tvCouponDot.setVisibility(View.GONE);
        } else {
            if (AppPrefs.isHuaWeiRuleActive()) {
                tvCouponDot.setVisibility(View.GONE);
            } else {
                tvCouponDot.setVisibility(View.VISIBLE);
                tvCouponDot.setText(String.valueOf(count));
            }
        }
    }

    @Override
    public void loadTargetBox(CaseEntity entity, boolean discountOrCard, int currentPagerPosition) {
        // Opens the commodity page only when isOnSale equals 1, building a BoxEntity from the
        // case's id, name, icon, price and levels; otherwise an offline toast shows.
        if (entity.getIsOnSale() == 1) {
            if (discountOrCard) {
                BoxEntity boxEntity = new BoxEntity(entity.getId(), entity.getName(), entity.getIcon(), entity.getPrice(), entity.getLevelList());
                Navigator.openCommodity(mActivity, boxEntity);
            } else {
                BoxEntity boxEntity = new BoxEntity(entity.getId(), entity.getName(), entity.getIcon(), entity.getPrice(), entity.getLevelList());
                Navigator.openCommodity(mActivity, boxEntity);
            }
        } else {
            toast(getString(R.string.text_box_offline));
        }
    }

    @Override
    public void loadAllBoxList(List<BoxEntity> entityList, BoxEntity boxData) {
        // Compares ids and requests box parameters once, on the first match; an empty list or no
        // match does nothing.
        if (CollectionUtils.isNotEmpty(entityList)) {
            for (int i = 0; i < entityList.size(); i++) {
                if (entityList.get(i).getId() == boxData.getId()) {
                    mPresenter.getBoxParams(boxData);
                    break;
                }
            }
        }
    }

    @Override
    public void loadConfig(ConfigEntity response) {
        String mvUrl = response.getGuide();
        // An empty guide URL only shows a toast.
        if (TextUtils.isEmpty(mvUrl)) {
            toast("暂无新手引导视频");
            return;
        }
        // The mute state is saved and then forced to muted while the guide video plays.
        boolean isPlayerSelected = ivPlayer.isSelected();
        ivPlayer.setSelected(true);
        pauseSound();
        BaseDialog guideDialog = GuideDialog.getInstance(mvUrl);
        guideDialog.setOnCancelListener(new BaseDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                // Restores the saved state and resumes the music only if it was unmuted before the
                // video.
                ivPlayer.setSelected(isPlayerSelected);
                if (!ivPlayer.isSelected()) {
                    resumeSound();
                } else {
                    pauseSound();
                }
            }
        });
        guideDialog.show(getChildFragmentManager(), "GuideDialog");
    }

    @Override
    public void loadMediaData(String classify, String mvUrl) {
        // Classify 1 plays the guide video the same way loadConfig does; classify 2 hands the URL
        // to MediaLoader and ignores the resulting path; any other value does nothing.
        if ("1".equals(classify)) {
            if (TextUtils.isEmpty(mvUrl)) {
                toast("暂无新手引导视频");
                return;
            }
            boolean isPlayerSelected = ivPlayer.isSelected();
            ivPlayer.setSelected(true);
            pauseSound();
            BaseDialog guideDialog = GuideDialog.getInstance(mvUrl);
            guideDialog.setOnCancelListener(new BaseDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    ivPlayer.setSelected(isPlayerSelected);
                    if (!ivPlayer.isSelected()) {
                        resumeSound();
                    } else {
                        pauseSound();
                    }
                }
            });
            guideDialog.show(getChildFragmentManager(), "GuideDialog");
        } else if ("2".equals(classify)) {
            MediaLoader.loadMedia(mvUrl, new ResultCallback<String>() {
                @Override
                public void onResult(String path) {

                }
            });
        }
    }

    @Override
    public void loadDiscount() {
        // Shown after coupons are claimed through getDiscount.
        toast(getString(R.string.text_obtain_success));
    }

    @Override
    public void loadDraw() {
        // Shown after draw chances are claimed through getDraw.
        toast(getString(R.string.text_obtain_success));
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Finishes the indicator with a 2000 ms delay, while loadBoxList finishes it at once if
        // boxes arrive sooner.
        refreshLayout.finishRefresh(2000);
        onReload();
    }

    /**
     * 界面重载
     */
    @Override
    public void onReload() {
        // Runs on every resume, on pull-to-refresh and when the coupon or draw dialog closes.
        mPresenter.getBox("1");
        // Lantern data is fetched only while the ticker is empty, so resumes don't rebuild a
        // running ticker.
        if (lanternAdapter.getItemCount() == 0) {
            mPresenter.getLanternData();
        }
        if (UserSession.getInstance().isLoggedIn()) {
            mPresenter.getCouponCount();
            mPresenter.getCardCount();
            mPresenter.getUserTreasure();
        } else {
            tvBalance.setText("0");
            tvCouponDot.setText("0");
            tvCouponDot.setVisibility(View.GONE);
            tvDrawDot.setText("0");
            tvDrawDot.setVisibility(View.GONE);
        }
        // Point data is reloaded whether or not the user is logged in.
        mPresenter.getPointData();
    }

    private void applyLanternTopMargin() {
        // The cast needs the parent to give margin layout params; the top margin equals the status
        // bar height.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vpLantern.getLayoutParams();
        layoutParams.topMargin = StatusBarPlus.getStatusBarHeight(mActivity);
        vpLantern.setLayoutParams(layoutParams);
    }

    private void onBannerClick(Object data, int position) {
        // Banner data and position are ignored; any tap toggles the rush panel.
        layoutRush.setSelected(!layoutRush.isSelected());
        slideRushPanel(layoutRush.isSelected());
    }

    private void onLanternClick(View view) {
        // The rank page opens unless the rule flag is active; test mode opens it either way.
        if (!AppPrefs.isHuaWeiRuleActive() || AppPrefs.isTestMode()) {
            Navigator.openRank(mActivity);
        }
    }
    /**
     * Storage write permission, requested at most once after the first login from onResume.
     */
    public static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onResume() {
        super.onResume();
        // Restarts what onPause stopped: ticker, music according to the mute state and animations,
        // then reloads data.
        startTimer();
        if (!ivPlayer.isSelected()) {
            resumeSound();
        } else {
            pauseSound();
        }
        startHandAnimation();
        openPlayer.startAnimation();
        // The message icon shows only while Unicorn reports unread messages.
        int msgCount = Unicorn.getUnreadCount();
        tvMessage.setVisibility(msgCount > 0 ? View.VISIBLE : View.GONE);
        onReload();
        // On the first resume after login the storage permission is requested at most once:
        // checkPermissionPs is stored before the request, so a denial is not asked again. 10023 is
        // the request code.
        if (AppPrefs.isSpmanagerLoginFirst()){
            AppPrefs.setSpmanagerLoginFirst(false);

            boolean checkPermission = SPUtils.getInstance().getBoolean("checkPermissionPs",false);
            if (!EasyPermissions.hasPermissions(requireActivity(), storagePermissions)&&!checkPermission){
                SPUtils.getInstance().put("checkPermissionPs",true);
                requestPermissions(storagePermissions, 10023);
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ticker, pauses music and the open-box animation while hidden; onResume
        // restarts them.
        stopTimer();
        pauseSound();
        clearHandAnimation();
        if (openPlayer != null) {
            openPlayer.pauseAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MediaLoader is released first; the player is then stopped, reset and released, and this
        // is skipped when it was never created.
        MediaLoader.release();
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }

    @OnClick({R.id.layoutBalance, R.id.layoutBean, R.id.ivPlayer, R.id.layoutGuide, R.id.layoutClient,
            R.id.layoutKiller, R.id.layoutRush, R.id.layoutCoupon, R.id.layoutDraw, R.id.openPlayer, R.id.ivFree,
            R.id.ivMore, R.id.layoutRule, R.id.ivSign, R.id.layoutToggle})
    public void onViewClicked(View view) {
        // The balance check is a separate if ahead of the else-if chain; since each view has one
        // id, at most one branch acts on a click.
        if (view.getId() == R.id.layoutBalance) {
            if (!UserSession.getInstance().isLoggedIn()) {
                Navigator.openLoginInNewTask(mActivity);
                return;
            }
            Navigator.openStock(mActivity, 0);
        }
        if (view.getId() == R.id.layoutBean) {
            Navigator.openMainWithLaunchMode(mActivity,3);
        }
        else if (view.getId() == R.id.ivPlayer) {
            // The icon is selected when muted, so a selected icon before the tap turns sound on
            // and an unselected one turns it off.
            boolean isSelected = ivPlayer.isSelected();
            ivPlayer.setSelected(!isSelected);
            if (isSelected) {
                resumeSound();
            } else {
                pauseSound();
            }
        } else if (view.getId() == R.id.layoutGuide) {
            mPresenter.getMediaData("1");
        } else if (view.getId() == R.id.layoutClient) {
            if (!UserSession.getInstance().isLoggedIn()) {
                Navigator.openLoginInNewTask(mActivity);
                return;
            }
            Navigator.openProblem(mActivity);
        } else if (view.getId() == R.id.layoutKiller) {
            layoutRush.setSelected(!layoutRush.isSelected());
            slideRushPanel(layoutRush.isSelected());
        } else if (view.getId() == R.id.layoutRush) {
        } else if (view.getId() == R.id.layoutCoupon) {
            if (!UserSession.getInstance().isLoggedIn()) {
                Navigator.openLoginInNewTask(mActivity);
                return;
            }
            // A tap from the coupon button passes isHome false, so an empty list shows the
            // no-coupons dialog instead of continuing a chain.
            mPresenter.getDiscountList(false, false, 1, 500);
        } else if (view.getId() == R.id.layoutDraw) {
            if (!UserSession.getInstance().isLoggedIn()) {
                Navigator.openLoginInNewTask(mActivity);
                return;
            }
            mPresenter.getDrawList(false, false, 1, 500);
        } else if (view.getId() == R.id.openPlayer) {
            if (!UserSession.getInstance().isLoggedIn()) {
                Navigator.openLoginInNewTask(mActivity);
                return;
            }
            // Acts only when the current index lies within the adapter, so an empty pager does
            // nothing. A box whose isCanOpen is false fetches parameters for loadBoxParams;
            // otherwise its level message is shown as a toast.
            int pageIndex = vpBox.getCurrentItem();
            if (pageIndex < boxAdapter.getItemCount()) {
                BoxEntity boxData = boxAdapter.getItem(pageIndex);
                if (!boxData.isCanOpen()) {
                    mPresenter.getBoxParams(boxData);
                } else {
                    toast(boxData.getLevelReturnMsg());
                }
            }
        } else if (view.getId() == R.id.ivFree) {
            if (!UserSession.getInstance().isLoggedIn()) {
                Navigator.openLoginInNewTask(mActivity);
                return;
            }
            Navigator.openShareDefault(mActivity);
        } else if (view.getId() == R.id.ivMore) {
            Navigator.openMore(mActivity, 0);
        } else if (view.getId() == R.id.layoutRule) {
            Navigator.openWebWithMode(mActivity, 0);
        } else if (view.getId() == R.id.ivSign) {
            if (!UserSession.getInstance().isLoggedIn()) {
                Navigator.openLoginInNewTask(mActivity);
                return;
            }
            mPresenter.getPunchClockData();
        } else if (view.getId() == R.id.layoutToggle) {
            // Flips between real and demo mode and replays the matching animation.
            toggleAgree.setSelected(!toggleAgree.isSelected());
            playOpenBoxAnimation();
        }
    }

    public final void resumeSound() {
        // Starts playback only when paused, then spins the icon; a null player does nothing.
        if (mediaPlayer == null) {
            return;
        }
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        startPlayerRotation();
    }

    public final void pauseSound() {
        // Pauses only when playing, then stops the icon spin; a null player does nothing.
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        stopPlayerRotation();
    }

    public final void initMediaPlayer() {
        // Prefers a music file whose path is saved in AppPrefs. MediaPlayer.create returns null
        // when it cannot prepare the source, in which case the saved path is cleared so the next
        // start doesn't try it again, and the bundled track is used.
        String savePath = AppPrefs.getHomeMusicPath();
        if (!TextUtils.isEmpty(savePath)) {
            mediaPlayer = MediaPlayer.create(getContext(),Uri.fromFile(new File(savePath)));
        } else {
            mediaPlayer = MediaPlayer.create(mActivity, R.raw.players);
        }
        if (mediaPlayer == null) {
            AppPrefs.setHomeMusicPath("");
            mediaPlayer = MediaPlayer.create(mActivity, R.raw.players);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (ivPlayer != null) {
                        ivPlayer.setSelected(true);
                    }
                    pauseSound();
                    // The icon is switched to the sound-off state, then playback pauses. Returning
                    // false passes the error on to any completion listener.
                    return false;
                }
            });
            // Loops on the music stream; starting and pausing at once leaves the player prepared
            // and paused, so resumeSound later only needs start.
            mediaPlayer.setLooping(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.start();
            mediaPlayer.pause();
        }
    }

    public final void refreshStarAndButtons() {
        // Test mode shows the star grid and a single scrolling line of rule text taken from
        // AppPrefs; otherwise both are hidden.
        if (AppPrefs.isTestMode()) {
            listStar.setVisibility(View.VISIBLE);
            ivHuawei.setVisibility(View.VISIBLE);
            ivHuawei.setText(AppPrefs.getHuaWeiRule());
            startMarquee();
        } else {
            listStar.setVisibility(View.GONE);
            ivHuawei.setVisibility(View.GONE);
        }
        // starAdapter is created here on each call; selectBox in test mode needs it to exist.
        starAdapter = new StarAdapter();
        listStar.setAdapter(starAdapter);
        // Draw, sign and coupon entries each follow their own AppPrefs switch.
        layoutDraw.setVisibility(AppPrefs.isSwitchPicked() ? View.VISIBLE : View.GONE);
        ivSign.setVisibility(AppPrefs.isSwitchSign() ? View.VISIBLE : View.GONE);
        layoutCoupon.setVisibility(AppPrefs.isSwitchCoupon() ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the free button's space in the layout when its switch
        // is off.
        int dh = AppPrefs.isSwitchSurprised() ? View.VISIBLE : View.INVISIBLE;
        ivFree.setVisibility(dh);


    }

    public final void startMarquee() {
        // A TextView marquee scrolls only when single-line and selected or focused, hence each of
        // these settings.
        ivHuawei.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        ivHuawei.setSingleLine(true);
        ivHuawei.setSelected(true);
        ivHuawei.setFocusable(true);
        ivHuawei.setFocusableInTouchMode(true);
    }

    public final void startRushCountdown() {
        // Cancels any running countdown first, so only one can close the panel.
        cancelRushCountdown();
        // interval(0, 1 s) with take(6) emits 0 to 5, the first at once and the last after 5
        // seconds, then completes; onComplete slides the panel back and deselects it, and the
        // ticks themselves do nothing.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(6)
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<Long>(HomeFragment.this) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        layoutRush.setSelected(false);
                        slideRushPanel(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        rushDisposable = d;
                    }

                    @Override
                    public void onSuccess(Long value) {
                    }
                });
    }

    public final void cancelRushCountdown() {
        // Disposing stops the countdown before onComplete, so the panel stays where it is.
        if (rushDisposable != null && !rushDisposable.isDisposed()) {
            rushDisposable.dispose();
        }
    }

    @SuppressLint("AnimatorKeep")
    public final void slideRushPanel(boolean isSelected) {
        // WrapperView exposes marginStart on layoutRush for ObjectAnimator, which drives the
        // property by name.
        WrapperView wrapperView = new WrapperView(layoutRush);
        ObjectAnimator valueAnimation = null;
        // Selecting moves the start margin from 0 to -327 dp and deselecting moves it back, each
        // over 200 ms with ease in and out.
        if (isSelected) {
            //marginStart需要自定义
            valueAnimation = ObjectAnimator.ofInt(wrapperView, "marginStart", 0, AutoSizeUtils.dp2px(mActivity, -327));
        } else {
            valueAnimation = ObjectAnimator.ofInt(wrapperView, "marginStart", AutoSizeUtils.dp2px(mActivity, -327), 0);
        }
        valueAnimation.setDuration(200);
        valueAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimation.start();
        // Selecting starts the six-tick countdown that deselects the panel again; deselecting
        // cancels it so an old countdown cannot fire later.
        if (isSelected) {
            startRushCountdown();
        } else {
            cancelRushCountdown();
        }
    }

    public final void startTimer() {
        // Stops any running ticker first, so repeated calls from onResume, loadLanternData and the
        // scroll reset never stack. The first tick comes after 1 s and then every 2 s, and only
        // when there is more than one item.
        stopTimer();
        final long initialDelay = 1;
        final long period = 2;
        if (lanternAdapter.getItemCount() > 1) {
            Observable.interval(initialDelay, period, TimeUnit.SECONDS)
                    .compose(bindToLife())
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(new SuccessObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            timerDisposable = d;
                        }

                        @Override
                        public void onSuccess(Long nextIndex) {
                            int index = vpLantern.getCurrentItem();
                            // Ticks are skipped while on the trailing copy or out of range,
                            // leaving the jump back to 0 to the scroll listener.
                            if (index < 0 || index >= lanternAdapter.getItemCount() - 1) {
                                return;
                            }
                            View vpLanternChild = vpLantern.getChildAt(0);
                            if (vpLanternChild instanceof RecyclerView) {
                                RecyclerView recyclerView = (RecyclerView) vpLanternChild;
                                // The scroll is started on the next animation frame of the
                                // ticker's RecyclerView.
                                recyclerView.postOnAnimation(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (smoothScroller == null) {
                                            smoothScroller = new LinearSmoothScroller(mActivity) {
                                                @Override
                                                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                                    // 4000 / densityDpi milliseconds per pixel: at 480
                                                    // dpi that is about 8.33 ms, so a 100 px step takes
                                                    // about 834 ms.
                                                    float speed = 4000.0f / displayMetrics.densityDpi;
                                                    return speed;
                                                }

                                                @Override
                                                public int calculateTimeForDeceleration(int dx) {
                                                    // Deceleration time equals the plain scrolling time,
                                                    // so with the linear interpolator the step runs at
                                                    // constant speed to the end.
                                                    return (int) Math.ceil(calculateTimeForScrolling(dx));
                                                }

                                                @Override
                                                public void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                                                    int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
                                                    int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
                                                    // The straight-line length of the x and y offsets
                                                    // sets the time; a target already in place gives
                                                    // zero time and the action is left unchanged.
                                                    int distance = (int) Math.sqrt(dx * dx + dy * dy);
                                                    int time = calculateTimeForDeceleration(distance);
                                                    if (time > 0) {
                                                        action.update(-dx, -dy, time, mLinearInterpolator);
                                                    }
                                                }
                                            };
                                        }
                                        // Each tick targets the item after the current one.
                                        smoothScroller.setTargetPosition(index + 1);
                                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                        if (layoutManager instanceof LinearLayoutManager) {
                                            layoutManager.startSmoothScroll(smoothScroller);
                                        }
                                    }
                                });
                            }
                        }
                    });
        }
    }

    public final void stopTimer() {
        // Safe to call repeatedly; an already disposed or missing subscription is left alone.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public final void startPlayerRotation() {
        // The icon spins only while the music is actually playing.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            return;
        }
        Animation rotateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sound_rotate);
        LinearInterpolator li = new LinearInterpolator();
        rotateAnimation.setInterpolator(li);
        ivPlayer.startAnimation(rotateAnimation);
    }

    public final void stopPlayerRotation() {
        // The spin is cleared only once the player has stopped playing.
        if (mediaPlayer == null) {
            return;
        }
        boolean isPlaying = mediaPlayer.isPlaying();
        if (!isPlaying) {
            ivPlayer.clearAnimation();
        }
    }

    public final void startHandAnimation() {
        clearHandAnimation();
        Animation handAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.hand_anim);
        LinearInterpolator li = new LinearInterpolator();
        handAnimation.setInterpolator(li);
    }

    public final void clearHandAnimation() {
    }

    @Override
    public void releaseEvents() {
        // Undoes initEvents: stops both timers, drops the ticker's scroll listener and unregisters
        // both page callbacks so they no longer touch the views.
        super.releaseEvents();
        stopTimer();
        cancelRushCountdown();
        View vpLanternChild = vpLantern.getChildAt(0);
        if (vpLanternChild instanceof RecyclerView) {
            ((RecyclerView) vpLanternChild).clearOnScrollListeners();
        }
        vpBox.unregisterOnPageChangeCallback(boxPageCallback);
        vpItem.unregisterOnPageChangeCallback(itemPageCallback);
    }

    @Override
    public void requestFailed() {
        // A failed request still moves the popup chain on to the draw or first-level step.
        checkDrawOrLevel();
    }

    @Override
    public void setLabel(ClockEntity response) {
        // The punch-clock result from the sign button opens the sign page.
        Navigator.openSign(mActivity, response, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMessage message) {
        // Message id 110 marks the message icon as selected; other ids are ignored, and the null
        // check covers events that arrive without a bound view.
        if (message.id == 110) {
            if(tvMessage!=null){
                tvMessage.setSelected(true);
            }
        }
    }
}
