/*
 * Two password flows, modify and reset, take the same phone, password and code; modify and reset
 * report only success, while code sending has both a success and a failure callback.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;

public interface ResetContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void modify(String phone, String password, String code);
        void reset(String phone, String password, String code);
        void sendCode(String phone, String scene);
    }

    interface View extends BaseContract.BaseView {
        void modifySuccessful();
        void resetSuccessful();
        void sendSuccessful();
        void sendFailed();
    }
}
