/*
 * Drives the order list, order details, box details and logistics screens through Robolectric
 * against the stub server. Each test opens a screen through Navigator from a bare activity and
 * waits until the stub's answer has filled the views. It then taps a row or button and checks
 * either the intent that was started or the order's new state in the stub. setUp resets the stub
 * data and the session and then logs in again, so every test starts from the same seed orders. The
 * helpers find rows by their title text on the pager page shown and read started intents off the
 * activity's shadow.
 */
package com.telvito.qyyz.ui.order;

import static com.telvito.qyyz.ui.order.BoxesTestSupport.next;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.order;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.texts;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dtw.mw.R;
import com.google.gson.JsonObject;
import com.telvito.qyyz.ui.login.AccountTestSupport;
import com.telvito.qyyz.ui.mall.PreviewActivity;
import com.telvito.qyyz.ui.login.CashierActivity;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.store.app.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.UserSession;
import stubserver.OrdersApi;
import stubserver.StubServer;

/** Orders from the me tab: by status, details, cancel, pay, receive, buy again, delete, logistics. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Plain activity from which Navigator starts each screen under test; a new one is built in
     * every setUp.
     */
    private Activity from;

    @Before
    public void setUp() {
        // Each test starts from the seed orders.
        StubServer.reset();
        // Clearing the session first means the login that follows starts logged out instead of
        // reusing a session left by an earlier test.
        UserSession.getInstance().logout();
        BoxesTestSupport.startAndLogin();
        // Built after the login, with no layout of its own; it only serves as the starting point
        // that next follows to the screen under test.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, including failing ones.
        AccountTestSupport.closeScreens();
    }

    /**
     * Tab indexes as the tests below use them: 1 lists the unpaid 入门盲盒, 3 the shipped 蓝牙耳机 but not
     * 保温杯, and 4 the done 数码盲盒.
     */
    private OrderActivity orders(int tab) {
        Navigator.openOrderList(from, tab);
        return next(from, OrderActivity.class);
    }

    /** The row showing the name in the list of the tab shown, null while there is none. */
    private static View rowOrNull(OrderActivity orders, String name) {
        // The tag is "f" plus the current pager position, e.g. "f3" on the shipped tab, so rows on
        // pages kept alive off screen never match.
        OrderFragment page = (OrderFragment) orders.getSupportFragmentManager().findFragmentByTag("f" + orders.vpOrder.getCurrentItem());
        // A missing page or list ends the loop and gives null, so callers can keep polling before
        // the fragment exists; only rows already laid out as children are searched.
        for (int i = 0; page != null && page.list != null && i < page.list.getChildCount(); i++) {
            TextView title = page.list.getChildAt(i).findViewById(R.id.title);
            // Rows without a title view are skipped instead of failing.
            if (title != null && name.contentEquals(title.getText())) {
                return page.list.getChildAt(i);
            }
        }
        return null;
    }

    private static View row(OrderActivity orders, String name) {
        // Looks the row up a second time because the wait only reports a boolean.
        waitUntil(() -> rowOrNull(orders, name) != null);
        return rowOrNull(orders, name);
    }

    /** The last toast's text (utilcode's toasts carry it in their view). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // With no toast or no toast view, message stays null and the fallback returns whatever
        // ShadowToast recorded, which can itself be null.
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Whether home was started with a box to post (the login's own start of home may come first). */
    private static boolean boxPosted(Activity activity) {
        // Each call consumes one queued intent, so a plain start of home without the extra is
        // dropped on one poll and a later poll can still find the posted box.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null && MainActivity.class.getName().equals(intent.getComponent().getClassName()) && intent.hasExtra("targetBox");
    }

    private static Intent started(Activity activity, Class<?> type) {
        // Takes the oldest unread intent, not the newest, so a screen that started two activities
        // is compared against the first of them.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void toReceiveTabListsShippedOrders() {
        OrderActivity orders = orders(3);
        waitUntil(() -> texts(orders).contains("蓝牙耳机"));
        // Checked once, after 蓝牙耳机 has appeared, so this relies on the whole list arriving in one
        // answer; 保温杯 is the seed order that is paid but not shipped.
        assertTrue(!texts(orders).contains("保温杯"));
    }

    @Test
    public void tabsSwitchTheStatusListed() {
        OrderActivity orders = orders(0);
        row(orders, "蓝牙耳机");
        // Selecting the tab moves the pager, so the next lookup searches page "f1" instead of
        // "f0".
        orders.tabColumn.getTabAt(1).select();
        row(orders, "入门盲盒");
        // Passes only if the shipped row is absent from the page now shown.
        assertNull(rowOrNull(orders, "蓝牙耳机"));
    }

    @Test
    public void beanOrderRowShowsNoCashDecimals() {
        OrderActivity orders = orders(1);
        row(orders, "入门盲盒");
        // The deep copy keeps these edits off the JsonObject that order returns.
        JsonObject beans = order("入门盲盒").deepCopy();
        beans.addProperty("name", "Bean box");
        // Pay type "2" with a count of 300 makes this a bean-priced order, the case whose cash
        // decimals must stay hidden.
        beans.addProperty("fbPricePayType", "2");
        beans.addProperty("orderFbCount", "300");
        OrdersApi.create(1, beans);
        // The list does not pick up the new stub order by itself; the test relies on this event to
        // make the open list fetch again.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.telvito.qyyz.entity.EventBusMessage(4));
        assertEquals(View.GONE, row(orders, "Bean box").findViewById(R.id.tvPayment1).getVisibility());
    }

    @Test
    public void unpaidRowOpensTheCashier() {
        OrderActivity orders = orders(1);
        row(orders, "入门盲盒").findViewById(R.id.btnAgain).performClick();
        // An unpaid box order opens the cashier with launchMode 3; the goods order in
        // unpaidGoodsOrderIsPaidOrCancelled gets 4 instead.
        assertEquals(3, started(orders, CashierActivity.class).getIntExtra("launchMode", 0));
    }

    @Test
    public void shippedRowConfirmsReceipt() {
        OrderActivity orders = orders(3);
        row(orders, "蓝牙耳机").findViewById(R.id.btnAgain).performClick();
        // Confirming receipt moves the order out of the shipped tab, and the stub then holds
        // status "5".
        waitUntil(() -> rowOrNull(orders, "蓝牙耳机") == null);
        assertEquals("5", order("蓝牙耳机").get("orderStatus").getAsString());
    }

    @Test
    public void doneBoxRowIsBoughtAgain() {
        OrderActivity orders = orders(4);
        row(orders, "数码盲盒").findViewById(R.id.btnAgain).performClick();
        // A done box bought again starts home with a "targetBox" extra, not the cashier.
        waitUntil(() -> boxPosted(orders));
    }

    @Test
    public void doneRowIsDeletedAfterConfirmation() {
        OrderActivity orders = orders(4);
        row(orders, "数码盲盒").findViewById(R.id.btnDelete).performClick();
        // Taps the confirming button of the delete dialog; without a dialog, getLatestAlertDialog
        // gives null and this line throws.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rowOrNull(orders, "数码盲盒") == null);
        // The stub no longer holds the order after the delete, so order gives null.
        assertNull(order("数码盲盒"));
    }

    @Test
    public void rowsOpenDetailsAndLogistics() {
        OrderActivity unpaid = orders(1);
        row(unpaid, "入门盲盒").performClick();
        started(unpaid, BoxDetailsActivity.class);
        OrderActivity shipped = orders(3);
        row(shipped, "蓝牙耳机").performClick();
        started(shipped, OrderDetailsActivity.class);
        // The row is looked up again; started has already consumed the details intent, so the next
        // intent read is the logistics one.
        row(shipped, "蓝牙耳机").findViewById(R.id.tvLookup).performClick();
        started(shipped, LogisticsActivity.class);
    }

    @Test
    public void unpaidGoodsOrderIsPaidOrCancelled() {
        // Builds an unpaid goods order from the paid seed 保温杯: status "1" and no payTime.
        JsonObject fields = order("保温杯").deepCopy();
        fields.addProperty("orderStatus", "1");
        fields.remove("payTime");
        // Paid in beans, the postage still due: cancelling gives the beans back.
        fields.addProperty("fbPricePayType", "2");
        fields.addProperty("orderFbCount", "590");
        // The balance is read before the order exists, so the refund check compares against it
        // directly.
        int beans = BoxesTestSupport.user("fbCount");
        String id = OrdersApi.create(1, fields).get("id").getAsString();
        Navigator.openOrderDetails(from, id);
        OrderDetailsActivity details = next(from, OrderDetailsActivity.class);
        waitUntil(() -> texts(details).contains("保温杯"));
        TextView right = details.findViewById(R.id.right);
        TextView left = details.findViewById(R.id.left);
        // Both labels are joined into one string so a failure shows both buttons at once.
        assertEquals("取消订单 " + details.getString(R.string.text_now_pay), left.getText() + " " + right.getText());
        right.performClick();
        assertEquals(4, started(details, CashierActivity.class).getIntExtra("launchMode", 0));
        left.performClick();
        // After the cancel, the right button reads text_again; the order's status becomes "2" and
        // the 590 beans return to the user's balance.
        waitUntil(() -> details.getString(R.string.text_again).contentEquals(right.getText()));
        assertEquals("2", OrdersApi.find(1, id).get("orderStatus").getAsString());
        assertEquals(beans + 590, BoxesTestSupport.user("fbCount"));
    }

    @Test
    public void shippedOrderOpensItsLogistics() {
        Navigator.openOrderDetails(from, order("蓝牙耳机").get("id").getAsString());
        OrderDetailsActivity details = next(from, OrderDetailsActivity.class);
        waitUntil(() -> texts(details).contains("蓝牙耳机"));
        // The title stays; the latest track line fills the logistics row.
        assertTrue(texts(details).contains("订单详情"));
        TextView line = details.findViewById(R.id.actionName);
        assertEquals(R.id.logisticsLayout, ((View) line.getParent()).getId());
        // Only the end is checked because the line carries a prefix before the track text, as
        // paidOrderNotShippedShowsItsStatusLine shows for its status line.
        assertTrue(line.getText().toString().endsWith("快件已发往【北京转运中心】"));
        // On a shipped order the left button opens logistics; on an unpaid one the same button
        // cancels.
        details.findViewById(R.id.left).performClick();
        started(details, LogisticsActivity.class);
    }

    @Test
    public void paidOrderNotShippedShowsItsStatusLine() {
        JsonObject paid = order("保温杯");
        Navigator.openOrderDetails(from, paid.get("id").getAsString());
        OrderDetailsActivity details = next(from, OrderDetailsActivity.class);
        waitUntil(() -> texts(details).contains("保温杯"));
        TextView line = details.findViewById(R.id.actionName);
        // The status line is the order's payTime, one space, and then the fixed waiting text.
        assertEquals(paid.get("payTime").getAsString() + " 订单已支付，等待商家发货", line.getText().toString());
    }

    @Test
    public void confirmReceiptThenBuyAgain() {
        String id = order("蓝牙耳机").get("id").getAsString();
        Navigator.openOrderDetails(from, id);
        OrderDetailsActivity details = next(from, OrderDetailsActivity.class);
        waitUntil(() -> texts(details).contains("蓝牙耳机"));
        TextView right = details.findViewById(R.id.right);
        // The first tap confirms receipt; once the label turns into text_again, the second tap on
        // the same button opens the preview of commodity 102.
        right.performClick();
        waitUntil(() -> details.getString(R.string.text_again).contentEquals(right.getText()));
        assertEquals("5", order("蓝牙耳机").get("orderStatus").getAsString());
        right.performClick();
        assertEquals(102, started(details, PreviewActivity.class).getIntExtra("commodityId", 0));
    }

    @Test
    public void contactServiceNeedsWeChat() {
        Navigator.openOrderDetails(from, order("蓝牙耳机").get("id").getAsString());
        OrderDetailsActivity details = next(from, OrderDetailsActivity.class);
        // The tap comes before the details are loaded; only the toast is awaited.
        details.findViewById(R.id.text_server).performClick();
        waitUntil(() -> "请先安装微信".equals(toastText()));
        // Clearing the toasts keeps the second wait from passing on the first toast.
        ShadowToast.reset();
        Navigator.openBoxDetails(from, order("入门盲盒").get("id").getAsString());
        BoxDetailsActivity box = next(from, BoxDetailsActivity.class);
        box.findViewById(R.id.text_server).performClick();
        waitUntil(() -> "请先安装微信".equals(toastText()));
    }

    @Test
    public void cancelAnUnpaidBoxOrder() {
        String id = order("入门盲盒").get("id").getAsString();
        Navigator.openBoxDetails(from, id);
        BoxDetailsActivity details = next(from, BoxDetailsActivity.class);
        waitUntil(() -> texts(details).contains("入门盲盒"));
        TextView cancel = details.findViewById(R.id.left);
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        // Cancelling from the box details sets the stub status to "2", as a cancel from the goods
        // details does.
        waitUntil(() -> "2".equals(order("入门盲盒").get("orderStatus").getAsString()));
    }

    @Test
    public void unpaidBoxOrderIsPaidFromDetails() {
        Navigator.openBoxDetails(from, order("入门盲盒").get("id").getAsString());
        BoxDetailsActivity details = next(from, BoxDetailsActivity.class);
        waitUntil(() -> texts(details).contains("入门盲盒"));
        details.findViewById(R.id.right).performClick();
        // Paying from the box details uses launchMode 3, the same as the unpaid row in the list.
        assertEquals(3, started(details, CashierActivity.class).getIntExtra("launchMode", 0));
    }

    @Test
    public void doneBoxOrderIsBoughtAgainFromDetails() {
        Navigator.openBoxDetails(from, order("数码盲盒").get("id").getAsString());
        BoxDetailsActivity details = next(from, BoxDetailsActivity.class);
        waitUntil(() -> texts(details).contains("数码盲盒"));
        details.findViewById(R.id.right).performClick();
        waitUntil(() -> boxPosted(details));
    }

    @Test
    public void logisticsShowsTheTrack() {
        String id = order("蓝牙耳机").get("id").getAsString();
        Navigator.openLogistics(from, id);
        LogisticsActivity logistics = next(from, LogisticsActivity.class);
        waitUntil(() -> texts(logistics).contains("已揽收"));
        assertTrue(texts(logistics).contains("顺丰速运"));
    }
}
