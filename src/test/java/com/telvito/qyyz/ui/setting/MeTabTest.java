/*
 * Walks the me tab of the main screen and the screens its header and grid open, using the shared
 * MeScreens steps against the stub server. login starts the stub and skips the login screen while
 * a session is still logged in, and main builds the main screen on a tab. next and opened read the
 * started intents, and waitFor drives the main looper until the answers arrive. Tests run in name
 * order and the stub's data carries from one test to the next: t11 relies on the favourite removed
 * in t10, and t18 expects the address added in t16.
 */
package com.telvito.qyyz.ui.setting;

import static com.telvito.qyyz.ui.setting.MeScreens.login;
import static com.telvito.qyyz.ui.setting.MeScreens.main;
import static com.telvito.qyyz.ui.setting.MeScreens.next;
import static com.telvito.qyyz.ui.setting.MeScreens.opened;
import static com.telvito.qyyz.ui.setting.MeScreens.shows;
import static com.telvito.qyyz.ui.setting.MeScreens.waitFor;
import static com.telvito.qyyz.ui.setting.MeScreens.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dtw.mw.R;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvito.qyyz.ui.FeedbackActivity;
import com.telvito.qyyz.ui.MatchActivity;
import com.telvito.qyyz.ui.MyCardActivity;
import com.telvito.qyyz.ui.NoteActivity;
import com.telvito.qyyz.ui.WishActivity;
import com.telvito.qyyz.ui.login.AccountTestSupport;
import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.mall.PreviewActivity;
import com.telvito.qyyz.ui.order.OrderActivity;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.prefs.UserSession;
import stubserver.MeApi;

