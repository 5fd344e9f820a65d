/*
 * Shows a welfare center made of a user header, a paged banner of level cards with a matching tab
 * strip, and a grid of privileges. onResume, pull-to-refresh, login, logout and EventBus messages
 * with id 3 all call onReload. onReload asks the presenter for data, passing a flag taken from
 * needReload, and loadWelfareCenterData renders the returned entity. Level views are rebuilt only
 * when needReload is set or when the current level name or the remaining growth value has changed.
 * updateGradeTabs keeps the previous level list so it can recreate only the tabs whose level
 * differs.
 */
package com.telvito.qyyz.ui.welfare;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.fragment.BaseFragment;
import com.telvito.qyyz.contract.WelfareContract;
import com.telvito.qyyz.entity.EventBusMessage;
import com.telvito.qyyz.entity.response.WelfareCenterEntity;
import com.telvito.qyyz.entity.response.WelfareLevelConfigEntity;
import com.telvito.qyyz.entity.response.WelfarePrivilegeEntity;
import com.telvito.qyyz.ui.adapter.WelfareGradeBannerAdapter;
import com.telvito.qyyz.ui.adapter.WelfarePrivilegeAdapter;
import com.telvito.qyyz.widget.dialog.WelfarePrivilegeDialog;
import com.dtw.mw.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.presenter.WelfarePresenter;
import app.prefs.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.AssetTemplateLoader;
import util.DensityUtil;
import util.ImageLoader;
import util.LogOffEvent;
import util.LoginEvent;
import util.PriceFormatter;

import logging.Logger;

public class WelfareFragment extends BaseFragment<WelfarePresenter> implements WelfareContract.View {

    @BindView(R.id.fw_scrollview)
    public NestedScrollView scrollView; // 滚动布局

    @BindView(R.id.fw_view_layout)
    public View viewLayout; // 空布局 占位

    @BindView(R.id.fw_grade_banner)
    public ViewPager gradeBanner; // 等级视图

    @BindView(R.id.fw_grade_tabLayout)
    public TabLayout gradeTabLayout; // 等级导航图标

    @BindView(R.id.fw_privilege_list)
    public RecyclerView privilegeList; // 特权列表

    @BindView(R.id.fw_refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.fw_user_icon)
    public ImageView userIcon; // 用户图标

    @BindView(R.id.fw_user_name)
    public TextView userName; // 用户名

    @BindView(R.id.fw_growth_value)
    public TextView growthValue; // 成长值

    @BindView(R.id.fw_privilege_text)
    public TextView privilegeText; // 特权tip

