package app.presenter;

import android.view.View;

import app.update.ApkUpdater;

public class EnterClickListener implements View.OnClickListener {
    public final DenyHintBinder binder;

    public final per.goweii.anylayer.d_2 dialog;

    public EnterClickListener(DenyHintBinder binder, per.goweii.anylayer.d_2 dialog) {
        this.binder= binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.m();
        ApkUpdater.requestPermission(binder.callback.activity, new PermissionRetryCallback(this));
    }
}
