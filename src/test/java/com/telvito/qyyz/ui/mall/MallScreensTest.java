/*
 * Exercises the mall screens with Robolectric against the stub server running in the same JVM: the
 * category menu, search results in BookActivity, search history, product preview and the order
 * screen ProcessActivity. Each test begins logged in through startAndLogIn and closes its screens
 * afterwards. Because server replies arrive asynchronously, tests poll with idleUntil, usually on
 * the text that texts collects from a view tree. They then check view state, the DBHelp search
 * history, or the intent the screen started. Order tests build ProcessActivity directly from a
 * fixed SKU and move through address choice, postage and payment.
 */
package com.telvito.qyyz.ui.mall;

import static com.telvito.qyyz.ui.mall.MallTestSupport.idleUntil;
import static com.telvito.qyyz.ui.mall.MallTestSupport.open;
import static com.telvito.qyyz.ui.mall.MallTestSupport.started;
import static com.telvito.qyyz.ui.mall.MallTestSupport.tap;
import static com.telvito.qyyz.ui.mall.MallTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import org.robolectric.RuntimeEnvironment;

import com.dtw.mw.R;
import com.telvito.qyyz.db.DBHelp;
import com.telvito.qyyz.entity.response.AttributeEntity;
import com.telvito.qyyz.ui.PaymentActivity;
import com.telvito.qyyz.ui.ProcessActivity;
import com.telvito.qyyz.ui.login.AccountTestSupport;
import com.telvito.qyyz.ui.setting.ManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Mall tasks through their screens, against the stub server in this JVM. */
@RunWith(RobolectricTestRunner.class)
public class MallScreensTest {

    @Before
    public void setUp() {
        MallTestSupport.startAndLogIn();
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeScreens();
    }

    private static Intent book(String id, String name) {
        // ID carries a category id and NAME a search keyword; tests leave one of them empty to
        // browse a category or to search by name.
        return new Intent(RuntimeEnvironment.getApplication(), BookActivity.class)
                .putExtra("ID", id).putExtra("NAME", name);
    }

    private static int shown(RecyclerView list) {
        // Counts zero while no adapter is set, so polling before the first reply doesn't fail.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void menuShowsTheCategoryTreeAndOpensASubcategory() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idleUntil(() -> texts(menu.getWindow().getDecorView()).contains("耳机"));
        assertTrue(texts(menu.findViewById(R.id.leftList)).contains("潮玩"));
        // The tap goes to the parent of the matching name view, the item that holds it.
        tap((View) named(menu.findViewById(R.id.rightList), "耳机").getParent());
        // The connectivity ping runs off the main thread; the book opens when it answers.
        idleUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent results = started(menu);
        assertEquals(BookActivity.class.getName(), results.getComponent().getClassName());
        // Sub-category 耳机 carries id 12, the same id resultsOfACategory opens.
        assertEquals("12", results.getStringExtra("ID"));
    }

