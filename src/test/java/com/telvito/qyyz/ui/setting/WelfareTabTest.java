/*
 * Drives the main activity's welfare tab under Robolectric after logging in, checking grade
 * labels, the grade card pager, the privilege dialog and its page dots, row selection in a
 * recycled list, the rules link and the reset on log-out. Each test enters through welfareTab, and
 * tearDown closes the screens afterwards.
 */
package com.telvito.qyyz.ui.setting;

import static com.telvito.qyyz.ui.setting.MeScreens.login;
import static com.telvito.qyyz.ui.setting.MeScreens.main;
import static com.telvito.qyyz.ui.setting.MeScreens.opened;
import static com.telvito.qyyz.ui.setting.MeScreens.shows;
import static com.telvito.qyyz.ui.setting.MeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dtw.mw.R;
import com.telvito.gdw.adapters.WelfareGradePrivilegeAdapter;
import com.telvito.gdw.ui.fragments.WelfareNewFrag;
import com.telvito.qyyz.ui.WebActivity;
import com.telvito.qyyz.ui.login.AccountTestSupport;
import com.telvito.qyyz.ui.login.MainActivity;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.UserSession;
import util.LogOffEvent;

/** The welfare tab (gdw WelfareNewFrag) against the stub server's welfare centre. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTabTest {

    /**
     * Reads a TextView's text by id from the activity; any other view type at that id fails the
     * cast.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static MainActivity welfareTab() {
        login();
        MainActivity main = main(R.id.layoutWelfare);
        // Tests start only once the growth text shows a total of 100, so their assertions never
        // read the text from before the load.
        waitFor(() -> text(main, R.id.stv_grade_exp).contains("/ 100"));
        return main;
    }

    private static WelfareNewFrag frag(MainActivity main) {
        // Searches the activity's top-level fragments for the welfare fragment and fails the test
        // with an AssertionError if none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WelfareNewFrag) {
                return (WelfareNewFrag) f;
            }
        }
        throw new AssertionError("no welfare tab");
    }

    /**
     * Runs after every test to close the screens that test opened.
     */
    @After
    public void tearDown() {
        AccountTestSupport.closeScreens();
    }

    @Test // level and growth "x / y"
    public void levelAndGrowth() {
        MainActivity main = welfareTab();
        assertEquals("白银", text(main, R.id.tv_curr_grade));
        assertEquals("黄金", text(main, R.id.tv_next_grade));
        assertEquals("0 / 100", text(main, R.id.stv_grade_exp));
    }

    @Test // swipe the grade cards
    public void gradeCards() {
        WelfareNewFrag welfare = frag(welfareTab());
        // Five grade pages; item 2 is the third card, whose text names the growth it needs.
        assertEquals(5, welfare.gradeTabPager.getFragList().size());
        welfare.gradeTabPager.getViewPager().setCurrentItem(2);
        waitFor(() -> shows(welfare.gradeTabPager, "需要500成长值解锁"));
    }

    @Test // tap a privilege: its detail dialog
    public void privilegeDialog() {
        WelfareNewFrag welfare = frag(welfareTab());
        RecyclerView privileges = welfare.privilegeList;
        waitFor(() -> privileges.findViewHolderForAdapterPosition(0) != null);
        privileges.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The dialog is added to the welfare fragment's child manager under this tag, so it is
        // looked up there and not in the activity.
        waitFor(() -> welfare.getChildFragmentManager().findFragmentByTag("WelfarePrivilegeDialog") != null);
        Dialog dialog = ((DialogFragment) welfare.getChildFragmentManager().findFragmentByTag("WelfarePrivilegeDialog")).getDialog();
        waitFor(() -> shows(dialog.getWindow().getDecorView(), "专属客服"));
        // The page dots on the white card: unselected ones are not white, selected ones differ.
        IndicatorConfig dots = ((CircleIndicator) dialog.findViewById(R.id.dwp_indicator)).getIndicatorConfig();
        // ORing with Color.BLACK forces full alpha, so only the RGB part is compared: a
        // half-transparent white 0x80FFFFFF becomes 0xFFFFFFFF and still fails.
        assertNotEquals(Color.WHITE, dots.getNormalColor() | Color.BLACK);
        assertNotEquals(dots.getNormalColor(), dots.getSelectedColor());
        dialog.findViewById(R.id.dwp_close_btn).performClick();
        // Closing removes the fragment, so the tag lookup returns null again.
        waitFor(() -> welfare.getChildFragmentManager().findFragmentByTag("WelfarePrivilegeDialog") == null);
    }

    @Test // a row tapped in a short list shows selected, though its holder was the selected row's
    public void privilegeTappedAfterScrollingShowsSelected() {
        WelfareNewFrag welfare = frag(welfareTab());
        // All six privileges must be loaded before they are copied.
        waitFor(() -> welfare.privilegeAdapter.getItemCount() == 6);
        // A separate adapter and list hold the same privileges, leaving the tab's own list
        // untouched.
        WelfareGradePrivilegeAdapter adapter = new WelfareGradePrivilegeAdapter(null);
        adapter.setPrivileges(welfare.privilegeAdapter.privileges);
        RecyclerView list = new RecyclerView(welfare.requireContext());
        list.setLayoutManager(new LinearLayoutManager(welfare.requireContext()));
        list.setAdapter(adapter);
        // A list 1080 by 40 pixels fits only the first rows, so scrolling recycles the first
        // holder and rebinds it to a later position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        first.itemView.performClick();
        // Scrolls 20 pixels a step until the clicked holder is bound past position 0, giving up
        // after 200 steps (4000 pixels); the assertion below then fails if it never moved.
        for (int i = 0; i < 200 && first.getBindingAdapterPosition() <= 0; i++) {
            list.scrollBy(0, 20);
        }
        assertTrue(first.getBindingAdapterPosition() > 0);
        // The second click lands on the same view, now bound to another row, and that row must
        // show selected.
        first.itemView.performClick();
        assertTrue(first.itemView.isSelected());
    }

    @Test // level rules in the web screen, mode 8
    public void levelRules() {
        MainActivity main = welfareTab();
        main.findViewById(R.id.tv_grade_rule).performClick();
        assertTrue(opened(WebActivity.class));
    }

    @Test // pull to refresh, reload on log out
    public void reloadsOnLogOut() {
        MainActivity main = welfareTab();
        // The refresh starts first; the LogOffEvent must then still bring the tab to the
        // logged-out tip and a 0 / 0 growth text.
        frag(main).refreshLayout.autoRefresh();
        UserSession.getInstance().logout();
        EventBus.getDefault().post(new LogOffEvent());
        waitFor(() -> text(main, R.id.stv_grade_exp_tip).equals("登录查看更多权益"));
        assertEquals("0 / 0", text(main, R.id.stv_grade_exp));
    }
}
