package rx.android.scheduler;

import android.os.Handler;
import android.os.Looper;

import d4.v_2;

public final class MainThreadScheduler {

    /**
     * Holder defers creating the main-looper Handler until INSTANCE is first read.
     */
    public static final class MainHolder {
        /**
         * async = true marks posted messages asynchronous, so sync barriers do not hold them.
         */
        public static final v_2 INSTANCE = new HandlerScheduler(new Handler(Looper.getMainLooper())
                , true);
    }

    public static final v_2 MAIN_THREAD = b4.a_2.d(() -> MainHolder.INSTANCE);

    public static v_2 mainThread() {
        return b4.a_2.e(MAIN_THREAD);
    }
}
