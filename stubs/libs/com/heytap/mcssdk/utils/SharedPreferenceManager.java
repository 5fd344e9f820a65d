// Stand-in for an internal helper of the HeyTap (OPPO) push SDK (com.heytap.mcssdk), which no
// registry here serves: remembers whether the default notification channel was created.
package com.heytap.mcssdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferenceManager {

    private static final String PREFS_NAME = "mcssdk";
    private static final String KEY_DEFAULT_CHANNEL = "hasDefaultChannelCreated";

    private SharedPreferenceManager() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean hasDefaultChannelCreated(Context context) {
        return prefs(context).getBoolean(KEY_DEFAULT_CHANNEL, false);
    }

    public static void setHasDefaultChannelCreated(Context context, boolean created) {
        prefs(context).edit().putBoolean(KEY_DEFAULT_CHANNEL, created).apply();
    }
}
