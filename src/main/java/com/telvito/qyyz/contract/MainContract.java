/*
 * Declares the main screen contract: the presenter checks the version, starts a download given an
 * activity, URL and UpdateDialog, logs in with a code through the gateway auth helper, and fetches
 * notices; the view receives the version, login result, notice or a bare failure call.
 */
package com.telvito.qyyz.contract;

import android.app.Activity;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.response.NoticeEntity;
import com.telvito.qyyz.entity.response.VersionEntity;
import com.telvito.qyyz.widget.dialog.UpdateDialog;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public interface MainContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void checkVersion(String versionName, String username);
        void downLoad(Activity activity, String downloadURL, UpdateDialog updateDialog);
        /**
         * The auth helper is passed in with the code; success arrives as a FreeExtractEntity in
         * loginSuccessful.
         */
        void aliyunLogin(String code, PhoneNumberAuthHelper mPhoneNumberAuthHelper);
        void getNotice();
        /**
         * No View callback pairs with this request by name.
         */
        void getDemoNumber();
    }

    interface View extends BaseContract.BaseView {
        void loadVersion(VersionEntity entity);
        void loginSuccessful(FreeExtractEntity entity);
        void requestFailed();
        void loadNotice(NoticeEntity entity);
    }
}
