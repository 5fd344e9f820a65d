/*
 * Provides RxJava's main-thread Scheduler. The holder builds a HandlerScheduler on the main Looper
 * that posts asynchronous messages. RxAndroidPlugins may replace it once at initialization, and
 * mainThread() applies any current override on every call.
 */
package rx.android.scheduler;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

public final class MainThreadScheduler {

    public static final class MainHolder {
        public static final Scheduler INSTANCE = new HandlerScheduler(new Handler(Looper.getMainLooper())
                , true);
    }

    public static final Scheduler MAIN_THREAD = RxAndroidPlugins.initMainThreadScheduler(() -> MainHolder.INSTANCE);

    public static Scheduler mainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
    }
}
