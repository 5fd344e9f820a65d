package com.telvito.qyyz.ui.login;

import pub.devrel.easypermissions.PermissionRequest;

import app.prefs.AppPrefs;
import app.prefs.UserSession;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.MainContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.EventBusMessage;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.event.NotifyEvent;
import com.telvito.qyyz.entity.response.NoticeEntity;
import com.telvito.qyyz.entity.response.VersionEntity;
import com.telvito.qyyz.ui.adapter.PageAdapter;
import com.telvito.qyyz.widget.aliyunDialog.BaseUIConfig;
import com.telvito.qyyz.widget.dialog.BaseDialog;
import com.telvito.qyyz.widget.dialog.NoticeDialog;
import com.telvito.qyyz.widget.dialog.NoticeLargeImageDialog;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.dtw.mw.R;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import kotlin.Unit;

import java.util.Arrays;
import java.util.List;

import app.presenter.MainPresenter;

import per.goweii.anylayer.Layer;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import listener.OnSimpleListener;

import util.ActivityStack;
import util.BusRegistry;
import util.BackPressHelper;
import org.greenrobot.eventbus.EventBus;
import util.ConfirmDialog;


import logging.Logger;

/**
 * @Description: 首页
 */

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.vpContainer)
    @SuppressLint("NonConstantResourceId")
    public ViewPager2 vpContainer;

    /**
     * Order is home, mall, welfare, setting. The index matches the pager page used in
     * onViewClicked and processIntent, and both lists must share this order.
     */
    @BindViews({R.id.ivHome, R.id.ivMall, R.id.ivWelfare, R.id.ivSetting})
    public List<ImageView> tabImageList;

    @BindViews({R.id.tvHome, R.id.tvMall, R.id.tvWelfare, R.id.tvSetting})
    public List<TextView> tabTextList;

    @BindView(R.id.tabLayout)
    public LinearLayout tabLayout;

    @BindView(R.id.layoutHome)
    public View layoutHome;

    @BindView(R.id.layoutWelfare)
    public View layoutWelfare;

    /**
     * Keeps the tab highlight in step with the page, including pages set in code through
     * setCurrentItem.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            selectTabIndex(position);
        }
    };

    /**
     * Request code 100 links the permission request, the settings dialog and onActivityResult.
     */
    public static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set by the update dialog before permission is asked, then read again after a grant or on
     * return from settings.
     */
    public String downloadUrl;
    public boolean homeTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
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

    @OnClick({R.id.layoutHome, R.id.layoutMall, R.id.layoutWelfare, R.id.layoutSetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutHome:
                vpContainer.setCurrentItem(0, false);
                break;
            case R.id.layoutMall:
                vpContainer.setCurrentItem(1, false);
                break;
            case R.id.layoutWelfare:
                vpContainer.setCurrentItem(2, false);
                break;
            case R.id.layoutSetting:
                vpContainer.setCurrentItem(3, false);
                break;
        }
    }

    /**
     * Assumes tabTextList is at least as long as tabImageList. Only the tab at position is
     * selected and tinted; all others get the grey color.
     */
    public final void selectTabIndex(int position) {
        if (tabImageList != null && tabImageList.size() > 0) {
            for (int i = 0; i < tabImageList.size(); i++) {
                if (i == position) {
                    tabImageList.get(i).setSelected(true);
                    tabTextList.get(i).setTextColor(ContextCompat.getColor(mActivity, R.color.color_21d1ca));
                } else {
                    tabImageList.get(i).setSelected(false);
                    tabTextList.get(i).setTextColor(ContextCompat.getColor(mActivity, R.color.color_cccccc));
                }
            }
        }
    }

    @Override
    public void releaseEvents() {
        super.releaseEvents();
        // Pairs with the registration in initEvents.
        vpContainer.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void initEvents() {
        Unicorn.initSdk();
        BusRegistry.register(this);
        PageAdapter pageAdapter = new PageAdapter(this);
        vpContainer.setAdapter(pageAdapter);
        // When HOME_TAB is false or was never stored, the home and welfare tabs are hidden and the
        // pager opens on Mall (page 1).
        homeTab = SPUtils.getInstance().getBoolean("HOME_TAB");
        if (!homeTab) {
            layoutHome.setVisibility(View.GONE);
            layoutWelfare.setVisibility(View.GONE);
            if (tabTextList != null) {
                tabLayout.getChildAt(0).setVisibility(View.GONE);
                tabLayout.getChildAt(2).setVisibility(View.GONE);
            }
            tabLayout.getChildAt(1).setSelected(true);
            vpContainer.setCurrentItem(1);
        }
        // A limit of 3 keeps all four pages alive. Swiping is disabled, so only tab clicks and
        // intents change the page.
        vpContainer.setOffscreenPageLimit(3);
        vpContainer.setUserInputEnabled(false);
        vpContainer.registerOnPageChangeCallback(pageChangeCallback);
        if (!UserSession.getInstance().isLoggedIn()) {
            initAuthConfig();
        }
        // Starts the chain version check → notice → one-key login or NotifyEvent.
        onReload();
        processIntent(getIntent());
        // Posted so the pop-up opens after the pager is laid out.
        vpContainer.post(this::showHuaweiPop);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.log("---onConfigurationChanged--MainActivity-");
    }

    /**
     * 华为审核弹窗
     */
    private void showHuaweiPop() {
        if (AppPrefs.isTestMode()) {
            per.goweii.anylayer.AnyLayer.dialog(mActivity)
                    .contentView(R.layout.dialog_home_huawei_pop)
                    .backgroundDimDefault()
                    .cancelableOnTouchOutside(true)
                    .cancelableOnKeyBack(true)
                    .gravity(Gravity.CENTER)
                    .bindData(layer -> {
                        View tvCommit = layer.getView(R.id.btn_i_know);
                        if (tvCommit != null) {
                            tvCommit.setOnClickListener(v -> dismissDialogOnClick(layer, v));
                        }
                    })
                    .show();
        }
    }

    public final void processIntent(Intent intent) {
        // Intent modes: 1 opens login in a new task, 2 shows home and posts the box, 3 shows mall,
        // 4 shows home and reloads (or mall when there is no home tab), 5 shows welfare. 0 or any
        // other value changes nothing.
        final int launchMode = intent.getIntExtra("launchMode", 0);
        // Read again because the flag may have changed since initEvents.
        homeTab = SPUtils.getInstance().getBoolean("HOME_TAB");
        Logger.log("processIntent  " + launchMode);
        if (launchMode == 1) {
            Navigator.openLoginInNewTask(this);
        } else if (launchMode == 2) {
            BoxEntity boxEntity = (BoxEntity) intent.getSerializableExtra("targetBox");
            // The box is posted only while the home tab is visible; otherwise the intent is
            // ignored.
            if (layoutHome.getVisibility() == View.VISIBLE) {
                vpContainer.setCurrentItem(0, false);
                if (boxEntity != null) {
                    EventBus.getDefault().post(boxEntity);
                }
            }
        } else if (launchMode == 3) {
            vpContainer.setCurrentItem(1, false);
        } else if (launchMode == 4) {
            if (homeTab) {
                vpContainer.setCurrentItem(0, false);
                onReload();
            } else {
                vpContainer.setCurrentItem(1, false);
            }
        } else if (launchMode == 5) {
            vpContainer.setCurrentItem(2, false);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only code 100, the storage request made for the update download, is handled.
        if (requestCode != 100) return;
        if (perms.containsAll(Arrays.asList(storagePermissions))) {
            mPresenter.downLoad(this, downloadUrl, null);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode != 100) return;
        if (EasyPermissions.somePermissionDenied(this, storagePermissions) ||
                EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(storagePermissions))) {
            new AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.PermissionTheme)
                    .setTitle(R.string.text_permissions_preference)
                    .setRationale(R.string.text_permissions_setting)
                    .setPositiveButton(R.string.text_permissions_apply)
                    .setNegativeButton(R.string.text_permissions_cancel)
                    .setRequestCode(100)
                    .build()
                    .show();
        }
    }

    @Override
    public void onReload() {
        //检查版本更新
        mPresenter.checkVersion("oppo", AppUtils.getAppVersionName());
    }

    @Override
    public void requestFailed() {
        showLoginOrNotify();
    }

    @Override
    public void loadVersion(VersionEntity versionEntity) {
        // The update dialog opens only when versionCode > 1 and updateStatus is not "0". Otherwise
        // the chain moves straight on to the notice step.
        if (versionEntity.getVersionCode() > 1 && !versionEntity.getUpdateStatus().equals("0")) {
            per.goweii.anylayer.AnyLayer.dialog(this)
                    .contentView(R.layout.dialog_update)
                    .backgroundDimDefault()
                    .cancelableOnTouchOutside(false)
                    .cancelableOnKeyBack(false)
                    .gravity(Gravity.CENTER)
                    .bindData(layer -> bindUpdateDialog(versionEntity, layer))
                    .show();
        } else {
            loadNoticeIfNeeded();
        }
    }

    @Override
    public void loadNotice(NoticeEntity noticeEntity) {
        // The time is saved before the content is checked, so even an empty notice counts as
        // shown. loadNoticeIfNeeded then skips the fetch for the rest of the day.
        long now = System.currentTimeMillis();
        SPUtils.getInstance().put("noticeTime", now, true);
        String content = noticeEntity.getContent();
        if (!TextUtils.isEmpty(content)) {
            // sizeType "1" uses the text dialog; any other value uses the large-image dialog.
            // Either way, closing it continues to showLoginOrNotify.
            if ("1".equals(noticeEntity.getSizeType())) {
                BaseDialog dialog = NoticeDialog.getInstance(content);
                dialog.setOnCancelListener(new BaseDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        showLoginOrNotify();
                    }
                });
                dialog.show(getSupportFragmentManager(), "NoticeDialog");
            } else {
                NoticeLargeImageDialog.checkShow(getSupportFragmentManager(), content, new OnSimpleListener() {
                    @Override
                    public void onListen() {
                        showLoginOrNotify();
                    }
                });
            }
        } else {
            showLoginOrNotify();
        }
    }

    public final void registerUnreadListener(boolean yes) {
        Unicorn.addUnreadCountChangeListener(unreadListener, yes);
    }

    /**
     * The count is not forwarded; only message 110 is posted on every change.
     */
    public final UnreadCountChangeListener unreadListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            EventBus.getDefault().post(new EventBusMessage(110));
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Unicorn.toggleNotification(true);
        registerUnreadListener(true);
        mPresenter.getDemoNumber();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log(" --------------123456-----onNewIntent");
        processIntent(intent);
    }

    /**
     * 免费抽取结果回调
     *
     * @param freeExtractEntity FreeExtractEntity
     */
    @Override
    public void loginSuccessful(FreeExtractEntity freeExtractEntity) {
        if (freeExtractEntity.getCanOpen()) {
            new ConfirmDialog().show(this, "恭喜", freeExtractEntity.getMsg(), "知道了", this::onConfirmReload);
        } else {
            onReload();
        }
    }

    private Unit onConfirmReload(Integer integer) {
        onReload();
        return null;
    }

    @Override
    public void onBackPressed() {
        // BackPressHelper decides whether this press exits; if it does, every activity tracked by
        // ActivityStack is finished.
        if (BackPressHelper.shouldExit()) {
            ActivityStack.getInstance().finishAll();
        } else {
            toast(R.string.hint_exit);
        }
    }

    /**
     * Makes onStart quit the one-key login page only the first time it runs. Later starts leave
     * the page open.
     */
    public boolean loginPageQuit = false;

    /**
     * 销毁一键登录
     */
    @Override
    public void onStart() {
        super.onStart();
        if (loginPageQuit) {
            return;
        }
        loginPageQuit = true;
        if (authConfig != null) {
            authConfig.quitLoginPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusRegistry.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings the permission is checked again directly, because resultCode is
        // not used.
        if (requestCode == 100) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                mPresenter.downLoad(this, downloadUrl, null);
            }
        }
    }

    public BaseUIConfig authConfig;

    public final void initAuthConfig() {
        // Built once and reused by later calls from initEvents and showLoginOrNotify.
        if (authConfig == null) {
            authConfig = BaseUIConfig.init(this, new BaseUIConfig.OnListener() {

                @Override
                public void change() {
                    Navigator.openLogin(MainActivity.this, 1);
                }

                @Override
                public void cancel() {

                }

                @Override
                public void succeed(String token, PhoneNumberAuthHelper authHelper) {
                    // 一键登录
                    mPresenter.aliyunLogin(token, authHelper);
                }

                @Override
                public void onError(String msg) {
                    toast(msg);
                }
            });
        }
    }

    /**
     * 弹窗按钮点击
     *
     * @param dialog DialogLayer
     * @param v      View
     */
    public static void dismissDialogOnClick(Layer dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Closing the update dialog continues the chain to the notice step.
     */
    private void dismissUpdateAndCheckNotice(Layer dialog, View v) {
        dialog.dismiss();
        loadNoticeIfNeeded();
    }

    public final void loadNoticeIfNeeded() {
        // With no stored time the default is 0, which is not today, so a notice is fetched.
        if (TimeUtils.isToday(SPUtils.getInstance().getLong("noticeTime", 0L))) {
            showLoginOrNotify();
        } else {
            mPresenter.getNotice();
        }
    }

    private void bindUpdateDialog(VersionEntity versionEntity, Layer dialog) {
        TextView tvVersion = dialog.getView(R.id.tvVersion);
        TextView tvUpdate = dialog.getView(R.id.tvUpdate);
        ImageView ivClose = dialog.getView(R.id.ivClose);
        // updateStatus "2" hides the close button, so this dialog offers no way past the update.
        ivClose.setVisibility("2".equals(versionEntity.getUpdateStatus()) ? View.GONE : View.VISIBLE);
        ivClose.setOnClickListener(v -> dismissUpdateAndCheckNotice(dialog, v));
        dialog.getView(R.id.ivUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL only shows a toast. A valid one is stored so the permission
                // callbacks can start the download later.
                if (!TextUtils.isEmpty(versionEntity.getDownloadUrl())) {
                    downloadUrl = versionEntity.getDownloadUrl();
                    downloadWithPermission();
                } else {
                    toast("下载地址错误");
                }
            }
        });
        tvVersion.setText(versionEntity.getVersionName());
        tvUpdate.setText(Html.fromHtml(versionEntity.getModifyContent()));
    }

    public final void downloadWithPermission() {
        // Downloads at once if permission is already held. Otherwise it asks with code 100, and
        // the result arrives in onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, storagePermissions)) {
            mPresenter.downLoad(this, downloadUrl, null);
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest
                    .Builder(this, 100, storagePermissions)
                    .setTheme(R.style.PermissionTheme)
                    .setRationale(R.string.text_permisson_update)
                    .setPositiveButtonText(R.string.text_permissions_apply)
                    .setNegativeButtonText(R.string.text_permissions_cancel)
                    .build());
        }
    }

    // 未登录时显示一键登录页，否则发送通知事件
    public final void showLoginOrNotify() {
        // Logged-out users get the one-key login page. authConfig is built first because
        // configAuthPage is called on it.
        if (!UserSession.getInstance().isLoggedIn()) {
            initAuthConfig();
            authConfig.configAuthPage();
        } else {
            EventBus.getDefault().post(new NotifyEvent());
        }
    }

}
