/*
 * Drives the buying screens under Robolectric against the stub server, from the note screen
 * through the cashier to the payment result, and checks amounts, coupons, screen hand-offs and
 * server state. Before each test, logIn resets the server and logs the seed user in; afterwards,
 * tearDown calls AccountTestSupport.closeScreens. A screen is opened by a Navigator call or a
 * click, read back as the next started intent, and built explicitly when the test carries on
 * inside it. Network replies are awaited with waitFor, which idles the main looper. The cashier
 * helper makes an Alipay handler resolvable and sets payment type 7, which tests may override
 * before clicking pay.
 */
package com.telvito.qyyz.ui;

import static com.telvito.qyyz.ui.BuyTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.net.Uri;
import android.view.View;

import com.dtw.mw.R;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.ui.login.AccountTestSupport;
import com.telvito.qyyz.ui.login.CashierActivity;
import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.order.OrderActivity;
import com.telvito.qyyz.ui.setting.CouponActivity;
import com.telvito.qyyz.ui.setting.SelectorCouponActivity;
import com.telvito.qyyz.ui.setting.StockActivity;
import com.telvito.store.app.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import stubserver.StubServer;

/** Buying a box from the open-box dialog's route (Navigator.openNoteWithoutCoupon). */
@RunWith(RobolectricTestRunner.class)
public class BuyBoxTest {
    /**
     * The login screen each route starts from; Navigator calls launch from it, and next or
     * nextIntent read what it started.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        login = logIn();
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeScreens();
    }

    private NoteActivity note() {
        // Opens the note for a count of 2 (shown as x2) of a box priced 9.90, then waits for
        // couponState 1 before any test reads the discount or the total.
        Navigator.openNoteWithoutCoupon(login, 1, new BoxEntity(1, "Starter box", "", "9.90", new ArrayList<>()), 2, true);
        NoteActivity note = next(login, NoteActivity.class);
        waitFor(() -> note.couponState == 1);
        return note;
    }

    /** The cashier the note's pay button opens, choosing Alipay web (7) with Alipay "installed". */
    private ActivityController<CashierActivity> cashier(Activity from) {
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // An activity with an intent filter for the alipays scheme is registered in the shadow
        // package manager, so an app check that resolves that view intent finds a handler.
        shadowOf(from.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.eg.android.AlipayGphone", "Pay"));
        shadowOf(from.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.eg.android.AlipayGphone", "Pay"),
                new IntentFilter(alipay.getAction()) {{ addDataScheme("alipays"); addCategory(Intent.CATEGORY_DEFAULT); }});
        // The cashier is built from the intent the previous screen started; once four payment
        // methods are listed, paymentType is set to 7 directly instead of by clicking an item.
        ActivityController<CashierActivity> c = Robolectric.buildActivity(CashierActivity.class, nextIntent(from, CashierActivity.class)).setup();
        waitFor(() -> c.get().adapter.getData().size() == 4);
        c.get().paymentType = 7;
        return c;
    }

    @Test
    public void noteShowsBoxCountTotalAndAgreement() {
        NoteActivity note = note();
        assertEquals("Starter box", note.tvBox.getText().toString());
        assertEquals("x2", note.tvCount.getText().toString());
        // The purchase-notice text arrives after the note opens, so it is awaited; a timeout
        // throws inside waitFor and fails the test.
        waitFor(() -> note.tvRemind.getText().toString().contains("购买须知"));
    }

    @Test
    public void bestCouponIsApplied() {
        NoteActivity note = note();
        // Two boxes at 9.90 make 19.80; the best seeded coupon takes off 2.00, which leaves the
        // 17.80 checked next.
        assertEquals("-￥2.00", note.tvDiscount.getText().toString());
        assertEquals("￥17.80", note.stvNoteTotal.getText().toString());
        // A first coupon of another type takes nothing off, and pay goes on at the full amount.
        CouponEntity other = new CouponEntity();
        other.setDiscountType("2");
        Paging<CouponEntity> paging = new Paging<>();
        paging.setData(new ArrayList<>(java.util.List.of(other)));
        // The page is handed to loadAvailableCoupon directly, without a server reply; its first
        // coupon has discount type 2, and the assertions show that it takes nothing off.
        note.loadAvailableCoupon(paging);
        assertEquals("暂无可用优惠券", note.tvDiscount.getText().toString());
        click(note.findViewById(R.id.btnPay));
        // The cashier receives the undiscounted 19.80, so the amount passed on follows the
        // recomputed total rather than the earlier 17.80.
        assertEquals("19.80", nextIntent(note, CashierActivity.class).getStringExtra("orderAmount"));
    }

    @Test
    public void anotherCouponIsPickedAndHandedBack() {
        NoteActivity note = note();
        click(note.layoutDiscount);
        Intent pick = nextIntent(note, SelectorCouponActivity.class);
        SelectorCouponActivity selector = Robolectric.buildActivity(SelectorCouponActivity.class, pick).setup().get();
        waitFor(() -> selector.listAdapter.getData().size() == 4);
        // The list is measured and laid out by hand so that findViewByPosition returns bound item
        // views; the tall layout lets rows down to position 3 be bound.
        selector.list.measure(0, 0);
        selector.list.layout(0, 0, 1080, 4000);
        // Clicking the card of row 2 sets the selector's result, which carries the coupon with id
        // 502.
        click(selector.list.getLayoutManager().findViewByPosition(2).findViewById(R.id.item_card_view));
        Intent result = shadowOf(selector).getResultIntent();
        assertEquals(502, ((CouponEntity) result.getSerializableExtra(SelectorCouponActivity.Companion.getItemDataKey())).getId());
        // The result is delivered to the note by hand with request code 1011, because the two
        // activities were built separately and Robolectric doesn't pass results between them.
        note.onActivityResult(1011, Activity.RESULT_OK, result);
        assertEquals("-￥1.00", note.tvDiscount.getText().toString());
        // One of another type handed back takes nothing off: the total shown is the full amount.
        CouponEntity other = (CouponEntity) result.getSerializableExtra(SelectorCouponActivity.Companion.getItemDataKey());
        other.setDiscountType("2");
        // The same coupon, switched to discount type 2, is handed back again; the note then shows
        // no usable coupon and the full 19.80.
        note.onActivityResult(1011, Activity.RESULT_OK, new Intent().putExtra(SelectorCouponActivity.Companion.getItemDataKey(), other));
        assertEquals("暂无可用优惠券", note.tvDiscount.getText().toString());
        assertEquals("￥19.80", note.stvNoteTotal.getText().toString());
    }

    @Test
    public void moreCouponsOpensTheCouponList() {
        NoteActivity note = note();
        click(note.layoutDiscount);
        SelectorCouponActivity selector = next(note, SelectorCouponActivity.class);
        waitFor(() -> selector.listAdapter.getData().size() == 4);
        selector.list.measure(0, 0);
        selector.list.layout(0, 0, 1080, 4000);
        // Position 3 is the fourth of the four awaited items; its more view starts the full coupon
        // list.
        click(selector.list.getLayoutManager().findViewByPosition(3).findViewById(R.id.more));
        nextIntent(selector, CouponActivity.class);
    }

    @Test
    public void payOpensTheCashierWithTheRealAmount() {
        NoteActivity note = note();
        click(note.findViewById(R.id.btnPay));
        Intent cashier = nextIntent(note, CashierActivity.class);
        // A cashier started from the note carries launchMode 1 and the discounted 17.80 (19.80
        // less the 2.00 coupon).
        assertEquals(1, cashier.getIntExtra("launchMode", 0));
        assertEquals("17.80", cashier.getStringExtra("orderAmount"));
    }

    @Test
    public void cashierListsPaymentMethodsWithTheDefaultChosen() {
        NoteActivity note = note();
        click(note.findViewById(R.id.btnPay));
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, nextIntent(note, CashierActivity.class)).setup().get();
        waitFor(() -> cashier.adapter.getData().size() == 4);
        assertEquals(1, cashier.paymentType);
        // The market block is the review mode's, never on.
        assertFalse(cashier.market.isShown());
    }

