/*
 * Robolectric tests of the main screen's mall tab, run against the stub server. Before each test,
 * setUp clears stored preferences and logs in. main() then builds MainActivity, switches to the
 * mall when HOME_TAB is set, and waits until the mall fragment (tag "f1") holds two category tabs.
 * Helpers find a category's ChildFragment by its INDEX argument and flatten its adapter rows into
 * a '|'-joined string of names, which the tests poll through idleUntil. Gestures are sent as
 * MotionEvents through the decor view, so nested list and refresh layouts receive them the way
 * they receive a real finger.
 */
package com.telvito.qyyz.ui.mall;

import static com.telvito.qyyz.ui.mall.MallTestSupport.idleUntil;
import static com.telvito.qyyz.ui.mall.MallTestSupport.started;
import static com.telvito.qyyz.ui.mall.MallTestSupport.tap;
import static com.telvito.qyyz.ui.mall.MallTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dtw.mw.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telvito.qyyz.entity.MallListEntity;
import com.telvito.qyyz.ui.login.AccountTestSupport;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.widget.dialog.NoticeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.prefs.UserSession;
import stubserver.StubServer;

/** The mall tab of the main screen, its goods pages and the menu's search. */
@RunWith(RobolectricTestRunner.class)
public class MallTabTest {

    @Before
    public void setUp() {
        // Commits the clear at once (true), so a HOME_TAB value left by an earlier test cannot
        // change which tab main() lands on.
        SPUtils.getInstance().clear(true);
        // Runs before any screen is built, so every activity a test creates starts with a
        // logged-in session.
        MallTestSupport.startAndLogIn();
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeScreens();
    }

    /** The main screen on its mall tab, once the category tabs are there. */
    private static MainActivity main() {
        // setup() takes the activity through create, start and resume and makes it visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With HOME_TAB true the screen is first tapped over to the mall. Otherwise the test waits
        // on the tab as it comes up.
        if (SPUtils.getInstance().getBoolean("HOME_TAB")) {
            tap(main.findViewById(R.id.layoutMall));
        }
        // Both category tabs come from the server's answer. tabs() returns null until the mall
        // fragment has a view, which is why the null check comes before getTabCount().
        idleUntil(() -> tabs(main) != null && tabs(main).getTabCount() == 2);
        return main;
    }

    /** A goods page takes one request a second (ChildFragment.initUrl): the user acts a moment later. */
    private static void aMomentLater() {
        // 1100 ms is just over the one-second request spacing. It is measured on the wall clock
        // because idleUntil sleeps 20 ms between its looper passes.
        long later = System.currentTimeMillis() + 1100;
        idleUntil(() -> System.currentTimeMillis() > later);
    }

