/*
 * Creates the push SDK's default notification channel on Android O and later. createDefaultChannel
 * moves the work to a background thread and returns early when SharedPreferenceManager reports the
 * channel as already created. Otherwise it calls createNotificationChannel and stores whether that
 * call succeeded.
 */
package push.channel;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.mcssdk.R;

import com.heytap.mcssdk.utils.SharedPreferenceManager;
import com.heytap.mcssdk.utils.ThreadUtil;

public class ChannelCreator {
    public void createDefaultChannel(final Context context) {
        // Notification channels only exist from API 26, so earlier versions return without doing
        // anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        ThreadUtil.executeOnBackground(new Runnable() {
            @Override
            public void run() {
                if (SharedPreferenceManager.hasDefaultChannelCreated(context)) {
                    return;
                }
                String string = context.getString(R.string.system_default_channel);
                // An empty string resource falls back to a fixed English channel name.
                if (TextUtils.isEmpty(string)) {
                    string = "System Default Channel";
                }
                // Importance 3 equals NotificationManager.IMPORTANCE_DEFAULT. The stored flag is
                // false when the context or service was null.
                boolean created = ChannelCreator.this.createNotificationChannel(context, "Heytap PUSH", string, 3);
                SharedPreferenceManager.setHasDefaultChannelCreated(context, created);
            }
        });
    }

    @TargetApi(26)
    public final boolean createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        if (context == null) {
            return false;
        }
        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) {
            return false;
        }
        notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
        return true;
    }
}
