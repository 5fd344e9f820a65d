/*
 * Binds ShareActivity's views and click handlers from an inflated view tree and later releases
 * them. The constructor stores nine required views in the activity's fields. It routes nine
 * clickable views to onViewClicked through debouncing listeners and keeps each of those views so
 * unbind can detach it. btn_open_box is bound here only as a field; the activity sets its click
 * listener itself. unbind nulls every field and listener and throws if called a second time.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.gdw.ui.widget.StyleTextView;
import com.dtw.mw.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * 分享页面
 */
public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    public ShareActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    public View layoutBackView;
    public View ivShareCloseView;
    public View layoutMaskView;
    public View layoutSessionView;
    public View layoutTimelineView;
    public View layoutDownloadView;
    public View layoutLinkView;
    public View ivImmediatelyUseView;
    public View ivOpenBoxCloseView;

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another type, and the quoted
        // text names the field in the message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // layoutAbility is stored as a plain View, so this lookup does not check its type.
        target.layoutAbility = Utils.findRequiredView(source, R.id.layoutAbility, "field 'layoutAbility'");
        target.boxPlayer = Utils.findRequiredViewAsType(source, R.id.boxPlayer, "field 'boxPlayer'", SVGAImageView.class);
        target.tvBoxName = Utils.findRequiredViewAsType(source, R.id.tv_box_name, "field 'tvBoxName'", TextView.class);
        target.tvCouponValid = Utils.findRequiredViewAsType(source, R.id.tv_coupon_valid, "field 'tvCouponValid'", TextView.class);
        target.clyShareResult = Utils.findRequiredViewAsType(source, R.id.cly_share_result, "field 'clyShareResult'", ConstraintLayout.class);
        target.clyShareOpenBoxResult = Utils.findRequiredViewAsType(source, R.id.cly_share_open_box_result, "field 'clyShareOpenBoxResult'", ConstraintLayout.class);
        target.stvCouponMoney = Utils.findRequiredViewAsType(source, R.id.stv_coupon_money, "field 'stvCouponMoney'", StyleTextView.class);
        // Bound as a field only; its click goes to the activity's own listener rather than to
        // onViewClicked.
        target.btnOpenBox = Utils.findRequiredViewAsType(source, R.id.btn_open_box, "field 'btnOpenBox'", Button.class);
        view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
        layoutBackView = view;
        // Every click listener here is debouncing and filters rapid repeat taps before
        // onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_close, "method 'onViewClicked'");
        ivShareCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutMask, "method 'onViewClicked'");
        layoutMaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The session button gets this debounce plus the activity's own 1500 ms throttle and lock
        // check.
        view = Utils.findRequiredView(source, R.id.layoutSession, "method 'onViewClicked'");
        layoutSessionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutTimeline, "method 'onViewClicked'");
        layoutTimelineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The download button is throttled in the activity as well, sharing the session button's
        // timestamp.
        view = Utils.findRequiredView(source, R.id.layoutDownload, "method 'onViewClicked'");
        layoutDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutLink, "method 'onViewClicked'");
        layoutLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_immediately_use, "method 'onViewClicked'");
        ivImmediatelyUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last of the nine click bindings; all of them call the same onViewClicked, which
        // switches on the view id.
        view = Utils.findRequiredView(source, R.id.iv_open_box_close, "method 'onViewClicked'");
        ivOpenBoxCloseView = view;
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
        ShareActivity target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.layoutAbility = null;
        target.boxPlayer = null;
        target.tvBoxName = null;
        target.tvCouponValid = null;
        target.clyShareResult = null;
        target.clyShareOpenBoxResult = null;
        target.stvCouponMoney = null;
        target.btnOpenBox = null;

        // Detaching the listeners drops their reference to the activity, then each stored view is
        // released in turn.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        ivShareCloseView.setOnClickListener(null);
        ivShareCloseView = null;
        layoutMaskView.setOnClickListener(null);
        layoutMaskView = null;
        layoutSessionView.setOnClickListener(null);
        layoutSessionView = null;
        layoutTimelineView.setOnClickListener(null);
        layoutTimelineView = null;
        layoutDownloadView.setOnClickListener(null);
        layoutDownloadView = null;
        layoutLinkView.setOnClickListener(null);
        layoutLinkView = null;
        ivImmediatelyUseView.setOnClickListener(null);
        ivImmediatelyUseView = null;
        ivOpenBoxCloseView.setOnClickListener(null);
        ivOpenBoxCloseView = null;
    }
}
