// Stand-in for the Aliyun number-auth (one-key login) SDK (com.mobile.auth.gatewayauth), which
// no registry here serves: receives the result of a token request, as a JSON string.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
