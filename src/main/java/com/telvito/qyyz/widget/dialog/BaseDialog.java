/*
 * Shared base for DialogFragments. It inflates getLayout() and binds it with ButterKnife, then
 * applies enableCancelable and calls initEvents once the view exists. In onStart it makes the
 * window transparent, dims it by getDim(), and sets it full width. It unbinds in onDestroyView.
 * onDismiss tells onCancelListener of every dismissal, not only cancels.
 */
package com.telvito.qyyz.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs: shows getLayout() on a dimmed, transparent window, binds it and
 * runs initEvents. The OnCancelListener hears when the dialog goes away.
 */
public abstract class BaseDialog extends DialogFragment {

    public interface OnCancelListener {
        void onCancel();
    }

    public OnCancelListener onCancelListener;

    public Unbinder unbinder;

    public abstract int getLayout();

    /**
     * Called from onViewCreated, so subclasses can read getView() or requireView() here.
     */
    public abstract void initEvents();

    /**
     * Subclasses override to change how dark the screen behind gets; 0.5 is half dimmed.
     */
    public float getDim() {
        return 0.5F;
    }

    public boolean enableCancelable() {
        return true;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applied here rather than in the constructor so each subclass's override is used.
        setCancelable(enableCancelable());
        initEvents();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window styling needs the Dialog, which may be absent, for example when the fragment is
        // used without one.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(getDim());
            // Full width, height from content: the layout's own root sets the visible size.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Fires for every dismissal, whether by a button, back or an outside touch.
        super.onDismiss(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }
}
