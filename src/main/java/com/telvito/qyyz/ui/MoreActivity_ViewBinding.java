/*
 * Finds MoreActivity's four views in the inflated layout by id, stores them in its public fields,
 * and clears them again on unbind.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class MoreActivity_ViewBinding implements Unbinder {
    public MoreActivity target;

    @UiThread
    public MoreActivity_ViewBinding(MoreActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type,
        // so the layout must contain all four views.
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
        target.rvBox = Utils.findRequiredViewAsType(source, R.id.rvBox, "field 'rvBox'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_more_box, "field 'nestedScrollView'", NestedScrollView.class);
        target.layoutAction = Utils.findRequiredViewAsType(source, R.id.layoutAction, "field 'layoutAction'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreActivity target = this.target;
        // A second unbind throws rather than passing silently, because target is set to null at
        // the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAction = null;
        target.rvBox = null;
        target.nestedScrollView = null;
        target.layoutAction = null;
        this.target = null;
    }
}
