// Stand-in for the Aliyun number-auth (one-key login) SDK (com.mobile.auth.gatewayauth), which
// no registry here serves. One-key login needs the carrier's gateway, which is not here: a
// token request answers onTokenFailed at once, so callers fall back to the app's own login.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper sInstance;

    private TokenResultListener mListener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        mListener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper(listener);
        } else {
            sInstance.mListener = listener;
        }
        return sInstance;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void getLoginToken(Context context, int timeout) {
        if (mListener != null) {
            mListener.onTokenFailed("{\"code\":\"-1\",\"msg\":\"one-key login not available\"}");
        }
    }

    public void quitLoginPage() {
    }
}
