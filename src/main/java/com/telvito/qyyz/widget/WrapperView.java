package com.telvito.qyyz.widget;

import android.view.View;
import android.view.ViewGroup;

/** Gives a view's start margin a getter/setter pair, so ObjectAnimator can animate "marginStart". */
public class WrapperView {

    private final View target;

    public WrapperView(View target) {
        this.target = target;
    }

    public int getMarginStart() {
        return ((ViewGroup.MarginLayoutParams) target.getLayoutParams()).getMarginStart();
    }

    public void setMarginStart(int marginStart) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        params.setMarginStart(marginStart);
        target.setLayoutParams(params);
    }
}
