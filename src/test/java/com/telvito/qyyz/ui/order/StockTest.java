package com.telvito.qyyz.ui.order;

import static com.telvito.qyyz.ui.order.BoxesTestSupport.next;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.texts;
import static com.telvito.qyyz.ui.order.BoxesTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telvito.qyyz.ui.setting.StockActivity;
import com.telvito.qyyz.ui.setting.SuccessSellGoodsActivity;
import com.telvito.store.app.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stock: goods and boxes, opening a box from it, the sale's result page. */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    private Activity from;

    @Before
    public void setUp() {
        BoxesTestSupport.startAndLogin();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void stockListsTheWonGoods() {
        Navigator.openStock(from, 0);
        StockActivity stock = next(from, StockActivity.class);
        waitUntil(() -> texts(stock).contains("数据线"));
    }

    @Test
    public void openABoxFromTheStock() {
        Navigator.openNewOpenBox(from, "1", -1, false);
        NewOpenBoxActivity open = next(from, NewOpenBoxActivity.class);
        waitUntil(() -> open.findViewById(com.telvito.qyyz.R.id.autoPollRecyclerView) != null);
        open.clickError();
        waitUntil(() -> open.findViewById(com.telvito.qyyz.R.id.llBack).getVisibility() != android.view.View.VISIBLE);
        assertTrue(((android.widget.TextView) open.findViewById(com.telvito.qyyz.R.id.shopName)).getText().length() > 0);
    }

    @Test
    public void saleResultShowsTheBeans() {
        Navigator.openSuccessSellGoods(from, "290");
        SuccessSellGoodsActivity done = next(from, SuccessSellGoodsActivity.class);
        assertTrue(texts(done).contains("290"));
    }
}
