package com.telvito.qyyz.ui.order;

import static com.telvito.qyyz.ui.order.BoxesTestSupport.next;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.order;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.texts;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telvito.store.app.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Orders from the me tab: by status, details, cancel, receive, logistics. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private Activity from;

    @Before
    public void setUp() {
        BoxesTestSupport.startAndLogin();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void toReceiveTabListsShippedOrders() {
        Navigator.openOrderList(from, 3);
        OrderActivity orders = next(from, OrderActivity.class);
        waitUntil(() -> texts(orders).contains("蓝牙耳机"));
        assertTrue(!texts(orders).contains("保温杯"));
    }

    @Test
    public void cancelAnUnpaidBoxOrder() {
        String id = order("Starter box").get("id").getAsString();
        Navigator.openBoxDetails(from, id);
        BoxDetailsActivity details = next(from, BoxDetailsActivity.class);
        waitUntil(() -> texts(details).contains("Starter box"));
        details.findViewById(com.telvito.qyyz.R.id.left).performClick();
        waitUntil(() -> "2".equals(order("Starter box").get("orderStatus").getAsString()));
    }

    @Test
    public void confirmReceiptOfAShippedOrder() {
        String id = order("蓝牙耳机").get("id").getAsString();
        Navigator.openOrderDetails(from, id);
        OrderDetailsActivity details = next(from, OrderDetailsActivity.class);
        waitUntil(() -> texts(details).contains("蓝牙耳机"));
        details.onViewClicked(details.findViewById(com.telvito.qyyz.R.id.right));
        waitUntil(() -> "5".equals(order("蓝牙耳机").get("orderStatus").getAsString()));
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
