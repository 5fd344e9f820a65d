/*
 * Binds SecActivity's views and click handlers from an inflated view tree, then releases them. The
 * constructor looks up each required view by id, stores it in the activity's field, and wires
 * ivBack and btnPay to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners and may run only once.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

/**
 * 限时秒杀
 */
public class SecActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    public SecActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    public View ivBackView;
    public View btnPayView;

    @UiThread
    public SecActivity_ViewBinding(final SecActivity target, View source) {
        this.target = target;

        View view;
        // A view that is missing or of another type makes the lookup throw, and the quoted text
        // names the field in the message.
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
        target.ivBox = Utils.findRequiredViewAsType(source, R.id.ivBox, "field 'ivBox'", ImageView.class);
        target.tvBox = Utils.findRequiredViewAsType(source, R.id.tvBox, "field 'tvBox'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tvPositive, "field 'tvPositive'", TextView.class);
        target.tvNegative = Utils.findRequiredViewAsType(source, R.id.tvNegative, "field 'tvNegative'", TextView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener filters rapid repeat clicks, so a double tap on pay does not
        // open two payment screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPay, "method 'onViewClicked'");
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SecActivity target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAction = null;
        target.ivBox = null;
        target.tvBox = null;
        target.tvCount = null;
        target.tvPositive = null;
        target.tvNegative = null;
        target.tvRemind = null;

        // Detaching the listeners drops their reference to the activity before the views are
        // released.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
