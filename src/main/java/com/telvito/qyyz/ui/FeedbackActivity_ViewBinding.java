/*
 * Binds the feedback screen's views into FeedbackActivity's fields and routes clicks on four views
 * to its onViewClicked, then undoes both in unbind. Each lookup is a required one, so the
 * constructor must run on the inflated layout, and unbind can run only once because it clears
 * target and a second call throws.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity target;

    /**
     * Views given click listeners are also held here so unbind can detach those listeners. ivBack
     * has no field on the target, so this is its only reference.
     */
    public View viewBtnSubmit;

    public View viewIvBack;

    public View viewTs;

    public View viewJy;

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.tvLength = Utils.findRequiredViewAsType(source, R.id.tvLength, "field 'tvLength'", TextView.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rvPic, "field 'rvPic'", RecyclerView.class);
        target.etClient = Utils.findRequiredViewAsType(source, R.id.etClient, "field 'etClient'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
        target.etSerial = Utils.findRequiredViewAsType(source, R.id.etSerial, "field 'etSerial'", EditText.class);
        // btnSubmit, jy and ts each serve both a field and the click method, so a single lookup
        // fills the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        // DebouncingOnClickListener drops clicks that follow in quick succession, so a rapid
        // double tap on submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jy, "field 'jy' and method 'onViewClicked'");
        target.jy = Utils.castView(view, R.id.jy, "field 'jy'", TextView.class);
        viewJy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ts, "field 'ts' and method 'onViewClicked'");
        target.ts = Utils.castView(view, R.id.ts, "field 'ts'", TextView.class);
        viewTs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivBack is looked up only for its click, since the activity declares no field for it.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // target is cleared before the fields, so any repeated unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.tvLength = null;
        target.rvPic = null;
        target.etClient = null;
        target.etContact = null;
        target.etSerial = null;
        target.btnSubmit = null;
        target.jy = null;
        target.ts = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // classes that capture target.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewJy.setOnClickListener(null);
        viewJy = null;
        viewTs.setOnClickListener(null);
        viewTs = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
