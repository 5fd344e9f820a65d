/*
 * Builds pages on demand from a list of DurationEntity items and keeps the created fragments by
 * position, so that one page can be told to reload later.
 */
package com.telvito.qyyz.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvito.qyyz.entity.response.DurationEntity;
import com.telvito.qyyz.ui.RushFragment;

import java.util.List;

/**
 * One RushFragment page per seckill session, in the order of the list.
 */
public class RushFragmentAdapter extends FragmentStateAdapter {

    public final List<DurationEntity> durationList;
    /**
     * Holds the latest fragment made for each position; FragmentStateAdapter may create a
     * position's fragment again, and put then replaces the earlier entry.
     */
    public final SparseArray<RushFragment> fragments = new SparseArray<>();

    public RushFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<DurationEntity> durationList) {
        super(fragmentActivity);
        this.durationList = durationList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        RushFragment fragment = RushFragment.newInstance(durationList.get(position));
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages; otherwise the size is read on every call, so three
        // sessions give pages 0 to 2.
        return durationList == null ? 0 : durationList.size();
    }

    /**
     * Reloads the items of the page at position, if that page has been created.
     */
    public void refreshItem(int position) {
        RushFragment fragment = fragments.get(position);
        // isAdded skips a fragment that is no longer attached to its activity.
        if (fragment != null && fragment.isAdded()) {
            fragment.onReload();
        }
    }
}
