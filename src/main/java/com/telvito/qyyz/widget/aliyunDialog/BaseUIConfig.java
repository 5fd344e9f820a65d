/*
 * Wraps the carrier number-auth SDK's login page: init keeps an Activity, a listener and the SDK
 * helper; configAuthPage sets a token listener and asks for a token. The SDK's JSON replies are
 * parsed leniently, and their code picks one listener method. Every failure reply closes the login
 * page, whichever listener method it chose.
 */
package com.telvito.qyyz.widget.aliyunDialog;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

/**
 * One-key (carrier) login page of the Aliyun number-auth SDK: asks for a login token and reports
 * the outcome. Result codes are the SDK's: 600000 token ready, 700000 user closed the page,
 * 700001 user chose another way to log in.
 */
public class BaseUIConfig {

    public interface OnListener {
        void change();

        void cancel();

        void succeed(String token, PhoneNumberAuthHelper authHelper);

        void onError(String msg);
    }

    private static final String CODE_SUCCESS = "600000";
    private static final String CODE_CANCEL = "700000";
    private static final String CODE_CHANGE = "700001";
    /**
     * How long, in ms, getLoginToken is given to fetch a token.
     */
    private static final int TIMEOUT_MS = 5000;

    private final Activity activity;
    private final OnListener listener;
    private final PhoneNumberAuthHelper authHelper;

    private BaseUIConfig(Activity activity, OnListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The helper is taken once per BaseUIConfig and kept both for the token call and for
        // closing the page.
        this.authHelper = PhoneNumberAuthHelper.getInstance(activity, null);
    }

    public static BaseUIConfig init(Activity activity, OnListener listener) {
        return new BaseUIConfig(activity, listener);
    }

    /** Shows the login page and asks for a token. */
    public void configAuthPage() {
        authHelper.setAuthListener(new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                JsonObject json = parse(ret);
                // Success replies carrying any other code are ignored, so listener.succeed runs
                // only for the token-ready code.
                if (CODE_SUCCESS.equals(field(json, "code"))) {
                    listener.succeed(field(json, "token"), authHelper);
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                JsonObject json = parse(ret);
                String code = field(json, "code");
                if (CODE_CANCEL.equals(code)) {
                    listener.cancel();
                } else if (CODE_CHANGE.equals(code)) {
                    listener.change();
                } else {
                    // Any code other than cancel or change counts as an error; the message is ""
                    // when the reply has no msg field.
                    listener.onError(field(json, "msg"));
                }
                // Runs after the listener for every failure, so the page is closed whichever case
                // was hit.
                authHelper.quitLoginPage();
            }
        });
        // The listener must be set before this call, since the replies come back to it.
        authHelper.getLoginToken(activity, TIMEOUT_MS);
    }

    public void quitLoginPage() {
        authHelper.quitLoginPage();
    }

    /**
     * Malformed or non-object JSON yields an empty object, so field then gives "" and no listener
     * branch throws on parsing.
     */
    private static JsonObject parse(String ret) {
        try {
            return JsonParser.parseString(ret).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String field(JsonObject json, String name) {
        // A missing or JSON-null field reads as "", which matches none of the codes.
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
    }
}
