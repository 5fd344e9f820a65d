/*
 * Shows a gift's title and picture in a dialog with a close button. getInstance puts both strings
 * in the fragment arguments, so they survive fragment re-creation, and initEvents reads them back.
 */
package com.telvito.qyyz.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dtw.mw.R;

import util.ImageLoader;

/**
 * The gift a sign-in earned: its title and picture.
 */
public class GiftDialog extends BaseDialog {

    private static final String KEY_TITLE = "title";
    private static final String KEY_IMAGE = "image";

    /**
     * Creating the dialog with getInstance is needed, since initEvents calls requireArguments,
     * which throws when no arguments were set.
     */
    public static GiftDialog getInstance(String title, String image) {
        GiftDialog dialog = new GiftDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_IMAGE, image);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_gift;
    }

    @Override
    public void initEvents() {
        View root = getView();
        ((TextView) root.findViewById(R.id.tvGift)).setText(requireArguments().getString(KEY_TITLE));
        ImageLoader.load(getContext(), (ImageView) root.findViewById(R.id.ivGift), requireArguments().getString(KEY_IMAGE));
        root.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
    }
}
