/*
 * Binds UpdateDialog's text views and its close and update images in ButterKnife's generated
 * style; the constructor wires both click targets to onViewClicked and unbind releases them once.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dtw.mw.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    private View closeView;

    private View updateView;

    @UiThread
    public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
        this.target = target;

        View view;
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
        // The close image is both a field and a click target, so it is looked up once and then
        // cast, failing with the quoted names if it is missing or not an ImageView.
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        // The update image has only a click binding, so the view is kept just in updateView for
        // later unbinding.
        view = Utils.findRequiredView(source, R.id.ivUpdate, "method 'onViewClicked'");
        updateView = view;
        // Both listeners call the same onViewClicked, which tells the two views apart by ID.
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
        UpdateDialog target = this.target;
        // Calling unbind twice throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUpdate = null;
        target.ivClose = null;
        target.tvVersion = null;

        // Clearing both listeners breaks the references from the views back to the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
