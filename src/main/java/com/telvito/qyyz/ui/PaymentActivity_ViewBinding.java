/*
 * Connects a PaymentActivity to its layout: the constructor looks up twelve views in source,
 * stores each in the matching activity field and sends taps on the back view to the activity's
 * onViewClicked through a debouncing listener. unbind undoes this by nulling the same fields and
 * detaching that listener. It works once per binding, because target is cleared at its start and a
 * second call then throws.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null afterwards, which is how a repeated unbind
     * is detected.
     */
    public PaymentActivity target;

    /**
     * Kept only so unbind can detach the click listener it set on the back view.
     */
    public View viewBack;

    @UiThread
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.layoutInformation = Utils.findRequiredView(source, R.id.layoutInformation, "field 'layoutInformation'");
        target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tvBuild, "field 'tvBuild'", TextView.class);
        target.layoutGet = Utils.findRequiredView(source, R.id.layoutGet, "field 'layoutGet'");
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tvGet, "field 'tvGet'", TextView.class);
        target.ivOrder = Utils.findRequiredViewAsType(source, R.id.ivOrder, "field 'ivOrder'", TextView.class);
        target.tvMall = Utils.findRequiredViewAsType(source, R.id.tvMall, "field 'tvMall'", TextView.class);
        target.ivOpen = Utils.findRequiredViewAsType(source, R.id.ivOpen, "field 'ivOpen'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", TextView.class);
        View view;
        // The lookup message names the click method rather than a field, because this view is used
        // only to receive taps and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every tap is passed on with the tapped view, so the activity tells the source
                // apart by its id.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentActivity tgr = target;
        // Reading target into a local and clearing the field before the nulling steps makes a
        // second unbind fail here instead of reaching a nulled viewBack.
        if (tgr == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tgr.tvAction = null;
        tgr.tvState = null;
        tgr.layoutInformation = null;
        tgr.tvBuild = null;
        tgr.layoutGet = null;
        tgr.tvGet = null;
        tgr.ivOrder = null;
        tgr.tvMall = null;
        tgr.ivOpen = null;
        tgr.tvStock = null;
        tgr.tvHome = null;
        tgr.ivHome = null;

        // Removing the listener drops the anonymous class's hold on the activity along with the
        // view reference.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
