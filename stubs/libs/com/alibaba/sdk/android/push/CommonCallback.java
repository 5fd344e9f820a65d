// Stand-in for Aliyun EMAS mobile push (com.alibaba.sdk.android.push), which no registry here
// serves: the result callback of the push service calls.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
