/*
 * Supplies the four pages of a ViewPager2: home at 0, mall at 1, welfare at 2 and settings at 3.
 * Each call to createFragment builds a new fragment instance for the requested position.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvito.gdw.ui.fragments.WelfareNewFrag;
import com.telvito.qyyz.ui.home.HomeFragment;
import com.telvito.qyyz.ui.mall.MallFragment;
import com.telvito.qyyz.ui.setting.SettingFragment;

public class PageAdapter extends FragmentStateAdapter {


    public PageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Any position outside 0 to 3 also yields a settings page, but with getItemCount fixed at
        // 4 the pager asks only for 0 to 3.
        switch (position) {
            case 0:
                fragment = HomeFragment.newInstance();
                break;
            case 1:
                fragment = MallFragment.newInstance();
                break;
            case 2:
                fragment = new WelfareNewFrag();
                break;
            case 3:
                fragment = SettingFragment.newInstance();
                break;
            default:
                fragment = SettingFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of positions handled in createFragment.
        return 4;
    }
}
