package com.telvito.qyyz.ui.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dtw.mw.R;
import com.telvito.qyyz.ui.login.LoginActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.prefs.UserSession;
import stubserver.StubServer;

/** The mall area's test helpers: server, login, waiting, following started screens, texts. */
final class MallTestSupport {

    private MallTestSupport() {
    }

    /** Starts the stub server and logs the seeded user in through the login screen. */
    static void startAndLogIn() {
        StubServer.start();
        // ButterKnife re-enables clicks by a post to the main looper; a test that ends right
        // after a click leaves it off for the next one, whose looper no longer holds the post.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (UserSession.getInstance().isLoggedIn()) {
            return;
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000000");
        ((EditText) login.findViewById(R.id.etPassword)).setText("123456");
        // ButterKnife takes one click per frame: the looper idles after each tap.
        login.findViewById(R.id.tvAgree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btnLogin).performClick();
        idleUntil(() -> UserSession.getInstance().isLoggedIn());
        // The screen login starts (its answer lands later) is not one a test asks for.
        idleUntil(() -> started(login) != null);
    }

    /**
     * Idles the main looper until the condition holds (10 s at most). The looper's clock moves on
     * with each pass, so animations (the refresh layout's pull) run their frames.
     */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap, then the looper idles (ButterKnife takes one click per frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the given one started last, or null. */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the screen of an intent the app made. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Every visible text under a view, joined by '|'. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
