/*
 * Shows the items of one selected sale session and lets the user open an item, buy from it, or ask
 * to be notified. The session comes from the fragment arguments or from setDuration. onReload runs
 * on every resume: it sets the notify icon from the session status and asks the presenter for the
 * items, which return through loadRushData. Tapping an item fetches its box list for a dialog.
 * Tapping the notify icon runs a chain of checks (login, storage permission, notifications
 * enabled) before the presenter is asked to change the notify state.
 */
package com.telvito.qyyz.ui;

import app.prefs.UserSession;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.gdw.utils.ListSpaceItemDecoration;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.fragment.BaseFragment;
import com.telvito.qyyz.contract.RushContract;
import com.telvito.qyyz.entity.local.CombinationEntity;
import com.telvito.qyyz.entity.response.DurationEntity;
import com.telvito.qyyz.entity.response.RushEntity;
import com.telvito.qyyz.ui.adapter.RushAdapter;
import com.telvito.qyyz.widget.dialog.NotifyDialog;
import com.telvito.qyyz.widget.dialog.RushDialog;
import com.dtw.mw.R;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.presenter.RushPresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import com.google.gson.Gson;

import logging.Logger;

public class RushFragment extends BaseFragment<RushPresenter> implements RushContract.View {

    @BindView(R.id.ivNotify)
    public ImageView ivNotify;
    @BindView(R.id.rvCommodity)
    public RecyclerView rvCommodity;

    public RushAdapter rushAdapter;

    /**
     * Storage permission that is checked and requested before a notify change;
     * onPermissionsGranted acts only when the granted list contains all of these.
     */
    public final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * requestCode tags the permission request and notifyRequestCode tags the settings dialog.
     */
    public final int requestCode = 1;
    public final int notifyRequestCode = 2;
    public boolean firstResume = true;
    /**
     * Time in milliseconds of the last item tap that was acted on; it starts at 0, so the first
     * tap passes.
     */
    public long lastClickTime = 0;

    /**
     * 选中的场次
     */
    public DurationEntity duration;

