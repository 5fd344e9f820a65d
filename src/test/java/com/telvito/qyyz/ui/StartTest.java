/*
 * Covers start-up with Robolectric and the stub server. The launcher intent builds SplashActivity,
 * whose privacy dialog either leads through the phone permission to MainActivity or finishes the
 * app. The remaining tests build MainActivity directly and check tab switching, the daily notice,
 * the double-back exit, the update dialog with its download and installer, and launch modes
 * arriving in a deep link. Before each test the server is started and shared preferences are
 * cleared, and afterwards the test's screens are closed. waitFor lets background server answers
 * land, and tests that publish a release reset the server in a finally block so later tests find
 * no update.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.dtw.mw.R;
import com.telvito.qyyz.ui.login.AccountTestSupport;
import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.widget.dialog.NoticeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The start: the launcher's splash with its privacy dialog and permission, then the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() {
        // Every test begins with the stub server running, since the splash and Main call it as
        // soon as they start.
        StubServer.start();
        System.setProperty("onekey.phone", "");
        // utilcode keeps its SharedPreferences object across the tests of this JVM
        SPUtils.getInstance().clear(true);
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeScreens();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls instead of idling once because server answers arrive from other threads; each
        // round idles the main looper, then sleeps 20 ms, and fails after 10 000 ms, so a
        // condition met on the third check costs about 40 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static SplashActivity launch() {
        // An ACTION_MAIN intent in the launcher category, as the home screen sends; the idle after
        // setup lets the privacy dialog be committed.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static View privacyButton(SplashActivity splash, int id) {
        // The privacy dialog is a DialogFragment tagged AdvanceDialog; its buttons are looked up
        // in its own view, not the activity's.
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AdvanceDialog");
        assertNotNull("privacy dialog shown", dialog);
        return dialog.requireView().findViewById(id);
    }

    /** Accept the terms, allow the phone permission, the config loads, Main opens. */
    @Test
    public void acceptingTheTermsLeadsToMain() {
        SplashActivity splash = launch();
        // Accepting, granting the permission, then reporting the result with request code 1 by
        // hand, standing in for the system's callback.
        privacyButton(splash, R.id.enter).performClick();
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        splash.onRequestPermissionsResult(1, splash.permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // the permission request may come first among the started screens
        waitFor(() -> {
            // Each check takes one started intent off the list, so any other start, such as the
            // permission request, is skipped until Main appears or time runs out.
            Intent next = shadowOf(splash).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The splash finishes itself once Main has been started.
        assertTrue(splash.isFinishing());
    }

    /** Rejecting the terms leaves the app; nothing else opens. */
    @Test
    public void rejectingTheTermsExits() {
        SplashActivity splash = launch();
        // Cancel finishes the splash and starts nothing, not even the permission request.
        privacyButton(splash, R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** The four tabs switch the pages; the day's notice pops up once. */
    @Test
    public void mainShowsTheNoticeAndSwitchesTabs() {
        // Built without the splash; the notice dialog shows only once the server's notice has
        // arrived.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("NoticeDialog") != null);
        ViewPager2 pages = main.findViewById(R.id.vpContainer);
        // Clicked in this order, each tab maps to its pager position: mall 1, welfare 2, setting 3
        // and home 0, so the last click moves the pager back to the start.
        int[] tabs = {R.id.layoutMall, R.id.layoutWelfare, R.id.layoutSetting, R.id.layoutHome};
        int[] expected = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[i], pages.getCurrentItem());
        }
    }

    /** The notice popup shows the notice's picture, loaded from the server. */
    @Test
    public void theNoticePopupShowsItsPicture() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("NoticeDialog") != null);
        NoticeDialog notice = (NoticeDialog) main.getSupportFragmentManager().findFragmentByTag("NoticeDialog");
        // The picture loads in the background, so the test waits for the image view to get a
        // drawable.
        waitFor(() -> notice.ivNotice.getDrawable() != null);
    }

    /** One back press only warns; a second within two seconds closes the app. */
    @Test
    public void doubleBackExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press shows the exit hint toast and keeps the screen; the second, made at
        // once, finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.hint_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A newer release on the server: update dialog, storage permission, download, installer. */
    @Test
    public void newerReleaseDownloadsAndOpensTheInstaller() throws IOException {
        // Any bytes serve here; the test checks only that the downloaded file holds exactly these.
        byte[] apk = "release 1.1.0".getBytes(StandardCharsets.UTF_8);
        // Publishes release 1.1.0 with these bytes, so Main's update check finds a newer release.
        StubServer.state().publishRelease("1.1.0", 2, apk);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // ivUpdate exists only once the update dialog shows, so its presence marks the dialog.
            waitFor(() -> main.findViewById(R.id.ivUpdate) != null);
            assertEquals("1.1.0", ((TextView) main.findViewById(R.id.tvVersion)).getText().toString());
            main.findViewById(R.id.ivUpdate).performClick();
            // The first tap asks for storage permission; the test grants it, allows package
            // installs, and feeds the result back with request code 100 by hand.
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
            main.onRequestPermissionsResult(100, MainActivity.storagePermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            // Peeking keeps intents in place, so only an ACTION_VIEW intent is taken as the
            // installer and then consumed.
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                    && Intent.ACTION_VIEW.equals(shadowOf(main).peekNextStartedActivity().getAction()));
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file name is the install URI's last path segment, looked up in the app's
            // external downloads directory.
            File downloaded = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install.getData().getLastPathSegment());
            assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        } finally {
            StubServer.reset();
        }
    }

    /** The update dialog's close button shows on its white card; it goes on to the notice. */
    @Test
    public void closingTheUpdateGoesOnToTheNotice() {
        // An empty body is enough here, as nothing is downloaded.
        StubServer.state().publishRelease("1.1.0", 2, new byte[0]);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> main.findViewById(R.id.ivUpdate) != null);
            // The close button sits in the update icon's card; its tint must differ from the
            // card's solid background color, or it would blend in.
            View card = (View) main.findViewById(R.id.ivUpdate).getParent();
            ImageView close = card.findViewById(R.id.ivClose);
            ColorStateList tint = close.getImageTintList();
            assertTrue("close tinted apart from its card", tint != null && tint.getDefaultColor() != ((ColorDrawable) card.getBackground()).getColor());
            close.performClick();
            // Closing the update dialog lets the notice dialog follow.
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("NoticeDialog") != null);
        } finally {
            StubServer.reset();
        }
    }

    /** A deep link's launchMode: 1 login, 2 home, 3 mall, 4 home (reloaded), 5 welfare. */
    @Test
    public void launchModesOpenTheirPage() {
        // Turns the home tab flag on before Main is built, as the splash would.
        SPUtils.getInstance().put("HOME_TAB", true, true);
        Intent link = new Intent(Intent.ACTION_VIEW).putExtra("launchMode", 3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        MainActivity main = controller.get();
        ViewPager2 pages = main.findViewById(R.id.vpContainer);
        // The first intent's launchMode 3 selects pager position 1.
        assertEquals(1, pages.getCurrentItem());
        // Each new intent goes to the same activity: 5 moves to 2, 2 to 0, 3 to 1 and 4 to 0.
        int[] modes = {5, 2, 3, 4};
        int[] expected = {2, 0, 1, 0};
        for (int i = 0; i < modes.length; i++) {
            controller.newIntent(new Intent(Intent.ACTION_VIEW).putExtra("launchMode", modes[i]));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("launchMode " + modes[i], expected[i], pages.getCurrentItem());
        }
        // Clears earlier starts so the next started intent is the one launchMode 1 causes.
        shadowOf(main).clearNextStartedActivities();
        controller.newIntent(new Intent(Intent.ACTION_VIEW).putExtra("launchMode", 1));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // no answer of this screen's calls may land in the next test
        controller.pause().stop().destroy();
    }
}
