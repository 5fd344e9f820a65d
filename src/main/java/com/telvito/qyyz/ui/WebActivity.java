/*
 * Shows a WebView whose content is chosen by the int extra businessMode, which defaults to -1.
 * Modes 5, -1, 7 and 8 load straight from a fixed page, a URL extra, a serialized slider item or
 * an asset template. Mode 6 fetches a notice through the presenter, which calls back
 * setNoticeDetails. Any other mode fetches config, and loadConfig picks an agreement or the play
 * instructions by mode. The WebViewClient calls onData when a page finishes, and the back key
 * walks WebView history before leaving.
 */
package com.telvito.qyyz.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.WebContract;
import com.telvito.qyyz.entity.NoticeDetailsEntity;
import com.telvito.qyyz.entity.RecommendEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.dtw.mw.R;

import app.presenter.WebPresenter;

import util.AssetTemplateLoader;

public class WebActivity extends BaseActivity<WebPresenter> implements WebContract.View {
    @BindView(R.id.layoutAction)
    public View layoutAction;
    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.layoutBack)
    public View layoutBack;
    /**
     * Read once in initEvents and read again by loadConfig when the config arrives.
     */
    public int businessMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        tvAction.setText("");

        Intent intent = getIntent();

        // An intent without this extra gets -1, so it is treated as a plain URL request.
        businessMode = intent.getIntExtra("businessMode", -1);
        if (businessMode == 5) {
            // The rules page shows the action header and hides the back button.
            layoutAction.setVisibility(View.VISIBLE);
            layoutBack.setVisibility(View.GONE);
            tvAction.setText(R.string.text_explain);

            webView.loadUrl("https://www.app-site.example/activityRules.html");
        } else if (businessMode == -1) {
            String url = intent.getStringExtra("businessUrl");

            // With no URL the WebView stays blank and onLoad is not called.
            if (!TextUtils.isEmpty(url)) {
                onLoad();

                webView.loadUrl(url);
            }
        } else if (businessMode == 6) {
            String businessIds = intent.getStringExtra("BUSINESS_IDS");
            tvAction.setText(R.string.text_details);

            // Returning here, or at either early return in mode 7, also skips installing the
            // WebViewClient at the end of this method.
            if (TextUtils.isEmpty(businessIds)) {
                return;
            }

            mPresenter.getNoticeDetails(businessIds);
        } else if (businessMode == 7) {
            tvAction.setText(R.string.text_details);
            RecommendEntity.SliderNotifyList sliderNotifyList = (RecommendEntity.SliderNotifyList) intent.getSerializableExtra("BUSINESS_DATA");
            if (sliderNotifyList == null) {
                return;
            }

            if (TextUtils.isEmpty(sliderNotifyList.getContent())) {
                return;
            }

            webView.loadUrl(sliderNotifyList.getContent());
            webView.loadDataWithBaseURL(null, sliderNotifyList.getContent(), "text/html", "utf-8", null);
        } else if (businessMode == 8) {
            layoutAction.setVisibility(View.GONE);
            layoutBack.setVisibility(View.VISIBLE);

            StatusBarPlus.setTransparent(this);

            String image = intent.getStringExtra("businessUrl");

            // The template's #image# and #title# placeholders are replaced; the page loads only
            // when both the template and the image are non-empty.
            final String source = AssetTemplateLoader.readString(mActivity, "web.html");
            if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(image)) {
                onLoad();

                String html = source;
                html = html.replace("#image#", image);
                html = html.replace("#title#", "成长值规则");
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        } else {
            // Covers modes 0, 1, 2 and 4, handled in loadConfig, and any other value.
            mPresenter.getConfig();
        }

        // Installed after the loads above have been started; onPageFinished reports completion
        // through onData.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // 页面加载完成
                WebActivity.this.onData();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            // Every link opens inside this WebView. The default WebResourceRequest overload,
            // reached through super, delegates to this String overload.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void loadConfig(ConfigEntity configEntity) {
        // Modes not listed here, for example 3, get the config but show nothing.
        if (businessMode == 0) {
            tvAction.setText(R.string.text_explain);
            mPresenter.getPlayInstructions();
        } else if (businessMode == 1) {
            tvAction.setText(R.string.hint_agreement);

            webView.loadUrl(configEntity.getYhAgreement());
            webView.loadDataWithBaseURL(null, configEntity.getYhAgreement(), "text/html", "utf-8", null);
        } else if (businessMode == 2) {
            tvAction.setText(R.string.hint_protocol);

            webView.loadUrl(configEntity.getYsAgreement());
            webView.loadDataWithBaseURL(null, configEntity.getYsAgreement(), "text/html", "utf-8", null);
        } else if (businessMode == 4) {
            tvAction.setText(R.string.hint_cancel_acconut);

            webView.loadUrl(configEntity.getZxAgreement());
            webView.loadDataWithBaseURL(null, configEntity.getZxAgreement(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void loadPlayInstructions(String touch) {
        webView.loadData(touch, "text/html", "UTF-8");
    }

    @Override
    public void onBackPressed() {
        // webView is null once the bindings are cleared; back then falls through to the default
        // behaviour.
        if (webView == null) {
            super.onBackPressed();
            return;
        }

        // Steps back through page history first, and closes the activity only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.layoutBack})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layoutBack) {
            finish();
        }
    }

    @Override
    public void setNoticeDetails(NoticeDetailsEntity noticeDetailsEntity) {
        tvAction.setText(R.string.text_notice);

        // Empty content leaves the notice title set but the page blank.
        if (TextUtils.isEmpty(noticeDetailsEntity.getContent())) {
            return;
        }

        webView.loadUrl(noticeDetailsEntity.getContent());
        webView.loadDataWithBaseURL(null, noticeDetailsEntity.getContent(), "text/html", "utf-8", null);
    }
}
