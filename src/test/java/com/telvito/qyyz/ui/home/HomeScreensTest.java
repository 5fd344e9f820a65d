/*
 * Drives the screens the home tab reaches through Robolectric against the stub server: box detail,
 * the box list and ranking, sign-in, sharing, the web page and the notice history. setUp builds a
 * fresh logged-in main screen before every test and tearDown closes what the test left open.
 * Helpers open a screen through Navigator, pick up the started screen with follow or next, and
 * wait for list rows, dialogs or toasts so that network answers land before any assertion. A few
 * tests change stub-server data (a paid order, extra sign awards), and tenDayCalendar puts back
 * what it added. PosterWebView gives the share tests a WebView that actually has a size, which
 * Robolectric's WebView lacks.
 */
package com.telvito.qyyz.ui.home;

import static com.telvito.qyyz.ui.home.HomeAreaSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dtw.mw.R;
import com.google.gson.JsonArray;
import com.telvito.gdw.ui.dialog.OpenBoxDialog;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.ui.CommodityActivity;
import com.telvito.qyyz.ui.MatchActivity;
import com.telvito.qyyz.ui.MoreActivity;
import com.telvito.qyyz.ui.NoteActivity;
import com.telvito.qyyz.ui.RankActivity;
import com.telvito.qyyz.ui.ShareActivity;
import com.telvito.qyyz.ui.SignActivity;
import com.telvito.qyyz.ui.SplashActivity;
import com.telvito.qyyz.ui.WebActivity;
import com.telvito.qyyz.ui.login.AccountTestSupport;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.mall.PreviewActivity;
import com.telvito.qyyz.widget.dialog.NoticeDialog;
import com.telvito.qyyz.widget.dialog.SignWelfareDialog;
import com.telvito.store.app.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import app.prefs.UserSession;
import stubserver.OrdersApi;
import stubserver.StubServer;
import util.AppPaths;

