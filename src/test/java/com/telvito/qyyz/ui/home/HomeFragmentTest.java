/*
 * Exercises the home tab of MainActivity against the stub server with the HomeAreaSupport steps.
 * Each test starts the server, logs the seeded user in, builds Main and waits until the home
 * fragment's boxes are loaded. Most tests click one entry on the home fragment, then check with
 * next which screen Main starts and with what extra, or wait with dialog for a dialog in the
 * fragment's child manager. A few build a started screen by hand, pausing or stopping Main first.
 * Others post events on EventBus to make home show its popups.
 */
package com.telvito.qyyz.ui.home;

import static com.telvito.qyyz.ui.home.HomeAreaSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dtw.mw.R;
import com.telvito.gdw.ui.activities.SecondKillActivity;
import com.telvito.gdw.ui.dialog.OpenBoxDialog;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.event.NotifyEvent;
import com.telvito.qyyz.ui.CommodityActivity;
import com.telvito.qyyz.ui.MoreActivity;
import com.telvito.qyyz.ui.NoteActivity;
import com.telvito.qyyz.ui.RankActivity;
import com.telvito.qyyz.ui.ShareActivity;
import com.telvito.qyyz.ui.SignActivity;
import com.telvito.qyyz.ui.WebActivity;
import com.telvito.qyyz.ui.login.AccountTestSupport;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.order.NewOpenBoxActivity;
import com.telvito.qyyz.ui.setting.ProblemActivity;
import com.telvito.qyyz.ui.setting.StockActivity;
import com.telvito.qyyz.widget.dialog.CouponDialog;
import com.telvito.qyyz.widget.dialog.DrawDialog;
import com.telvito.store.app.Navigator;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.prefs.AppPrefs;

import java.math.BigDecimal;
import java.time.Duration;

