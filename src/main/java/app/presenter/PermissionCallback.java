/*
 * Handles the first install-permission check: a grant opens the download dialog through
 * MainPresenter.startUpdate, and a denial shows a centered hint dialog bound by DenyHintBinder.
 */
package app.presenter;

import android.app.Activity;
import android.view.Gravity;

import com.dtw.mw.R;

import app.update.ApkUpdater;

public class PermissionCallback implements ApkUpdater.PermissionListener {

    /**
     * The retry path reads all three values again through DenyHintBinder and EnterClickListener.
     */
    public final MainPresenter presenter;
    public final Activity activity;
    public final String url;

    public PermissionCallback(MainPresenter mainPresenter, Activity activity, String url) {
        this.presenter = mainPresenter;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onDenied() {
        // Touching outside does not close the hint, which leaves its two buttons to decide.
        per.goweii.anylayer.AnyLayer
                .dialog(activity)
                .contentView(R.layout.dialog_up_hint)
                .backgroundDimDefault()
                .cancelableOnTouchOutside(false)
                .gravity(Gravity.CENTER)
                .bindData(new DenyHintBinder(this))
                .show();
    }

    @Override
    public void onGranted() {
        MainPresenter.startUpdate(presenter, activity, url);
    }

}
