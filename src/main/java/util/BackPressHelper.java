package util;

import android.os.SystemClock;

/** Double back to exit: a press exits only when it comes within 2 s of the previous one. */
public class BackPressHelper {

    private static final long INTERVAL = 2000;
    private static long lastPress;

    public static boolean shouldExit() {
        long now = SystemClock.elapsedRealtime();
        if (lastPress != 0 && now - lastPress < INTERVAL) {
            lastPress = 0;
            return true;
        }
        lastPress = now;
        return false;
    }
}