    /** The sub-category's name view under the view. */
    private static TextView named(View view, String name) {
        // Depth-first search: a view matches only if its id is R.id.name and its text equals the
        // name. It returns null when nothing under the view matches, and then the caller's
        // getParent fails.
        if (view.getId() == R.id.name && name.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The instanceof check in the loop condition stops at leaf views before any cast.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = named(((android.view.ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void resultsOfACategory() {
        BookActivity result = open(BookActivity.class, book("12", ""));
        idleUntil(() -> texts(result.getWindow().getDecorView()).contains("头戴耳机"));
        assertTrue(texts(result.getWindow().getDecorView()).contains("蓝牙耳机"));
    }

    /** Price up, then sales, then back to the first order. */
    @Test
    public void sortByPriceSalesAndBack() {
        BookActivity result = open(BookActivity.class, book("11", ""));
        // The starting order is 充电宝, 数据线, 鼠标垫. The jg tap reverses it, the xl tap gives 数据线, 鼠标垫,
        // 充电宝, and the zh tap restores the start. Each wait goes through shows, so the next tap
        // only comes after the refresh has ended.
        idleUntil(() -> shows(result, "充电宝", "数据线", "鼠标垫"));
        tap(result.findViewById(R.id.jg));
        idleUntil(() -> shows(result, "鼠标垫", "数据线", "充电宝"));
        tap(result.findViewById(R.id.xl));
        idleUntil(() -> shows(result, "数据线", "鼠标垫", "充电宝"));
        tap(result.findViewById(R.id.zh));
        idleUntil(() -> shows(result, "充电宝", "数据线", "鼠标垫"));
    }

    /** Whether the list shows all the names, in this order, its refresh done (a tap while it ends is lost). */
    private static boolean shows(BookActivity result, String... names) {
        if (result.refreshLayout.getState() != RefreshState.None) {
            return false;
        }
        String shown = texts(result.findViewById(R.id.list));
        // Checks each neighbouring pair by first occurrence: for names a, b, c it fails if a is
        // missing or comes after b, then the same for b and c. A missing last name gives -1, which
        // any earlier name that was found exceeds, so every name must be present.
        for (int i = 1; i < names.length; i++) {
            if (shown.indexOf(names[i - 1]) < 0 || shown.indexOf(names[i - 1]) > shown.indexOf(names[i])) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void searchAgainFromTheBox() {
        BookActivity result = open(BookActivity.class, book("", "耳机"));
        EditText box = result.findViewById(R.id.search);
        idleUntil(() -> texts(result.findViewById(R.id.list)).contains("蓝牙耳机"));
        box.setText("积木");
        // Sends the search editor action to the box, as the soft keyboard's search key would.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> texts(result.findViewById(R.id.list)).contains("积木城堡"));
        // The new keyword heads the saved history.
        assertTrue(DBHelp.getHistorySQL().get(0).getKeyword().equals("积木"));
    }

    @Test
    public void gridListToggle() {
        BookActivity result = open(BookActivity.class, book("12", ""));
        RecyclerView list = result.findViewById(R.id.list);
        idleUntil(() -> shown(list) > 0);
        // search is handed a fresh view and marks it selected. Afterwards the list must use a
        // LinearLayoutManager that is not a GridLayoutManager; both are checked because
        // GridLayoutManager extends LinearLayoutManager.
        View toggle = new View(result);
        result.search(toggle);
        assertTrue(toggle.isSelected());
        assertTrue(list.getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager
                && !(list.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager));
    }

    /** With the server's wish switch on (read by the splash), a search with no result offers to add a wish. */
    @Test
    public void emptySearchOffersAWish() {
        com.telvito.qyyz.ui.SplashActivity splash = Robolectric.buildActivity(com.telvito.qyyz.ui.SplashActivity.class).setup().get();
        // splashState leaving 0 marks that the splash has handled the server's reply, whose wish
        // switch the search screen then uses.
        idleUntil(() -> splash.splashState != 0);
        BookActivity result = open(BookActivity.class, book("", "没有的东西"));
        idleUntil(() -> result.emptyEnter.isShown());
        assertEquals("添加心愿", result.emptyEnter.getText().toString());
        tap(result.emptyEnter);
        // The wish form is detected by its etGoodName field appearing anywhere in the window.
        idleUntil(() -> result.getWindow().getDecorView().findViewById(R.id.etGoodName) != null);
    }

    @Test
    public void typeAndSearchOpensResults() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ((EditText) history.findViewById(R.id.search_input)).setText("手办");
        // search is called with the search button, so the started intent carries the typed text as
        // NAME.
        history.search(history.findViewById(R.id.search));
        Intent next = started(history);
        assertEquals("手办", next.getStringExtra("NAME"));
    }

    @Test
    public void hotTagsShowAndSearch() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        idleUntil(() -> texts(history.findViewById(R.id.hotList)).contains("耳机"));
        assertTrue(texts(history.findViewById(R.id.hotList)).contains("手机"));
    }

    @Test
    public void historyTagSearchesAgain() {
        // The keyword is saved before the screen is built, so it is among the history tags from
        // the start; the first child of jdlayout is that tag.
        DBHelp.saveHistorySQL("积木", "");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View tags = history.findViewById(R.id.jdlayout);
        idleUntil(() -> texts(tags).contains("积木"));
        ((android.view.ViewGroup) tags).getChildAt(0).performClick();
        assertEquals("积木", started(history).getStringExtra("NAME"));
    }

    @Test
    public void clearHistory() {
        DBHelp.saveHistorySQL("手办", "");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Clearing asks for confirmation, and its enter button is looked up in the window once it
        // exists.
        history.search(history.findViewById(R.id.clear));
        idleUntil(() -> history.getWindow().getDecorView().findViewById(R.id.enter) != null);
        history.getWindow().getDecorView().findViewById(R.id.enter).performClick();
        idleUntil(() -> history.findViewById(R.id.historyEmpty).isShown());
        assertTrue(texts(history.getWindow().getDecorView()).contains("暂无搜索记录"));
        // Both the empty-history view and an empty DBHelp history confirm the clear.
        assertEquals(0, DBHelp.getHistorySQL().size());
    }

    @Test
    public void previewShowsPriceAndTogglesFavourite() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("commodityId", 201);
        PreviewActivity preview = open(PreviewActivity.class, intent);
        // Parameters and price fill in after the detail reply; the favourite toggle is then seen
        // through ivCollect's selected state.
        idleUntil(() -> ((TextView) preview.findViewById(R.id.tvParams)).getText().toString().contains("标准版"));
        assertTrue(((TextView) preview.findViewById(R.id.tvPrice)).getText().toString().contains("2999"));
        preview.findViewById(R.id.layoutCollect).performClick();
        idleUntil(() -> preview.findViewById(R.id.ivCollect).isSelected());
    }

    @Test
    public void previewBuyOpensProcess() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("commodityId", 102);
        PreviewActivity preview = open(PreviewActivity.class, intent);
        idleUntil(() -> preview.findViewById(R.id.tvBuy).getVisibility() == View.VISIBLE);
        preview.findViewById(R.id.tvBuy).performClick();
        Intent next = started(preview);
        assertEquals(ProcessActivity.class.getName(), next.getComponent().getClassName());
        // Buying from the preview hands ProcessActivity payType 3.
        assertEquals(3, next.getIntExtra("payType", 0));
    }

    private static ProcessActivity process(int payType, int limit) {
        // A fixed 1米 SKU priced 290 in priceFb and 29.00 in cash. The intent starts the count at 1
        // with the given purchase limit and payType.
        AttributeEntity sku = new com.google.gson.Gson().fromJson(
                "{\"id\":1041041,\"attrPath\":\"1米\",\"priceFb\":290,\"priceCash\":\"29.00\"}", AttributeEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessActivity.class)
                .putExtra("paySku", sku).putExtra("payCommodity", "数据线")
                .putExtra("payLimit", limit).putExtra("payCount", 1).putExtra("payType", payType);
        return open(ProcessActivity.class, intent);
    }

    @Test
    public void countStaysWithinTheLimit() {
        ProcessActivity order = process(3, 2);
        // With limit 2 the second increase is refused, so the count stays at 2; one decrease
        // brings it back to 1.
        tap(order.tvIncrease);
        tap(order.tvIncrease);
        assertEquals("2", order.tvCount.getText().toString());
        tap(order.tvDecrease);
        assertEquals("1", order.tvCount.getText().toString());
    }

    @Test
    public void defaultAddressAndItsPostage() {
        ProcessActivity order = process(3, 2);
        // The default address arrives from the server, and its postage then resolves.
        idleUntil(() -> order.tvAddress.getText().toString().contains("建国路88号"));
        assertEquals("张三", order.tvName.getText().toString());
        // Beijing is a free-postage province.
        idleUntil(() -> "免运费".contentEquals(order.tvPostage.getText()));
    }

    @Test
    public void chooseAnotherAddress() {
        ProcessActivity order = process(3, 2);
        idleUntil(() -> order.tvAddress.getText().toString().contains("建国路88号"));
        order.findViewById(R.id.layoutAddress).performClick();
        Intent pick = started(order);
        // The intent the order screen started is opened as ManageActivity, and the address row is
        // clicked among its laid-out children.
        ManageActivity manage = open(ManageActivity.class, pick);
        idleUntil(() -> texts(manage.rvManage).contains("中山路1号"));
        for (int i = 0; i < manage.rvManage.getChildCount(); i++) {
            if (texts(manage.rvManage.getChildAt(i)).contains("中山路1号")) {
                manage.rvManage.getChildAt(i).performClick();
                break;
            }
        }
        // ManageActivity's result intent is fed back to the order screen as an OK result for the
        // pick request.
        shadowOf(order).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(manage).getResultIntent());
        // Paying before the new address's postage is in doesn't take the old address's (free).
        order.btnConfirm.performClick();
        assertEquals(null, started(order));
        idleUntil(() -> order.tvAddress.getText().toString().contains("中山路1号"));
        assertEquals("李四", order.tvName.getText().toString());
    }

    @Test
    public void postageOfAnAddress() {
        ProcessActivity order = process(3, 2);
        // The default address's postage lands first, then address 3 (no address of the user's).
        idleUntil(() -> order.postageState == 1);
        // Setting addressId directly and tapping the postage view requests postage for address 3.
        // This takes postageState from 1 to 2, and the stub answers 8.00.
        order.addressId = 3;
        order.findViewById(R.id.tvPostage).performClick();
        idleUntil(() -> order.postageState == 2);
        assertEquals("8.00", order.postage);
    }

    @Test
    public void cashBuyGoesToTheCashier() {
        ProcessActivity order = process(3, 2);
        // The default address's postage lands first, then address 3 (no address of the user's).
        idleUntil(() -> order.postageState == 1);
        order.addressId = 3;
        order.findViewById(R.id.tvPostage).performClick();
        idleUntil(() -> order.postageState == 2);
        // With postage to pay, confirming opens the cashier, matched by its class-name suffix.
        order.btnConfirm.performClick();
        Intent next = started(order);
        assertTrue(next.getComponent().getClassName().endsWith("CashierActivity"));
    }

    /** A pick-up to a free-postage address is ordered at once, no cashier; its result shows. */
    @Test
    public void freePickUpIsOrderedWithoutTheCashier() {
        ProcessActivity order = process(1, 1);
        // The order uses payType 1 with limit 1, and the default address's free postage lands
        // before confirming.
        idleUntil(() -> order.postageState == 1);
        assertEquals("免运费", order.tvPostage.getText().toString());
        order.btnConfirm.performClick();
        // The order is placed by a server call, so the payment result screen is awaited rather
        // than read at once.
        idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(PaymentActivity.class.getName(), started(order).getComponent().getClassName());
    }
}
