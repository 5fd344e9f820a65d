/*
 * Shows a full-image dialog using the URL from AppPrefs.getCouponEmptyImages(), or a hint toast
 * when that preference is empty. checkShow makes the choice and shows the dialog without any
 * cancel callback. initEvents later re-reads the preference, loads the image and reveals the close
 * button once loading reports back. A tap on the close button dismisses the dialog.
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

public class NoCouponsDialog extends BaseDialog {
    @BindView(R.id.dnc_bg_image)
    public ImageView bgImage;
    @BindView(R.id.dnc_close_btn)
    public View closeImage;

    /**
     * 检查是否显示无优惠券对话框
     *
     * @param manager FragmentManager 对象
     */
    public static void checkShow(FragmentManager manager) {
        String url = AppPrefs.getCouponEmptyImages();
        // Null and empty strings both take the toast branch, and no dialog is created.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.s(App.getInstance(),
                    App.getInstance().getString(R.string.hint_coupon_empty));
        } else {
            // Unlike LuckyChallengeDialog.checkShow, this attaches no cancel listener, so callers
            // are not told when this dialog closes.
            new NoCouponsDialog().show(manager, "NoCouponsDialog");
        }
    }

    /**
     * 初始化对话框的事件
     */
    @Override
    public void initEvents() {
        // The preference is read again at bind time. If it has become empty, nothing loads and the
        // close button keeps its layout visibility.
        String url = AppPrefs.getCouponEmptyImages();
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(App.getInstance(), bgImage,
                    url,
                    new OnSimpleListener() {
                        @Override
                        public void onListen() {
                            // Reached only through the loader's callback, so revealing the close
                            // button depends on the load reporting back.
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
    @OnClick(R.id.dnc_close_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.dnc_close_btn) {
            dismiss();
        }
    }

    /**
     * 获取布局资源ID
     * @return 返回布局资源ID
     */
    @Override
    public int getLayout() {
        return R.layout.dialog_no_coupons;
    }

}
