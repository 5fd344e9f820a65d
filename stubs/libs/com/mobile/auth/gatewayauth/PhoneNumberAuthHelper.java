// Stand-in for the Aliyun number-auth (one-key login) SDK (com.mobile.auth.gatewayauth), which
// no registry here serves. One-key login needs the carrier's gateway, which is not here: a
// token request answers at once with a sign-in token for this device's number, "onekey-" + the
// number, which the stub server's one-key login accepts. The number is the system property
// onekey.phone (the seeded user 13800000000 when unset); an empty value means no SIM, and the
// request answers onTokenFailed.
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
        if (mListener == null) {
            return;
        }
        String phone = System.getProperty("onekey.phone", "13800000000");
        if (phone.isEmpty()) {
            mListener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"no SIM card\"}");
        } else {
            mListener.onTokenSuccess("{\"code\":\"600000\",\"msg\":\"success\",\"token\":\"onekey-" + phone + "\"}");
        }
    }

    public void quitLoginPage() {
    }
}
