/*
 * Shows a non-cancelable app update prompt for a VersionEntity. getInstance stores the entity as a
 * Serializable argument, and initEvents reads it back to fill the change notes, version label and
 * close-button visibility. A tap on the update image goes to the listener set with
 * setOnUpdateListener together with the dialog itself, which does not dismiss on its own.
 */
package com.telvito.qyyz.widget.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.qyyz.entity.response.VersionEntity;
import com.dtw.mw.R;

public class UpdateDialog extends BaseDialog {

    @BindView(R.id.tvUpdate)
    public TextView tvUpdate;

    @BindView(R.id.ivClose)
    public ImageView ivClose;

    @BindView(R.id.tvVersion)
    public TextView tvVersion;

    public interface OnUpdateListener {
        void onUpdate(String downloadUrl, UpdateDialog dialog);
    }

    private OnUpdateListener onUpdateListener;
    private VersionEntity mVersion;
    // 获取版本信息的key
    public static final String VERSION_DATA = "versionData";
    /**
     * Keeping the entity in the arguments Bundle rather than in a field lets the framework restore
     * it when the fragment is recreated.
     */
    public static UpdateDialog getInstance(VersionEntity data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(VERSION_DATA, data);
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public boolean enableCancelable() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_update;
    }

    @Override
    public void initEvents() {
        Bundle arguments = getArguments();
        if (arguments != null)
            mVersion = (VersionEntity) arguments.getSerializable(VERSION_DATA);

        // Without version data the views keep their layout defaults.
        if (mVersion == null)
            return;

        // Change notes are treated as HTML, so tags in the text render as formatting.
        tvUpdate.setText(Html.fromHtml(mVersion.getModifyContent()));
        tvVersion.setText(getString(R.string.text_v, mVersion.getVersionName()));

        String updateStatus = mVersion.getUpdateStatus();
        // 是否显示关闭按钮
        ivClose.setVisibility("2".equals(updateStatus) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.ivClose, R.id.ivUpdate})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivUpdate:
                if (onUpdateListener != null) {
                    // The dialog stays open; the listener gets the dialog so it can dismiss it
                    // when it chooses.
                    onUpdateListener.onUpdate(mVersion.getDownloadUrl(), this);
                }
                break;
        }
    }

    /**
     * Returns this so the call can be chained after getInstance.
     */
    public UpdateDialog setOnUpdateListener(OnUpdateListener listener) {
        this.onUpdateListener = listener;
        return this;
    }
}
