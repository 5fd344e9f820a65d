/*
 * A prompt to accept or reject, with no data of its own: getInstance builds it with empty
 * arguments and initEvents does nothing. Of the three bound views, close and reject only dismiss.
 * Accept first calls the optional OnAgreeListener and then dismisses. setOnAgreeListener returns
 * this, so it can be chained onto getInstance.
 */
package com.telvito.qyyz.widget.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dtw.mw.R;

/**
 * 通知对话框
 */
public class NotifyDialog extends BaseDialog {

    private OnAgreeListener onAgreeListener; // 同意监听器
    /**
     * 获取通知对话框实例
     *
     * @return 通知对话框实例
     */
    public static NotifyDialog getInstance() {
        Bundle args = new Bundle();
        NotifyDialog fragment = new NotifyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化事件监听器
     */
    @Override
    public void initEvents() {}

    /**
     * 处理视图点击事件
     *
     * @param view 被点击的视图
     */
    @OnClick({R.id.layoutClose, R.id.btnReject, R.id.btnAccept})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layoutClose) {
            dismiss();
        } else if (id == R.id.btnReject) {
            dismiss();
        } else if (id == R.id.btnAccept) {
            // With no listener set, accept behaves like reject.
            if (null != onAgreeListener) {
                // The listener runs before dismiss, so it executes while the dialog is still
                // showing.
                onAgreeListener.onAgree();
            }
            dismiss();
        }
    }

    /**
     * 设置同意监听器
     *
     * @param onAgreeListener 同意监听器
     * @return NotifyDialog实例
     */
    public NotifyDialog setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
        return this;
    }

    /**
     * 获取布局资源ID
     * @return 返回布局资源ID
     */
    @Override
    public int getLayout() {
        return R.layout.dialog_notify;
    }

    /**
     * 同意监听器接口
     */
    public interface OnAgreeListener {
        /**
         * Called once per accept tap, before the dialog closes.
         */
        void onAgree();
    }
}
