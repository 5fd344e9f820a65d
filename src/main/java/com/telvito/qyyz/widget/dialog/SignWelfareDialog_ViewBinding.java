/*
 * Binds SignWelfareDialog's views and its close-button click in ButterKnife's generated style: the
 * constructor fills the dialog's public view fields from the inflated layout, and unbind clears
 * them and may run only once.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class SignWelfareDialog_ViewBinding implements Unbinder {
    private SignWelfareDialog target;

    private View closeBtnView;

    @UiThread
    public SignWelfareDialog_ViewBinding(SignWelfareDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup is required and typed, so a missing ID or a view of the wrong class fails
        // here, with the quoted field name in the error message.
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.dsw_bg_image, "field 'bgImage'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.dsw_progressBar, "field 'progressBar'", ProgressBar.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.dsw_pro_text, "field 'progressText'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.dsw_content, "field 'contentTv'", TextView.class);
        target.ivGradeIcon = Utils.findRequiredViewAsType(source, R.id.iv_grade_icon, "field 'ivGradeIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.dsw_close_btn, "method 'onViewClicked'");
        closeBtnView = view;
        // The debouncing listener drops repeat taps that arrive before the previous click has been
        // handled, then forwards the tap to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignWelfareDialog target = this.target;
        // A second unbind throws instead of silently running, since target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgImage = null;
        target.progressBar = null;
        target.progressText = null;
        target.contentTv = null;
        target.ivGradeIcon = null;

        // Removing the click listener drops the last reference from the button back to the dialog.
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
