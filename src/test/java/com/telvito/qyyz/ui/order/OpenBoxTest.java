/*
 * Robolectric tests of box opening, run against the stub server. setUp makes every media source
 * last 10 ms, reseeds the server, logs in again, and builds a bare Activity for Navigator to start
 * screens from. Each test asks Navigator for a screen and takes the recorded intent through next
 * or started. It builds that activity, presses its buttons with real-style touches, and then reads
 * the seeded user's counters (goodsCount, cardCount, boxCount) from the server. wheel waits until
 * the wheel lists more than eight goods and shows the chosen card button. spin clears the prize
 * name, then waits for a new one.
 */
package com.telvito.qyyz.ui.order;

import static com.telvito.qyyz.ui.order.BoxesTestSupport.count;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.next;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.paidBoxOrder;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.press;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.row;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.started;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.texts;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.user;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dtw.mw.R;
import com.telvito.gdw.ui.dialog.OpenBoxDialog;
import com.telvito.qyyz.ui.MyCardActivity;
import com.telvito.qyyz.ui.PaymentActivity;
import com.telvito.qyyz.ui.login.AccountTestSupport;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.setting.StockActivity;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.widget.LooperRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.Supplier;

/** Opening boxes: the prize wheel with its re-draw cards, several boxes at once, the user's cards. */
@RunWith(RobolectricTestRunner.class)
public class OpenBoxTest {

    /**
     * An empty screen that only serves as the origin of Navigator's starts, so their intents can
     * be read from its shadow.
     */
    private Activity from;

    @Before
    public void setUp() {
        // The wheel opens when its click sound has played: every sound here lasts 10 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10, 0));
        // Reseeds the server because these tests use up cards and stock.
        BoxesTestSupport.freshLogin();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeScreens();
    }

    /** Presses the wheel's button and waits for the prize; the prize's name. */
    private static String spin(NewOpenBoxActivity open) {
        TextView prize = open.findViewById(R.id.shopName);
        // Cleared so the wait below needs a newly drawn prize, not the one already shown.
        prize.setText("");
        press(open.findViewById(R.id.openBox));
        waitUntil(() -> prize.getText().length() > 0);
        return prize.getText().toString();
    }

