/*
 * Pages a ViewPager through a list of views built by the caller. A view is added to the container
 * when its page is shown and removed when the pager drops it. Each page's key object is the view
 * itself, which is why isViewFromObject compares by identity.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class WelfareGradeBannerAdapter extends PagerAdapter {

    public List<View> views = new ArrayList<>();

    /**
     * Replaces the list by reference and notifies the pager so it reloads the count and the pages.
     */
    public void setViews(List<View> views) {
        this.views = views;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Logger.log("--WelfareGrowthLevelAdapter--destroyItem  ");
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Logger.log("--WelfareGrowthLevelAdapter--instantiateItem  ");
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
