/*
 * Binds WelfarePrivilegeDialog's banner, indicator and close-button click in ButterKnife's
 * generated style; unbind undoes the binding and may be called only once.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * 福利特权
 */

public class WelfarePrivilegeDialog_ViewBinding implements Unbinder {
    private WelfarePrivilegeDialog target;

    private View closeBtnView;

    @UiThread
    public WelfarePrivilegeDialog_ViewBinding(WelfarePrivilegeDialog target, View source) {
        this.target = target;

        View view;
        // Both lookups are required and typed, so a missing ID or a view of another class fails
        // here with the quoted field name.
        target.banner = Utils.findRequiredViewAsType(source, R.id.dwp_banner, "field 'banner'", Banner.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.dwp_indicator, "field 'circleIndicator'", CircleIndicator.class);
        view = Utils.findRequiredView(source, R.id.dwp_close_btn, "method 'OnClick'");
        closeBtnView = view;
        // Debouncing drops repeat taps before forwarding to the dialog's OnClick, which dismisses
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfarePrivilegeDialog target = this.target;
        // Target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.circleIndicator = null;

        // Removing the listener drops the button's reference to the dialog.
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
