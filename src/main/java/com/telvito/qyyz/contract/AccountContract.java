/*
 * MVP pair: the presenter offers getCode and cancelAccount(code), and its results come back
 * through sendCode, CancelOk and onErrors.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;

public interface AccountContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCode();
        void cancelAccount(String code);
    }

    interface View extends BaseContract.BaseView {
        void sendCode();
        void CancelOk();
        void onErrors();
    }
}
