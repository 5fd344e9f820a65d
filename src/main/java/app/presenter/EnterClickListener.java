/*
 * Confirm button of the permission hint: it closes the dialog, then asks for install permission
 * again in the original activity, and PermissionRetryCallback handles the answer.
 */
package app.presenter;

import android.view.View;

import app.update.ApkUpdater;

public class EnterClickListener implements View.OnClickListener {
    public final DenyHintBinder binder;

    public final per.goweii.anylayer.Layer dialog;

    public EnterClickListener(DenyHintBinder binder, per.goweii.anylayer.Layer dialog) {
        this.binder= binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ApkUpdater.requestPermission(binder.callback.activity, new PermissionRetryCallback(this));
    }
}
