/*
 * Shows a non-cancelable sign-in level dialog for a ClockEntity, with checkShow as the entry point
 * that decides whether to show it and links it to the caller's cancel callback. The entity lives
 * only in a field set by setData, which initEvents reads to fill the background, level icon,
 * progress and message. Closing by the button and cancelling both reach onDismissListener, which
 * checkShow forwards to the caller.
 */
package com.telvito.qyyz.widget.dialog;

import app.prefs.AppPrefs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.store.app.App;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.dtw.mw.R;
import com.luck.picture.lib.tools.ToastUtils;

import listener.OnSimpleListener;

import util.ImageLoader;

import image.ImageRequestBuilder;

/**
 * 签到等级弹窗
 */

public class SignWelfareDialog extends BaseDialog {

    @BindView(R.id.dsw_bg_image)
    public ImageView bgImage;

    @BindView(R.id.dsw_progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.dsw_pro_text)
    public TextView progressText;

    @BindView(R.id.dsw_content)
    public TextView contentTv;

    @BindView(R.id.iv_grade_icon)
    public ImageView ivGradeIcon;

    // 用于弹窗监听消失事件
    private OnSimpleListener onDismissListener;

    private ClockEntity clockEntity;

    /**
     * Requires a non-null clockEntity, which is dereferenced at once. Returns without showing
     * anything when the entity says it cannot open, or, after a toast, when no background image
     * URL is stored; the listener is not called in either case.
     */
    public static void checkShow(ClockEntity clockEntity, Activity activity, FragmentManager fm, OnCancelListener listener) {
        if (!clockEntity.isCanOpen()) {
            return;
        }
        if (TextUtils.isEmpty(AppPrefs.getSignEmptyImages())) {
            ToastUtils.s(App.getInstance(), "获取弹窗背景图失败");
            return;
        }
        SignWelfareDialog dialog = new SignWelfareDialog();
        // Both the dismiss listener and the cancel listener set below forward to the caller's
        // listener, each after a null check, since the caller may pass null.
        dialog.setOnDismissListener(new OnSimpleListener() {
            @Override
            public void onListen() {
                if (listener != null)
                    listener.onCancel();
            }
        });
        dialog.setData(clockEntity);
        dialog.setOnCancelListener(() -> {
            dialog.dismiss();
            if (listener != null)
                listener.onCancel();
        });
        dialog.show(fm, "SignWelfareDialog");
    }

    @Override
    public boolean enableCancelable() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_sign_welfare;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initEvents() {
        // The data is not kept when the dialog is recreated, so it closes instead.
        if (clockEntity == null) {
            dismiss();
            return;
        }
        // Routes a cancel from BaseDialog into onDismissListener, so the caller hears about a
        // cancel and a close-button tap the same way.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                if (onDismissListener != null) {
                    onDismissListener.onListen();
                }
            }
        });

        /**
         * 弹窗背景图
         */
        String bgImageUrl = AppPrefs.getSignEmptyImages();
        // With no stored URL the image view keeps whatever the layout gave it.
        if (!TextUtils.isEmpty(bgImageUrl)) {
            ImageLoader.loadImage(App.getInstance(), bgImage, bgImageUrl);
        }

        // 达到的等级图标
        ImageRequestBuilder.getInstance().load(ivGradeIcon, clockEntity.getLevelReachIcon());

        // The one rate drives both views: 45 sets the bar to 45 and the text to "45%".
        int nextLevelRate = clockEntity.getNextLevelRate();
        progressBar.setProgress(nextLevelRate);
        progressText.setText(nextLevelRate + "%");

        // Each "${nextLevelPayMoney}" placeholder is swapped for the pay amount, e.g. "Pay
        // ${nextLevelPayMoney} more" with 30 becomes "Pay 30 more". Any exception is only printed,
        // leaving the text as the layout set it.
        if (!TextUtils.isEmpty(clockEntity.getLevelDialogText())) {
            String contentText = clockEntity.getLevelDialogText();
            try {
                contentTv.setText(contentText.replace("${nextLevelPayMoney}", clockEntity.getNextPayMoneyInt()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An empty or null template clears the text instead of keeping the layout's default.
            contentTv.setText("");
        }

    }

    @OnClick({R.id.dsw_close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Notifies the listener first, then dismisses.
            case R.id.dsw_close_btn:
                if (onDismissListener != null) {
                    onDismissListener.onListen();
                }
                dismiss();
                break;
        }
    }

    public void setOnDismissListener(OnSimpleListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setData(ClockEntity data) {
        this.clockEntity = data;
    }
}
