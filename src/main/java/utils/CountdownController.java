package utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Polls: calls check() on a background timer, first after a delay and then every period (ms),
 * until stop(). check() hands UI work to the main thread itself.
 */
public abstract class CountdownController {

    private Timer timer;

    public abstract void check();

    /** (Re)starts polling: first check after delay ms, then every period ms. */
    public void setScale(float delay, float period) {
        stop();
        timer = new Timer("countdown", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                check();
            }
        }, (long) delay, (long) period);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
