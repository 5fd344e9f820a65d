/*
 * Registers with phone, password and code, and sends a code for a given scene; registering and
 * sending each have separate payload-free success and failure callbacks.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;

public interface RegisterContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void register(String phone, String password, String code);
        void sendCode(String phone, String scene);
    }

    interface View extends BaseContract.BaseView {
        void registerSuccessful();
        void registerFailed();
        void sendSuccessful();
        void sendFailed();
    }
}