    /**
     * The session is stored under the durationData key, which initEvents reads back; if the keys
     * differ, duration stays null and nothing loads.
     */
    public static RushFragment newInstance(DurationEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("durationData", entity);

        RushFragment rushFragment = new RushFragment();
        rushFragment.setArguments(bundle);
        return rushFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rush;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initEvents() {
        rvCommodity.setNestedScrollingEnabled(false);
        rvCommodity.setLayoutManager(new LinearLayoutManager(mActivity));
        // Items are spaced 10dp apart, converted to pixels by AutoSizeUtils.
        rvCommodity.addItemDecoration(new ListSpaceItemDecoration(AutoSizeUtils.dp2px(mActivity, 10f)));
        rushAdapter = new RushAdapter(R.layout.item_sec_kill_list);
        rushAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RushEntity item = rushAdapter.getItem(position);
                long now = new Date().getTime();
                // Taps within 1500 ms of the last accepted tap are ignored. Example: with
                // lastClickTime 0, a tap at 10000 passes and records about 10000; a tap at 11000
                // gives 1000 and is dropped; a tap at 11600 gives 1600 and passes.
                if (now - lastClickTime > 1500) {
                    lastClickTime = new Date().getTime();
                    mPresenter.getBoxList(item.getBoxId());
                }

            }
        });
        // Only iv_immediately_rush inside an item reports child clicks, and the switch below
        // handles that id alone.
        rushAdapter.addChildClickViewIds(R.id.iv_immediately_rush);
        rushAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_immediately_rush:
                        // A user who is not logged in gets the login screen in a new task, and
                        // nothing else happens.
                        if (!UserSession.getInstance().isLoggedIn()) {
                            Navigator.openLoginInNewTask(mActivity);
                            return;
                        }
                        RushEntity item = rushAdapter.getItem(position);
                        // A count of zero or less shows a sold-out toast and stops before the item
                        // screen opens.
                        if (item.getCurrentCount() <= 0) {
                            toast("该商品已售完");
                            return;
                        }
                        Navigator.openSec(mActivity, item);
                        break;
                }
            }
        });
        rvCommodity.setAdapter(rushAdapter);

        Bundle bundle = getArguments();
        // With no arguments or no stored entity, duration stays null and onReload does nothing
        // until setDuration supplies a session.
        if (bundle != null) {
            duration = (DurationEntity) bundle.getSerializable("durationData");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
        // The reload runs on every resume, not only the first, so returning to the screen
        // refreshes the session's items.
        onReload();
    }

    /**
     * 设置场次
     */
    public void setDuration(DurationEntity entity) {
        // The session is stored even before the views are bound. The icon update and the fetch run
        // only once ivNotify exists, and later onReload calls use the stored value.
        this.duration = entity;
        Logger.log(" ---------- 2222 --- " + new Gson().toJson(entity));
        if (ivNotify != null) {
            String status = entity.getSalesStatus();
            // Status "2" shows the notify icon, "0" and "1" hide it, and any other value leaves
            // the icon unchanged.
            if ("0".equals(status)) {
                ivNotify.setVisibility(View.GONE);
            } else if ("1".equals(status)) {
                ivNotify.setVisibility(View.GONE);
            } else if ("2".equals(status)) {
                ivNotify.setVisibility(View.VISIBLE);
            }

            int activityId = entity.getActivityId();
            int salesId = entity.getId();
            mPresenter.getRushData(activityId, salesId);
        }
    }

    @Override
    public void onReload() {
        if (duration == null) {
            return;
        }
        String status = duration.getSalesStatus();
        if ("0".equals(status)) {
            ivNotify.setVisibility(View.GONE);
        } else if ("1".equals(status)) {
            ivNotify.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            ivNotify.setVisibility(View.VISIBLE);
        }


        int activityId = duration.getActivityId();
        int salesId = duration.getId();
        // The session's activity id and its own id together select which items the presenter
        // loads.
        mPresenter.getRushData(activityId, salesId);

    }

    @Override
    public void loadBoxList(CombinationEntity entity) {
        // The fetched box list is shown in a dialog hosted by this fragment's child fragment
        // manager under the RushDialog tag.
        RushDialog.getInstance()
                .setData(entity)
                .show(getChildFragmentManager(), "RushDialog");
    }

    @Override
    public void loadRushData(List<RushEntity> data) {
        // All items in the list are replaced with the new result.
        rushAdapter.setNewInstance(data);
    }

    @OnClick({R.id.ivNotify})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivNotify) {
            if (!UserSession.getInstance().isLoggedIn()) {
                Navigator.openLoginInNewTask(mActivity);
                return;
            }
            checkNotifyPermission();
        }
    }

    /**
     * The checks run in order and stop at the first one that fails. Without storage permission, a
     * NotifyDialog is shown whose agree button starts the permission request. With notifications
     * off, the settings dialog is shown. The notify state changes only when both checks pass. The
     * granted callback picks up this chain again at the notification check.
     */
    public final void checkNotifyPermission() {
        if (!EasyPermissions.hasPermissions(mActivity, permissions)) {
            NotifyDialog.getInstance()
                    .setOnAgreeListener(new NotifyDialog.OnAgreeListener() {
                        @Override
                        public void onAgree() {
                            askStoragePermission();
                        }
                    }).show(getChildFragmentManager(), "NotifyDialog");
            return;
        }
        if (!NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
            showSettingsDialog("去打开通知权限");
            return;
        }
        changeNotifyState();
    }

    public final void changeNotifyState() {
        if (duration == null) {
            return;
        }
        String status = duration.getSalesStatus();
        // Only sessions with status "2" send the notify request; for any other status the call
        // does nothing.
        if ("2".equals(status)) {
            mPresenter.changeNotify(duration.getActivityId(), duration.getId());
        }
    }

    /**
     * The dialog carries notifyRequestCode, so its result can be told apart from the storage
     * permission request.
     */
    public final void showSettingsDialog(String message) {
        new AppSettingsDialog.Builder(this)
                .setThemeResId(R.style.PermissionTheme)
                .setTitle(R.string.text_permissions_preference)
                .setRationale(message)
                .setPositiveButton(R.string.text_permissions_apply)
                .setNegativeButton(R.string.text_permissions_cancel)
                .setRequestCode(notifyRequestCode)
                .build()
                .show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Acts only when all requested permissions were granted. If notifications are still off,
        // the user is sent to settings; otherwise the notify change goes on.
        if (perms.containsAll(Arrays.asList(permissions))) {
            //读写定位权限通知开始被允许了
            boolean enabled = NotificationManagerCompat.from(mActivity).areNotificationsEnabled();
            if (!enabled) {
                showSettingsDialog("去打开通知权限");
            } else {
                changeNotifyState();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog is shown when any of the storage permissions is still denied,
        // whether permanently or not.
        if (EasyPermissions.somePermissionDenied(this, permissions)
                || EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(permissions))) {
            showSettingsDialog("去打开读写、定位权限");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void askStoragePermission() {
        // The request uses requestCode, and its answer comes back through onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.requestPermissions(
                new PermissionRequest.Builder(this, requestCode, permissions)
                        .setTheme(R.style.PermissionTheme)
                        .setRationale("应用需要读写、定位权限来保证推送功能的正常使用")
                        .setPositiveButtonText(R.string.text_permissions_apply)
                        .setNegativeButtonText(R.string.text_permissions_cancel)
                        .build());
    }

    @Override
    public void notifyChange() {
        toast("设置成功");
    }
}
