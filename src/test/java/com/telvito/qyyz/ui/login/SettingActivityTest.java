/*
 * Tests the settings screens with Robolectric: settings, nickname change, avatar change and
 * account cancellation. Each test first logs in by SMS code against the stub server. Settings rows
 * are looked up by their entity id through row, which lays the list out so view holders exist, and
 * clicks go to each row's layout view. Outcomes are read from the started intent and its extras,
 * from the stub server's state, or from UserSession, with waitFor covering replies that arrive
 * asynchronously. One test resets the server after logging in, so the session's token is unknown
 * to it.
 */
package com.telvito.qyyz.ui.login;

import static com.telvito.qyyz.ui.login.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dtw.mw.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvito.qyyz.entity.SettingEntity;
import com.telvito.qyyz.ui.WebActivity;
import com.telvito.qyyz.ui.setting.AccountCancellationActivity;
import com.telvito.qyyz.ui.setting.ChangeHeaderUrlActivity;
import com.telvito.qyyz.ui.setting.ChangeNameActivity;
import com.telvito.qyyz.ui.setting.SettingActivity;
import com.telvito.store.app.Navigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.prefs.UserSession;
import stubserver.StubServer;
import util.LogOffEvent;

/** Settings, nickname, avatar, account cancellation; a token the server no longer knows. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Set by openSettings and the avatar test to the screen left after logging in, from which
     * Navigator opens the next screen.
     */
    private LoginActivity login;

    /** Settings as the app opens them, for a user logged in by SMS code. */
    private SettingActivity openSettings(String phone) {
        login = logInByCode(phone);
        Navigator.openSetting(login);
        return next(login, SettingActivity.class);
    }

    /** The row of the settings list with this id, laid out. */
    private static View row(SettingActivity settings, int id) {
        // Measuring and laying out at a fixed 1080 by 4000 pixels makes the RecyclerView bind the
        // rows that fit. Without it, findViewHolderForAdapterPosition finds no holder and reading
        // itemView fails with a null pointer.
        RecyclerView list = settings.findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Ids are matched against the adapter's data rather than used as positions, so the row
        // with id 8 is found wherever it sits in the list.
        for (int i = 0; i < settings.getSettingAdapter().getData().size(); i++) {
            if (settings.getSettingAdapter().getData().get(i).getId() == id) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row " + id);
    }

    private static String subtitle(SettingActivity settings, int id) {
        return ((TextView) row(settings, id).findViewById(R.id.subtitle)).getText().toString();
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeScreens();
    }

    @Test
    public void listShowsTheHotlineFromConfig() {
        SettingActivity settings = openSettings("13500000001");
        // The hotline subtitle is waited for because it comes from the config reply, while the
        // phone row shows the logged-in number at once.
        waitFor(() -> "400-000-0000".equals(subtitle(settings, 8)));
        assertEquals("13500000001", subtitle(settings, 1));
    }

    /**
     * Subscriber for the default EventBus that keeps the last LogOffEvent it was handed; heard
     * stays null until one arrives.
     */
    public static class LogOffListener {
        LogOffEvent heard;

        @Subscribe
        public void onLogOff(LogOffEvent event) {
            heard = event;
        }
    }

    @Test
    public void logOutReachesTheListeners() {
        SettingActivity settings = openSettings("13500000002");
        LogOffListener listener = new LogOffListener();
        EventBus.getDefault().register(listener);
        click(settings.findViewById(R.id.btnExit));
        // The listener is unregistered right after the click and asserted without waiting, so the
        // test holds only if the event is delivered during the click.
        EventBus.getDefault().unregister(listener);
        assertNotNull(listener.heard);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void nicknameRowOpensChangeName() {
        SettingActivity settings = openSettings("13500000003");
        click(row(settings, 0).findViewById(R.id.layout));
        next(settings, ChangeNameActivity.class);
    }

    @Test
    public void passwordRowOpensPasswordChange() {
        SettingActivity settings = openSettings("13500000004");
        click(row(settings, 3).findViewById(R.id.layout));
        // The password row opens the reset screen with stepMode 1, the same mode ResetActivityTest
        // passes to Navigator.openReset for a logged-in user.
        assertEquals(1, nextIntent(settings, ResetActivity.class).getIntExtra("stepMode", -1));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        // The file is written before settings open, so the cache size shown includes it: 4096
        // bytes divided by 1024 gives the "4.00KB" subtitle, and after the clear the subtitle
        // reads "0K".
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = openSettings("13500000005");
        assertEquals("4.00KB", subtitle(settings, 5));
        click(row(settings, 5).findViewById(R.id.layout));
        assertFalse(cached.exists());
        assertEquals("0K", subtitle(settings, 5));
    }

    @Test
    public void hotlineRowDials() {
        SettingActivity settings = openSettings("13500000006");
        waitFor(() -> "400-000-0000".equals(subtitle(settings, 8)));
        click(row(settings, 8).findViewById(R.id.layout));
        // The dial intent is read from the application's shadow; ACTION_DIAL with a tel: URI opens
        // the dialer with the number rather than placing a call.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }

    @Test
    public void agreementAndPrivacyRowsOpenTheirPages() {
        SettingActivity settings = openSettings("13500000007");
        click(row(settings, 2).findViewById(R.id.layout));
        // Both rows open WebActivity and are told apart only by businessMode: 1 for row 2 and 2
        // for row 7.
        assertEquals(1, nextIntent(settings, WebActivity.class).getIntExtra("businessMode", -1));
        click(row(settings, 7).findViewById(R.id.layout));
        assertEquals(2, nextIntent(settings, WebActivity.class).getIntExtra("businessMode", -1));
    }

    @Test
    public void cancelRowOpensAccountCancellation() {
        SettingActivity settings = openSettings("13500000008");
        click(row(settings, 4).findViewById(R.id.layout));
        next(settings, AccountCancellationActivity.class);
    }

    @Test
    public void changeNameSavesTheNickname() {
        logInByCode("13500000009");
        ChangeNameActivity change = start(ChangeNameActivity.class);
        ((EditText) change.findViewById(R.id.changeName)).setText("小张");
        click(change.findViewById(R.id.enter));
        // Saving is asynchronous. Once the screen finishes, the new nickname must be both on the
        // server and in the local session.
        waitFor(change::isFinishing);
        assertEquals("小张", StubServer.state().user("13500000009").get("nickName").getAsString());
        assertEquals("小张", UserSession.getInstance().getLoginEntity().getNickName());
    }

    @Test
    public void staleTokenShowsTheServersMessageAndGoesHome() {
        logInByCode("13500000011");
        // Resetting the stub server after logging in leaves the session holding a token the server
        // no longer knows, so the nickname request is refused.
        StubServer.reset();
        ChangeNameActivity change = start(ChangeNameActivity.class);
        ((EditText) change.findViewById(R.id.changeName)).setText("小李");
        click(change.findViewById(R.id.enter));
        nextIntent(change, MainActivity.class);
        // The toast carries the server's own refusal message, and the app has moved on to
        // MainActivity.
        assertEquals("请先登录", toast());
    }

    @Test
    public void avatarButtonOpensThePicker() {
        login = logInByCode("13500000010");
        // The login button is passed only as the view argument that Navigator.openChangeHeader
        // takes.
        Navigator.openChangeHeader(login, login.btnLogin);
        ChangeHeaderUrlActivity change = next(login, ChangeHeaderUrlActivity.class);
        assertEquals("相册", ((TextView) change.findViewById(R.id.enter)).getText().toString());
        TextView upload = change.findViewById(R.id.tvMenu);
        assertEquals("保存", upload.getText().toString());
        assertEquals(View.GONE, upload.getVisibility()); // until a picture is chosen
        click(change.findViewById(R.id.enter));
        Intent picker = shadowOf(change).getNextStartedActivity();
        // Tapping the album button starts an activity from the com.luck.picture.lib package.
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
    }

    @Test
    public void pickedAvatarIsUploaded() throws Exception {
        logInByCode("13500000011");
        ChangeHeaderUrlActivity change = start(ChangeHeaderUrlActivity.class);
        File picked = File.createTempFile("avatar", ".png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // setSelectedMedia supplies the picked file directly instead of going through the picker.
        // This hands the screen a three-byte temp file for the save menu to upload.
        change.setSelectedMedia(media);
        click(change.findViewById(R.id.tvMenu));
        waitFor(change::isFinishing);
        String url = StubServer.state().user("13500000011").get("headerUrl").getAsString();
        // StubServer.start() is called here for its base URL. The uploaded file's URL must sit
        // under that server's files/ path and also be copied into the session.
        assertTrue(url.startsWith(StubServer.start() + "files/"));
        assertEquals(url, UserSession.getInstance().getLoginEntity().getHeaderUrl());
    }

    @Test
    public void termsOpenTheirPage() {
        logInByCode("13500000012");
        AccountCancellationActivity cancel = start(AccountCancellationActivity.class);
        click(cancel.findViewById(R.id.details));
        assertEquals(4, nextIntent(cancel, WebActivity.class).getIntExtra("businessMode", -1));
    }

    @Test
    public void getCodeStartsTheCountdown() {
        logInByCode("13500000013");
        AccountCancellationActivity cancel = start(AccountCancellationActivity.class);
        TextView getCode = cancel.findViewById(R.id.getCode);
        click(getCode);
        waitFor(() -> getCode.getText().toString().endsWith("秒"));
        assertNotNull(StubServer.state().codeOf("13500000013"));
    }

    @Test
    public void cancelAccountRemovesIt() {
        logInByCode("13500000014");
        AccountCancellationActivity cancel = start(AccountCancellationActivity.class);
        click(cancel.findViewById(R.id.getCode));
        // Cancellation needs the SMS code the server recorded and the agreement box ticked before
        // enter is tapped.
        waitFor(() -> StubServer.state().codeOf("13500000014") != null);
        ((EditText) cancel.findViewById(R.id.code)).setText(StubServer.state().codeOf("13500000014"));
        ((CheckBox) cancel.findViewById(R.id.boxCheck)).setChecked(true);
        click(cancel.findViewById(R.id.enter));
        // Deletion on the server and the local logout are each awaited separately, then the app
        // must move to MainActivity.
        waitFor(() -> StubServer.state().user("13500000014") == null);
        waitFor(() -> !UserSession.getInstance().isLoggedIn());
        nextIntent(cancel, MainActivity.class);
    }
}
