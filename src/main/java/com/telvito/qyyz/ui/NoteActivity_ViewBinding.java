/*
 * Binds NoteActivity's views by id into its public fields and routes clicks on tvDiscount, ivBack
 * and btnPay to onViewClicked; unbind undoes both. The three clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners after the activity's fields are
 * cleared.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.gdw.ui.widget.StyleTextView;
import com.dtw.mw.R;

public class NoteActivity_ViewBinding implements Unbinder {
    public NoteActivity target;

    public View tvDiscountView;
    public View ivBackView;
    public View btnPayView;


    @UiThread
    public NoteActivity_ViewBinding(final NoteActivity target, View source) {
        this.target = target;
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
        target.ivBox = Utils.findRequiredViewAsType(source, R.id.ivBox, "field 'ivBox'", ImageView.class);
        target.tvBox = Utils.findRequiredViewAsType(source, R.id.tvBox, "field 'tvBox'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tvPositive, "field 'tvPositive'", TextView.class);
        target.tvNegative = Utils.findRequiredViewAsType(source, R.id.tvNegative, "field 'tvNegative'", TextView.class);
        // tvDiscount is both a field and a click target, so it is found once as a plain View, then
        // cast, and the same object gets the listener.
        View view = Utils.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount' and method 'onViewClicked'");
        target.tvDiscount = Utils.castView(view, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        tvDiscountView = view;
        // The debouncing listener ignores clicks that follow too quickly after one already
        // handled, so a double tap on pay is not handled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
        // Bound as a plain View with no type check; its click handler is set later by
        // showDiscount, not here.
        target.layoutDiscount = Utils.findRequiredView(source, R.id.layoutDiscount, "field 'layoutDiscount'");
        target.boxProbability = Utils.findRequiredViewAsType(source, R.id.boxProbability, "field 'boxProbability'", RecyclerView.class);

        target.stvNoteTotal = Utils.findRequiredViewAsType(source, R.id.stv_note_total, "field 'stvNoteTotal'", StyleTextView.class);

        // ivBack and btnPay have no field in the activity, so their views are held only here.
        ivBackView = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        btnPayView = Utils.findRequiredView(source, R.id.btnPay, "method 'onViewClicked'");
        btnPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteActivity target = this.target;
        // A second unbind throws, because target is set to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAction = null;
        target.ivBox = null;
        target.tvBox = null;
        target.tvCount = null;
        target.tvPositive = null;
        target.tvNegative = null;

        target.tvDiscount = null;
        target.tvRemind = null;
        target.layoutDiscount = null;
        target.boxProbability = null;
        target.stvNoteTotal = null;

        // Removing the anonymous listeners drops the link they hold from each view back to the
        // activity.
        tvDiscountView.setOnClickListener(null);
        tvDiscountView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;

        this.target = null;
    }
}
