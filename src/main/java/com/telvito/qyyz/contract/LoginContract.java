/*
 * Pairs the requests a login presenter takes (by code, by password, through aLiYunLogin, or
 * sending a code for a scene) with the three view callbacks it reports through.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.FreeExtractEntity;

public interface LoginContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void aLiYunLogin(boolean showLoading);
        void loginByCode(String phone, String code);
        void loginByPwd(String phone, String password);
        void sendCode(String phone, String scene);
    }

    interface View extends BaseContract.BaseView {
        void sendFailed();
        void sendSuccessful();
        /**
         * Carries a FreeExtractEntity; the code-sending callbacks carry nothing.
         */
        void loginSuccessful(FreeExtractEntity entity);
    }
}
