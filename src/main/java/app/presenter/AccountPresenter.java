/*
 * Runs the account-cancellation flow: getCode asks the server to send a code to the logged-in
 * user's phone, and cancelAccount submits that code, logs the session out on success and tells the
 * view. Both calls show the loading dialog through SuccessObserver; on failure, ErrorHandler
 * reports the error first and then the view's onErrors is called.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.AccountContract;
import com.telvito.qyyz.entity.response.CancellationEntity;

import app.net.SuccessObserver;
import app.prefs.UserSession;

/**
 * 注销账号: code to the account's phone, then cancel with it and log out.
 */
public class AccountPresenter extends BasePresenter<AccountContract.View> implements AccountContract.Presenter {

    @Override
    public void getCode() {
        // getLoginEntity must be non-null here, so this is only valid while logged in.
        addObservable(dataManager.sendCode(UserSession.getInstance().getLoginEntity().getPhone(), "4"), new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.sendCode();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.onErrors();
                }
            }
        });
    }

    @Override
    public void cancelAccount(String code) {
        addObservable(dataManager.cancelAccount(new CancellationEntity(code)), new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(String data) {
                // Logging out before CancelOk means the view already sees no session when it
                // reacts.
                UserSession.getInstance().logout();
                if (mView != null) {
                    mView.CancelOk();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.onErrors();
                }
            }
        });
    }
}
