/*
 * Drives the password reset screen with Robolectric against the in-JVM stub server. The screen is
 * opened either from the login screen's reset link while logged out, or through
 * Navigator.openReset with step mode 1 while logged in. fill requests an SMS code and waits until
 * the stub server has recorded one for the phone. It then types the new password twice and that
 * code before confirming. Tests check the password the server stored and which screen the reset
 * hands over to, each test using its own phone number.
 */
package com.telvito.qyyz.ui.login;

import static com.telvito.qyyz.ui.login.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dtw.mw.R;
import com.telvito.store.app.Navigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.UserSession;
import stubserver.StubServer;

/** Forgotten password, password change, back to login. */
@RunWith(RobolectricTestRunner.class)
public class ResetActivityTest {

    /** The reset screen as the login screen opens it, for a logged-out user. */
    private ResetActivity openFromLogin() {
        StubServer.start();
        // The session is cleared after the server starts, so tests that logged in first still
        // reach the reset screen as a logged-out user.
        UserSession.getInstance().logout();
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tvReset));
        return next(login, ResetActivity.class);
    }

    private static void fill(ResetActivity reset, String phone, String password) {
        reset.etAccount.setText(phone);
        click(reset.btnAuth);
        // The code is only read once it exists; reading it earlier would type null into the code
        // field.
        waitFor(() -> StubServer.state().codeOf(phone) != null);
        reset.etPassword.setText(password);
        reset.etAgain.setText(password);
        reset.etCode.setText(StubServer.state().codeOf(phone));
        click(reset.btnConfirm);
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeScreens();
    }

    @Test
    public void sendCodeStartsTheCountdown() {
        ResetActivity reset = openFromLogin();
        reset.etAccount.setText("13600000001");
        click(reset.btnAuth);
        waitFor(() -> reset.btnAuth.getText().toString().endsWith("秒"));
        assertFalse(reset.btnAuth.isEnabled());
        // The stub server's code for the phone is six characters long.
        assertEquals(6, StubServer.state().codeOf("13600000001").length());
    }

    @Test
    public void resetForgottenPassword() {
        // The account is created by logging in first; openFromLogin then logs out, which leaves
        // the account on the server for the reset.
        logInByCode("13600000002");
        ResetActivity reset = openFromLogin();
        fill(reset, "13600000002", "newpass1");
        waitFor(() -> "newpass1".equals(StubServer.state().user("13600000002").get("password").getAsString()));
        nextIntent(reset, LoginActivity.class);
    }

    @Test
    public void changePasswordWhenLoggedIn() {
        LoginActivity login = logInByCode("13600000003");
        Navigator.openReset(login, 1);
        ResetActivity reset = next(login, ResetActivity.class);
        assertEquals("13600000003", reset.etAccount.getText().toString());
        fill(reset, "13600000003", "changed1");
        waitFor(() -> "changed1".equals(StubServer.state().user("13600000003").get("password").getAsString()));
        nextIntent(reset, MainActivity.class);
    }

    @Test
    public void loginLinkOpensLogin() {
        ResetActivity reset = openFromLogin();
        click(reset.tvLogin);
        nextIntent(reset, LoginActivity.class);
    }
}
