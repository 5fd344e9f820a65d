/*
 * Exercises the stock screen and the screens it leads to against the stub server. Each test logs
 * in fresh and opens the stock through Navigator, on tab 0 for goods such as 数据线 or tab 1 for
 * boxes such as 入门盲盒. It then taps a row's buttons and follows the chain of started intents,
 * building each next screen by hand. The private started helper waits for the next intent of a
 * given activity and consumes it, so a chain like stock, preview, process, payment is walked one
 * step at a time. The checks read the bean balance through BoxesTestSupport.user or read the row
 * count shown on the stock.
 */
package com.telvito.qyyz.ui.order;

import static com.telvito.qyyz.ui.order.BoxesTestSupport.count;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.next;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.row;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.texts;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dtw.mw.R;
import com.telvito.gdw.ui.activities.ExchangeGudouTipActivity;
import com.telvito.qyyz.ui.PaymentActivity;
import com.telvito.qyyz.ui.ProcessActivity;
import com.telvito.qyyz.ui.login.AccountTestSupport;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.mall.PreviewActivity;

import com.telvito.qyyz.ui.setting.StockActivity;
import com.telvito.qyyz.ui.setting.SuccessSellGoodsActivity;
import com.telvito.store.app.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The stock: goods and boxes, opening a box from it, selling goods for beans, picking them up. */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    /**
     * Bare activity from which Navigator starts the first screen; a new one is built after each
     * login.
     */
    private Activity from;

    @Before
    public void setUp() {
        BoxesTestSupport.freshLogin();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeScreens();
    }

    @Test
    public void stockListsTheWonGoods() {
        Navigator.openStock(from, 0);
        StockActivity stock = next(from, StockActivity.class);
        waitUntil(() -> texts(stock).contains("数据线"));
    }

    @Test
    public void openABoxFromTheStock() {
        Navigator.openStock(from, 1);
        StockActivity stock = next(from, StockActivity.class);
        // On the box tab, a row's btnPick opens the box.
        View openButton = row(stock, "入门盲盒").findViewById(R.id.btnPick);
        // a double tap opens the box once
        openButton.performClick();
        openButton.performClick();
        NewOpenBoxActivity open = next(stock, NewOpenBoxActivity.class);
        // After next has taken the open screen's intent, no second intent may be queued on the
        // stock, so the second tap started nothing.
        assertNull(shadowOf(stock).getNextStartedActivity());
        waitUntil(() -> open.findViewById(com.telvito.qyyz.R.id.autoPollRecyclerView) != null);
        open.clickError();
        // Passes once llBack is no longer visible; after that, any non-empty shop name passes.
        waitUntil(() -> open.findViewById(com.telvito.qyyz.R.id.llBack).getVisibility() != android.view.View.VISIBLE);
        assertTrue(((android.widget.TextView) open.findViewById(com.telvito.qyyz.R.id.shopName)).getText().length() > 0);
    }

    @Test
    public void saleResultShowsTheBeans() {
        // The bean amount is passed in as text, and the result screen must show it unchanged.
        Navigator.openSuccessSellGoods(from, "290");
        SuccessSellGoodsActivity done = next(from, SuccessSellGoodsActivity.class);
        assertTrue(texts(done).contains("290"));
        done.findViewById(R.id.ivBack).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Peeks until an intent is queued so that polling consumes nothing, then takes it. Callers get
     * the raw intent and build the screen themselves, which lets them keep its controller.
     */
    private static Intent started(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void sellTwoGoodsForBeans() {
        int beans = BoxesTestSupport.user("fbCount");
        Navigator.openStock(from, 0);
        StockActivity stock = next(from, StockActivity.class);
        row(stock, "数据线").findViewById(R.id.btnSell).performClick();
        // The sell dialog is added to the activity's own decor view, so its views are found from
        // there.
        View dialog = stock.getWindow().getDecorView();
        waitUntil(() -> dialog.findViewById(R.id.enter) != null);
        dialog.findViewById(R.id.add).performClick();
        // One add takes the count to two, and 580 is 2 × 290 beans.
        assertEquals("580", ((TextView) dialog.findViewById(R.id.allPrice)).getText().toString());
        dialog.findViewById(R.id.enter).performClick();
        Intent tip = started(stock);
        assertEquals(ExchangeGudouTipActivity.class.getName(), tip.getComponent().getClassName());
        ExchangeGudouTipActivity done = Robolectric.buildActivity(ExchangeGudouTipActivity.class, tip).setup().get();
        assertTrue(texts(done).contains("580"));
        // The sale credits the whole 580 to the balance read before the stock was opened.
        assertEquals(beans + 580, BoxesTestSupport.user("fbCount"));
        done.findViewById(R.id.btn_goto_mall).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        done.findViewById(R.id.btn_continue_exchange).performClick();
        // Continuing to exchange only finishes the tip screen; it starts nothing.
        assertTrue(done.isFinishing());
    }

    /** The stock screen, as the app opens it. */
    private ActivityController<StockActivity> stock() {
        // Built through a controller from the started intent so that tests can pause, stop and
        // restart the stock as the system would around another screen.
        Navigator.openStock(from, 0);
        return Robolectric.buildActivity(StockActivity.class, started(from)).setup();
    }

    /** Picking up the stock's goods opens its preview in pick-up mode, showing the goods and its price. */
    @Test
    public void pickUpGoodsGoesToTheirPreview() {
        ActivityController<StockActivity> stock = stock();
        row(stock.get(), "数据线").findViewById(R.id.btnPick).performClick();
        Intent preview = started(stock.get());
        // The stock is paused and stopped before the preview is set up, the order the system
        // follows when a new screen covers an old one.
        stock.pause().stop();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(104, preview.getIntExtra("commodityId", 0));
        assertEquals(1, preview.getIntExtra("commodityMode", 0));
        PreviewActivity shown = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        waitUntil(() -> texts(shown).contains("数据线") && texts(shown).contains("29.00"));
    }

    /** A pick-up order takes the picked goods out of the stock: back on the stock, one of the two is left. */
    @Test
    public void pickUpTakesTheGoodsOutOfTheStock() {
        ActivityController<StockActivity> stock = stock();
        // text_order_number formatted with "2" is the count two 数据线 show before the pick-up.
        assertEquals(stock.get().getString(R.string.text_order_number, "2"), count(stock.get(), "数据线"));
        row(stock.get(), "数据线").findViewById(R.id.btnPick).performClick();
        Intent toPreview = started(stock.get());
        stock.pause().stop();
        ActivityController<PreviewActivity> preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup();
        waitUntil(() -> texts(preview.get()).contains("29.00"));
        preview.get().findViewById(R.id.btnPick).performClick();
        Intent toProcess = started(preview.get());
        preview.pause().stop();
        ProcessActivity process = Robolectric.buildActivity(ProcessActivity.class, toProcess).setup().get();
        // Confirm is tapped only once the process screen's postageState reads 1.
        waitUntil(() -> process.postageState == 1);
        process.btnConfirm.performClick();
        assertEquals(PaymentActivity.class.getName(), started(process).getComponent().getClassName());
        // Brings the stock back to the front as a return from the payment would; the wait relies
        // on the resumed list showing the reduced count.
        stock.restart().resume();
        waitUntil(() -> stock.get().getString(R.string.text_order_number, "1").equals(count(stock.get(), "数据线")));
    }

    /** After a paid order the pick-up offers the free open: open now (home) or pick up. */
    @Test
    public void pickUpOffersTheFreeOpenAfterAPaidOrder() {
        BoxesTestSupport.paidBoxOrder("1", 1);
        Navigator.openStock(from, 0);
        StockActivity stock = next(from, StockActivity.class);
        row(stock, "数据线").findViewById(R.id.btnPick).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您有一次免费开启盲盒的机会", shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent main = started(stock);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Open now starts home with launchMode 2.
        assertEquals(2, main.getIntExtra("launchMode", 0));
        // A new stock screen: the list takes one tap per 2 s.
        Navigator.openStock(from, 0);
        StockActivity again = next(from, StockActivity.class);
        row(again, "数据线").findViewById(R.id.btnPick).performClick();
        // getLatestAlertDialog still returns the old dialog, so the wait is for a different
        // instance.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != offer);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Picking up instead leads to the preview of the same commodity 104 seen in
        // pickUpGoodsGoesToTheirPreview.
        assertEquals(104, started(again).getIntExtra("commodityId", 0));
    }
}
