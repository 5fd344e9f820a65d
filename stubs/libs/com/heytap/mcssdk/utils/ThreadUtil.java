// Stand-in for an internal helper of the HeyTap (OPPO) push SDK (com.heytap.mcssdk), which no
// registry here serves: runs work off the main thread, one task after another.
package com.heytap.mcssdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtil {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "mcssdk");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadUtil() {
    }

    public static void executeOnBackground(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