    /** Whether no visible view with a background that is drawn after this one covers it. */
    private static boolean onTop(View view) {
        Rect at = new Rect();
        view.getGlobalVisibleRect(at);
        // Climbs from the view through each ancestor. At each level, siblings placed after v in
        // the child list are drawn later.
        for (View v = view; v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            for (int i = parent.indexOfChild(v) + 1; i < parent.getChildCount(); i++) {
                View above = parent.getChildAt(i);
                Rect r = new Rect();
                // Only shown siblings with a background, whose visible rectangle meets the view's,
                // count as covering. getGlobalVisibleRect returns false for views with nothing
                // visible.
                if (above.isShown() && above.getBackground() != null && above.getGlobalVisibleRect(r) && Rect.intersects(r, at)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static NewOpenBoxActivity wheel(Activity from, int card) {
        NewOpenBoxActivity open = next(from, NewOpenBoxActivity.class);
        RecyclerView goods = open.findViewById(R.id.autoPollRecyclerView);
        View button = open.findViewById(card);
        // Waits for more than eight goods and for the chosen card button to be visible.
        waitUntil(() -> goods.getAdapter().getItemCount() > 8 && button.getVisibility() == View.VISIBLE);
        return open;
    }

    @Test
    public void redrawAStockBoxWithItsCard() {
        Navigator.openNewOpenBox(from, "1", -1, false);
        NewOpenBoxActivity open = wheel(from, R.id.iv_cong);
        spin(open);
        // One spin leaves the server counting 3 goods for the user.
        assertEquals(3, user("goodsCount"));
        // The ticker over the prize, stopped on an item, shows that item first.
        LooperRecyclerView ticker = open.findViewById(R.id.topRecycler);
        waitUntil(() -> ticker.getChildCount() > 0);
        // Stops the ticker on adapter position 1.
        ticker.stop(1);
        waitUntil(() -> ticker.getChildCount() > 0 && ticker.getChildAdapterPosition(ticker.getChildAt(0)) == 1);
        View card = open.findViewById(R.id.iv_cong);
        // The card must be visible and not covered by any later-drawn view with a background.
        assertTrue(card.isShown() && onTop(card)); // on the prize shown
        card.performClick();
        spin(open);
        // After the redraw a card remains and goodsCount is still 3, so the card swapped the prize
        // rather than adding a second one.
        assertEquals(1, user("cardCount"));
        assertEquals(3, user("goodsCount"));
        assertEquals(1, user("boxCount"));
    }

    @Test
    public void redrawAPaidBoxWithTheUniversalCard() {
        // The paid order holds one box with id "2".
        Navigator.openBoxRouted(from, false, "1", paidBoxOrder("2", 1), "2");
        NewOpenBoxActivity open = wheel(from, R.id.iv_wan);
        // For this box only the universal card is offered, not iv_cong.
        assertEquals(View.GONE, open.findViewById(R.id.iv_cong).getVisibility());
        spin(open);
        open.findViewById(R.id.iv_wan).performClick();
        spin(open);
        assertEquals(1, user("cardCount"));
        assertEquals(3, user("goodsCount"));
    }

    @Test
    public void openThreeBoxesThenReopenThemWithACard() {
        // The paid order holds three boxes with id "1".
        Navigator.openBoxRouted(from, true, "3", paidBoxOrder("1", 3), "1");
        OpenMoreBoxActivity more = next(from, OpenMoreBoxActivity.class);
        View results = more.findViewById(R.id.addView);
        press(more.findViewById(R.id.btn));
        waitUntil(() -> results.getVisibility() == View.VISIBLE);
        // Opening three boxes leaves the server counting 5 goods.
        assertEquals(5, user("goodsCount"));
        // The results cover the last reveal: an opaque layer with the three prizes' pictures.
        assertEquals(PixelFormat.OPAQUE, results.getBackground().getOpacity());
        for (int image : new int[]{R.id.shopImage, R.id.shopImage1, R.id.shopImage2}) {
            ImageView prize = results.findViewById(image);
            // Each of the three prize pictures must be shown with its image loaded.
            waitUntil(() -> prize.isShown() && prize.getDrawable() != null);
        }
        View again = more.findViewById(R.id.again);
        waitUntil(again::isEnabled);
        again.performClick();
        waitUntil(() -> results.getVisibility() == View.GONE);
        press(more.findViewById(R.id.btn));
        waitUntil(() -> results.getVisibility() == View.VISIBLE);
        assertEquals(1, user("cardCount"));
        // Reopening with a card uses one card and keeps goodsCount at 5.
        assertEquals(5, user("goodsCount"));
    }

    /** Paid boxes wait in the box stock: of three paid, one opened from the payment result leaves two there, one opened there one. */
    @Test
    public void paidBoxesNotOpenedWaitInTheStock() {
        Navigator.openPaymentDetailed(from, 2, paidBoxOrder("2", 3), false, "3", "2");
        // The controller is kept so the lifecycle can be driven like the system would: paused
        // while the wheel is up, stopped after it.
        ActivityController<PaymentActivity> payment = Robolectric.buildActivity(PaymentActivity.class, started(from, PaymentActivity.class)).setup();
        payment.get().findViewById(R.id.ivOpen).performClick();
        payment.pause();
        spin(wheel(payment.get(), R.id.iv_wan));
        payment.stop();
        Navigator.openStock(from, 1);
        ActivityController<StockActivity> stock = Robolectric.buildActivity(StockActivity.class, started(from, StockActivity.class)).setup();
        // Two of the three paid boxes remain in the stock after one was opened from the payment
        // screen.
        assertEquals(stock.get().getString(R.string.text_order_number, "2"), count(stock.get(), "数码盲盒"));
        row(stock.get(), "数码盲盒").findViewById(R.id.btnPick).performClick();
        stock.pause();
        spin(wheel(stock.get(), R.id.iv_wan));
        // Stopping, restarting and resuming brings the stock back to the front, the way a user
        // returning to it would.
        stock.stop().restart().resume();
        waitUntil(() -> stock.get().getString(R.string.text_order_number, "1").equals(count(stock.get(), "数码盲盒")));
    }

    /** The home tab's dialog with the tag, once it shows. */
    private static DialogFragment homeDialog(MainActivity main, String tag) {
        // Looked up again on every call, because the home fragment and its dialog appear after the
        // main screen starts.
        Supplier<Fragment> dialog = () -> {
            Fragment home = main.getSupportFragmentManager().findFragmentByTag("f0");
            return home == null ? null : home.getChildFragmentManager().findFragmentByTag(tag);
        };
        waitUntil(() -> dialog.get() != null && dialog.get().getView() != null);
        return (DialogFragment) dialog.get();
    }

    /** From the cards (我的卡包 → 去使用): the main screen below comes back, its home shows the box. */
    @Test
    public void myCardsListsTheCardsAndUsesOneOnItsBox() throws Exception {
        // As the splash stores it; the day's popups closed as a user does, the notice once home is up.
        SPUtils.getInstance().put("HOME_TAB", true, true);
        // The home's music loops: at 10 ms a round it would hold the looper.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // 60 s tracks keep the looping home music from restarting every 10 ms while the looper
        // idles.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> main.get().getSupportFragmentManager().findFragmentByTag("f0") != null
                && main.get().getSupportFragmentManager().findFragmentByTag("NoticeDialog") != null
                && main.get().getSupportFragmentManager().findFragmentByTag("NoticeDialog").getView() != null);
        // The notice, coupon and draw dialogs are closed in turn.
        main.get().getSupportFragmentManager().findFragmentByTag("NoticeDialog").requireView().findViewById(R.id.ivClose).performClick();
        homeDialog(main.get(), "CouponDialog").requireView().findViewById(R.id.ivClose).performClick();
        homeDialog(main.get(), "DrawDialog").requireView().findViewById(R.id.ivClose).performClick();
        Navigator.openMyCard(main.get());
        // Follows the system's order: main is paused, the cards screen is set up, then main is
        // stopped.
        ActivityController<MyCardActivity> cards = Robolectric.buildActivity(MyCardActivity.class, started(main.get(), MyCardActivity.class));
        main.pause();
        cards.setup();
        main.stop();
        RecyclerView list = cards.get().findViewById(R.id.reCard);
        waitUntil(() -> texts(cards.get()).contains("万能重抽卡") && list.findViewHolderForAdapterPosition(0) != null);
        // The first row's title is 重抽卡, while the list also shows 万能重抽卡.
        assertEquals("重抽卡", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn).performClick();
        MainActivity shown = AccountTestSupport.backToMain(cards, main, started(cards.get(), MainActivity.class));
        // The home's OpenBoxDialog must hold box 1, the box the used card belongs to.
        assertEquals(1, ((OpenBoxDialog) homeDialog(shown, "OpenBoxDialog")).box.getId());
    }
}