    private static Fragment mall(MainActivity main) {
        // Null until the main screen has added its mall fragment.
        return main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    private static TabLayout tabs(MainActivity main) {
        Fragment mall = mall(main);
        // Null instead of throwing while the fragment or its view is missing, so polling
        // conditions can call it during startup.
        return mall == null || mall.getView() == null ? null : mall.getView().findViewById(R.id.tabChild);
    }

    /** The goods page of a category tab. */
    private static ChildFragment page(MainActivity main, int index) {
        // Pages are matched by their INDEX argument, not by their place in the fragment list.
        for (Fragment f : mall(main).getChildFragmentManager().getFragments()) {
            if (f instanceof ChildFragment && f.requireArguments().getInt("INDEX") == index) {
                return (ChildFragment) f;
            }
        }
        // Null when no page for that index exists yet.
        return null;
    }

    /** The names of the goods rows a category's page holds (the list shows them as the user scrolls). */
    private static String goods(MainActivity main, int index) {
        ChildFragment page = page(main, index);
        StringBuilder names = new StringBuilder();
        // Gives an empty string while the page or its adapter is missing, so contains() checks
        // stay false until rows arrive.
        if (page != null && page.listAdapter != null) {
            for (Object row : page.listAdapter.getData()) {
                // Rows 蓝牙耳机 and 头戴耳机 give "蓝牙耳机|头戴耳机|", with a trailing separator after each name.
                names.append(((MallListEntity) row).getName()).append('|');
            }
        }
        return names.toString();
    }

    @Test
    public void tabsLoadAgainAfterAnError() throws ReflectiveOperationException {
        // Reaches into the stub server's private mallTypes through reflection. With it nulled, the
        // test waits for the mall's tvLoad view to become visible.
        Field types = StubServer.State.class.getDeclaredField("mallTypes");
        types.setAccessible(true);
        // Keeps the seeded value so it can be put back.
        Object seeded = types.get(StubServer.state());
        types.set(StubServer.state(), null);
        MainActivity main;
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idleUntil(() -> mall(main) != null && mall(main).getView() != null
                    && mall(main).getView().findViewById(R.id.tvLoad).getVisibility() == View.VISIBLE);
        } finally {
            // Restored in finally, whether the wait succeeded or timed out, so the retry below and
            // later tests see the seeded categories.
            types.set(StubServer.state(), seeded);
        }
        View retry = mall(main).getView().findViewById(R.id.tvLoad);
        tap(retry);
        // A successful retry both fills the two tabs and hides tvLoad again.
        idleUntil(() -> tabs(main).getTabCount() == 2 && retry.getVisibility() == View.GONE);
        assertEquals("潮玩", tabs(main).getTabAt(1).getText().toString());
    }

    @Test
    public void switchCategoryShowsItsGoods() {
        MainActivity main = main();
        // 蓝牙耳机 is a name in category 0's seeded goods.
        idleUntil(() -> goods(main, 0).contains("蓝牙耳机"));
        tabs(main).getTabAt(1).select();
        idleUntil(() -> goods(main, 1).contains("积木城堡"));
        // Category 1's page keeps its own rows and does not carry category 0's goods.
        assertFalse(goods(main, 1).contains("蓝牙耳机"));
    }

    /** With the goods header shown, the tab texts stand out from the tab bar. */
    @Test
    public void tabTextsStandOutFromTheBar() {
        MainActivity main = main();
        idleUntil(() -> goods(main, 0).contains("蓝牙耳机"));
        // The bar's background is compared with the selected tab's custom text colour and with the
        // TabLayout's default text colour.
        View bar = mall(main).getView().findViewById(R.id.select_mall_top);
        assertNotEquals(colour(bar), ((TextView) tabs(main).getTabAt(0).getCustomView()).getCurrentTextColor());
        assertNotEquals(colour(bar), tabs(main).getTabTextColors().getDefaultColor());
    }

    private static int colour(View view) {
        // getCurrent() picks the drawable in use when the background has states. The cast needs
        // that drawable to be a ColorDrawable.
        return ((ColorDrawable) view.getBackground().getCurrent()).getColor();
    }

