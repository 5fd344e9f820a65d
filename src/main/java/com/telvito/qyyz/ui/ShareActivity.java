/*
 * Shows a share page in a WebView and lets the user capture it as an image, to save to the album
 * or share to a chat session or timeline, then claim and display a coupon. shareMode from the
 * intent picks which page URL is loaded and which link is copied. The presenter's results come
 * back through loadShareState, loadShareGift and loadTargetBox: a successful share enables the
 * open-box button, the gift plays an SVGA opening animation, and showDiscountResult reveals the
 * coupon. shareLocked blocks back and sharing while the animation plays, and pendingShareInfo
 * carries a share across the trip out to the share target and back.
 */
package com.telvito.qyyz.ui;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.prefs.AppPrefs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.telvito.gdw.ui.widget.StyleTextView;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.ShareContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.dtw.mw.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.net.SuccessObserver;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import app.presenter.SharePresenter;

import util.AppPaths;
import util.ShareHelper;

import logging.Logger;

import com.opensource.svgaplayer.SVGACallback;

/**
 * 分享页面
 */
public class ShareActivity extends BaseActivity<SharePresenter> implements
        ShareContract.View, View.OnClickListener {

    /**
     * 分享模式为1时加载的页面链接
     * */
    public final String sessionUrl = AppPrefs.getSurprisedShareImags();
    /**
     * 分享模式为2时加载的页面链接
     * */
    public final String timelineUrl = AppPrefs.getShareSeckillImags();


    /**
     * 盲盒ID
     * */
    public int targetId;
    /**
     * 分享模式 (1,2)
     * */
    public int shareMode;

    /**
     * Last gift from loadShareGift; showDiscountResult reads it, and null there means no coupon is
     * shown.
     */
    public DiscountEntity discount;

    @BindView(R.id.webView)
    public WebView webView;

    /**
     * 分享能力相关
     */
    @BindView(R.id.layoutAbility)
    public View layoutAbility;

    // 分享后回到页面时是否需要刷新分享信息
    public boolean pendingShareInfo = false;
    // 开箱动画播放期间为true
    public boolean shareLocked;

    @BindView(R.id.boxPlayer)
    public SVGAImageView boxPlayer;
    @BindView(R.id.cly_share_result)
    public ConstraintLayout clyShareResult;
    @BindView(R.id.cly_share_open_box_result)
    public ConstraintLayout clyShareOpenBoxResult;
    @BindView(R.id.tv_box_name)
    public TextView tvBoxName;
    @BindView(R.id.tv_coupon_valid)
    public TextView tvCouponValid;
    @BindView(R.id.stv_coupon_money)
    public StyleTextView stvCouponMoney;
    @BindView(R.id.btn_open_box)
    public Button btnOpenBox;

    /**
     * Only onFinished acts: with one loop set, the animation ends after a single pass and the
     * coupon panel replaces it.
     */
    public final SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onPause() {

        }

        @Override
        public void onFinished() {
            showDiscountResult();
        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int frame, double percentage) {

        }
    };

    /**
     * 控制onclick 1500ms的原始时间戳
     * */
    public long lastClickTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    /**
     * This has to run before the layout creates the WebView, so that drawing it later captures the
     * whole page rather than only its visible part.
     */
    @Override
    public void initBeforeBindLayout() {
        // 允许截取整个网页内容
        WebView.enableSlowWholeDocumentDraw();
    }

    @Override
    public void initStatusBar() {
        StatusBarPlus.setTransparent(this);
        StatusBarPlus.setStatusBarMode(this, true);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initEvents() {
        // Defaults to 0 when the extra is missing, in which case neither URL is loaded.
        shareMode = getIntent().getIntExtra("shareMode", 0);
        // 隐藏分享能力
        layoutAbility.setVisibility(View.GONE);
        boxPlayer.setVisibility(View.GONE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each visit fetch the current share page.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The share controls are revealed only once the page has finished loading.
                layoutAbility.setVisibility(View.VISIBLE);
            }
        });

        if (shareMode == 1) {
            webView.loadUrl(sessionUrl);
        } else if (shareMode == 2) {
            webView.loadUrl(timelineUrl);
        }

        // 绑定 点击事件
        findViewById(R.id.btn_open_box).setOnClickListener(this);
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void releaseEvents() {
        super.releaseEvents();

        // Stopping with clear and dropping the callback keeps onFinished from calling
        // showDiscountResult after the screen is torn down.
        boxPlayer.stopAnimation(true);
        boxPlayer.setCallback(null);
    }

    @Override
    public void loadShareGift(DiscountEntity discountEntity) {
        // The player is shown before decoding starts; the coupon panel appears only after the
        // animation or a decode error.
        boxPlayer.setVisibility(View.VISIBLE);
        this.discount = discountEntity;

        SVGAParser parser = new SVGAParser(this);
        boxPlayer.setCallback(svgaCallback);
        boxPlayer.setLoops(1);
        boxPlayer.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // On success the lock is raised just before playback starts; on a decode error the coupon
        // is shown without any animation, and showDiscountResult lowers the lock in both paths.
        parser.decodeFromAssets("openbox1.svga",
                new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                        boxPlayer.setVideoItem(videoItem);
                        shareLocked = true;
                        // 开始播放动画
                        boxPlayer.startAnimation();
                    }

                    @Override
                    public void onError() {
                        showDiscountResult();
                    }
                }, null);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the animation plays.
        if (shareLocked) return;

        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set by the session and timeline buttons before a share; it is cleared first so a later
        // resume does not repeat the request, and only mode 1 refreshes the share info.
        if (pendingShareInfo) {
            pendingShareInfo = false;

            if (shareMode == 1)
                mPresenter.getShareInfo();
        }
    }

    /**
     * Called when the animation finishes or fails to decode. With no discount it toasts and
     * unlocks. Otherwise it stores targetId for the use button, hides the player and the share
     * result, and shows the coupon panel. Only discountType "1" fills the amount, using "-" for an
     * empty value and the entity's text size otherwise.
     */
    public final void showDiscountResult() {

        if (discount == null) {
            toast("获取优惠券失败");
            shareLocked = false;
            return;
        } else {
            targetId = discount.getTargetId();
            boxPlayer.setVisibility(View.GONE);
            clyShareResult.setVisibility(View.GONE);
            clyShareOpenBoxResult.setVisibility(View.VISIBLE);
            if ("1".equals(discount.getDiscountType())) {
                String discountVal = discount.getDiscountVal();
                if (TextUtils.isEmpty(discountVal)) {
                    stvCouponMoney.setText("-");
                } else {
                    stvCouponMoney.setText(discountVal);
                    stvCouponMoney.setTextSize(discount.getTextSize());
                }
            }

            tvBoxName.setText(discount.getName());
            // Validity is shown as the begin date, "至", then the end date.
            tvCouponValid.setText(discount.getBeginDate() + " 至 " + discount.getEndDate());
        }

        // Reached only after a coupon is shown, since the null branch unlocks and returns on its
        // own.
        shareLocked = false;
    }

    @Override
    public void loadShareState(boolean shareState) {
        // On true, the open-box button is enabled and the share result panel replaces the coupon
        // panel; false means the daily claim limit has been reached.
        if (shareState) {
            toast("分享成功");
            // 显示领取开奖按钮
            btnOpenBox.setEnabled(true);
            clyShareResult.setVisibility(View.VISIBLE);
            clyShareOpenBoxResult.setVisibility(View.GONE);

            Animation rotate = AnimationUtils.loadAnimation(mActivity, R.anim.sound_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            rotate.setInterpolator(lin);
            rotate.setDuration(5000);
        } else {
            toast("今日领取次数达到上限");
        }
    }

    @Override
    public void onClicks(View view) {
        // The button is disabled at once so one enable yields one gift request; loadShareState
        // enables it again.
        if (view.getId() == R.id.btn_open_box) {
            btnOpenBox.setEnabled(false);
            mPresenter.getShareGift();
        }
    }

    @OnClick({
            R.id.iv_share_close,
            R.id.iv_open_box_close,
            R.id.layoutMask,
            R.id.layoutSession,
            R.id.layoutTimeline,
            R.id.layoutDownload,
            R.id.layoutLink ,
            R.id.layoutBack,
            R.id.iv_immediately_use
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.layoutBack:
                finish();
                break;

            case R.id.iv_share_close:
                clyShareResult.setVisibility(View.GONE);
                break;

            case R.id.iv_open_box_close:
                clyShareOpenBoxResult.setVisibility(View.GONE);
                break;

            case R.id.layoutMask:
                // The mask toggles the share controls between shown and gone.
                if (layoutAbility.getVisibility() == View.VISIBLE) {
                    layoutAbility.setVisibility(View.GONE);
                } else {
                    layoutAbility.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.layoutSession:
                // Session sharing is ignored during the animation and throttled: a tap 1000 ms
                // after the last accepted one is dropped, one at 1600 ms goes through.
                if (shareLocked) return;

                long currentTime = new Date().getTime();
                if ((currentTime - lastClickTime)>1500) {
                    lastClickTime = currentTime;
                    pendingShareInfo = true;
                    shareScreenshot(1);
                }
                break;

            case R.id.layoutTimeline:
                if (shareLocked) return;

                // Timeline sharing checks the lock but has no time throttle.
                pendingShareInfo = true;
                shareScreenshot(2);
                break;

            case R.id.layoutDownload:
                // Saving is throttled like session sharing but ignores the lock; the controls are
                // hidden before the capture.
                long currentTime2 = new Date().getTime();
                if ((currentTime2 - lastClickTime)>1500) {
                    layoutAbility.setVisibility(View.GONE);
                    lastClickTime = currentTime2;
                    shareScreenshot(0);
                }
                break;

            case R.id.layoutLink:
                // Any mode other than 1 copies the timeline URL.
                if (shareMode == 1)
                    ClipboardUtils.copyText(sessionUrl);
                else
                    ClipboardUtils.copyText(timelineUrl);
                toast("已复制链接");
                break;

            case R.id.iv_immediately_use:
                // targetId stays 0 until showDiscountResult sets it from a coupon, so the button
                // does nothing before then.
                if (targetId==0) return;

                mPresenter.getTargetBox(targetId);
                break;
        }
    }

    @Override
    public void loadTargetBox(CaseEntity caseEntity) {
        // Only isOnSale 1 opens the commodity screen with a box built from the case's id, name,
        // icon, price and levels, and this screen then closes; anything else shows the offline
        // hint.
        if (caseEntity.getIsOnSale() == 1) {
            BoxEntity boxEntity = new BoxEntity(
                    caseEntity.getId(),
                    caseEntity.getName(),
                    caseEntity.getIcon(),
                    caseEntity.getPrice(),
                    caseEntity.getLevelList());
            Navigator.openCommodity(this, boxEntity);
            finish();
        } else {
            toast(getString(R.string.text_box_offline));
        }
    }

    /**
     * @param shareType  0:保存相册  1：分享 会话  2：分享 朋友圈
     */
    public final void saveBitmap(Bitmap bitmap, int shareType) {
        // Each share type writes its own file in the root dir: type 1 goes to the root dir plus
        // "1shard.jpeg", replacing the previous capture of that type.
        String path = AppPaths.getInstance().getRootDir() + shareType + "shard.jpeg";
        try {
            File file = new File(path);
            if (!file.exists()) {
                // Creates the root dir when it does not exist yet, before the empty file is made.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            //分享的是图片.jpeg
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
            Logger.debug("  path --- " + path);
            fos.flush();
            fos.close();
            // 插入系统相册并通知媒体扫描
            if (shareType == 0) {
                String url = MediaStore.Images.Media.insertImage(getContentResolver(), path, "奇遇宇宙", "奇遇宇宙分享图片");
                // A null URL from the album insert is turned into an IOException so it takes the
                // same failure path as a write error.
                if (url == null) throw new IOException("insertImage returned null");
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(intent);
            }

        } catch (IOException e) {
            // For a share, failures are only logged and the caller still shares the bitmap. A
            // failed save to the album is passed on as an error.
            Log.e("tag", "saveBitmap: " + e.getMessage());
            if (shareType == 0) throw new RuntimeException(e);

        }

    }

    /**
     * @param shareType  0:保存相册  1：分享 会话  2：分享 朋友圈
     */
    @SuppressLint("CheckResult")
    public final void shareScreenshot(final int shareType) {
        // A scale of 0 skips the capture. The height is the content height times the scale,
        // rounded: content 2000 at scale 2.5 gives 5000 pixels, with the width taken from the
        // view.
        final float scale = webView.getScale();
        if (scale!=0) {
            final int width = webView.getWidth();
            final int height = (int) (webView.getContentHeight() * scale + 0.5);
            // Drawing runs on the main thread and saving on the io scheduler. Sharing
            // and toasts run after the last observeOn.
            Observable.just(scale)
                    .compose(bindToLife())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Float, Bitmap>() {
                        @Override
                        public Bitmap apply(Float aFloat) throws Throwable {
                            // RGB_565 stores two bytes per pixel, so a 1080 by 5000 capture takes
                            // about 10.8 MB.
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            webView.draw(canvas);
                            return bitmap;
                        }
                    }).observeOn(Schedulers.io())
                    .map(new Function<Bitmap, Bitmap>() {
                        @Override
                        public Bitmap apply(Bitmap bitmap) throws Throwable {
                            // Runs on an io thread; a failed album save throws here, so onSuccess
                            // is skipped and the error goes to the observer.
                            saveBitmap(bitmap, shareType);
                            return bitmap;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessObserver<Bitmap>(this, SuccessObserver.LOADING) {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // Type 0 only saves, so nothing is shared. The bitmap is recycled
                            // right after the share call and must not be drawn again.
                            if (shareType == 1) {
                                ShareHelper.shareImage(shareType, bitmap, "奇遇宇宙", "奇遇宇宙，尽在盒中", ShareActivity.this);
                            } else if (shareType == 2) {
                                ShareHelper.shareImage(shareType, bitmap, "奇遇宇宙礼盒限时秒杀开抢啦！", "你关注的限时秒杀即将开抢，快去参与秒杀抢购吧。", ShareActivity.this);
                            }
                            bitmap.recycle();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Just emits one item and completes, so this follows onSuccess and the
                            // saved toast appears only after a successful save.
                            if (shareType == 0)
                                ShareActivity.this.toast("已保存至相册");
                        }
                    });
        }

    }

}