/** The screens the home tab opens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * The main screen every test navigates from; it is rebuilt in setUp, so no screen state
     * carries from one test to the next.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        start();
        logIn();
        main = main();
    }

    @After
    public void tearDown() {
        // Screens these tests open are not finished by the tests themselves; they are all torn
        // down here instead.
        AccountTestSupport.closeScreens();
    }

    private CommodityActivity commodity() {
        // Opens the detail of the box with id 1 from the main screen; the helpers below all start
        // from this box.
        Navigator.openCommodity(main, new BoxEntity(1, "入门盲盒", "", "9.90", null));
        CommodityActivity c = follow(main, CommodityActivity.class);
        // The prize list must show its first row before the screen is returned, because callers
        // read or tap that list right away.
        rows(c.getWindow().getDecorView(), R.id.rvProduct, 1);
        return c;
    }

    private ShareActivity share() {
        Navigator.openShareDefault(main);
        return follow(main, ShareActivity.class);
    }

    /**
     * mode becomes the web screen's business mode (playRules passes 0); the shadow is returned so
     * a test can read what the page loaded.
     */
    private ShadowWebView web(int mode) {
        Navigator.openWebWithMode(main, mode);
        return shadowOf(follow(main, WebActivity.class).webView);
    }

    // ---- CommodityActivity

    @Test
    public void prizesWithOdds() {
        CommodityActivity c = commodity();
        // A prize's odds are shown as a percentage, so some text inside the type list must carry a
        // % sign.
        assertTrue(texts(c.findViewById(R.id.rvType)).contains("%"));
    }

    @Test
    public void switchBox() {
        CommodityActivity c = commodity();
        RecyclerView turn = rows(c.getWindow().getDecorView(), R.id.rvTurn, 2);
        // Taps the second box in the strip; the header name changes only after that box has
        // loaded, so the test waits rather than asserting at once.
        turn.getChildAt(1).performClick();
        idleUntil("box name", () -> "数码盲盒".equals(c.tvAction.getText().toString()));
    }

    @Test
    public void multiOpen() {
        CommodityActivity c = commodity();
        c.findViewById(R.id.btnOpen).performClick();
        // The open options come up in a dialog fragment tagged OpenBoxDialog, which is looked up
        // by that tag.
        OpenBoxDialog d = dialog(c, null, "OpenBoxDialog");
        // Setting the toggle directly stands for the user ticking the agreement before choosing an
        // option.
        d.toggleAgree.setSelected(true);
        // The last option opens several boxes at once.
        RecyclerView options = rows(d.requireView(), R.id.rvParam, 4);
        options.getChildAt(3).performClick();
        Intent i = next(c, NoteActivity.class);
        // The count sent to the opening screen must equal the fourth option's times, parsed from
        // its text; for example, times "5" must arrive as boxCount 5, and the 0 default makes a
        // missing extra fail.
        assertEquals(Integer.parseInt(d.params.get(3).getTimes()), i.getIntExtra("boxCount", 0));
        assertTrue(i.getBooleanExtra("multipleOpen", false));
    }

    @Test
    public void prizePreview() {
        CommodityActivity c = commodity();
        rows(c.getWindow().getDecorView(), R.id.rvProduct, 1).getChildAt(0).performClick();
        // The preview must receive commodityMode 2; the -1 default makes a missing extra fail.
        assertEquals(2, next(c, PreviewActivity.class).getIntExtra("commodityMode", -1));
    }

    @Test
    public void addWish() {
        CommodityActivity c = commodity();
        c.findViewById(R.id.btnDemo).performClick();
        // The wish form's name field exists only once its dialog is inflated, so the test idles
        // until findViewById finds it.
        idleUntil("wish dialog", () -> c.findViewById(R.id.etGoodName) != null);
        ((EditText) c.findViewById(R.id.etGoodName)).setText("限量球鞋");
        c.findViewById(R.id.enter).performClick();
        // The confirmation toast comes only after the server has answered the wish, hence the
        // wait.
        waitForToast("您的心愿我们已经收到");
    }

    @Test
    public void boxRules() {
        CommodityActivity c = commodity();
        c.findViewById(R.id.tvRule).performClick();
        // The box rules open the web screen with businessMode 0, the same mode playRules loads.
        assertEquals(0, next(c, WebActivity.class).getIntExtra("businessMode", -1));
    }

    @Test
    public void stripCollapsesAndExpands() {
        CommodityActivity c = commodity();
        // The check compares against the starting visibility, so it holds whether the strip starts
        // out shown or hidden.
        int before = c.findViewById(R.id.rvTurn).getVisibility();
        c.findViewById(R.id.btnTurn).performClick();
        assertNotEquals(before, c.findViewById(R.id.rvTurn).getVisibility());
    }

    @Test
    public void agreeToggle() {
        CommodityActivity c = commodity();
        // The prior value is recorded first, so the test checks that the header tap flips the
        // toggle from either starting state.
        boolean before = c.toggleAgree.isSelected();
        c.findViewById(R.id.layoutHeader).performClick();
        assertEquals(!before, c.toggleAgree.isSelected());
    }

    // ---- MoreActivity, RankActivity

    @Test
    public void allBoxes() {
        // Opens the list of all boxes with 0 as its argument.
        Navigator.openMore(main, 0);
        MoreActivity m = follow(main, MoreActivity.class);
        // Here rows gets the list view itself, not the window; at least two rows must load before
        // their texts are searched.
        assertTrue(texts(rows(m.rvBox, R.id.rvBox, 2)).contains("数码盲盒"));
    }

    @Test
    public void boxOpensItsPage() {
        Navigator.openMore(main, 0);
        MoreActivity m = follow(main, MoreActivity.class);
        View row = rows(m.getWindow().getDecorView(), R.id.rvBox, 2).getChildAt(1);
        // The second row holds the third box; a tap beside its buttons opens none.
        row.performClick();
        // This rules out only the start of a box detail: peekNextStartedActivity leaves the intent
        // in place, and String.valueOf turns null (nothing started) into text that also passes.
        assertFalse(String.valueOf(shadowOf(m).peekNextStartedActivity()).contains(CommodityActivity.class.getName()));
        row.findViewById(R.id.btn_click_left).performClick();
        // The row's left button must start the detail of box id 3, carried as the serializable
        // boxData extra.
        assertEquals(3, ((BoxEntity) next(m, CommodityActivity.class).getSerializableExtra("boxData")).getId());
    }

    @Test
    public void weeklyRank() {
        Navigator.openRank(main);
        RankActivity r = follow(main, RankActivity.class);
        // Waits for two rank rows so the screen's data has arrived before the label is read.
        rows(r.rvRank, R.id.rvRank, 2);
        assertEquals("每周一更新", r.tvRank.getText().toString());
    }

    // ---- SignActivity

    private SignActivity sign() {
        // Opens sign-in the way a user does, from the sign icon on the home fragment, then waits
        // for the seven seeded days.
        HomeFragment home = home(main);
        click(home, R.id.ivSign);
        SignActivity s = follow(main, SignActivity.class);
        rows(s.rvSign, R.id.rvSign, 7);
        return s;
    }

    @Test
    public void calendar() {
        SignActivity s = sign();
        // At least one day's text must read exactly as the seeded award label.
        assertTrue(texts(s.rvSign).contains("10 奇豆"));
    }

    @Test
    public void signInToday() {
        // A user at the first level (a paid order) signs in.
        com.google.gson.JsonObject paid = new com.google.gson.JsonObject();
        paid.addProperty("orderPrice", "9.90");
        // Creates an order for user 1 and marks it paid, which lifts that user to the first level
        // before the sign-in screen opens.
        StubServer.state().markPaid(OrdersApi.create(1, paid).get("id").getAsString());
        SignActivity s = sign();
        // Today may already count as signed, in which case the button is disabled and the tap is
        // skipped; both paths must end in the signed state.
        if (s.tvSign.isEnabled()) {
            s.tvSign.performClick();
            waitForToast("签到成功");
        }
        idleUntil("signed", () -> "已签到".equals(s.tvSign.getText().toString()));
        assertFalse(s.tvSign.isEnabled());
    }

    /** A ten-day calendar (not 7, 14 or 30 days): four days a row, the last one fills its row. */
    @Test
    public void tenDayCalendar() throws ReflectiveOperationException {
        // Reads the stub server's private static APIS array by reflection to reach the HomeApi
        // instance and its signAwards list, which feeds the sign calendar.
        Field apis = StubServer.class.getDeclaredField("APIS");
        apis.setAccessible(true);
        JsonArray awards = null;
        for (Object api : (Object[]) apis.get(null)) {
            if (api.getClass().getSimpleName().equals("HomeApi")) {
                Field f = api.getClass().getDeclaredField("signAwards");
                f.setAccessible(true);
                // If no HomeApi is present, awards stays null and the loop below throws a
                // NullPointerException.
                awards = (JsonArray) f.get(api);
            }
        }
        // The seeded seven days and three more.
        for (int i = 0; i < 3; i++) {
            // Deep copies make the three added days separate objects, so removing them later
            // leaves the seeded ones intact.
            awards.add(awards.get(i).deepCopy());
        }
        // The finally block removes the three added days even when the assertion fails, because
        // the award list is static and shared with later tests in this JVM.
        try {
            RecyclerView list = rows(sign().rvSign, R.id.rvSign, 10);
            // With ten days at four per row, the rows hold 4, 4 and 2 days; day index 8 spans 1
            // and index 9 must span 3, so 1 + 3 fills the row's four columns.
            assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(9));
        } finally {
            for (int i = 0; i < 3; i++) {
                awards.remove(awards.size() - 1);
            }
        }
    }

    /** Below the first level (no paid order yet) the sign-in shows the level dialog with the next level's figures. */
    @Test
    public void belowTheFirstLevelTheLevelDialogShows() {
        // The splash stores the dialog's background picture; the seed's user has no paid order.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // splashState stays 0 until the splash has moved on, so the test idles until it changes.
        idleUntil("config", () -> splash.splashState != 0);
        // Resets the stub so no paid order from earlier steps remains, then logs out and back in
        // so the session matches the reset data.
        StubServer.reset();
        UserSession.getInstance().logout();
        logIn();
        click(home(main), R.id.ivSign);
        // Unlike sign(), this builds the started screen through a controller kept in c, so the
        // test can recreate it later.
        ActivityController<SignActivity> c = Robolectric.buildActivity(SignActivity.class, next(main, SignActivity.class)).setup();
        SignActivity s = c.get();
        rows(s.rvSign, R.id.rvSign, 7);
        s.tvSign.performClick();
        SignWelfareDialog d = dialog(s, null, "SignWelfareDialog");
        // 0% progress and the message naming the 100 still to spend are the next level's figures
        // for a user with no paid order.
        assertEquals("0%", d.progressText.getText().toString());
        assertEquals("完成首笔订单即可签到领奖，距下一等级还需消费100元", d.contentTv.getText().toString());
        // The phone turns: the screen is rebuilt, and the dialog, whose data is gone, closes.
        c.recreate();
        // Recreation makes a new activity, so c.get() is read inside the check instead of reusing
        // s.
        idleUntil("dialog closed", () -> c.get().getSupportFragmentManager().findFragmentByTag("SignWelfareDialog") == null);
    }

    @Test
    public void signInRules() {
        SignActivity s = sign();
        s.findViewById(R.id.tv_rule).performClick();
        // The sign-in rules open the web screen with businessMode 5.
        assertEquals(5, next(s, WebActivity.class).getIntExtra("businessMode", -1));
    }

    // ---- ShareActivity

    @Test
    public void posterPage() {
        ShareActivity s = share();
        // The poster page loads sessionUrl straight into the WebView, so the last loaded URL must
        // equal it.
        assertEquals(s.sessionUrl, shadowOf(s.webView).getLastLoadedUrl());
    }

    /**
     * Robolectric's WebView has no engine: WebView hands its frame, scale and content height to
     * the engine, so it stays 0 x 0 at scale 0. This gives it what a device's engine gives a loaded poster.
     */
    @Implements(WebView.class)
    public static class PosterWebView extends ShadowWebView {
        /**
         * A reflector that calls View's own setFrame directly, skipping the shadow, so a real
         * frame gets recorded.
         */
        @ForType(View.class)
        interface ViewReflector {
            @Direct
            boolean setFrame(int left, int top, int right, int bottom);
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // Hands the frame to View's real implementation, so the WebView keeps a nonzero size
            // after layout.
            return reflector(ViewReflector.class, realView).setFrame(left, top, right, bottom);
        }

        @Implementation
        protected float getScale() {
            // At scale 1, content height maps one to one onto pixels.
            return 1f;
        }

        @Implementation
        protected int getContentHeight() {
            // A fixed positive height; at scale 1 it gives a page 600 pixels tall.
            return 600;
        }
    }

    /**
     * Shared body of the chat and moments tests; actionId is the share button to tap, and the
     * screen is built through a controller so the trip to the other app can be played as a pause
     * and a resume.
     */
    private void shareAndReturn(int actionId) {
        Navigator.openShareDefault(main);
        ActivityController<ShareActivity> c = Robolectric.buildActivity(ShareActivity.class, next(main, ShareActivity.class)).setup();
        // The chat share ignores taps within 1.5 s of the screen's start (the emulated clock starts near 0).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        c.get().findViewById(actionId).performClick();
        // The poster reaches the WeChat SDK, which finds no WeChat here.
        waitForToast("当前手机未安装微信");
        // Pausing and resuming stands in for leaving for the other app and coming back, after
        // which the screen reports the share as done.
        c.pause().resume();
        waitForToast("分享成功");
        // Once the share counts, the reward box button is enabled.
        assertTrue(c.get().btnOpenBox.isEnabled());
    }

    @Test
    @Config(shadows = PosterWebView.class)
    public void shareToChat() {
        shareAndReturn(R.id.layoutSession);
    }

    @Test
    @Config(shadows = PosterWebView.class)
    public void shareToMoments() {
        shareAndReturn(R.id.layoutTimeline);
    }

    @Test
    @Config(shadows = PosterWebView.class)
    public void savePoster() {
        ShareActivity s = share();
        // Moves the emulated clock past the start guard, as shareAndReturn does.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Shows the share bar first, so the test can see the download tap hide it.
        s.layoutAbility.setVisibility(View.VISIBLE);
        s.findViewById(R.id.layoutDownload).performClick();
        assertEquals(View.GONE, s.layoutAbility.getVisibility());
        // The poster is drawn and written; the gallery insert after it needs the system's media
        // provider, which Robolectric lacks, so "已保存至相册" can't show here.
        File poster = new File(AppPaths.getInstance().getRootDir() + "0shard.jpeg");
        idleUntil("poster file", () -> poster.length() > 0);
    }

    @Test
    public void copyLink() {
        ShareActivity s = share();
        s.findViewById(R.id.layoutLink).performClick();
        waitForToast("已复制链接");
        ClipboardManager cm = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must be the same sessionUrl the page loaded.
        assertEquals(s.sessionUrl, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Shares to chat, plays the return, opens the reward box and waits for the coupon card; unlike
     * shareAndReturn it does not wait for any toast.
     */
    private ShareActivity openRewardBox() {
        Navigator.openShareDefault(main);
        ActivityController<ShareActivity> c = Robolectric.buildActivity(ShareActivity.class, next(main, ShareActivity.class)).setup();
        ShareActivity s = c.get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        s.findViewById(R.id.layoutSession).performClick();
        c.pause().resume();
        // The button is polled instead of asserted, since it may become enabled only some time
        // after resume.
        idleUntil("share state", () -> s.btnOpenBox.isEnabled());
        s.btnOpenBox.performClick();
        idleUntil("coupon card", () -> s.clyShareOpenBoxResult.getVisibility() == View.VISIBLE);
        return s;
    }

    @Test
    public void rewardBoxOpens() {
        ShareActivity s = openRewardBox();
        // Only the start of the won box's name is checked.
        assertTrue(s.tvBoxName.getText().toString().startsWith("分享"));
    }

    @Test
    public void useWonCoupon() {
        ShareActivity s = openRewardBox();
        s.findViewById(R.id.iv_immediately_use).performClick();
        // The coupon's use button must start a box detail; next fails if another screen starts or
        // none does.
        next(s, CommodityActivity.class);
    }

    @Test
    public void shareBarShowHide() {
        ShareActivity s = share();
        int before = s.layoutAbility.getVisibility();
        s.findViewById(R.id.layoutMask).performClick();
        assertNotEquals(before, s.layoutAbility.getVisibility());
    }

    // ---- WebActivity

    @Test
    public void playRules() {
        ShadowWebView w = web(0);
        // The rules arrive as data through loadData rather than as a URL, so the test waits for
        // that data.
        idleUntil("rules", () -> w.getLastLoadData() != null);
        assertTrue(w.getLastLoadData().data.contains("玩法说明"));
    }

    @Test
    public void noticeDetails() {
        // Mode 6 with id 1 opens a notice.
        Navigator.openWeb(main, 6, "1");
        ShadowWebView w = shadowOf(follow(main, WebActivity.class).webView);
        idleUntil("notice", () -> w.getLastLoadedUrl() != null);
        // The notice's content is its picture on the server.
        assertTrue(w.getLastLoadedUrl().startsWith(StubServer.start() + "img/"));
    }

    @Test
    public void growthRuleImage() {
        Navigator.openWeb(main, 8, "https://img.example.invalid/rule.png");
        ShadowWebView w = shadowOf(follow(main, WebActivity.class).webView);
        // Mode 8 wraps the given image address in data loaded with a base URL, so the address must
        // appear inside that data.
        assertTrue(w.getLastLoadDataWithBaseURL().data.contains("https://img.example.invalid/rule.png"));
    }

    @Test
    public void anyUrl() {
        // With businessMode -1 the screen must load businessUrl unchanged.
        Intent i = new Intent(main, WebActivity.class).putExtra("businessMode", -1).putExtra("businessUrl", "https://example.invalid/");
        WebActivity w = Robolectric.buildActivity(WebActivity.class, i).setup().get();
        assertEquals("https://example.invalid/", shadowOf(w.webView).getLastLoadedUrl());
    }

    // ---- MatchActivity

    @Test
    public void noticeHistory() {
        Navigator.openMatch(main);
        MatchActivity m = follow(main, MatchActivity.class);
        // Waits for two notice rows before searching them for a seeded title.
        RecyclerView list = rows(m.list, R.id.list, 2);
        assertTrue(texts(list).contains("秒杀活动上线"));
    }

    @Test
    public void openNotice() {
        Navigator.openMatch(main);
        MatchActivity m = follow(main, MatchActivity.class);
        RecyclerView list = rows(m.list, R.id.list, 2);
        list.getChildAt(1).findViewById(R.id.layout).performClick();
        NoticeDialog d = dialog(m, null, "NoticeDialog");
        // The dialog found by its tag must also be showing, not merely added.
        assertTrue(d.isShowing());
    }
}
