/*
 * Writes messages to logcat under one tag; log and debug are identical debug-level calls, and i
 * logs at info level.
 */
package logging;

import android.util.Log;

/** The app's debug log (logcat, one tag). */
public class Logger {

    private static final String TAG = "BlindBox";

    public static void log(String msg) {
        // String.valueOf turns a null message into "null" instead of passing null to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