    @Test
    public void priceRangeFiltersTheGoods() {
        MainActivity main = main();
        idleUntil(() -> goods(main, 0).contains("蓝牙耳机"));
        // Waits past the page's first request, so the range selection's request falls outside the
        // one-second spacing.
        aMomentLater();
        TextView interval = mall(main).getView().findViewById(R.id.select_interval);
        tap(interval);
        // The popup's list is searched from the activity's decor view.
        View popup = main.getWindow().getDecorView();
        idleUntil(() -> popup.findViewById(R.id.selectedList) != null && texts(popup.findViewById(R.id.selectedList)).contains("500奇豆以下"));
        RecyclerView ranges = popup.findViewById(R.id.selectedList);
        // The row at adapter position 1 is the one that sets the label to 500奇豆以下, as the next
        // assertion checks.
        ranges.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title).performClick();
        assertEquals("500奇豆以下", interval.getText().toString());
        // The filtered answer keeps 头戴耳机 and drops 蓝牙耳机.
        idleUntil(() -> goods(main, 0).contains("头戴耳机") && !goods(main, 0).contains("蓝牙耳机"));
    }

    @Test
    public void pullToRefreshDropsTheRange() {
        MainActivity main = main();
        idleUntil(() -> goods(main, 0).contains("蓝牙耳机"));
        aMomentLater();
        TextView interval = mall(main).getView().findViewById(R.id.select_interval);
        tap(interval);
        RecyclerView ranges = main.getWindow().getDecorView().findViewById(R.id.selectedList);
        // Waits for the row's view holder to be bound, since it is clicked directly.
        idleUntil(() -> ranges.findViewHolderForAdapterPosition(1) != null);
        ranges.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title).performClick();
        idleUntil(() -> !goods(main, 0).contains("蓝牙耳机"));
        // The refresh is a second request, so it also needs the one-second gap.
        aMomentLater();
        // autoRefresh plays the pull animation. idleUntil advances the looper clock, so its frames
        // run.
        page(main, 0).refreshLayout.autoRefresh();
        // Both names being present again shows the unfiltered list is back.
        idleUntil(() -> goods(main, 0).contains("蓝牙耳机") && goods(main, 0).contains("头戴耳机"));
        // The refresh also empties the interval label.
        assertEquals("", interval.getText().toString());
    }

    /** A drag to the list's end asks for page 2, which is empty; the list ends there and a pull-down loads page 1 again. */
    @Test
    public void dragPastTheLastPageThenPullDown() {
        MainActivity main = main();
        idleUntil(() -> goods(main, 0).contains("蓝牙耳机"));
        aMomentLater();
        ChildFragment page = page(main, 0);
        // On a phone an exception that RxJava passes on to the thread ends the app.
        List<Throwable> uncaught = new ArrayList<>();
        // RxJava hands an undelivered error to the current thread's uncaught handler. Robolectric
        // runs the main looper on the test thread, so such errors are collected here instead.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            // A negative dy moves the finger up, scrolling toward the list's end. The refresh
            // layout enters Loading during the gesture itself.
            drag(main, page.list, -2000);
            assertEquals(RefreshState.Loading, page.refreshLayout.getState());
            // Stops on the first captured error or once the layout is idle again.
            idleUntil(() -> !uncaught.isEmpty() || page.refreshLayout.getState() == RefreshState.None);
            // Comparing with an empty list puts any captured throwables in the failure message.
            assertEquals(new ArrayList<Throwable>(), uncaught);
            // Keeps row 1's object, so its replacement can be detected by identity.
            Object shown = page.listAdapter.getData().get(1);
            aMomentLater();
            // A positive dy pulls down from the top, which starts a refresh.
            drag(main, page.list, 2000);
            // Page 1's answer replaces the rows.
            idleUntil(() -> page.listAdapter.getData().get(1) != shown && page.refreshLayout.getState() == RefreshState.None);
            assertTrue(goods(main, 0).contains("蓝牙耳机"));
        } finally {
            // Runs in finally, so later tests on this thread get default handling back.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /** A finger drag by dy pixels from a view's middle, through the screen's views as a real touch goes. */
    private static void drag(MainActivity main, View view, int dy) {
        int[] at = new int[2];
        // Window coordinates are used because the decor view dispatches events in its window's
        // space.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = main.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // With dy = -2000 there are 20 steps of -100 px, 20 ms apart, so the finger reaches y -
        // 2000 at 400 ms. The UP follows at 420 ms.
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(0, 420, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void searchOpensHistory() {
        MainActivity main = main();
        tap(mall(main).getView().findViewById(R.id.search));
        assertEquals(HistoryActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void menuOpensTheCategoryMenu() {
        MainActivity main = main();
        tap(mall(main).getView().findViewById(R.id.ivOption));
        assertEquals(MenuActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void beanBalanceShown() {
        MainActivity main = main();
        TextView beans = mall(main).getView().findViewById(R.id.totalBeans);
        // The balance text must equal the logged-in account's fbCount written as a plain decimal
        // string.
        assertEquals(String.valueOf(UserSession.getInstance().getLoginEntity().getAccountVo().getFbCount()), beans.getText().toString());
    }

    @Test
    public void flashSaleOpensSecondKill() {
        // HOME_TAB true makes main() tap over to the mall, and this test expects the rushPurchase
        // entry to show with it.
        SPUtils.getInstance().put("HOME_TAB", true, true);
        MainActivity main = main();
        idleUntil(() -> page(main, 0) != null && page(main, 0).list != null
                && page(main, 0).list.findViewById(R.id.rushPurchase) != null
                && page(main, 0).list.findViewById(R.id.rushPurchase).getVisibility() == View.VISIBLE);
        // started() consumes the next recorded start. Draining it here lets the poll below see the
        // start made by the tap.
        started(main);
        tap(page(main, 0).list.findViewById(R.id.rushPurchase));
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled.
        idleUntil(() -> (next[0] = started(main)) != null);
        assertTrue(next[0].getComponent().getClassName().endsWith("SecondKillActivity"));
    }

    /** The header's flash-sale block shows the items of the session on sale now, at their flash-sale prices. */
    @Test
    public void flashSaleBlockShowsTheSessionOnSale() {
        // The block shows with the home tab on (the splash's isBoxShow).
        SPUtils.getInstance().put("HOME_TAB", true, true);
        MainActivity main = main();
        // rvlist sits in the list's header. 39.00 and 5.90 are prices from the seeded session.
        idleUntil(() -> page(main, 0) != null && page(main, 0).list != null && page(main, 0).list.findViewById(R.id.rvlist) != null
                && texts(page(main, 0).list.findViewById(R.id.rvlist)).contains("39.00"));
        assertTrue(texts(page(main, 0).list.findViewById(R.id.rvlist)).contains("5.90"));
    }

    @Test
    public void tappingGoodsOpensPreview() {
        MainActivity main = main();
        idleUntil(() -> goods(main, 0).contains("蓝牙耳机"));
        RecyclerView list = page(main, 0).list;
        // The index of the last row.
        int row = page(main, 0).listAdapter.getData().size() - 1;
        // Scrolls well past the end so the last row is laid out and bound.
        list.scrollBy(0, 10_000);
        idleUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
        aMomentLater();
        View card = list.findViewHolderForAdapterPosition(row).itemView;
        MallListEntity goods = (MallListEntity) page(main, 0).listAdapter.getData().get(row);
        // The card shows the row's name in tvDescription.
        assertEquals(goods.getName(), ((TextView) card.findViewById(R.id.tvDescription)).getText().toString());
        // A finger on the card, through the screen's views as a real touch goes.
        View target = card.findViewById(R.id.layout);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        // DOWN and then UP 10 ms later at the same point make a tap.
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // peekNextStartedActivity leaves the intent in place, so started() below still returns it.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = started(main);
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra returns 0 when the extra is missing.
        assertEquals(goods.getId(), next.getIntExtra("commodityId", 0));
    }

    @Test
    public void bannerOpensItsNotice() {
        MainActivity main = main();
        ChildFragment page = page(main, 0);
        idleUntil(() -> page.list.findViewById(R.id.banner) != null && page.list.findViewById(R.id.banner).isShown());
        // The banner's ViewPager2 keeps its RecyclerView as child 0, and that view's children are
        // the slides.
        ViewGroup slides = (ViewGroup) ((com.youth.banner.Banner<?, ?>) page.list.findViewById(R.id.banner)).getViewPager2().getChildAt(0);
        idleUntil(() -> slides.getChildCount() > 0);
        tap(slides.getChildAt(0));
        // The notice dialog is shown under the page's child fragment manager and must also be on
        // screen.
        idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("NoticeDialog") instanceof NoticeDialog
                && ((NoticeDialog) page.getChildFragmentManager().findFragmentByTag("NoticeDialog")).getDialog().isShowing());
    }

    @Test
    public void menuSearchOpensHistory() {
        // Built on its own, without the main screen.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        tap(menu.findViewById(R.id.etSearch));
        assertEquals(HistoryActivity.class.getName(), started(menu).getComponent().getClassName());
    }
}
