/*
 * Shows a full-image prompt whose picture URL comes from AppPrefs.getCardEmptyImages(), or a hint
 * toast when no URL is stored. checkShow is the entry point: it picks between the toast and the
 * dialog, and forwards the dialog's cancel event to the caller's listener. Once the views are
 * bound, initEvents reads the same preference again and loads the image. The close button is made
 * visible only from the loader's callback, and tapping it dismisses the dialog.
 */
package com.telvito.qyyz.widget.dialog;

import app.prefs.AppPrefs;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.store.app.App;
import com.dtw.mw.R;
import com.luck.picture.lib.tools.ToastUtils;

import listener.OnSimpleListener;

import util.ImageLoader;

public class LuckyChallengeDialog extends BaseDialog {
    @BindView(R.id.dlc_bg_image)
    public ImageView bgImage;
    @BindView(R.id.dlc_close_btn)
    public View closeImage;

    /**
     * 检查是否可以弹出对话框
     *
     * @param manager         对话框管理器
     * @param onCancelListener 取消监听器
     */
    public static void checkShow(FragmentManager manager, BaseDialog.OnCancelListener onCancelListener) {
        // TextUtils.isEmpty is true for both null and empty strings. In either case the user gets
        // the hint toast, and onCancelListener is never called.
        String imageUrl = AppPrefs.getCardEmptyImages();
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.s(App.getInstance(),
                    App.getInstance().getString(R.string.hint_card_empty));
        } else {
            BaseDialog dialog = new LuckyChallengeDialog();
            // onCancelListener must be non-null, because the lambda dereferences it when the
            // dialog reports a cancel.
            dialog.setOnCancelListener(() -> onCancelListener.onCancel());
            dialog.show(manager, "LuckyChallengeDialog");
        }
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvents() {
        // The preference is read again here rather than handed over from checkShow. If it has been
        // cleared since then, no image loads and this code never reveals the close button.
        String imageUrl = AppPrefs.getCardEmptyImages();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadImage(App.getInstance(), bgImage,
                    imageUrl,
                    new OnSimpleListener() {
                        @Override
                        public void onListen() {
                            // Runs from the loader's completion callback, so the close button
                            // appears only after the image load reports back.
                            closeImage.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    /**
     * 处理视图点击事件
     *
     * @param view 被点击的视图
     */
    @OnClick(R.id.dlc_close_btn)
    public void onViewClicked(View view) {
        // Only dlc_close_btn is bound to this handler, so a click that reaches here dismisses the
        // dialog.
        if (view.getId() == R.id.dlc_close_btn) {
            dismiss();
        }
    }

    /**
     * 获取布局资源ID
     * @return 返回布局资源ID
     */
    @Override
    public int getLayout() {
        return R.layout.dialog_luck_challenge;
    }

}
