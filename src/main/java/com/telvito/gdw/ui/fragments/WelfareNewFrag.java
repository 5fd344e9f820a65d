/*
 * Runs the welfare-center screen. The presenter's result arrives in loadWelfareCenterData, which
 * fills the privilege grid and, on the first load, adds one tab and one WelfareGradeCardFrag per
 * level. Later loads only reload the tab icons. For a logged-in user it also shows the current and
 * next grade, the growth progress, and the matching tab. onResume, pull-to-refresh and the
 * event-bus handlers all go through onReload, and needRefresh is the shared flag that changes the
 * next request's argument from 0 to 1.
 */
package com.telvito.gdw.ui.fragments;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.UserSession;

import com.telvito.gdw.adapters.WelfareGradePrivilegeAdapter;
import com.telvito.gdw.ui.widget.StyleTextView;
import com.telvito.gdw.ui.widget.TabViewPager2;
import com.telvito.gdw.ui.widget.GridSpacingItemDecoration;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.fragment.BaseFragment;
import com.telvito.qyyz.contract.WelfareContract;
import com.telvito.qyyz.entity.EventBusMessage;
import com.telvito.qyyz.entity.response.WelfareCenterEntity;
import com.telvito.qyyz.entity.response.WelfareLevelConfigEntity;
import com.dtw.mw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.presenter.WelfarePresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.ThreadMode;

import util.ActivityStack;
import util.LogOffEvent;
import util.LoginEvent;

import org.greenrobot.eventbus.Subscribe;

import image.ImageRequestBuilder;

public class WelfareNewFrag extends BaseFragment<WelfarePresenter> implements WelfareContract.View {

    public SmartRefreshLayout refreshLayout;
    public ProgressBar expProgress;
    public ImageView currentGradeIcon;
    public ImageView nextGradeIcon;
    public TextView currentGradeName;
    public TextView nextGradeName;
    public StyleTextView expText;
    public StyleTextView expTipText;
    public TabViewPager2 gradeTabPager;
    public RecyclerView privilegeList;
    public NestedScrollView scrollView;

    public WelfareGradePrivilegeAdapter privilegeAdapter;
    /**
     * When set, onReload asks the presenter with 1 instead of 0, then clears it. It is set by
     * pull-to-refresh and by the event handlers.
     */
    public boolean needRefresh;
    /**
     * Taken from each loaded result; while it is null or empty, onRuleClick only shows a toast.
     */
    public String ruleImageUrl;

