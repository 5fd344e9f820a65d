/*
 * Handles the permission request repeated from the hint dialog, pulling presenter, activity and
 * url from the original PermissionCallback through the listener chain.
 */
package app.presenter;

import util.ActivityStack;
import app.update.ApkUpdater;

public class PermissionRetryCallback implements ApkUpdater.PermissionListener {
    public final EnterClickListener enterListener;

    public PermissionRetryCallback(EnterClickListener enterClickListener) {
        this.enterListener = enterClickListener;
    }

    @Override
    public void onDenied() {
        // The toast appears on whichever activity is on top of ActivityStack, not on the stored
        // one.
        ActivityStack.getTop().showToast("请开启权限，否则无法安装");
    }

    @Override
    public void onGranted() {
        MainPresenter.startUpdate(
                enterListener.binder.callback.presenter,
                enterListener.binder.callback.activity,
                enterListener.binder.callback.url
        );
    }
}
