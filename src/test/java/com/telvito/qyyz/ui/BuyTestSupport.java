package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.ui.login.MainActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.prefs.UserSession;
import stubserver.StubServer;

/** Shared steps of the seckill and buying tests: login, waiting for the network, next screens. */
final class BuyTestSupport {
    private BuyTestSupport() {
    }

    /**
     * Logs the seeded user in through the login screen; the screen is the start of the routes.
     * Each test starts from the seed data: an earlier test's orders hold the user's coupons.
     */
    static LoginActivity logIn() {
        StubServer.reset();
        UserSession.getInstance().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etAccount.setText("13800000000");
        login.etPassword.setText("123456");
        click(login.findViewById(com.dtw.mw.R.id.tvAgree));
        click(login.findViewById(com.dtw.mw.R.id.btnLogin));
        waitFor(() -> UserSession.getInstance().isLoggedIn());
        nextIntent(login, MainActivity.class);
        return login;
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextIntent(Activity from, Class<?> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the activity started last, checked to be of the type, then started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
    }
}
