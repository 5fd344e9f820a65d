package com.telvito.qyyz.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** Message ticker: the current page is opaque, the ones moving in and out fade. */
public class LanternPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setAlpha(Math.max(0f, 1 - Math.abs(position)));
    }
}
