package com.telvito.qyyz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;
import java.util.function.BooleanSupplier;

import app.prefs.UserSession;
import stubserver.StubServer;

/** Shared steps of the account tests: screens started as the app starts them, login, waiting. */
public final class AccountTestSupport {
    static final String PHONE = "13800000000";
    static final String PASSWORD = "123456";

    private AccountTestSupport() {
    }

    /** Idles the main looper until the condition holds (answers come from the network). */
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

    /**
     * Each UI test's @After: destroys the screens the test left open, as the system would, so their
     * network answers, timers and Glide loads stop, then runs what they already posted. Else they
     * go on on background threads and land in the next test of the JVM.
     */
    public static void closeScreens() {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        for (Stage stage : new Stage[]{Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (stage == Stage.RESUMED) {
                    in.callActivityOnPause(a);
                }
                if (stage == Stage.RESUMED || stage == Stage.PAUSED || stage == Stage.STARTED || stage == Stage.RESTARTED) {
                    in.callActivityOnStop(a);
                }
                in.callActivityOnDestroy(a);
                // Then, as the system does, its window goes, and the layout passes pending in it.
                if (a.getWindow().getDecorView().isAttachedToWindow()) {
                    a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Glide's loads finish on its own threads and it keeps this test's application.
        Glide.tearDown();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the looper idles (ButterKnife takes one click per frame). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The screen the activity started last, checked to be of the type, then started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextIntent(from, type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent nextIntent(Activity from, Class<?> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The start of the main screen from the screen above it, as the system runs it for the launch
     * mode the manifest declares: the screen above pauses; a single-task main screen below gets
     * the intent (onNewIntent), comes back and the screen above goes, else a new one opens over
     * it. The main screen shown then.
     */
    public static MainActivity backToMain(ActivityController<?> above, ActivityController<MainActivity> main, Intent start)
            throws PackageManager.NameNotFoundException {
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        int mode = main.get().getPackageManager().getActivityInfo(start.getComponent(), 0).launchMode;
        above.pause();
        if (mode != ActivityInfo.LAUNCH_SINGLE_TASK && mode != ActivityInfo.LAUNCH_SINGLE_INSTANCE) {
            MainActivity shown = Robolectric.buildActivity(MainActivity.class, start).setup().get();
            above.stop();
            return shown;
        }
        main.newIntent(start);
        main.restart().resume();
        above.stop().destroy();
        return main.get();
    }

    /** Logs in with phone + SMS code through the login screen (an unknown phone gets an account). */
    static LoginActivity logInByCode(String phone) {
        StubServer.start();
        LoginActivity login = start(LoginActivity.class);
        click(login.tvLoginType);
        login.etAccount.setText(phone);
        click(login.btnAuth);
        waitFor(() -> StubServer.state().codeOf(phone) != null);
        String token = UserSession.getInstance().getToken();
        login.etCode.setText(StubServer.state().codeOf(phone));
        click(login.tvAgree);
        click(login.btnLogin);
        waitFor(() -> UserSession.getInstance().isLoggedIn() && !Objects.equals(token, UserSession.getInstance().getToken()));
        nextIntent(login, MainActivity.class);
        return login;
    }
}
