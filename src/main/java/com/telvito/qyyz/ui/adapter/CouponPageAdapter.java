package com.telvito.qyyz.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvito.qyyz.ui.setting.CouponFragment;

/**
 * The three coupon-status pages (arrayOfType), each a CouponFragment told its position. The
 * use buttons act only while the screen was opened as usable.
 */
public class CouponPageAdapter extends FragmentStateAdapter {

    private boolean useable;
    private final SparseArray<CouponFragment> fragments = new SparseArray<>();

    public CouponPageAdapter(@NonNull FragmentActivity fragmentActivity, boolean useable) {
        super(fragmentActivity);
        this.useable = useable;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        CouponFragment fragment = CouponFragment.newInstance(position, useable);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    /** Passes a new usable flag to the pages already made and to those made later. */
    public void updateType(boolean useable) {
        this.useable = useable;
        for (int i = 0; i < fragments.size(); i++) {
            CouponFragment fragment = fragments.valueAt(i);
            if (fragment.adapter != null) {
                fragment.setClickable(useable);
            }
        }
    }
}
