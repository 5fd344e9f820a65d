// Stand-in for Aliyun EMAS mobile push (com.alibaba.sdk.android.push), which no registry here
// serves: the push service the app registers with and binds its user alias to.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);

    String getDeviceId();
}
