/*
 * Submits a feedback sheet. commitSheet appends app and device details to the user's text and
 * sends it through dataManager on the io scheduler. When the SuccessObserver reports success, it
 * calls the view's commitState(true).
 */
package app.presenter;

import android.os.Build;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.FeedbackContract;

import java.util.List;
import java.util.Locale;

import app.net.SuccessObserver;
import app.net.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.android.scheduler.MainThreadScheduler;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    @Override
    public void commitSheet(String name, String title, String content, String descripType, List<String> imgs, String tel) {
        // The content sent is the user's text followed by labelled fields separated by " | ". On a
        // device whose default locale is zh_CN, the string ends in "| 系统语言:zh", because
        // getLanguage returns only the language code.
        String appInfo = content + " | 版本:" + "1.0.0" +
                " | 手机厂商:" + Build.BRAND +
                " | 手机型号:" + Build.MODEL +
                " | 系统版本号:" + Build.VERSION.RELEASE +
                " | 系统语言:" + Locale.getDefault().getLanguage();
        dataManager.commitSheet(name, title,appInfo,descripType, imgs,tel)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(String data) {
                        // commitState is only ever called with true, and only on success.
                        if (mView != null) {
                            mView.commitState(true);
                        }
                    }
                });
    }
}