    @Test
    public void unpaidBoxOrderLeadsToTheUnpaidOrders() {
        NoteActivity note = note();
        click(note.findViewById(R.id.btnPay));
        ActivityController<CashierActivity> c = cashier(note);
        click(c.get().btnPay);
        // The pay click creates the order on the server and then starts payment; both orderId and
        // payStarted must be set before the screen is paused.
        waitFor(() -> c.get().orderId != 0 && c.get().payStarted);
        // Pausing and resuming plays the user coming back to the cashier with the order still
        // unpaid; the wait ends on either a started screen or finishing, but only finishing
        // passes.
        c.pause().resume();
        waitFor(() -> shadowOf(c.get()).getNextStartedActivity() != null || c.get().isFinishing());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void paidBoxOrderShowsThePaymentResultAndTheReward() {
        NoteActivity note = note();
        click(note.findViewById(R.id.btnPay));
        ActivityController<CashierActivity> c = cashier(note);
        click(c.get().btnPay);
        waitFor(() -> c.get().orderId != 0 && c.get().payStarted);
        // The order is marked paid in the server state before the resume, so the resumed cashier
        // finishes and starts the result screen with sourceState 2.
        StubServer.state().markPaid(String.valueOf(c.get().orderId));
        c.pause().resume();
        waitFor(() -> c.get().isFinishing());
        Intent result = nextIntent(c.get(), PaymentActivity.class);
        assertEquals(2, result.getIntExtra("sourceState", 0));
        // The first paid order reaches the first level: its reward pops up once.
        Robolectric.buildActivity(PaymentActivity.class, result).setup();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void existingUnpaidOrderIsPaidAgain() {
        NoteActivity note = note();
        click(note.findViewById(R.id.btnPay));
        ActivityController<CashierActivity> first = cashier(note);
        click(first.get().btnPay);
        waitFor(() -> first.get().orderId != 0);
        // Reopens the cashier for the first cashier's unpaid order by its id; payStarted on the
        // second cashier shows the same order is paid again.
        Navigator.openCashierMultiple(login, 3, "17.80", first.get().orderId, "", 3, "", true);
        ActivityController<CashierActivity> again = cashier(login);
        click(again.get().btnPay);
        waitFor(() -> again.get().payStarted);
    }

    @Test
    public void seckillBoxOrderIsCreatedThenPaid() {
        // Opens the flash-sale cashier at 5.90; the first click creates the order and re-enables
        // the button, and the second click starts payment.
        Navigator.openSeckillPay(login, "5.90", 1, 1, 12);
        ActivityController<CashierActivity> c = cashier(login);
        click(c.get().btnPay);
        waitFor(() -> c.get().orderId != 0 && c.get().btnPay.isEnabled());
        // lastPayTime is zeroed before the immediate second click, the same step the WeChat test
        // takes before its second click.
        c.get().lastPayTime = 0;
        click(c.get().btnPay);
        waitFor(() -> c.get().payStarted);
    }

    /** A flash-sale item sells userLimitCount (one) to a user: a second order of it is refused with the server's message. */
    @Test
    public void secondSeckillOrderOfAnItemIsRefused() {
        Navigator.openSeckillPay(login, "5.90", 1, 1, 12);
        ActivityController<CashierActivity> first = cashier(login);
        click(first.get().btnPay);
        waitFor(() -> first.get().orderId != 0);
        // The first cashier is paused and stopped before the second opens, leaving one resumed
        // cashier.
        first.pause().stop();
        Navigator.openSeckillPay(login, "5.90", 1, 1, 12);
        ActivityController<CashierActivity> again = cashier(login);
        click(again.get().btnPay);
        // The refusal is read from the latest toast, which carries the server's message.
        waitFor(() -> "每人限购1件".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Paid goods show more shopping and the orders, nothing of a box. */
    @Test
    public void goodsPaymentResultShowsShoppingAndOrders() {
        Navigator.openPayment(login, 1, 1);
        PaymentActivity payment = next(login, PaymentActivity.class);
        assertEquals(login.getString(R.string.text_pay_complete), payment.tvState.getText().toString());
        assertTrue(payment.tvMall.isShown() && payment.ivOrder.isShown());
        assertFalse(payment.ivOpen.isShown());
        ArrayList<View> boxText = new ArrayList<>();
        // The box message's text is searched for in the result window and must not be found for
        // goods.
        payment.getWindow().getDecorView().findViewsWithText(boxText, "盲盒已放入", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(boxText.isEmpty());
        click(payment.tvMall);
        // tvMall only finishes the result screen; ivOrder then starts the orders screen on
        // position 0.
        assertTrue(payment.isFinishing());
        click(payment.ivOrder);
        assertEquals(0, nextIntent(payment, OrderActivity.class).getIntExtra("choosePosition", -1));
    }

    /** A paid box shows opening it and the stock; the stock opens on its boxes. */
    @Test
    public void boxPaymentResultShowsOpeningAndTheStock() {
        // sourceState 2 opens the box result; the stock it leads to starts with index 1, and
        // opening it also finishes the result screen.
        Navigator.openPaymentDetailed(login, 2, 1001, false, "1", "1");
        PaymentActivity payment = next(login, PaymentActivity.class);
        assertTrue(payment.ivOpen.isShown() && payment.tvStock.isShown());
        assertFalse(payment.tvMall.isShown() || payment.ivOrder.isShown());
        click(payment.tvStock);
        assertEquals(1, nextIntent(payment, StockActivity.class).getIntExtra(StockActivity.indexExtraKey, -1));
        assertTrue(payment.isFinishing());
    }

    /** Goods in cash: the order (goods and postage) is made on the server, then handed to the channel. */
    @Test
    public void goodsInCashAreOrderedThenHandedToTheChannel() {
        // Payment type 3 for an order of 47.80; paying creates the order on the stub server and
        // loads the channel page for it in the WebView.
        Navigator.openCashierForOrder(login, "47.80", 1001, 2, 2032031L, 3, "", "");
        ActivityController<CashierActivity> c = cashier(login);
        click(c.get().btnPay);
        waitFor(() -> shadowOf(c.get().webView).getLastLoadedUrl() != null);
        // The stored order is looked up by 1 and the cashier's orderId; its price must equal the
        // amount passed in, and the loaded URL must end with its order number.
        com.google.gson.JsonObject order = stubserver.OrdersApi.find(1, String.valueOf(c.get().orderId));
        assertEquals("47.80", order.get("orderPrice").getAsString());
        assertTrue(shadowOf(c.get().webView).getLastLoadedUrl().endsWith(order.get("orderNo").getAsString()));
    }

    /** Goods in beans: the beans go at once, the postage through the channel; paid, the result shows. */
    @Test
    public void goodsInBeansTakeTheBeansThenThePostageIsPaid() {
        // The seed user's 100 beans buy no goods.
        StubServer.state().user("13800000000").addProperty("fbCount", 500);
        // Payment type 4 with 398 beans and 8.00 in cash; the cashier's total shows the beans.
        Navigator.openCashierForOrder(login, "8.00", 1001, 2, 2032031L, 4, "", "398");
        ActivityController<CashierActivity> c = cashier(login);
        assertEquals("398", c.get().tvTotal.getText().toString());
        click(c.get().btnPay);
        waitFor(() -> shadowOf(c.get().webView).getLastLoadedUrl() != null);
        // 500 beans less the 398 paid leaves 102, which are taken as soon as the channel page
        // loads and before the postage is marked paid.
        assertEquals(102, StubServer.state().user("13800000000").get("fbCount").getAsInt());
        StubServer.state().markPaid(String.valueOf(c.get().orderId));
        c.pause().resume();
        waitFor(() -> c.get().isFinishing());
        // Once marked paid and resumed, the cashier starts the result screen with sourceState 1,
        // where the box route gives 2.
        assertEquals(1, nextIntent(c.get(), PaymentActivity.class).getIntExtra("sourceState", 0));
    }

    /** The cashier for one piece of the SKU in beans to the default (free-postage) address, from its order screen. */
    private CashierActivity beansCashier(String sku, String name) {
        // Builds the order screen with the SKU parsed from JSON, one piece, a limit of 4 and pay
        // type 4, and confirms only after postageState reaches 1; the order screen is then stopped
        // before the cashier is built from the intent it started.
        ActivityController<ProcessActivity> order = Robolectric.buildActivity(ProcessActivity.class, new Intent(login, ProcessActivity.class)
                .putExtra("paySku", new com.google.gson.Gson().fromJson(sku, com.telvito.qyyz.entity.response.AttributeEntity.class))
                .putExtra("payCommodity", name).putExtra("payLimit", 4).putExtra("payCount", 1).putExtra("payType", 4)).setup();
        waitFor(() -> order.get().postageState == 1);
        click(order.get().btnConfirm);
        Intent cashier = nextIntent(order.get(), CashierActivity.class);
        order.pause().stop();
        return Robolectric.buildActivity(CashierActivity.class, cashier).setup().get();
    }

    /** Goods in beans to a free-postage address: the beans pay it all, no channel; the result shows. */
    @Test
    public void goodsInBeansToAFreeAddressArePaidOutright() {
        StubServer.state().user("13800000000").addProperty("fbCount", 500);
        // One piece at 199 beans: 500 less 199 leaves the 301 checked below.
        CashierActivity cashier = beansCashier("{\"id\":2032031,\"attrPath\":\"小号\",\"priceFb\":199,\"priceCash\":\"19.90\"}", "积木小车");
        click(cashier.btnPay);
        // The result screen starts straight from the pay click, with no channel page and no resume
        // step.
        waitFor(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        assertEquals(1, nextIntent(cashier, PaymentActivity.class).getIntExtra("sourceState", 0));
        assertEquals(301, StubServer.state().user("13800000000").get("fbCount").getAsInt());
    }

    /** Goods in beans the user's beans don't cover: the server refuses with its message, the beans stay. */
    @Test
    public void goodsInBeansBeyondTheBeansAreRefused() {
        // No beans are added in this test, so 1990 beans exceed the seed user's 100; the server
        // refuses, and the count stays at 100.
        CashierActivity cashier = beansCashier("{\"id\":1021021,\"attrPath\":\"黑色\",\"priceFb\":1990,\"priceCash\":\"199.00\"}", "蓝牙耳机");
        click(cashier.btnPay);
        waitFor(() -> "奇豆不足".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(100, StubServer.state().user("13800000000").get("fbCount").getAsInt());
    }

    /** A pick-up's result names its order, offers the stock and leads home. */
    @Test
    public void pickUpResultShowsTheOrder() {
        // The time text passed in is shown as it is in tvBuild, next to the pick-success state.
        Navigator.openPaymentForOrder(login, "2024-05-01 10:00:00");
        PaymentActivity payment = next(login, PaymentActivity.class);
        assertEquals(login.getString(R.string.text_pick_success), payment.tvState.getText().toString());
        assertEquals("2024-05-01 10:00:00", payment.tvBuild.getText().toString());
        assertTrue(payment.tvBuild.isShown() && payment.tvStock.isShown());
        click(payment.tvHome);
        nextIntent(payment, MainActivity.class);
    }

    /** The bought box opens now, one at a time or all together. */
    @Test
    public void paymentResultOpensTheBoughtBox() {
        // With false and "1" the result's open button starts NewOpenBoxActivity; with true and "3"
        // it starts OpenMoreBoxActivity.
        Navigator.openPaymentDetailed(login, 2, 1001, false, "1", "1");
        PaymentActivity one = next(login, PaymentActivity.class);
        click(one.ivOpen);
        nextIntent(one, com.telvito.qyyz.ui.order.NewOpenBoxActivity.class);
        Navigator.openPaymentDetailed(login, 2, 1001, true, "3", "1");
        PaymentActivity more = next(login, PaymentActivity.class);
        click(more.ivOpen);
        nextIntent(more, com.telvito.qyyz.ui.order.OpenMoreBoxActivity.class);
    }

    /** WeChat H5 loads the order's pay page; the CMB mini-program needs WeChat, not installed here. */
    @Test
    public void weChatPageAndCmbMiniProgramAreHandedTheOrder() {
        NoteActivity note = note();
        click(note.findViewById(R.id.btnPay));
        ActivityController<CashierActivity> c = cashier(note);
        // Type 2 loads the H5 pay page in the cashier's WebView; type 4 then needs WeChat, which
        // no package provides here, so only a toast appears.
        c.get().paymentType = 2;
        click(c.get().btnPay);
        waitFor(() -> shadowOf(c.get().webView).getLastLoadedUrl() != null);
        assertTrue(shadowOf(c.get().webView).getLastLoadedUrl().startsWith("http://pay-portal.example/h5"));
        c.get().paymentType = 4;
        c.get().lastPayTime = 0;
        click(c.get().btnPay);
        waitFor(() -> "当前手机未安装微信".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Without WeChat the screen stays usable: the user pays another way or leaves.
        assertTrue(c.get().btnPay.isEnabled());
        // Going back finishes the cashier even after the failed attempt.
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
    }
}
