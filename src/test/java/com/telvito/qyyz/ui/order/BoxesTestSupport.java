package com.telvito.qyyz.ui.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.ui.login.LoginActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.prefs.UserSession;
import stubserver.StubServer;

/** Shared steps of the orders / boxes / stock tests: server, login, waiting, screen text. */
final class BoxesTestSupport {

    static void startAndLogin() {
        StubServer.start();
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.mPresenter.loginByPwd("13800000000", "123456");
            waitUntil(() -> UserSession.getInstance().isLoggedIn());
            // The login's own next screen (main), started once its answer lands, is not the test's.
            waitUntil(() -> shadowOf(login).getNextStartedActivity() != null);
        }
    }

    /** Idles the main looper until the condition holds (10 s at most); its clock moves on too. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the screen that the given one asked for, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The intent with which a screen of the type was asked for (other starts, permission requests, pass). */
    static Intent started(Activity from, Class<?> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null) {
                found[0] = i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** All visible text under the activity's content. */
    static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.findViewById(android.R.id.content), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The stock's row showing the name, once the list is on screen. */
    static View row(Activity stock, String name) {
        waitUntil(() -> texts(stock).contains(name));
        View v = find(stock.findViewById(android.R.id.content), name);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The count the stock's row of that name shows. */
    static String count(Activity stock, String name) {
        return ((TextView) row(stock, name).findViewById(com.dtw.mw.R.id.tvDescription)).getText().toString();
    }

    /** The user's order with the given goods/box name, from the server. */
    static com.google.gson.JsonObject order(String name) {
        for (com.google.gson.JsonObject o : stubserver.OrdersApi.ofUser(1)) {
            if (name.equals(o.get("name").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** The seed data again, and the seeded user logged in anew (tests here use up cards and stock). */
    static void freshLogin() {
        StubServer.reset();
        UserSession.getInstance().logout();
        startAndLogin();
    }

    /** A finger down and up on the view's middle, through its window's views as a real touch goes (the open buttons act on touch). */
    static void press(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The seeded user's field on the server (goodsCount, boxCount, cardCount, fbCount). */
    static int user(String field) {
        return StubServer.state().user("13800000000").get(field).getAsInt();
    }

    /** A paid box order of the user for count boxes of the box; its id. */
    static int paidBoxOrder(String boxId, int count) {
        com.google.gson.JsonObject f = new com.google.gson.JsonObject();
        f.addProperty("isBoxOrder", "1");
        f.addProperty("name", "box " + boxId);
        f.addProperty("boxId", boxId);
        f.addProperty("count", count);
        f.addProperty("price", "9.90");
        f.addProperty("orderPrice", "9.90");
        f.addProperty("icon", "");
        String id = stubserver.OrdersApi.create(1, f).get("id").getAsString();
        StubServer.state().markPaid(id);
        return Integer.parseInt(id);
    }
}
