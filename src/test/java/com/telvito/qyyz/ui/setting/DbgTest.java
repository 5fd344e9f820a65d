package com.telvito.qyyz.ui.setting;

import static com.telvito.qyyz.ui.setting.MeScreens.*;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.dtw.mw.R;
import com.telvito.qyyz.ui.login.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.prefs.UserSession;

@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test
    public void dbg() {
        login();
        MainActivity main = main(R.id.layoutSetting);
        RecyclerView grid = main.findViewById(R.id.rvSetting);
        System.out.println("DBG item=" + main.vpContainer.getCurrentItem() + " count=" + grid.getAdapter().getItemCount()
            + " children=" + grid.getChildCount() + " h=" + grid.getHeight() + " w=" + grid.getWidth() + " shown=" + grid.isShown()
            + " root h=" + main.getWindow().getDecorView().getHeight());
        for (int i = 0; i < grid.getChildCount(); i++) { View c = grid.getChildAt(i); System.out.println("DBG child " + i + " top=" + c.getTop() + " h=" + c.getHeight()); }
        UserSession.getInstance().logout();
        System.out.println("DBG after logout " + UserSession.getInstance().isLoggedIn());
        MainActivity m2 = main(R.id.layoutSetting);
        System.out.println("DBG after main " + UserSession.getInstance().isLoggedIn() + " same=" + (m2.findViewById(R.id.tvAccount) == main.findViewById(R.id.tvAccount)));
        for (androidx.fragment.app.Fragment f : m2.getSupportFragmentManager().getFragments()) System.out.println("DBG frag " + f + " " + f.getLifecycle().getCurrentState());
        System.out.println("DBG2 item=" + m2.vpContainer.getCurrentItem() + " acct=" + ((android.widget.TextView) m2.findViewById(R.id.tvAccount)).getText());
        m2.findViewById(R.id.tvAccount).performClick();
        android.content.Intent in = started();
        System.out.println("DBG2 started " + in);
    }
}
