// Stand-in for Aliyun EMAS mobile push (com.alibaba.sdk.android.push.noonesdk), which no
// registry here serves. There is no push channel here: every call answers onFailed at once,
// so the app goes on as after a failed registration, and no device id exists.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public final class PushServiceFactory {

    private static final String ERROR_CODE = "-1";
    private static final String ERROR_MESSAGE = "push service not available";

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, CommonCallback callback) {
            callback.onFailed(ERROR_CODE, ERROR_MESSAGE);
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            callback.onFailed(ERROR_CODE, ERROR_MESSAGE);
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            callback.onFailed(ERROR_CODE, ERROR_MESSAGE);
        }

        @Override
        public String getDeviceId() {
            return null;
        }
    };

    private PushServiceFactory() {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
