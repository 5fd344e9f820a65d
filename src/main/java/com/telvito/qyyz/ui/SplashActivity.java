/*
 * Gates app start on a consent dialog, a phone-state permission check and a splash-image request.
 * Before the layout is bound, an extra launcher instance finishes at once. A first run shows the
 * consent dialog: accepting stores a flag and checks the permission, and rejecting exits the app.
 * initEvents starts the splash request independently. The two outcomes meet in proceedIfReady
 * through two fields, permissionsGranted and splashState, so whichever finishes last triggers
 * navigation.
 */
package com.telvito.qyyz.ui;

import app.prefs.AppPrefs;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.SPUtils;
import com.telvito.store.app.App;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.SplashContract;
import com.telvito.qyyz.widget.dialog.AdvanceDialog;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.dtw.mw.R;
import com.taobao.sophix.SophixManager;

import java.util.Arrays;
import java.util.List;

import app.presenter.SplashPresenter;

import pub.devrel.easypermissions.EasyPermissions;

import util.ActivityStack;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {
    /**
     * One set of permissions, used for the check, the request and matching in the result
     * callbacks.
     */
    public final String[] permissions = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Matched in onActivityResult; the runtime request itself uses request code 1.
     */
    public final int settingsRequestCode = 2;

    public final String lastTimeKey = "lastTime";

    /**
     * 0 while the splash request is pending, 1 after it loaded, 2 after it failed.
     */
    public int splashState = 0;

    public boolean permissionsGranted = false;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initBeforeBindLayout() {
        SPUtils.getInstance().put("LOGIN_FIRST", true, true);
        // A launcher intent reaching a non-root activity means the app's task already exists. This
        // extra instance finishes and returns before the consent and permission steps.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        String umInit = SPUtils.getInstance().getString("umInit");
        // The consent dialog appears until "1" is stored under umInit; afterwards the permission
        // check runs directly.
        if (!"1".equals(umInit)) {
            AdvanceDialog.getInstance().setOnAdvanceListener(new AdvanceDialog.OnAdvanceListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onAccept() {
                    SPUtils.getInstance().put("umInit", "1", true);
                    checkPermissions();
                }

                @Override
                public void onReject() {
                    ActivityStack.getInstance().exitApp();
                }
            }).show(getSupportFragmentManager(), "AdvanceDialog");
        } else {
            checkPermissions();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initStatusBar() {
        StatusBarPlus.setTransparent(this);
    }

    @Override
    public void initEvents() {
        AppPrefs.recordHuaWeiTime();

        // 查询补丁
        SophixManager.getInstance().queryAndLoadNewPatch();

        AppPrefs.setFirstOpenApp(true);

        // 加载闪屏图
        mPresenter.getSplashUrl(true);
    }

    @Override
    public void loadSplashUrl() {
        splashState = 1;
        proceedIfReady();
    }

    @Override
    public void loadError() {
        splashState = 2;
        proceedIfReady();
    }

    @Override
    public void onBackPressed() {
        // 禁止返回
    }

    @Override
    public boolean supportStateController() {
        return false;
    }

    @Override
    public void setScreenOrientation() {
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void checkPermissions() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            markPermissionsGranted();
        } else {
            // The outcome arrives in onPermissionsGranted or onPermissionsDenied below, which can
            // then mark the flow ready.
            requestPermissions(permissions, 1);
        }
    }

    public final void proceedIfReady() {
        // Nothing happens until the permission step is done. With splashState still 0, the pending
        // loadSplashUrl or loadError call re-enters here later.
        if (!permissionsGranted) return;
        if (splashState == 1) {
            App.getInstance().initAnalytics();

            Navigator.openMain(this);
            finish();
        } else if (splashState == 2) {
            // A failed load requests again with false; its result re-enters through loadSplashUrl
            // or loadError.
            mPresenter.getSplashUrl(false);
        }
    }

    public final void markPermissionsGranted() {
        permissionsGranted = true;
        proceedIfReady();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == settingsRequestCode) {
            EasyPermissions.hasPermissions(this, permissions);
            markPermissionsGranted();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionDenied(this, permissions) || EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(permissions))) {
            markPermissionsGranted();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Marks the flow ready only when every requested permission is in the granted list.
        if (perms.containsAll(Arrays.asList(permissions))) {
            markPermissionsGranted();
        }
    }
}
