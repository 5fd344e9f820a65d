/*
 * Runs the login screen through Robolectric against the stub server: password, SMS code and
 * one-key login, its links and its input checks, plus the one-key login the main screen offers and
 * the free-open dialog shown after a paid order. Each test starts logged out with a fresh login
 * screen and ends with closeScreens, so no session or open screen carries over. Taps go through
 * click, which idles the looper, and waitFor holds the test until the network answer has arrived
 * before anything is asserted.
 */
package com.telvito.qyyz.ui.login;

import static com.telvito.qyyz.ui.login.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.dtw.mw.R;
import com.telvito.qyyz.ui.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.prefs.UserSession;
import stubserver.StubServer;

/** The login screen and the one-key login from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * A fresh login screen for each test, built only after logout.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        StubServer.start();
        // Clears any session left by an earlier test, so isLoggedIn can become true only through
        // this test's own login.
        UserSession.getInstance().logout();
        login = start(LoginActivity.class);
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeScreens();
    }

    @Test
    public void logInWithPhoneAndPassword() {
        login.etAccount.setText(PHONE);
        login.etPassword.setText(PASSWORD);
        click(login.tvAgree);
        click(login.btnLogin);
        // The login finishes over the network after the tap, hence the wait.
        waitFor(() -> UserSession.getInstance().isLoggedIn());
        // Tester is the stub's nickname for the seeded account that uses PHONE and PASSWORD.
        assertEquals("Tester", UserSession.getInstance().getLoginEntity().getNickName());
        nextIntent(login, MainActivity.class);
    }

    @Test
    public void logInWithSmsCodeAfterCountdownStarts() {
        click(login.tvLoginType);
        login.etAccount.setText("13700000001");
        click(login.btnAuth);
        // Button text ending in the countdown suffix shows the countdown has begun, and the button
        // must stay disabled while it runs.
        waitFor(() -> login.btnAuth.getText().toString().endsWith("s 重新获取"));
        assertFalse(login.btnAuth.isEnabled());
        // The stub keeps the code sent to each phone, so the test reads it back instead of
        // receiving an SMS.
        login.etCode.setText(StubServer.state().codeOf("13700000001"));
        click(login.tvAgree);
        click(login.btnLogin);
        waitFor(() -> UserSession.getInstance().isLoggedIn());
        assertEquals("13700000001", UserSession.getInstance().getLoginEntity().getPhone());
    }

    @Test
    public void oneKeyLogin() {
        // One-key login needs no typed input and must log in as the seeded PHONE account.
        click(login.findViewById(R.id.btnOneKey));
        waitFor(() -> UserSession.getInstance().isLoggedIn());
        assertEquals(PHONE, UserSession.getInstance().getLoginEntity().getPhone());
    }

    @Test
    public void forgotPasswordOpensReset() {
        click(login.findViewById(R.id.tvReset));
        // The reset screen must be started with stepMode 0; the -1 default makes a missing extra
        // fail.
        assertEquals(0, nextIntent(login, ResetActivity.class).getIntExtra("stepMode", -1));
    }

    @Test
    public void registerOpensRegisterScreen() {
        click(login.findViewById(R.id.tvRegister));
        RegisterActivity register = next(login, RegisterActivity.class);
        register.etAccount.setText("13700000002");
        click(register.btnAuth);
        waitFor(() -> StubServer.state().codeOf("13700000002") != null);
        register.etPassword.setText("abc123");
        register.etCode.setText(StubServer.state().codeOf("13700000002"));
        click(register.btnRegister);
        // Registration counts as done only when the stub holds the new user and the session is
        // logged in; the stored password is then compared with the one typed.
        waitFor(() -> StubServer.state().user("13700000002") != null && UserSession.getInstance().isLoggedIn());
        assertEquals("abc123", StubServer.state().user("13700000002").get("password").getAsString());
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        nextIntent(register, MainActivity.class);
    }

    @Test
    public void agreementAndPrivacyOpenTheirPages() {
        click(login.findViewById(R.id.tvAgreement));
        // The agreement uses businessMode 1 and the privacy page uses 2; nextIntent consumes each
        // intent, so the second check sees only the privacy start.
        assertEquals(1, nextIntent(login, WebActivity.class).getIntExtra("businessMode", -1));
        click(login.findViewById(R.id.tvPrivacy));
        assertEquals(2, nextIntent(login, WebActivity.class).getIntExtra("businessMode", -1));
    }

    @Test
    public void checksShowTheirMessagesUntilTheAgreementIsTicked() {
        // Each tap meets the next failing check in turn (empty account, a five-digit account, no
        // password, then the unticked agreement), and each shows its own string resource as a
        // toast.
        click(login.btnLogin);
        assertEquals(login.getString(R.string.hint_account), toast());
        login.etAccount.setText("12345");
        click(login.btnLogin);
        assertEquals(login.getString(R.string.text_format), toast());
        login.etAccount.setText(PHONE);
        click(login.btnLogin);
        assertEquals(login.getString(R.string.hint_password), toast());
        login.etPassword.setText(PASSWORD);
        click(login.btnLogin);
        assertEquals(login.getString(R.string.text_protocol), toast());
        click(login.tvAgree);
        assertTrue(login.tvAgree.isSelected());
    }

    @Test
    public void mainScreenOffersOneKeyLoginWhenLoggedOut() {
        // Today's notice already seen: the start goes from the version check to one-key login.
        SPUtils.getInstance().put("noticeTime", System.currentTimeMillis(), true);
        Activity main = start(MainActivity.class);
        // No tap is made here: the wait ends only when the main screen's own flow has logged in
        // PHONE.
        waitFor(() -> UserSession.getInstance().isLoggedIn());
        assertEquals(PHONE, UserSession.getInstance().getLoginEntity().getPhone());
        main.finish();
    }

    /** After a paid order, the login offers the first level's free open; its button goes home. */
    @Test
    public void logInAfterAPaidOrderOffersTheFreeOpen() {
        // Logs in by code first so the stub creates the account, then logs out so the same phone
        // can log in again once the paid order exists.
        logInByCode("13700000003");
        UserSession.getInstance().logout();
        com.google.gson.JsonObject order = new com.google.gson.JsonObject();
        order.addProperty("orderPrice", "9.90");
        int user = StubServer.state().user("13700000003").get("id").getAsInt();
        // The order is created under that user's stub id and marked paid, which lifts the account
        // to the first level.
        StubServer.state().markPaid(stubserver.OrdersApi.create(user, order).get("id").getAsString());
        click(login.tvLoginType);
        login.etAccount.setText("13700000003");
        click(login.btnAuth);
        waitFor(() -> StubServer.state().codeOf("13700000003") != null);
        login.etCode.setText(StubServer.state().codeOf("13700000003"));
        click(login.tvAgree);
        click(login.btnLogin);
        // The free-open offer arrives as an AlertDialog once the login answer comes back.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("您有一次免费开启盲盒的机会", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        // The positive button must return to the main screen with launchMode 4; the 0 default
        // makes a missing extra fail.
        assertEquals(4, nextIntent(login, MainActivity.class).getIntExtra("launchMode", 0));
    }
}