    @Override
    public void initEvents(View mContentView) {
        // Must run before the listener lines below, because initView assigns refreshLayout and
        // creates privilegeAdapter, which loadWelfareCenterData later uses.
        initView(mContentView);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public boolean supportEventBus() {
        return true;
    }

    public final void initView(View view) {
        view.findViewById(R.id.tv_grade_rule).setOnClickListener(this::onRuleClick);
        refreshLayout = view.findViewById(R.id.srl_grade_welfare);
        expProgress = view.findViewById(R.id.pb_grade_exp);
        currentGradeIcon = view.findViewById(R.id.iv_curr_grade);
        nextGradeIcon = view.findViewById(R.id.iv_next_grade);
        currentGradeName = view.findViewById(R.id.tv_curr_grade);
        nextGradeName = view.findViewById(R.id.tv_next_grade);
        expText = view.findViewById(R.id.stv_grade_exp);
        expTipText = view.findViewById(R.id.stv_grade_exp_tip);
        gradeTabPager = view.findViewById(R.id.tvp2_grade_card);
        privilegeList = view.findViewById(R.id.rv_grade_privilege);
        scrollView = view.findViewById(R.id.nsv_grade_welfare);

        // Sets 12dp between card pages, a 10dp tab indicator, and 25dp left and right margins
        // around the tab strip.
        gradeTabPager.getViewPager().setPageMargin(ActivityStack.dpToPx(mActivity, 12));
        gradeTabPager.setSelectedTabIndicatorHeight(AutoSizeUtils.dp2px(mActivity, 10));
        int tabMargin = AutoSizeUtils.dp2px(mActivity, 25);
        gradeTabPager.postTabLayoutMargins(tabMargin, 0, tabMargin, 0);

        // Lays out the privileges in a two-column grid with 10dp spacing between items.
        privilegeList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        privilegeList.addItemDecoration(new GridSpacingItemDecoration(2, AutoSizeUtils.dp2px(mActivity, 10), true));
        privilegeAdapter = new WelfareGradePrivilegeAdapter(getChildFragmentManager());
        privilegeList.setAdapter(privilegeAdapter);
    }

    /**
     * Setting the flag before onReload makes this request carry 1. The spinner is closed as soon
     * as the request is issued, not when the data arrives.
     */
    private void onPullRefresh(RefreshLayout refreshLayout) {
        needRefresh = true;
        onReload();
        this.refreshLayout.finishRefresh();
    }

    private void onRuleClick(View view) {
        if (TextUtils.isEmpty(ruleImageUrl)) {
            toast("获取链接失败");
            return;
        }
        Navigator.openWeb(mActivity, 8, ruleImageUrl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMessage message) {
        if (message == null) {
            return;
        }
        // Only message id 3 triggers a reload; all other ids are ignored.
        if (message.id == 3) {
            needRefresh = true;
            onReload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOff(LogOffEvent event) {
        needRefresh = true;
        onReload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        needRefresh = true;
        // Scrolls back to the top before reloading, so the header that shows the newly logged-in
        // grade is in view.
        scrollView.scrollTo(0, 0);
        onReload();
    }

    @Override
    public void loadWelfareCenterData(WelfareCenterEntity centerEntity) {
        // Expects the result to carry at least two levels, because the logged-out branch below
        // reads levelLogo index 1.
        ruleImageUrl = centerEntity.getLevelRuleImage();
        final List<WelfareLevelConfigEntity> levels = centerEntity.getMhLevelList();
        privilegeAdapter.setPrivileges(centerEntity.getMhLevelConfigAwardVoList());
        List<String> levelName = new ArrayList<>();
        List<String> levelLogo = new ArrayList<>();
        for (int i = 0; i < levels.size(); i++) {
            final WelfareLevelConfigEntity level = levels.get(i);
            levelName.add(level.getLevelName());
            levelLogo.add(level.getLevelLogo());
            // On the first load, each level gets an inflated tab view and a card fragment. Its
            // argument keys "data" and "gradeIndex" are the ones WelfareGradeCardFrag reads. Once
            // the pager is built, the i-th existing tab view is reused and only its icon is
            // reloaded, so the level list is expected to keep its size and order between loads.
            if (!gradeTabPager.isBuilt()) {
                final View root = LayoutInflater.from(mActivity).inflate(R.layout.layout_welfare_grade_tab, null);
                ImageView gradeIcon = root.findViewById(R.id.iv_grade_icon);
                TextView gradeText = root.findViewById(R.id.tv_grade_name);
                ImageRequestBuilder.getInstance().withOptions().load(gradeIcon, level.getLevelLogo());
                gradeText.setText(level.getLevelName());
                Map<String, Object> data = new HashMap<>();
                data.put("data", level);
                data.put("gradeIndex", i);
                gradeTabPager.addPage(mActivity, root, new WelfareGradeCardFrag()).withArguments(data);
            } else {
                ImageView gradeIcon = ((View) gradeTabPager.getCustomTabList().get(i)).findViewById(R.id.iv_grade_icon);
                ImageRequestBuilder.getInstance().withOptions().load(gradeIcon, level.getLevelLogo());
            }
        }
        // Runs on every load; whether the pager has been built decides which branch the loop takes
        // next time.
        gradeTabPager.build();

        // The progress header is filled only when the user is logged in and the result includes
        // the growth value still needed for the next level.
        if (UserSession.getInstance().isLoggedIn() && centerEntity.getNextLevelPayMoney() != null) {
            String nextLevelName;
            String nextLevelLogo;
            String currentLevelLogo;
            String sumPayMoney = centerEntity.getSumPayMoney();
            int nextLevelPayMoney = centerEntity.getNextLevelPayMoney();
            String currentLevel = centerEntity.getThisLevelName();
            // The current grade is located by name in the level list. Example: with names [A, B,
            // C], current B gives next C; current C is the last level, so C is shown as both
            // current and next. A name that is not found gives index -1, and "-" is passed in
            // place of both logos.
            int currentLevelIndex = levelName.indexOf(currentLevel);
            if (currentLevelIndex != -1) {
                if (currentLevelIndex == levelName.size() - 1) {
                    nextLevelName = levelName.get(currentLevelIndex);
                    nextLevelLogo = levelLogo.get(currentLevelIndex);
                } else {
                    nextLevelName = levelName.get(currentLevelIndex + 1);
                    nextLevelLogo = levelLogo.get(currentLevelIndex + 1);
                }
                currentLevelLogo = levelLogo.get(currentLevelIndex);
            } else {
                nextLevelName = "-";
                currentLevelLogo = "-";
                nextLevelLogo = "-";
            }

            currentGradeName.setText(currentLevel);
            ImageRequestBuilder.getInstance().withOptions().load(currentGradeIcon, currentLevelLogo);
            nextGradeName.setText(nextLevelName);
            ImageRequestBuilder.getInstance().withOptions().load(nextGradeIcon, nextLevelLogo);

            // The bar's maximum is the growth earned plus the growth still needed. For example,
            // 300 earned and 200 needed gives a bar at 300 of 500 with the text "300 / 500".
            // Integer.parseInt requires sumPayMoney to be a plain integer string.
            int currentExp = Integer.parseInt(sumPayMoney);
            int max = currentExp + nextLevelPayMoney;
            expProgress.setMax(max);
            expProgress.setProgress(currentExp);
            expText.formatText("%d / %d", currentExp, max);
            expText.highlight(sumPayMoney, "#71E3DE", 20, 0);
            expTipText.formatText("还差%d成长值就可以解锁下一等级权益啦！", nextLevelPayMoney);
            // Every card gets the current index and re-picks its text from it. Cards whose views
            // are not created yet keep the value for onCreateView.
            for (Fragment frag : gradeTabPager.getFragList()) {
                ((WelfareGradeCardFrag) frag).refreshLevelText(currentLevelIndex);
            }

            gradeTabPager.setTab(currentLevelIndex);
        } else {
            expText.formatText("%d / %d", 0, 0);
            currentGradeName.setText("白银");
            ImageRequestBuilder.getInstance().withOptions().load(currentGradeIcon, levelLogo.get(0));
            nextGradeName.setText("黄金");
            ImageRequestBuilder.getInstance().withOptions().load(nextGradeIcon, levelLogo.get(1));
            expTipText.setTxt("登录查看更多权益");
            expProgress.setProgress(0);
            gradeTabPager.setTab(levelLogo.size() - 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_welfare_new;
    }

    @Override
    public void onReload() {
        mPresenter.getWelfareCenterData(needRefresh ? 1 : 0);
        needRefresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        onReload();
    }
}
