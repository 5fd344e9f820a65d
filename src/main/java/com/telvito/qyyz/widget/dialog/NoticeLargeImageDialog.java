/*
 * Shows a large announcement image from a URL the caller supplies, and reports closing through an
 * optional listener. checkShow only logs when the URL is empty. Otherwise it stores the URL with
 * setData, wraps the caller's listener in a BaseDialog cancel listener, and shows the dialog.
 * initEvents then loads the stored URL into bgImage, and the close view dismisses. setData must
 * run before the views are bound, because initEvents reads the field.
 */
package com.telvito.qyyz.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.store.app.App;
import com.dtw.mw.R;

import listener.OnSimpleListener;

import util.ImageLoader;

import logging.Logger;

/**
 * 公告大图对话框
 */
public class NoticeLargeImageDialog extends BaseDialog {

    @BindView(R.id.dnli_image)
    public ImageView bgImage; // 背景图像视图

    /**
     * Kept in a plain field rather than in the fragment arguments, and set only through setData.
     */
    private String imageUrl; // 图像URL

    /**
     * 检查是否显示对话框
     *
     * @param manager FragmentManager对象
     * @param imageUrl 图像URL
     * @param onSimpleListener OnSimpleListener对象
     */
    public static void checkShow(FragmentManager manager, String imageUrl,
                                 OnSimpleListener onSimpleListener) {
        // With an empty URL no dialog appears and onSimpleListener is never called, so a caller
        // waiting on it for its next step gets no callback.
        if (TextUtils.isEmpty(imageUrl)) {
            Logger.log("--NoticeLargeImageDialog--checkShow--imageUrl is null");
        } else {
            NoticeLargeImageDialog dialog = new NoticeLargeImageDialog();
            dialog.setData(imageUrl);
            dialog.setOnCancelListener(new BaseDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    // The null check lets callers pass no listener; the cancel is then simply
                    // ignored.
                    if (onSimpleListener != null) {
                        onSimpleListener.onListen();
                    }
                }
            });
            dialog.show(manager, "NoticeLargeImageDialog");
        }
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvents() {
        // If setData was never called, imageUrl is null and no load starts.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadImage(App.getInstance(), bgImage,
                    imageUrl,
                    new OnSimpleListener() {
                        @Override
                        public void onListen() {

                        }
                    });
        }
    }

    /**
     * 视图点击事件处理
     *
     * @param view 被点击的视图
     */
    @OnClick(R.id.ivClose)
    public void onViewClicked(View view) {
        // Only ivClose is bound to this handler, so a click arriving here always dismisses.
        if (view.getId() == R.id.ivClose) {
            dismiss();
        }
    }

    /**
     * 设置数据
     *
     * @param imageUrl 图像URL
     */
    public void setData(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 获取布局资源ID
     * @return 返回布局资源ID
     */
    @Override
    public int getLayout() {
        return R.layout.dialog_notice_large_image;
    }

}
