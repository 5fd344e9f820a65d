/*
 * Walks the app's start-up under Robolectric against the stub server and records each screen
 * reached. The splash is launched from a launcher intent, its privacy button and a granted phone
 * permission lead to a started activity, and that activity is built and driven through its popups
 * and tabs. Between steps the main looper is idled in a polling loop so that network replies
 * posted to it are handled. Each recorded screen prints the visible texts of the activity window
 * and of any dialog windows over it, and draws those windows into one PNG numbered by the shots
 * counter.
 */
package com.telvito.qyyz;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dtw.mw.R;
import com.telvito.qyyz.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The start command (README): runs the app under Robolectric from its launcher activity against
 * the stub server, as a user starts it — accept the privacy dialog, allow the phone permission, go
 * on to the main screen and open each of its four tabs — and prints each screen reached with its
 * visible texts, writing a PNG of it under target/screens/.
 *   mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final File out = new File("target/screens");
    /**
     * show increments this before use, so files are numbered from 01 in the order screens are
     * recorded.
     */
    private int shots;

    @Test
    public void start() throws IOException {
        System.out.println("stub server: " + StubServer.start());
        // The mkdirs result is ignored; if the folder can't be made, the first FileOutputStream in
        // show throws IOException and ends the test.
        out.mkdirs();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // setup brings the splash to resumed; idling then runs what it posted to the main looper,
        // before the first screen is recorded.
        idle();
        show(splash, "privacy dialog");
        click(splash, R.id.enter);
        // The permission is granted on the shadow application, and the result callback is then
        // called directly with request code 1 and the splash's own permissions array.
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        splash.onRequestPermissionsResult(1, splash.permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // While waiting, the next activity is only peeked so it stays queued, then taken once; if
        // none starts within 10 seconds, the splash is recorded and the test returns without
        // failing.
        Intent next = waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null)
                ? shadowOf(splash).getNextStartedActivity() : null;
        if (next == null) {
            show(splash, "splash (no next screen)");
            return;
        }
        // Robolectric doesn't start the activity that an intent names, so the main screen is built
        // here from the intent's class and extras.
        Activity main = Robolectric.buildActivity(classOf(next), next).setup().get();
        // A condition that is never true makes waitFor a fixed 3-second idle loop, which gives the
        // main screen's requests time to answer.
        waitFor(() -> false, 3000);
        show(main, "main: home tab");
        // At most three popups are closed, and the loop ends as soon as no window beyond the
        // activity's own appears within 2 seconds; for example, with one popup it closes it,
        // records the screen, waits 2 seconds and stops.
        for (int popups = 0; popups < 3 && waitFor(() -> roots(main).size() > 1, 2000); popups++) {
            // the day's popups (notice, then the popup chain's coupons and draw cards): close each
            click(main, R.id.ivClose);
            show(main, "main: home tab");
        }
        // tabs and names are paired by index, so they must keep the same length and order; the
        // home tab is already shown and is not clicked.
        int[] tabs = {R.id.layoutMall, R.id.layoutWelfare, R.id.layoutSetting};
        String[] names = {"mall tab", "welfare tab", "me tab"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            waitFor(() -> false, 2000);
            show(main, "main: " + names[i]);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A class that can't be loaded is rethrown unchecked, so the test fails at this point.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle() {
        // Runs the tasks queued on the main looper; work posted there, network replies included,
        // runs only when this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network answers arrive on it) or time runs out. */
    private static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 10000);
    }

    /**
     * Checks after each idle and sleeps 50 ms between rounds; the do-while checks at least once
     * even with a zero limit. An interrupt restores the flag and returns false, as if time had run
     * out.
     */
    private static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    private static void click(Activity activity, int id) {
        List<View> roots = roots(activity);
        // Roots are searched from last to first so that a dialog's view wins over a view with the
        // same id in the activity beneath it, and only a shown view is clicked.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no view to click: " + activity.getResources().getResourceEntryName(id));
    }

    /** The activity's window and any dialog windows over it. */
    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        View decor = activity.getWindow().getDecorView();
        roots.add(decor);
        // Every tracked root whose unwrapped context is this activity is kept, which picks up its
        // dialogs and leaves out other activities' windows; the decor view goes first, so index 0
        // is always the activity window.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View v = windows.getRootView(name);
            if (v != null && v != decor && unwrap(v.getContext()) == activity) {
                roots.add(v);
            }
        }
        return roots;
    }

    private static Object unwrap(android.content.Context c) {
        // Activity is itself a ContextWrapper, so the loop stops there explicitly; otherwise it
        // would unwrap past the activity and the identity check in roots would never match.
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    private void show(Activity activity, String what) throws IOException {
        List<View> roots = roots(activity);
        // The LinkedHashSet keeps first-seen order and drops repeated texts; roots are walked from
        // the top down, so a dialog's texts come first on the line.
        Set<String> texts = new LinkedHashSet<>();
        for (int i = roots.size() - 1; i >= 0; i--) {
            collect(roots.get(i), texts);
        }
        System.out.println("== " + what + " (" + activity.getClass().getSimpleName() + ")");
        System.out.println("   " + String.join(" | ", texts));
        View base = roots.get(0);
        // The bitmap takes the activity window's size, and each window is drawn at its on-screen
        // offset so dialogs appear where they sit; save and restore undo each translation before
        // the next window is drawn.
        Bitmap shot = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        // Each run of characters other than letters and digits becomes one dash; for example, shot
        // 3 labelled "main: home tab" becomes 03-main-home-tab.png.
        File png = new File(out, String.format("%02d-%s.png", ++shots, what.replaceAll("[^A-Za-z0-9]+", "-")));
        try (FileOutputStream o = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("   screenshot: " + png);
    }

    private static void collect(View v, Set<String> texts) {
        // isShown also checks the ancestors, so returning here drops a hidden view together with
        // its whole subtree.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Blank texts are left out, and line breaks become spaces so each text stays on the
            // one printed line.
            if (t != null && t.toString().trim().length() > 0) {
                texts.add(t.toString().trim().replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts);
            }
        }
    }
}
