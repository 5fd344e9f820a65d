/*
 * Supplies two pages to a ViewPager2, each a stock fragment told its page through an "INDEX"
 * argument. Creating a page also stores that fragment in firstFragment or secondFragment, so
 * callers can reach it afterwards.
 */
package com.telvito.qyyz.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvito.qyyz.ui.setting.StockFragment;

public class StockPageAdapter extends FragmentStateAdapter {

    public StockFragment firstFragment;
    public StockFragment secondFragment;

    public StockPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 fills firstFragment and any other position fills secondFragment. If a page is
        // created again, the field is replaced by the new instance.
        if (position == 0) {
            firstFragment = new StockFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("INDEX", position);
            firstFragment.setArguments(bundle);
            return firstFragment;
        }
        secondFragment = new StockFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", position);
        secondFragment.setArguments(bundle);
        return secondFragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public void doNothing() {

    }

}