/** The home tab, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Kept so a test can pause or stop Main around building a screen it started.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() {
        // Server and home flag come first; logIn returns at once if the session is already logged
        // in, otherwise it logs in through the login screen, and the Main these tests use is built
        // after.
        start();
        logIn();
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        home = home(main);
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeScreens();
    }

    @Test
    public void refreshShowsBoxesAndBalance() {
        home.smartRefreshLayout.autoRefresh();
        // The balance must read as digits and dots with an optional unit suffix, e.g. 12.5 or
        // 3.2万, and the ticker must have items.
        idleUntil("balance and lantern", () -> home.tvBalance.getText().toString().matches("[0-9.]+万?")
                && home.vpLantern.getAdapter() != null && home.vpLantern.getAdapter().getItemCount() > 0);
        assertTrue(home.vpBox.getAdapter().getItemCount() > 0);
    }

    /** The box pager swept onto its last slot, a copy of the second box, rests on that box itself, the names with it. */
    @Test
    public void lastSlotRestsOnTheSecondBox() {
        int last = home.vpBox.getAdapter().getItemCount() - 1;
        home.vpBox.setCurrentItem(last, true);
        // Idles 20 ms at a time, at most 100 rounds (2 s), while the pager still sits on the last
        // slot or is still scrolling.
        for (int i = 0; i < 100 && (home.vpBox.getCurrentItem() == last || home.vpBox.getScrollState() != 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Once the jump back is done, the box pager rests on position 3 and the item pager follows
        // to the same position.
        assertEquals(3, home.vpBox.getCurrentItem());
        assertEquals(3, home.vpItem.getCurrentItem());
    }

    @Test
    public void tapBoxOpensItsPage() {
        // ViewPager2 holds its pages in an inner RecyclerView as child 0; the first laid-out page
        // is tapped.
        RecyclerView pages = (RecyclerView) home.vpBox.getChildAt(0);
        idleUntil("box page", () -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Intent i = next(main, CommodityActivity.class);
        assertTrue(i.hasExtra("boxData"));
    }

    /** The special box's page (opened as a coupon's box is: the flag comes from the box target): + leaves the count at 1. */
    @Test
    public void specialBoxPageKeepsItsCount() {
        // Opens box 3 through the navigator, then builds the started screen by hand, pausing Main
        // before and stopping it after, in the order the system uses.
        Navigator.openCommodity(main, new BoxEntity(3, "奢华盲盒", "", "299.00", null));
        Intent i = next(main, CommodityActivity.class);
        mainScreen.pause();
        CommodityActivity c = Robolectric.buildActivity(CommodityActivity.class, i).setup().get();
        mainScreen.stop();
        // The special flag arrives with the box target from the server, so the dialog is opened
        // only after it.
        idleUntil("box target", () -> c.boxEntity.isSpecialBox());
        c.findViewById(R.id.btnOpen).performClick();
        OpenBoxDialog d = dialog(c, null, "OpenBoxDialog");
        click(d, R.id.layoutIncrease);
        assertEquals("1", d.etCount.getText().toString());
    }

    @Test
    public void openBoxWithCountReachesTheReview() {
        assertTrue(home.openPlayer.getDrawable() != null); // the button shows without its animation
        click(home, R.id.openPlayer);
        OpenBoxDialog d = dialog(main, home, "OpenBoxDialog");
        assertEquals(4, d.params.size());
        // Three increases from 1 take the count to 4.
        for (int n = 1; n < 4; n++) {
            click(d, R.id.layoutIncrease);
        }
        d.toggleAgree.setSelected(true);
        click(d, R.id.iv_open_box_buy);
        Intent i = next(main, NoteActivity.class);
        // With agreement selected, buying starts the note screen with multipleOpen set to false.
        assertFalse(i.getBooleanExtra("multipleOpen", true));
        mainScreen.pause().stop();
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class, i).setup().get();
        // Waits for couponState to reach 1 before the count and total are read.
        idleUntil("coupon", () -> note.couponState == 1);
        assertEquals("x4", note.tvCount.getText().toString());
        // 4 x 9.90 less the best coupon (an earlier test may have claimed a larger one).
        BigDecimal total = new BigDecimal("39.60").subtract(new BigDecimal(note.coupon.getDiscountVal()));
        // With a discount of 5, for example, 39.60 - 5 = 34.60 is shown as ￥34.60; setScale(2)
        // keeps two decimals when the discount text has fewer.
        assertEquals("￥" + total.setScale(2), note.stvNoteTotal.getText().toString());
    }

    @Test
    public void demoToggleOpensDemoBox() {
        click(home, R.id.layoutToggle);
        // The toggle leaves the agree flag off, and the open button then starts the demo box
        // screen.
        assertFalse(home.toggleAgree.isSelected());
        click(home, R.id.openPlayer);
        assertEquals(Boolean.TRUE, next(main, NewOpenBoxActivity.class).getSerializableExtra("DEMO"));
    }

    @Test
    public void claimCouponThenUseIt() {
        click(home, R.id.layoutCoupon);
        CouponDialog d = dialog(main, home, "CouponDialog");
        // rows also lays the list out at 1080 by 1920, so its rows exist as child views to click.
        RecyclerView list = rows(d.requireView(), R.id.rvCoupon, 2);
        list.getChildAt(0).findViewById(R.id.ivObtain).performClick();
        waitForToast("领取成功");
        // Each round re-lays the list and checks the last row's button; once it is no longer
        // selected, tapping it uses the coupon and opens a box page.
        idleUntil("claimed row", () -> {
            rows(d.requireView(), R.id.rvCoupon, 2);
            return !list.getChildAt(list.getChildCount() - 1).findViewById(R.id.ivObtain).isSelected();
        });
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.ivObtain).performClick();
        next(main, CommodityActivity.class);
    }

    @Test
    public void claimUniversalDrawCard() {
        click(home, R.id.layoutDraw);
        DrawDialog d = dialog(main, home, "DrawDialog");
        RecyclerView list = rows(d.requireView(), R.id.rvDraw, 2);
        list.getChildAt(1).findViewById(R.id.ivObtain).performClick();
        waitForToast("领取成功");
        // The second card is claimed, then tapped again once its button is no longer selected,
        // which opens MoreActivity with modeUniversal 1.
        idleUntil("claimed card", () -> !rows(d.requireView(), R.id.rvDraw, 2).getChildAt(1).findViewById(R.id.ivObtain).isSelected());
        list.getChildAt(1).findViewById(R.id.ivObtain).performClick();
        assertEquals(1, next(main, MoreActivity.class).getIntExtra("modeUniversal", -1));
    }

    @Test
    public void signEntryOpensCalendar() {
        click(home, R.id.ivSign);
        next(main, SignActivity.class);
    }

    @Test
    public void freeBoxOpensSharePage() {
        click(home, R.id.ivFree);
        next(main, ShareActivity.class);
    }

    @Test
    public void seckillItemOpensSeckill() {
        click(home, R.id.layoutKiller);
        // Selecting the seckill entry marks the panel's tab selected before its rows are counted.
        assertTrue(home.layoutRush.isSelected());
        RecyclerView rush = rows(home.requireView(), R.id.rvRush, 1);
        rush.getChildAt(0).performClick();
        next(main, SecondKillActivity.class);
    }

    /** The seckill panel shows the items of the session on sale now, at their flash-sale prices. */
    @Test
    public void panelShowsTheSessionOnSale() {
        RecyclerView rush = rows(home.requireView(), R.id.rvRush, 2);
        // Prices are split over several text views, so texts joins them with bars: 5.90 reads as
        // 5|.90|.
        assertTrue(texts(rush).contains("5|.90|") && texts(rush).contains("39|.00|"));
    }

    @Test
    public void rankTickerOpensRank() {
        idleUntil("lantern", () -> home.vpLantern.getAdapter() != null && home.vpLantern.getAdapter().getItemCount() > 0);
        // The ticker pager itself takes the click.
        home.vpLantern.performClick();
        next(main, RankActivity.class);
    }

    @Test
    public void guideVideoDialog() {
        click(home, R.id.layoutGuide);
        dialog(main, home, "GuideDialog");
        // Showing the guide dialog also leaves the music button selected.
        assertTrue(home.ivPlayer.isSelected());
    }

    @Test
    public void musicOnOff() {
        boolean before = home.ivPlayer.isSelected();
        click(home, R.id.ivPlayer);
        assertEquals(!before, home.ivPlayer.isSelected());
    }

    @Test
    public void balanceOpensStock() {
        click(home, R.id.layoutBalance);
        next(main, StockActivity.class);
    }

    @Test
    public void beansOpenMallTab() {
        click(home, R.id.layoutBean);
        // The beans entry starts Main again with launchMode 3, the mall page.
        assertEquals(3, next(main, MainActivity.class).getIntExtra("launchMode", -1));
    }

    @Test
    public void faqOpensProblems() {
        click(home, R.id.layoutClient);
        next(main, ProblemActivity.class);
    }

    @Test
    public void moreBoxes() {
        click(home, R.id.ivMore);
        // The more entry uses modeUniversal 0, where the claimed draw card used 1.
        assertEquals(0, next(main, MoreActivity.class).getIntExtra("modeUniversal", -1));
    }

    @Test
    public void rulesOpenWebMode0() {
        click(home, R.id.layoutRule);
        assertEquals(0, next(main, WebActivity.class).getIntExtra("businessMode", -1));
    }

    @Test
    public void popupChainStartsWithCoupons() {
        // A NotifyEvent starts the popup chain; dismissing the coupon dialog brings up the draw
        // dialog.
        EventBus.getDefault().post(new NotifyEvent());
        CouponDialog d = dialog(main, home, "CouponDialog");
        d.dismiss();
        dialog(main, home, "DrawDialog");
    }

    @Test
    public void postedBoxOpensItsDialog() {
        BoxEntity box = new BoxEntity(2, "数码盲盒", "", "59.00", null);
        // A BoxEntity posted on the bus makes home open the dialog for that box.
        EventBus.getDefault().post(box);
        OpenBoxDialog d = dialog(main, home, "OpenBoxDialog");
        assertEquals(4, d.params.size());
        assertEquals(View.VISIBLE, d.requireView().getVisibility());
    }

    @Test
    public void boxAboveTheSpendingLimitKeepsCountZero() {
        // The splash stores the server's limit; 50 is below the box's price.
        AppPrefs.setLimitBoxMoney("50");
        // The limit goes back to 1000 in finally, so later tests buy under it.
        try {
            EventBus.getDefault().post(new BoxEntity(2, "数码盲盒", "", "59.00", null));
            OpenBoxDialog d = dialog(main, home, "OpenBoxDialog");
            // 59.00 is already above the 50 limit, so the dialog turns a typed 3 into 0.
            d.etCount.setText("3");
            assertEquals("0", d.etCount.getText().toString());
        } finally {
            AppPrefs.setLimitBoxMoney("1000");
        }
    }
}
