/*
 * Shows a single notice image whose URL travels in the fragment arguments under DATA. getInstance
 * packs the URL into a Bundle. After binding, initEvents reads it back and loads it at a fixed 338
 * by 382 dp, converted to pixels. The close view dismisses the dialog, and getDim returns a dim
 * value of 0.6.
 */
package com.telvito.qyyz.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dtw.mw.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;

/**
 * 通知对话框类，继承自BaseDialog
 */
public class NoticeDialog extends BaseDialog {
    public static final String NOTICE_TIME = "noticeTime"; // 通知时间常量
    private static final String DATA = "data"; // 数据键常量
    @BindView(R.id.ivNotice)
    public ImageView ivNotice; // 通知图像视图

    /**
     * 获取通知对话框实例
     *
     * @param data 数据
     * @return 通知对话框实例
     */
    public static NoticeDialog getInstance(String data) {
        Bundle args = new Bundle();
        // Keeping the URL in the arguments, not in a field, lets it survive the system recreating
        // the fragment.
        args.putString(DATA, data);
        NoticeDialog fragment = new NoticeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化事件监听器
     */
    @Override
    public void initEvents() {
        Bundle data = getArguments();
        if (data != null) {
            String imageUrl = data.getString(DATA);
            // With a missing key or an empty string, ivNotice gets no image, but the dialog still
            // shows.
            if (TextUtils.isEmpty(imageUrl)) {
                return;
            }
            // AutoSizeUtils.dp2px converts the 338 and 382 dp targets to pixels for the current
            // screen before the sized load.
            ImageLoader.loadSizedImage(requireContext(), ivNotice, imageUrl, AutoSizeUtils.dp2px(requireContext(), 338f), AutoSizeUtils.dp2px(requireContext(), 382f));
        }
    }

    /**
     * 关闭对话框
     */
    @OnClick(R.id.ivClose)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivClose) {
            dismiss();
        }
    }

    /**
     * 获取透明度
     * @return 透明度值
     */
    @Override
    public float getDim() {
        return 0.6F;
    }

    /**
     * 获取布局资源ID
     * @return 返回布局资源ID
     */
    @Override
    public int getLayout() {
        return R.layout.dialog_notice;
    }
}
