/*
 * Privacy dialog the user cannot dismiss by back or an outside touch. The two text links open a
 * web page in mode 1 or 2. Enter and cancel both dismiss first and then call onAccept or onReject
 * if a listener is set. Because BaseDialog reports every dismissal, an onCancelListener set on it
 * also hears these.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;

import com.dtw.mw.R;
import com.telvito.store.app.Navigator;

/**
 * The privacy dialog shown on the first start: the user agreement and privacy policy links, then
 * accept (the app goes on) or reject (the app exits).
 */
public class AdvanceDialog extends BaseDialog {

    public interface OnAdvanceListener {
        void onAccept();

        void onReject();
    }

    public OnAdvanceListener onAdvanceListener;

    public static AdvanceDialog getInstance() {
        return new AdvanceDialog();
    }

    public AdvanceDialog setOnAdvanceListener(OnAdvanceListener onAdvanceListener) {
        this.onAdvanceListener = onAdvanceListener;
        return this;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_advance;
    }

    @Override
    public boolean enableCancelable() {
        // Not cancelable, so the only ways out are the enter and cancel buttons.
        return false;
    }

    @Override
    public void initEvents() {
        View view = requireView();
        // Mode 1 goes with the agreement link and mode 2 with the privacy link.
        view.findViewById(R.id.tvAgreement).setOnClickListener(v -> Navigator.openWebWithMode(requireActivity(), 1));
        view.findViewById(R.id.tvPrivacy).setOnClickListener(v -> Navigator.openWebWithMode(requireActivity(), 2));
        view.findViewById(R.id.enter).setOnClickListener(v -> {
            // Dismissed before the callback, so the dialog is already closing when the listener
            // runs.
            dismiss();
            if (onAdvanceListener != null) {
                onAdvanceListener.onAccept();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
            if (onAdvanceListener != null) {
                onAdvanceListener.onReject();
            }
        });
    }
}