    public String levelRuleImage; // 等级规则链接
    public WelfareGradeBannerAdapter gradeAdapter; // 等级适配器
    /**
     * Updated only when a response carries a non-empty level list; the header click opens login
     * only while this is false.
     */
    public boolean loggedIn = true; // 是否已登录 true
    /**
     * Set by refresh, login, logout and message events, and cleared only after updateGradeTabs has
     * rebuilt the level views, so it stays set while responses come back with no levels.
     */
    public boolean needReload = true; // 是否需要重新缓存所有数据 true
    /**
     * The level list from the previous rebuild, compared per position against the new list to
     * decide which tabs to recreate.
     */
    public List<WelfareLevelConfigEntity> levelConfigList = new ArrayList<>(); // 当前层级列表数据配置
    /**
     * Together with lastNextLevelPayMoney, this detects level changes between responses that
     * arrive without needReload.
     */
    public String lastLevelName; // 上一次的level
    public int lastNextLevelPayMoney; // 上一次的成长值

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    public void initEvents() {
        // Pads the placeholder by the status bar height so the content starts below the status
        // bar.
        viewLayout.setPadding(0, BarUtils.getStatusBarHeight(),0,0);
        // 刷新控件
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // A manual pull forces a full rebuild of the level views, even when the level and
                // growth value are unchanged.
                needReload = true;
                onReload();
            }
        });
        // Nested scrolling is off so the grid scrolls as part of the outer NestedScrollView and
        // not on its own.
        privilegeList.setNestedScrollingEnabled(false);
        privilegeList.setLayoutManager(new GridLayoutManager(mActivity, 3, RecyclerView.VERTICAL, false));
        gradeBanner.setPageMargin(DensityUtil.dp2px(mActivity, 12.0F)); // 子页面间隔
        gradeAdapter = new WelfareGradeBannerAdapter();
        gradeBanner.setAdapter(gradeAdapter);
        gradeBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Logger.debug( "onPageSelected--  " + position);
            }
        });
        // Tabs are created from the ViewPager's pages, and updateGradeTabs then gives each tab its
        // custom view.
        gradeTabLayout.setupWithViewPager(gradeBanner);
    }

    @Override
    public boolean supportEventBus() {
        return true;
    }

    // 对比两个等级的关键字段是否一致
    public final boolean isSameLevel(WelfareLevelConfigEntity lastConfig, WelfareLevelConfigEntity currentConfig) {
        // Two configs count as the same level only if both dialog flags, the my-level flag, the
        // name and the id all match. One difference is enough to recreate that tab.
        if(lastConfig.isDialog() != currentConfig.isDialog() ||
                lastConfig.isIsDialog() != currentConfig.isIsDialog() ||
                lastConfig.isMyLevel() != currentConfig.isMyLevel() ||
                !lastConfig.getLevelName().equals(currentConfig.getLevelName()) ||
                lastConfig.getId() != currentConfig.getId())
            return false;
        return true;
    }

    // 创建等级导航图标
    public final View createGradeTabView(WelfareLevelConfigEntity currentConfig, int position) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_welfare_grade_tab, null);
        ImageView icon = view.findViewById(R.id.iwgt_image);
        TextView label = view.findViewById(R.id.iwgt_text);
        String url = currentConfig.getLevelLogo();
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadResized(requireContext(), icon, currentConfig.getLevelLogo(), SizeUtils.dp2px(25), SizeUtils.dp2px(25), true);
        }
        // The user's own level is shown in dark bold text, and every other level in grey normal
        // text.
        if (currentConfig.isMyLevel()) {
            label.setTextColor(mActivity.getResources().getColor(R.color.color_1a1a1a));
            label.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            label.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
            label.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        label.setText(TextUtils.isEmpty(currentConfig.getLevelName()) ? "" : currentConfig.getLevelName());
        // 设置tag
        view.setTag(position);
        return view;
    }

    // 创建等级成长视图
    public final View createGrowthLevelView(WelfareCenterEntity centerInfo, WelfareLevelConfigEntity config, boolean isLast, boolean isLogin, boolean isLevelDown) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_welfare_growth_level, null);
        ImageView image = view.findViewById(R.id.iwgl_image);
        TextView text = view.findViewById(R.id.iwgl_text);
        String imageUrl = config.getLevelCard();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadResizedWithPlaceholder(requireContext(), image, imageUrl,
                    SizeUtils.dp2px(375),
                    SizeUtils.dp2px(140), true, R.drawable.bg_banner_20);
        }
        // Logged-out users get a generic prompt. Logged-in users see their current level, plus the
        // growth value still needed unless isLevelDown is set or this is the last card and it is
        // their own level.
        if (!isLogin) {
            text.setText("提升等级解锁更多特权");
        } else {
            String subString = TextUtils.isEmpty(centerInfo.getThisLevelName()) ? "" : centerInfo.getThisLevelName();
            if (isLevelDown) {
                text.setText("您当前是" + subString + "用户");
            } else if (isLast && config.isMyLevel()) {
                text.setText("您当前是" + subString + "用户");
            } else {
                text.setText("您当前是" + subString + "用户，还需" + AssetTemplateLoader.formatNumber(centerInfo.getNextLevelPayMoney())
                        + "成长值解锁下一等级");
            }
        }
        return view;
    }

    // 加载页面数据
    @Override
    public void loadWelfareCenterData(WelfareCenterEntity entity) {
        // A null response leaves the screen as it was and does not finish a running refresh.
        if(entity == null) return;
        levelRuleImage = entity.getLevelRuleImage();
        boolean isLogin = !TextUtils.isEmpty(entity.getLoginName()); // 是否已登录
        if (TextUtils.isEmpty(entity.getLoginName())) {
            userName.setText("登录/注册");
            growthValue.setText("登录后查看成长值");
            userIcon.setImageResource(R.mipmap.logo_goodwu);
        } else {
            // The nickname from the stored session is preferred. When it is empty, the response's
            // login name is shown after formatting.
            userName.setText(TextUtils.isEmpty(UserSession.getInstance().getLoginEntity().getNickName()) ? PriceFormatter.formatLoginName(entity.getLoginName()) : UserSession.getInstance().getLoginEntity().getNickName());
            growthValue.setText("成长值：" + entity.getSumPayMoney());
            if (!TextUtils.isEmpty(entity.getHeaderUrl())) {
                ImageLoader.load(mActivity, userIcon, entity.getHeaderUrl());
            } else {
                userIcon.setImageResource(R.mipmap.logo_goodwu);
            }
        }

        List<WelfareLevelConfigEntity> levelList = entity.getMhLevelList();
        lastLevelName = TextUtils.isEmpty(lastLevelName) ? "" : lastLevelName;
        // The nulls are normalised first because the change check below compares the name with
        // equals and unboxes the pay money in a != comparison. A null there would throw.
        if (TextUtils.isEmpty(entity.getThisLevelName())) entity.setThisLevelName("");
        if (entity.getNextLevelPayMoney() == null) entity.setNextLevelPayMoney(0);
        if (!AssetTemplateLoader.isEmpty(levelList)) {
            // 强制更新或等级、成长值变化时重建等级视图
            if(needReload|| !lastLevelName.equals(entity.getThisLevelName()) ||
                    lastNextLevelPayMoney != entity.getNextLevelPayMoney()) {
                updateGradeTabs(entity, isLogin, levelList);
                needReload = false;
            }
            loggedIn = isLogin;
        }

        // 记录上一次的等级成长值
        lastLevelName = entity.getThisLevelName();
        lastNextLevelPayMoney = entity.getNextLevelPayMoney();
        gradeBanner.setVisibility(AssetTemplateLoader.isEmpty(levelList) ? View.GONE : View.VISIBLE);
        gradeTabLayout.setVisibility(AssetTemplateLoader.isEmpty(levelList) ? View.GONE : View.VISIBLE);

        List<WelfarePrivilegeEntity> privileges = entity.getMhLevelConfigAwardVoList();
        if (!AssetTemplateLoader.isEmpty(privileges)) {
            // A new adapter is built on every response. Clicking an item opens a dialog that
            // receives the whole list and the clicked position.
            WelfarePrivilegeAdapter privilegeAdapter = new WelfarePrivilegeAdapter(privileges);
            privilegeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    WelfarePrivilegeDialog dialog = new WelfarePrivilegeDialog();
                    dialog.setData(privileges, position);
                    dialog.show(getChildFragmentManager(), "WelfarePrivilegeDialog");
                }
            });
            privilegeList.setAdapter(privilegeAdapter);
        }
        privilegeList.setVisibility(AssetTemplateLoader.isEmpty(privileges) ? View.GONE : View.VISIBLE);
        privilegeText.setVisibility(AssetTemplateLoader.isEmpty(privileges) ? View.GONE : View.VISIBLE);
        // 取消刷新
        if(refreshLayout != null) refreshLayout.finishRefresh();
    }

    // 更新当前等级的tabs
    public final void updateGradeTabs(WelfareCenterEntity centerInfo, boolean isLogin, List<WelfareLevelConfigEntity> levelList) {
        // 如果之前的tab视图与返回的数据不一致则重新创建tab视图
        List<View> gradeViews = new ArrayList<>();
        // The last entry is treated as the top level. When the user is on it, every card omits the
        // "needed to unlock next level" text.
        String maxLevelName = levelList.get(levelList.size()-1).getLevelName();
        boolean isCurrentLevel = !TextUtils.isEmpty(maxLevelName) && maxLevelName.equals(centerInfo.getThisLevelName());
        int lastEquals = 0; // 记录相同的位置
        for (int i = 0; i < levelList.size(); i++) {
            gradeViews.add(createGrowthLevelView(
                    centerInfo, levelList.get(i),
                    i == levelList.size() - 1,
                    isLogin, isCurrentLevel));
            // Finds the index of the user's current level. Example: levels V1, V2, V3 with current
            // V2 give 1. If nothing matches, the value stays 0. Logged-out users get the last
            // index, 2.
            if (isLogin && !TextUtils.isEmpty(centerInfo.getThisLevelName()) &&
                    centerInfo.getThisLevelName().equals(levelList.get(i).getLevelName())) {
                lastEquals = i;
            }
        }
        if (!isLogin) lastEquals = levelList.size()-1;
        gradeAdapter.setViews(gradeViews);

        // 更新等级视图
        for (int i = 0; i < gradeTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = gradeTabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = tab.getCustomView();
                if (tabView == null) { // 没有自定义视图则创建
                    tab.setCustomView(createGradeTabView(levelList.get(i), i));
                } else {
                    // 如果视图没问题后 继续判断当前位置的等级是否是匹配
                    int position = (Integer) tabView.getTag();
                    // 判断之前的等级列表是否存在此位置 避免边界
                    if(levelConfigList.size() <= position) return;
                    // 不一致则需要更新视图(等级升降级了 level1->level2 则position=1的tab视图需要重新更新)
                    if (!isSameLevel(levelConfigList.get(position), levelList.get(i)))
                        tab.setCustomView(createGradeTabView(levelList.get(i), i));
                }
            }
        }

        final int lastPosition = lastEquals;
        // Selection is posted so it runs after the TabLayout has handled the new pages. The
        // gradeBanner check skips it if unbind cleared the views in the meantime.
        gradeTabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (gradeBanner != null) {
                    gradeBanner.setCurrentItem(lastPosition, false); // 切换不滑动
                    TabLayout.Tab tab = gradeTabLayout.getTabAt(lastPosition);
                    Objects.requireNonNull(tab).select();
                }
            }
        });
        // Stored after the tabs are compared, so the next call diffs against this list.
        levelConfigList = levelList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMessage msg) {
        if(msg == null) return;
        // Only id 3 forces a reload; all other messages are ignored.
        if (msg.id == 3) {
            needReload = true;
            onReload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOff(LogOffEvent event) {
        needReload = true;
        onReload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        needReload = true;
        // After login the page returns to the top before it reloads.
        scrollView.scrollTo(0, 0);
        onReload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume requests data. The flag stays 0 unless an event or refresh has set
        // needReload.
        onReload();
    }

    @Override
    public void onReload() {
        // Passes 1 when a full reload is pending and 0 otherwise. needReload itself is cleared
        // only in loadWelfareCenterData.
        mPresenter.getWelfareCenterData(needReload ? 1 : 0);
    }

    @OnClick({R.id.fw_growth_value_rule, R.id.fw_head_icon_zone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fw_growth_value_rule: // 成长值规则
                // The rule link comes from the last response, so a click before any data has
                // loaded shows a toast instead of opening the page.
                if (TextUtils.isEmpty(levelRuleImage)) {
                    toast("获取链接失败");
                } else {
                    Navigator.openWeb(mActivity, 8, levelRuleImage);
                }
                break;
            case R.id.fw_head_icon_zone: // 跳转到登录
                if (!loggedIn) Navigator.openLoginInNewTask(mActivity);
                break;
        }
    }
}
