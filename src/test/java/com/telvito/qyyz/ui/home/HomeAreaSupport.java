package com.telvito.qyyz.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dtw.mw.R;
import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.ui.login.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.prefs.UserSession;
import stubserver.StubServer;

/** Shared steps of the home area's tests: server, login, main screen, screens it starts. */
final class HomeAreaSupport {

    private HomeAreaSupport() {
    }

    /** Starts the stub server and, as the splash does on start-up, turns the home tab on. */
    static void start() {
        StubServer.start();
        SPUtils.getInstance().put("HOME_TAB", true, true);
        // ButterKnife re-enables clicks by a post to the main looper; a test that ends right
        // after a click leaves it off for the next one, whose looper no longer holds the post.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the seeded user in through the login screen. */
    static void logIn() {
        if (UserSession.getInstance().isLoggedIn()) {
            return;
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The screen opens on the SMS code form; its switch leads to the password form.
        if (login.tvLoginType.getText().toString().equals("用密码登录")) {
            login.tvLoginType.performClick();
        }
        login.etAccount.setText("13800000000");
        login.etPassword.setText("123456");
        login.tvAgree.setSelected(true);
        login.btnLogin.performClick();
        idleUntil("login", () -> UserSession.getInstance().isLoggedIn());
        // The login then starts main (its answer lands later): that is not a test's next screen.
        next(login, MainActivity.class);
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home tab of the main screen, once its boxes are loaded. */
    static HomeFragment home(MainActivity main) {
        idleUntil("home boxes", () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("f0");
            return f instanceof HomeFragment && f.getView() != null
                    && ((HomeFragment) f).vpBox.getAdapter() != null && ((HomeFragment) f).vpBox.getAdapter().getItemCount() > 0;
        });
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /** Clicks the view with this id in the fragment. */
    static void click(Fragment f, int id) {
        f.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the next screen the activity started, checked against the expected class. */
    static Intent next(Activity from, Class<?> expected) {
        Intent[] holder = new Intent[1];
        idleUntil("start of " + expected.getSimpleName(), () -> (holder[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), holder[0].getComponent().getClassName());
        return holder[0];
    }

    /** Starts the next screen the activity started, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, next(from, expected)).setup().get();
    }

    /** Waits for a dialog fragment shown under this tag. */
    static <T extends Fragment> T dialog(FragmentActivity host, Fragment parent, String tag) {
        idleUntil("dialog " + tag, () -> {
            Fragment f = (parent == null ? host.getSupportFragmentManager() : parent.getChildFragmentManager()).findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        @SuppressWarnings("unchecked")
        T f = (T) (parent == null ? host.getSupportFragmentManager() : parent.getChildFragmentManager()).findFragmentByTag(tag);
        return f;
    }

    /** Waits until the list shows at least n rows. */
    static RecyclerView rows(View root, int listId, int n) {
        RecyclerView list = root.findViewById(listId);
        idleUntil(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Every text shown under the view, joined. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static void waitForToast(String text) {
        idleUntil("toast " + text + " (last: " + ShadowToast.getTextOfLatestToast() + ")", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
