/*
 * Sends password modify and reset requests and verification-code requests, and reports the results
 * to the ResetContract view. Each method builds the same Rx chain: view lifecycle binding, shared
 * response handling, io subscription and main-thread delivery. Only sendCode also reports failure
 * to the view; the other two leave errors to SuccessObserver.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.ResetContract;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public class ResetPresenter extends BasePresenter<ResetContract.View> implements ResetContract.Presenter {

    /**
     * Public field for other code to set. This class only clears it in detachView.
     */
    public PhoneNumberAuthHelper authHelper = null;

    @Override
    public void detachView() {
        super.detachView();
        authHelper = null;
    }

    @Override
    public void modify(String phone, String code, String password) {
        // Arguments go in the order phone, code, password, which differs from
        // RegisterPresenter.register. Success calls modifySuccessful.
        dataManager.modify(phone, code, password)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            mView.modifySuccessful();
                        }
                    }
                });
    }

    @Override
    public void reset(String phone, String code, String password) {
        // Same arguments and chain as modify, but a different endpoint and the resetSuccessful
        // callback.
        dataManager.reset(phone, code, password)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            mView.resetSuccessful();
                        }
                    }
                });
    }

    @Override
    public void sendCode(String phone, String scene) {
        dataManager.sendCode(phone, scene)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            mView.sendSuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs first, then sendFailed lets the view react
                        // to a failed code request.
                        super.onError(t);
                        if (mView != null) {
                            mView.sendFailed();
                        }
                    }
                });
    }
}
