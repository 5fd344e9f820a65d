/*
 * Sizes a ViewPager2 page set from a string-array resource and builds each page on demand from its
 * position.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dtw.mw.R;
import com.telvito.qyyz.ui.order.OrderFragment;

/**
 * One OrderFragment per status tab of arrayOfColumn; the tab's position is the status it lists.
 */
public class OrderPageAdapter extends FragmentStateAdapter {

    private final int count;

    public OrderPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // Counted once here from the array's length, so the page count stays fixed for this
        // adapter's life; adding an entry to arrayOfColumn adds a page, so five entries give
        // positions 0 to 4.
        count = fragmentActivity.getResources().getStringArray(R.array.arrayOfColumn).length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return OrderFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
