/*
 * Registers a user by phone, password and code, and sends verification codes, reporting success or
 * failure to the RegisterContract view. A successful registration logs the session in and reports
 * tracking events before the view is told. The authHelper field is public, for other code to set,
 * and is cleared when the view detaches.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.functions.Consumer;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import app.prefs.UserSession;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.RegisterContract;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.reyun.tracking.sdk.Tracking;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    /**
     * Nothing in this class reads authHelper. It is only reset in detachView.
     */
    public PhoneNumberAuthHelper authHelper = null;

    @Override
    public void detachView() {
        super.detachView();
        // Clears the helper after the base detach so the presenter holds no reference to it
        // afterwards.
        authHelper = null;
    }

    @Override
    public void register(String phone, String password, String code) {
        dataManager.register(phone, password, code)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<LoginEntity>() {
                    @Override
                    public void accept(LoginEntity loginEntity) throws Throwable {
                        UserSession.getInstance().login(loginEntity);
                        LoginEntity.AccountVoBean accountVoBean = loginEntity.getAccountVo();
                        if (accountVoBean != null) {
                            // The tracking calls receive the numeric userId as a string. If
                            // accountVo is missing, no event is sent, but the login above still
                            // happens.
                            Tracking.setRegisterWithAccountID(String.valueOf(accountVoBean.getUserId()));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<LoginEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(LoginEntity loginEntity) {
                        if (mView != null) {
                            LoginEntity.AccountVoBean accountVoBean = loginEntity.getAccountVo();
                            if (accountVoBean != null) {
                                // Unlike the register event, the login-success event is sent only
                                // when a view is still attached.
                                Tracking.setLoginSuccessBusiness(String.valueOf(accountVoBean.getUserId()));
                            }
                            mView.registerSuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then lets the view reset its
                        // registration state through registerFailed.
                        super.onError(e);
                        if (mView != null) {
                            mView.registerFailed();
                        }
                    }
                });
    }

    @Override
    public void sendCode(String phone, String scene) {
        // Same chain shape without doOnNext. scene is passed through to the code endpoint
        // unchanged.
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
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.sendFailed();
                        }
                    }
                });
    }
}
