/*
 * Binds StockActivity's views from a source view and later releases them. The constructor fills
 * the activity's view fields by resource id and sends back-button clicks to onViewClicked. unbind
 * must then be called once to clear those fields and the click listener.
 */
package com.telvito.qyyz.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;
import com.google.android.material.tabs.TabLayout;

public class StockActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is what marks the bindings as already cleared.
     */
    public StockActivity target;
    /**
     * Kept so unbind can detach the click listener it set on the back view.
     */
    public View ivBackView;

    @UiThread
    public StockActivity_ViewBinding(final StockActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the requested type, so a
        // layout change fails here at construction rather than later.
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvBox = Utils.findRequiredViewAsType(source, R.id.tvBox, "field 'tvBox'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
        target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'tabCategory'", TabLayout.class);
        target.vpStock = Utils.findRequiredViewAsType(source, R.id.vpStock, "field 'vpStock'", ViewPager2.class);
        target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener drops rapid repeat clicks before passing the click to the
        // activity.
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
        StockActivity target = this.target;
        // A second unbind call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAction = null;
        target.tvCount = null;
        target.tvBox = null;
        target.tvCoin = null;
        target.tabCategory = null;
        target.vpStock = null;
        target.bar = null;

        // Removing the listener drops the view's reference to the activity captured by the
        // anonymous listener.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
