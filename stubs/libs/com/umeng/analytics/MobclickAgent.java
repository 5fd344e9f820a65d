/*
 * Stand-in for Umeng analytics' MobclickAgent (see UMConfigure's stand-in for why): events go
 * nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
