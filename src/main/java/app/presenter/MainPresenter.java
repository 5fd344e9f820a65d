/*
 * Drives the main screen: token login, version check, notice and unread-count requests, and the
 * APK update flow. Requests either go through addObservable or build their own chain, which binds
 * to the view lifecycle, unwraps the response with ResponseTransformer, runs on the io scheduler
 * and delivers on the main thread. The update path runs downLoad, then ApkUpdater.checkPermission
 * with a PermissionCallback. A grant calls startUpdate, whose dialog starts the download while
 * binding and installs the file on completion. A denial shows a hint dialog whose confirm button
 * asks for permission again through PermissionRetryCallback.
 */
package app.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.MainContract;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.entity.response.NoticeEntity;
import com.telvito.qyyz.entity.response.VersionEntity;
import com.telvito.qyyz.widget.dialog.UpdateDialog;
import com.dtw.mw.R;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.reyun.tracking.sdk.Tracking;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import app.prefs.AppPrefs;
import app.prefs.UserSession;
import app.update.ApkUpdater;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Static entry used by PermissionCallback and PermissionRetryCallback, which hold the
     * presenter and activity, to open the download dialog.
     */
    public static void startUpdate(MainPresenter presenter, Activity activity, String url) {
        presenter.showUpdateDialog(activity, url);
    }

    @Override
    public void aliyunLogin(String token, PhoneNumberAuthHelper mAlicomAuthHelper) {
        addObservable(dataManager.loginByToken(token), new SuccessObserver<LoginEntity>(mView, true, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(LoginEntity entity) {
                // The session is saved before the view check, so a successful login is kept even
                // if no view is attached anymore.
                UserSession.getInstance().login(entity);
                if (mView != null) {
                    LoginEntity.AccountVoBean accountVosBean = entity.getAccountVo();
                    // Registration is reported only for newly created accounts, while every
                    // successful login is reported below; both use the account's user id as a
                    // string.
                    if (entity.isCreated()) {
                        Tracking.setRegisterWithAccountID(String.valueOf(accountVosBean.getUserId()));
                    }
                    Tracking.setLoginSuccessBusiness(String.valueOf(accountVosBean.getUserId()));

                    // Detaches the one-click login helper's listener and custom XML config, then
                    // closes its login page; a null helper skips this step.
                    if (mAlicomAuthHelper != null) {
                        mAlicomAuthHelper.setAuthListener(null);
                        mAlicomAuthHelper.addAuthRegisterXmlConfig(null);
                        mAlicomAuthHelper.quitLoginPage();
                    }
                    mView.loginSuccessful(entity.getMhLevelExtremeBoxMsgVo());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Base error handling runs first, then the raw exception message is shown to the
                // user.
                super.onError(throwable);
                if (mView != null) {
                    mView.toast(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void checkVersion(String versionSignature, String versionInfo) {
        // mView is dereferenced here for bindToLife, so a view must be attached when checkVersion
        // is called; the null check inside onSuccess only covers a later detach.
        dataManager.checkVersion(versionSignature, versionInfo)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<VersionEntity>(mView, true) {
                    @Override
                    public void onSuccess(VersionEntity entity) {
                        if (mView != null) {
                            mView.loadVersion(entity);
                        }
                    }
                });
    }

    @Override
    public void downLoad(Activity activity, String url, UpdateDialog dialog) {
        // Only the permission check happens here; the download itself starts from
        // PermissionCallback.onGranted or from the retry path.
        ApkUpdater.checkPermission(activity, new PermissionCallback(this,activity,url));
    }

    @Override
    public void getDemoNumber() {
        // The observer is built without a view, so the count goes straight to preferences whether
        // or not a view is attached.
        addObservable(dataManager.getUnreadCount(), new SuccessObserver<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                AppPrefs.setDemoAllNumber(integer);
            }
        });
    }

    @Override
    public void getNotice() {
        dataManager.getNotice()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<NoticeEntity>(mView) {
                    @Override
                    public void onSuccess(NoticeEntity entity) {
                        if (mView != null) {
                            mView.loadNotice(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the base error handling, requestFailed lets the view react to the
                        // missing notice.
                        super.onError(throwable);
                        if (mView != null) {
                            mView.requestFailed();
                        }
                    }
                });
    }

    /**
     * Binds the dialog's progress bar and percentage label to an ApkUpdater download of url;
     * error, completion and cancel each dismiss the dialog.
     */
    private void showDownloadProgress(Activity activity, String url, per.goweii.anylayer.Layer dialog) {

        ProgressBar progressBar = dialog.getView(R.id.ProgressBar);
        TextView speedOfProgress = dialog.getView(R.id.speedOfProgress);

        ApkUpdater.with(activity)
                .url(url)
                .listener(new ApkUpdater.DownloadListener() {
                    @Override
                    public void onStart() {
                        progressBar.setProgress(0);
                    }

                    @Override
                    public void onError(Exception e) {
                        dialog.dismiss();
                        if (mView != null) {
                            mView.toast(e.getMessage());
                        }
                    }

                    @Override
                    public void onProgress(long total, long current) {
                        progressBar.setProgress(0);
                        // Multiplying before dividing keeps the long math exact: current 3 of
                        // total 12 gives 300 / 12 = 25, shown as "25%".
                        int progress = (int) (current * 100 / total);
                        progressBar.setProgress(progress);
                        speedOfProgress.setText(progress + "%");
                    }

                    @Override
                    public void onComplete(String apkFilePath) {
                        // Shows a full bar before the dialog closes and the installer is launched
                        // with the downloaded file path.
                        speedOfProgress.setText("100%");
                        progressBar.setProgress(100);
                        dialog.dismiss();
                        // The install outcome is reported only as a toast, since the dialog is
                        // already dismissed.
                        ApkUpdater.installApk(activity, apkFilePath, new ApkUpdater.InstallListener() {
                            @Override
                            public void onSuccess() {
                                if (mView != null) {
                                    mView.toast("正在安装程序");
                                }
                            }

                            @Override
                            public void onFailure(Exception cause) {
                                if (mView != null) {
                                    mView.toast("安装失败");
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                        if (mView != null) {
                            mView.toast(activity.getString(R.string.text_canceled));
                        }
                    }
                }).start();
    }



    /**
     * The dialog cannot be closed by tapping outside, and binding its content starts the download,
     * so showing it is what begins the update.
     */
    public final void showUpdateDialog(Activity activity,String url) {
        per.goweii.anylayer.AnyLayer
                .dialog(activity)
                .contentView(R.layout.dialog_up)
                .backgroundDimDefault()
                .cancelableOnTouchOutside(false)
                .gravity(Gravity.CENTER)
                .bindData((per.goweii.anylayer.Layer dialog) -> {
                    showDownloadProgress(activity,url, dialog);
                })
                .show();
    }

}
