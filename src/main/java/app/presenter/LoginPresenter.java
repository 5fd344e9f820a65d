package app.presenter;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.reyun.tracking.sdk.Tracking;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.LoginContract;
import com.telvito.qyyz.core.http.BaseResponse;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.store.app.App;

import app.net.SuccessObserver;
import app.prefs.UserSession;
import io.reactivex.rxjava3.core.Observable;

/**
 * 登录: password, SMS code or Aliyun one-key token. A login is stored in UserSession and reported
 * to Tracking before the view hears of it.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    public PhoneNumberAuthHelper authHelper = null;
    /** The SDK's result code of a ready token; other successes (e.g. the page shown) carry none. */
    private static final String CODE_SUCCESS = "600000";

    @Override
    public void detachView() {
        super.detachView();
        authHelper = null;
    }

    @Override
    public void aLiYunLogin(boolean quitPage) {
        authHelper = PhoneNumberAuthHelper.getInstance(App.getInstance(), new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                if (tokenRet != null && CODE_SUCCESS.equals(tokenRet.getCode()) && authHelper != null) {
                    if (quitPage) {
                        authHelper.quitLoginPage();
                    }
                    login(dataManager.loginByToken(tokenRet.getToken()));
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                if (authHelper != null) {
                    authHelper.quitLoginPage();
                }
            }
        });
        authHelper.getLoginToken(App.getInstance(), 5000);
    }

    @Override
    public void loginByCode(String phone, String code) {
        login(dataManager.loginByCode(phone, code));
    }

    @Override
    public void loginByPwd(String phone, String password) {
        login(dataManager.loginByPwd(phone, password));
    }

    private void login(Observable<BaseResponse<LoginEntity>> call) {
        addObservable(call, new SuccessObserver<LoginEntity>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(LoginEntity entity) {
                UserSession.getInstance().login(entity);
                LoginEntity.AccountVoBean accountVoBean = entity.getAccountVo();
                if (accountVoBean != null) {
                    if (entity.isCreated()) {
                        Tracking.setRegisterWithAccountID(String.valueOf(accountVoBean.getUserId()));
                    }
                    Tracking.setLoginSuccessBusiness(String.valueOf(accountVoBean.getUserId()));
                }
                if (mView != null) {
                    mView.loginSuccessful(entity.getMhLevelExtremeBoxMsgVo());
                }
            }
        });
    }

    @Override
    public void sendCode(String phone, String scene) {
        addObservable(dataManager.sendCode(phone, scene), new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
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
