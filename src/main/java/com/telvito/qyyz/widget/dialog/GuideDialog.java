/*
 * Plays a guide video from a URL in a dialog. The URL travels in the fragment arguments. The
 * dialog closes when playback completes or when the close icon is tapped, and the close icon stops
 * playback first.
 */
package com.telvito.qyyz.widget.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.dtw.mw.R;

/**
 * Beginner guide: plays the guide video from its URL; closing it stops the video.
 */
public class GuideDialog extends BaseDialog {

    private static final String KEY_URL = "url";

    public static GuideDialog getInstance(String url) {
        GuideDialog dialog = new GuideDialog();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_guide;
    }

    @Override
    public void initEvents() {
        View root = getView();
        VideoView videoView = root.findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(requireArguments().getString(KEY_URL)));
        // Playback reaching its end closes the dialog by itself.
        videoView.setOnCompletionListener(mp -> dismiss());
        videoView.start();
        root.findViewById(R.id.ivClose).setOnClickListener(v -> {
            // Playback is stopped before dismissing, so the video does not keep playing while the
            // dialog closes.
            videoView.stopPlayback();
            dismiss();
        });
    }
}
