package com.telvito.qyyz.ui;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.dtw.mw.R;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Settings row 10: whether the app may read the phone state (the permission the splash and
 * settings screens ask for), with a way to the app's system settings to change it.
 */
public class PhoneStateActivity extends BaseActivity {
    public TextView tvState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_state;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initEvents() {
        tvState = findViewById(R.id.tvState);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.tvSetting).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on return, since the user may have changed it in the system settings.
        boolean granted = EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE);
        tvState.setText(granted ? R.string.phone_state_on : R.string.phone_state_off);
    }

    @Override
    public void onClicks(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        } else if (view.getId() == R.id.tvSetting) {
            AppUtils.launchAppDetailsSettings();
        }
    }
}