/** The me tab and the screens its grid opens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // later tests change what earlier ones list
public class MeTabTest {

    private MainActivity meTab() {
        login();
        // layoutSetting is the view whose tap selects the me tab.
        return main(R.id.layoutSetting);
    }

    /** Opens a grid entry of the me tab (row order of SettingFragmentEntity). */
    private <T extends Activity> T entry(int row, Class<T> type) {
        MainActivity main = meTab();
        RecyclerView grid = main.findViewById(R.id.rvSetting);
        // Scrolling first makes sure the row is laid out; row indexes follow t08: 0 addresses, 1
        // favourites, 2 FAQ, 3 feedback, 4 coupons, 5 card, 6 match.
        MeScreens.scrollTo(grid, row).findViewById(R.id.layout).performClick();
        return next(main, type);
    }

    /** The wish list as the grid opens it (its row shows only while the server's wish switch is on). */
    private WishActivity wishes() {
        MainActivity main = meTab();
        // Opens the wish list directly with the arguments the grid would pass, so the test does
        // not depend on the server's wish switch.
        com.telvito.store.app.Navigator.openWish(main, "2", "");
        return next(main, WishActivity.class);
    }

    @After
    public void tearDown() {
        AccountTestSupport.closeScreens();
    }

    @Test
    public void t05_profileAndCounts() {
        MainActivity main = meTab();
        // The bean count is awaited because it arrives with the profile answer; the account name
        // is then already set.
        waitFor(() -> ((TextView) main.findViewById(R.id.tvBean)).getText().toString().equals("100"));
        assertEquals("Tester", ((TextView) main.findViewById(R.id.tvAccount)).getText().toString());
    }

    @Test
    public void t06_headerEntriesOpenTheirScreens() {
        MainActivity main = meTab();
        main.findViewById(R.id.ivPreference).performClick();
        // opened drains every queued intent and compares the last one, so each check sees only the
        // screen its own tap started.
        assertTrue(opened(SettingActivity.class));
        main.findViewById(R.id.ivAvatars).performClick();
        assertTrue(opened(ChangeHeaderUrlActivity.class));
        main.findViewById(R.id.layoutPayment).performClick();
        assertTrue(opened(OrderActivity.class));
        main.findViewById(R.id.lly_box_count).performClick();
        assertTrue(opened(StockActivity.class));
    }

    @Test // the login goes back to the main screen, whose home pops up the coupons
    public void t07_logInFromTheHeader() throws Exception {
        stubserver.StubServer.start();
        // Logged out, the header shows 登录/注册 and a tap on it leads to the login screen.
        UserSession.getInstance().logout();
        // No SIM: the main screen's one-key login does not sign in on its own.
        System.setProperty("onekey.phone", "");
        // As the splash stores it, with today's notice already seen.
        SPUtils.getInstance().put("HOME_TAB", true, true);
        // Marks today's notice as already seen, so the only pop-up left is the coupon dialog.
        SPUtils.getInstance().put("noticeTime", System.currentTimeMillis(), true);
        // On a phone an exception that RxJava passes on to the thread ends the app.
        List<Throwable> uncaught = new ArrayList<>();
        // Errors passed on to the thread are collected instead of ending the test; the wait below
        // stops on the first one.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            // Re-enables ButterKnife clicks in case an earlier test left them off.
            MeScreens.clicksOn();
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            main.get().findViewById(R.id.layoutSetting).performClick();
            TextView account = main.get().findViewById(R.id.tvAccount);
            waitFor(() -> account.getText().toString().equals("登录/注册"));
            account.performClick();
            Intent toLogin = MeScreens.started();
            assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
            ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, toLogin);
            // Pause main, set up the login, then stop main: the lifecycle order of one screen
            // covering another.
            main.pause();
            login.setup();
            main.stop();
            login.get().etAccount.setText("13800000000");
            login.get().etPassword.setText("123456");
            login.get().tvAgree.setSelected(true);
            login.get().btnLogin.performClick();
            // Peeking leaves the intent queued for the getNextStartedActivity call passed to
            // backToMain.
            waitFor(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
            MainActivity shown = AccountTestSupport.backToMain(login, main, shadowOf(login.get()).getNextStartedActivity());
            // The coupon dialog is a child fragment of the home page tagged "f0", which must show
            // for the wait to end without an error.
            waitFor(() -> !uncaught.isEmpty()
                    || shown.getSupportFragmentManager().findFragmentByTag("f0").getChildFragmentManager().findFragmentByTag("CouponDialog") != null);
            // Comparing with an empty list makes a failure print the collected errors.
            assertEquals(new ArrayList<Throwable>(), uncaught);
        } finally {
            // Runs even when the test fails, so the handler, the property and HOME_TAB do not leak
            // into later tests.
            Thread.currentThread().setUncaughtExceptionHandler(null);
            System.clearProperty("onekey.phone");
            SPUtils.getInstance().remove("HOME_TAB", true);
        }
    }

    @Test
    public void t08_gridEntriesOpenTheirScreens() {
        // Array index equals grid row, so screens[row] is the screen row's tap must open.
        Class<?>[] screens = {ManageActivity.class, CollectionActivity.class, ProblemActivity.class,
                FeedbackActivity.class, CouponActivity.class, MyCardActivity.class, MatchActivity.class};
        MainActivity main = meTab();
        RecyclerView grid = main.findViewById(R.id.rvSetting);
        for (int row = 0; row < screens.length; row++) {
            MeScreens.scrollTo(grid, row).findViewById(R.id.layout).performClick();
            assertTrue(screens[row].getName(), opened(screens[row]));
        }
    }

    @Test
    public void t19_serviceMessages() {
        MainActivity main = meTab();
        main.findViewById(R.id.iv_customer_service_notice).performClick();
        TextActivity text = next(main, TextActivity.class);
        // With no messages, the message view shows the text_no_message string.
        assertEquals(text.getString(R.string.text_no_message), ((TextView) text.findViewById(R.id.message)).getText().toString());
        text.findViewById(R.id.server_layout).performClick();
        assertEquals("请先安装微信", MeScreens.toast());
    }

    @Test
    public void t12_couponsByStatus() {
        CouponActivity coupons = entry(4, CouponActivity.class);
        // page gives a blank view until the page is bound, so shows stays false and the wait keeps
        // polling instead of throwing.
        waitFor(() -> shows(page(coupons, 0), "入门盲盒立减2元"));
        ((TabLayout) coupons.findViewById(R.id.tabType)).getTabAt(2).select();
        // The pager keeps every page attached (offscreen limit 3): look at the page shown.
        waitFor(() -> coupons.vpCoupon.getCurrentItem() == 2 && shows(page(coupons, 2), "暂无优惠券"));
        assertTrue(!shows(page(coupons, 2), "入门盲盒立减2元"));
    }

    /** The view of one page of the coupon pager. */
    private static android.view.View page(CouponActivity coupons, int position) {
        // The pager's first child is its RecyclerView, and each page is one of its view holders.
        RecyclerView.ViewHolder page = ((RecyclerView) coupons.vpCoupon.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return page == null ? new android.view.View(coupons) : page.itemView;
    }

    @Test
    public void t13_useACoupon() {
        CouponActivity coupons = entry(4, CouponActivity.class);
        // Waits for the first use button to appear, then taps it, which must lead to NoteActivity.
        waitFor(() -> coupons.findViewById(R.id.tv_use_state) != null);
        coupons.findViewById(R.id.tv_use_state).performClick();
        waitFor(() -> opened(NoteActivity.class));
        // Opened again as a list only, the screen's pages stop acting on the use buttons.
        coupons.onNewIntent(new android.content.Intent().putExtra("TYPE", false));
        assertFalse(((CouponFragment) coupons.getSupportFragmentManager().findFragmentByTag("f0")).clickable);
    }

    @Test
    public void t14_goShoppingWhenNoCoupons() {
        CouponActivity coupons = entry(4, CouponActivity.class);
        ((TabLayout) coupons.findViewById(R.id.tabType)).getTabAt(1).select();
        waitFor(() -> coupons.findViewById(R.id.tvJump) != null && coupons.findViewById(R.id.tvJump).isShown());
        coupons.findViewById(R.id.tvJump).performClick();
        assertTrue(opened(MainActivity.class));
    }

    @Test
    public void t10_favouritesListAndOpen() {
        CollectionActivity favourites = entry(1, CollectionActivity.class);
        // Three favourites at first; t11 below then finds only two.
        waitForRows(favourites.list, 3);
        assertTrue(shows(favourites.list, "蓝牙耳机"));
        favourites.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        PreviewActivity preview = next(favourites, PreviewActivity.class);
        // Taken out of the favourites there: back on the list, the row is gone.
        waitFor(() -> preview.findViewById(R.id.ivCollect).isSelected());
        preview.findViewById(R.id.layoutCollect).performClick();
        waitFor(() -> !preview.findViewById(R.id.ivCollect).isSelected());
        // Resuming the list by hand stands for the return from the preview and makes it reload
        // with one row fewer.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(favourites);
        waitForRows(favourites.list, 2);
    }

    @Test
    public void t11_removeFavouritesThenGoShopping() {
        CollectionActivity favourites = entry(1, CollectionActivity.class);
        waitFor(() -> favourites.list.getAdapter().getItemCount() > 0); // t10_favouritesListAndOpen took one out
        // The loop starts from the count currently listed, so it does not depend on how many
        // earlier tests left.
        for (int left = favourites.list.getAdapter().getItemCount(); left > 0; left--) {
            MeScreens.pause(1100); // the presenter takes one cancel a second
            MeScreens.scrollTo(favourites.list, 0).findViewById(R.id.tvCancel).performClick();
            // Copied into its own variable because the lambda below needs an effectively final
            // value.
            int rows = left - 1;
            waitFor(() -> favourites.list.getAdapter().getItemCount() == rows);
        }
        // The emptied list reloads its first page: none left, so the empty view offers to shop.
        waitFor(() -> favourites.emptyEnter.isShown());
        assertEquals("去逛逛", favourites.emptyEnter.getText().toString());
        favourites.emptyEnter.performClick();
        // A default of -1 makes a missing launchMode fail against the expected 3.
        assertEquals(3, MeScreens.started().getIntExtra("launchMode", -1));
    }

    @Test
    public void t15_addressesListAndEdit() {
        ManageActivity manage = entry(0, ManageActivity.class);
        // 建国路88号 is the seed address whose client is 张三.
        waitFor(() -> shows(manage.rvManage, "建国路88号"));
        row(manage.rvManage, "建国路88号").findViewById(R.id.layoutEdit).performClick();
        NewActivity edit = next(manage, NewActivity.class);
        assertEquals("张三", edit.etClient.getText().toString());
    }

    @Test
    public void t16_addAnAddress() {
        ManageActivity manage = entry(0, ManageActivity.class);
        waitFor(() -> manage.layoutNew.isShown());
        manage.layoutNew.performClick();
        NewActivity editor = next(manage, NewActivity.class);
        editor.etClient.setText("李四");
        editor.etNumber.setText("13900000000");
        editor.etDetail.setText("科技园1号");
        editor.findViewById(R.id.layoutLocation).performClick();
        // Each level of the area list appears only after the tap on the level before it, so each
        // name is awaited before it is picked.
        for (String place : new String[]{"广东省", "深圳市", "南山区"}) {
            waitFor(() -> shows(editor.rvArea, place));
            pick(editor.rvArea, place);
        }
        editor.findViewById(R.id.tvConfirm).performClick();
        MeScreens.idle(); // the next tap comes later
        editor.findViewById(R.id.btnSave).performClick();
        // Saving finishes the editor, and the new address is checked on a freshly opened list.
        waitFor(editor::isFinishing);
        assertEquals("保存成功", MeScreens.toast());
        ManageActivity again = entry(0, ManageActivity.class);
        waitFor(() -> shows(again.rvManage, "科技园1号"));
    }

    @Test
    public void t18_editThenDeleteAnAddress() {
        ManageActivity manage = entry(0, ManageActivity.class);
        waitFor(() -> shows(manage.rvManage, "建国路88号"));
        row(manage.rvManage, "建国路88号").findViewById(R.id.layoutEdit).performClick();
        NewActivity edit = next(manage, NewActivity.class);
        edit.etDetail.setText("建国路99号");
        edit.findViewById(R.id.btnSave).performClick();
        waitFor(edit::isFinishing);
        ManageActivity again = entry(0, ManageActivity.class);
        waitFor(() -> shows(again.rvManage, "建国路99号"));
        row(again.rvManage, "建国路99号").findViewById(R.id.layoutEdit).performClick();
        NewActivity remove = next(again, NewActivity.class);
        // On the editor of an existing address, tvPlus deletes it, which also finishes the screen.
        remove.tvPlus.performClick();
        waitFor(remove::isFinishing);
        ManageActivity last = entry(0, ManageActivity.class);
        // The address added in t16 must still be listed while the edited one is gone.
        waitFor(() -> shows(last.rvManage, "科技园1号"));
        assertTrue(!shows(last.rvManage, "建国路99号"));
    }

    @Test
    public void t17_pickAnAddressForAnOrder() {
        login();
        MainActivity main = main(R.id.layoutSetting);
        com.telvito.store.app.Navigator.openManageForResult(main);
        ManageActivity manage = next(main, ManageActivity.class);
        // Until the answer comes, the list's one row is its empty view.
        waitFor(() -> !manage.adapter.getData().isEmpty() && manage.rvManage.findViewHolderForAdapterPosition(0) != null);
        manage.rvManage.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a row finishes the list with a result that carries "launchData".
        assertTrue(manage.isFinishing());
        assertTrue(org.robolectric.Shadows.shadowOf(manage).getResultIntent().hasExtra("launchData"));
    }

    @Test
    public void t09_faq() {
        ProblemActivity faq = entry(2, ProblemActivity.class);
        waitForRows(faq.list, 3);
        assertTrue(shows(faq.list, "盲盒是怎么开的？"));
        // openQy only shows the toast; the feedback screen is then reached through openFeedback.
        faq.findViewById(R.id.openQy).performClick();
        assertEquals("请先安装微信", MeScreens.toast());
        MeScreens.idle(); // the next tap comes later
        faq.findViewById(R.id.openFeedback).performClick();
        assertTrue(opened(FeedbackActivity.class));
    }

    @Test
    public void t01_submitFeedback() {
        FeedbackActivity feedback = entry(3, FeedbackActivity.class);
        // Tapping ts picks the feedback type, which the stub records as "4".
        feedback.findViewById(R.id.ts).performClick();
        MeScreens.idle(); // the next tap comes later
        feedback.etContent.setText("开箱太慢了");
        feedback.etClient.setText("张三");
        feedback.etContact.setText("13800000000");
        // Size before the submit, so the new entry is found at that index.
        int before = MeApi.FEEDBACK.size();
        feedback.btnSubmit.performClick();
        waitFor(() -> MeApi.FEEDBACK.size() > before);
        assertEquals("4", MeApi.FEEDBACK.get(before).get("type").getAsString());
    }

    @Test
    public void t02_upToThreePictures() throws Exception {
        FeedbackActivity feedback = entry(3, FeedbackActivity.class);
        // Granted up front so the tap starts the picker directly; started skips permission
        // requests since they carry no component.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FeedbackActivity.permissions);
        MeScreens.scrollTo(feedback.rvPic, 0).performClick();
        Intent picker = MeScreens.started();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        List<LocalMedia> picked = new ArrayList<>();
        // Four picked files, one more than the limit; each holds only 3 bytes and is passed
        // through its compress path.
        for (int i = 0; i < 4; i++) {
            File picture = File.createTempFile("pic", ".png");
            Files.write(picture.toPath(), new byte[]{1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setCompressPath(picture.getPath());
            picked.add(media);
        }
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Three pictures kept, no add tile; removing one brings the tile back.
        waitFor(() -> feedback.adapter.getData().size() == 3 && feedback.adapter.getItemViewType(2) == 2);
        MeScreens.scrollTo(feedback.rvPic, 0).findViewById(R.id.ivAbandon).performClick();
        // After a removal, position 2 is the add tile, with view type 0.
        assertEquals(0, feedback.adapter.getItemViewType(2));
        feedback.etContent.setText("图片里是破损的盒子");
        feedback.etClient.setText("张三");
        feedback.etContact.setText("13800000000");
        int before = MeApi.FEEDBACK.size();
        feedback.btnSubmit.performClick();
        waitFor(() -> MeApi.FEEDBACK.size() > before);
        // The submit carries the two pictures left.
        assertEquals(2, MeApi.FEEDBACK.get(before).getAsJsonArray("pictures").size());
    }

    @Test
    public void t03_wishesListAndAdd() {
        WishActivity wishes = wishes();
        waitFor(() -> shows(wishes.list, "千年隼"));
        wishes.findViewById(R.id.enter).performClick();
        // MeScreens.dialog returns the decor view's last child, where the add dialog was put.
        android.view.View dialog = MeScreens.dialog(wishes);
        ((TextView) dialog.findViewById(R.id.etGoodName)).setText("游戏机");
        dialog.findViewById(R.id.enter).performClick();
        waitFor(() -> shows(wishes.list, "游戏机"));
    }

    @Test
    public void t04_manageAndDeleteSelectedWishes() {
        WishActivity wishes = wishes();
        waitFor(() -> wishes.list.getAdapter().getItemCount() > 0);
        int before = wishes.list.getAdapter().getItemCount();
        // tvPlus switches the list into select mode; the tap then selects row 0 and enter deletes
        // it.
        wishes.findViewById(R.id.tvPlus).performClick();
        MeScreens.scrollTo(wishes.list, 0).findViewById(R.id.layout).performClick();
        wishes.findViewById(R.id.enter).performClick();
        // Also passes when the list ends up empty.
        waitFor(() -> wishes.list.getAdapter().getItemCount() == before - 1 || wishes.list.getAdapter().getItemCount() == 0);
    }

    private static void pick(RecyclerView list, String name) {
        row(list, name).performClick();
    }

    /** The row of a list that shows the text. */
    private static android.view.View row(RecyclerView list, String text) {
        // Only bound holders are checked, so the row must already be laid out; otherwise the loop
        // ends in the AssertionError that names the text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && shows(row.itemView, text)) {
                return row.itemView;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
