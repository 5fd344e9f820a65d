/*
 * Drives the flash-sale screen opened through Navigator.openSecondKill after a login, against the
 * stub server's seeded sessions. The sessions appear as three tabs, each holding a RushFragment
 * that lists its boxes. setUp leaves kill built with its tab pager ready, and state and page read
 * a tab's label or wait for its list to load. Tests cover the labels and tip text, the countdown,
 * sharing with and without a session, an item's prize dialog, paying through SecActivity to the
 * cashier, the reminder for a coming session, and advancing the emulated clock so sessions change
 * state.
 */
package com.telvito.qyyz.ui;

import static com.telvito.qyyz.ui.BuyTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import com.dtw.mw.R;
import com.telvito.gdw.ui.activities.SecondKillActivity;
import com.telvito.qyyz.ui.login.AccountTestSupport;
import com.telvito.qyyz.ui.login.CashierActivity;
import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.widget.dialog.RushDialog;
import com.telvito.store.app.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.RobolectricTestRunner;

import app.prefs.UserSession;

/**
 * The flash sale, from Navigator.openSecondKill (mall header, home seckill panel).
 * The app's clock (TimeUtils) and the server's session times run on the emulated clock, so a test
 * can move time past a session's end or begin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"utils.TimeUtils", "stubserver.BuyApi"})
public class SeckillTest {
    private LoginActivity login;
    private SecondKillActivity kill;

    @Before
    public void setUp() {
        // logIn returns the login screen, which then serves as the context that opens the flash
        // sale; next returns the started screen as a SecondKillActivity.
        login = logIn();
        Navigator.openSecondKill(login);
        kill = next(login, SecondKillActivity.class);
        // The tab pager is built from the server's sessions, so no tab can be read before this
        // wait ends.
        waitFor(() -> kill.tabViewPager.isBuilt());
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeScreens();
    }

    private String state(int tab) {
        // Reads the state label inside the custom view of the tab at this position, counting from
        // 0.
        return ((TextView) kill.tabViewPager.getTabView(tab).findViewById(R.id.tv_second_kill_state)).getText().toString();
    }

    private RushFragment page(int tab) {
        // The adapter exists only once the fragment has loaded, so the wait covers a null adapter
        // as well as an empty list; a tab that is never shown never loads.
        RushFragment page = (RushFragment) kill.tabViewPager.getFragList().get(tab);
        waitFor(() -> page.rushAdapter != null && page.rushAdapter.getData().size() > 0);
        return page;
    }

    @Test
    public void sessionsShowTheirStateAndTheOnSaleCountdown() {
        // Tab 0 shows the label tab 1 takes once its session ends, tab 1 is on sale with the
        // countdown tip and view shown, and selecting tab 2 swaps the tip for the reminder prompt.
        assertEquals("已结束", state(0));
        assertEquals("抢购中", state(1));
        assertEquals("即将开抢", state(2));
        assertEquals("距离本场结束还剩", kill.tipText.getText().toString());
        assertEquals(View.VISIBLE, kill.countdownView.getVisibility());
        kill.tabViewPager.setTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("活动很快开始啦，快去设置提醒吧！", kill.tipText.getText().toString());
    }

    @Test
    public void countdownFromTenHoursShowsNineHoursLeft() {
        // The seeded sessions last two hours; one with ten hours left starts the countdown so.
        kill.countdownView.setTime(10 * 3600);
        // 10 * 3600 = 36000 s; one tick leaves 35999 s, that is 9 h 59 min 59 s, so the two hour
        // digits read 0 and 9.
        kill.countdownView.countDown();
        assertEquals("09", kill.countdownView.tvHourDecade.getText() + "" + kill.countdownView.tvHourUnit.getText());
    }

    @Test
    public void shareAsksForLoginThenShares() {
        // Logged in, the share icon opens ShareActivity; after logout the same icon leads to
        // LoginActivity instead.
        click(kill.findViewById(R.id.iv_second_kill_share));
        nextIntent(kill, ShareActivity.class);
        UserSession.getInstance().logout();
        click(kill.findViewById(R.id.iv_second_kill_share));
        nextIntent(kill, LoginActivity.class);
    }

    @Test
    public void sessionListsItsItems() {
        // Tab 1 holds two seeded items, the first being the box named here.
        assertEquals(2, page(1).rushAdapter.getData().size());
        assertEquals("入门盲盒", page(1).rushAdapter.getItem(0).getBoxName());
    }

    @Test
    public void itemTapShowsThePrizes() {
        RushFragment page = page(1);
        // Tapping the row itself, not its buy button, shows the prize dialog in the page's child
        // fragment manager.
        click(page.rvCommodity.getLayoutManager().findViewByPosition(0));
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("RushDialog") instanceof RushDialog);
    }

    @Test
    public void buyNowReviewsAndPaysTheSeckillBox() {
        RushFragment page = page(1);
        // The buy button inside the first row opens the review screen for that box.
        click(page.rvCommodity.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_immediately_rush));
        SecActivity sec = next(kill, SecActivity.class);
        assertEquals("入门盲盒", sec.tvBox.getText().toString());
        waitFor(() -> sec.tvRemind.getText().toString().contains("购买须知"));
        // Paying, once the purchase notes have loaded, starts the cashier with launch mode 5, the
        // amount as a two-decimal string and segment id 12.
        click(sec.findViewById(R.id.btnPay));
        android.content.Intent cashier = nextIntent(sec, CashierActivity.class);
        assertEquals(5, cashier.getIntExtra("launchMode", 0));
        assertEquals("5.90", cashier.getStringExtra("orderAmount"));
        assertEquals(12, cashier.getIntExtra("segmentId", 0));
    }

    @Test
    public void notifyMeForTheUpcomingSession() {
        // Only the shown session's page is resumed and loads its items.
        kill.tabViewPager.setTab(2);
        RushFragment page = page(2);
        assertEquals(View.VISIBLE, page.ivNotify.getVisibility());
        // The storage permission is granted before the tap; the test then waits only for the
        // confirmation toast.
        shadowOf(kill.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(page.ivNotify);
        waitFor(() -> "设置成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sessionEndAndBeginReloadTheTabs() {
        // Past the end of the session on sale: the poll asks the server again, the next one is up.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(61));
        // 61 minutes takes the clock one minute past the end of tab 1's session; the poll reloads,
        // tab 1 takes the ended label and the tip turns to the reminder prompt.
        waitFor(() -> "已结束".equals(state(1)));
        assertEquals("活动很快开始啦，快去设置提醒吧！", kill.tipText.getText().toString());
        // Past the begin of the upcoming one: it turns on sale.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(60));
        // Another 60 minutes, 121 in all, passes the start of tab 2's session, so it turns on sale
        // and the countdown tip returns.
        waitFor(() -> "抢购中".equals(state(2)));
        assertEquals("距离本场结束还剩", kill.tipText.getText().toString());
    }
}
