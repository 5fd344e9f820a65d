package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.ui.login.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.prefs.UserSession;
import stubserver.StubServer;

/** Shared steps of the me-tab and welfare-tab tests: server, log in, follow the screens. */
final class MeScreens {
    private MeScreens() {
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive), 10 s at most. The
     * looper's clock moves on with the wait, so delayed posts (animations, auto refresh) run too.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            pause(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the stub server and logs in the seeded user through the login screen. */
    static void login() {
        StubServer.start();
        if (UserSession.getInstance().isLoggedIn()) {
            return;
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (login.tvLoginType.getText().toString().equals("用密码登录")) {
            login.tvLoginType.performClick();
        }
        login.etAccount.setText("13800000000");
        login.etPassword.setText("123456");
        login.tvAgree.setSelected(true);
        login.btnLogin.performClick();
        waitFor(() -> UserSession.getInstance().isLoggedIn());
        // The login then starts main (its answer lands later): that is not a test's next screen.
        waitFor(() -> started() != null);
    }

    /** The main screen on the given tab (layoutHome, layoutMall, layoutWelfare, layoutSetting). */
    static MainActivity main(int tab) {
        clicksOn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        started();
        return main;
    }

    /**
     * ButterKnife re-enables clicks by a post to the main looper; a test that ends right after a
     * click leaves them off for the next one, whose looper no longer holds the post.
     */
    static void clicksOn() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the last toast; utilcode's ToastUtils puts it in its own view's message. */
    static String toast() {
        idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            text = message == null ? null : message.getText().toString();
        }
        return text;
    }

    /** Scrolls the list to the row, as a user would, and gives its view once it is laid out. */
    static View scrollTo(RecyclerView list, int row) {
        list.scrollToPosition(row);
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** The screen the activity started last, built and resumed as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = started();
        assertTrue("no screen started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the screen started last (by any activity or the application; a permission request is none). */
    static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent last = null;
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            last = i.getComponent() != null ? i : last;
        }
        return last;
    }

    /** Whether the last screen started is of that class. */
    static boolean opened(Class<?> type) {
        Intent intent = started();
        return intent != null && intent.getComponent().getClassName().equals(type.getName());
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Row count of a list once the answer is on screen. */
    static void waitForRows(RecyclerView list, int rows) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    /** Whether the view tree shows the text somewhere (a TextView holding it). */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root.getVisibility() == View.VISIBLE;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The dialog layer shown last over the activity (AnyLayer adds it to the decor view). */
    static View dialog(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }
}
