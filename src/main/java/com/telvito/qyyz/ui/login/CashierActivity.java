/*
 * Runs the checkout screen. It reads an order description from the launching intent according to
 * launchMode, loads payment methods through the presenter, and on the pay button asks the
 * presenter to create or pay an order. Presenter callbacks then pick a payment route: the Alipay
 * SDK on a background thread, a WebView page that hands off to WeChat or Alipay URL schemes, or a
 * WeChat mini-program launch. After an external app returns, onResume queries or refreshes the
 * order using the stored businessEntity. Shared flags (exitAllowed, payStarted, weixinPending, the
 * disabled pay button) carry the payment state between callbacks. Outcomes post EventBusMessage(4)
 * and navigate to order list or payment screens.
 */
package com.telvito.qyyz.ui.login;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.store.app.App;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.CashierContract;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.BusinessEntity;
import com.telvito.qyyz.entity.EventBusMessage;
import com.telvito.qyyz.entity.VerificationEntity;
import com.telvito.qyyz.entity.ZSPayEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.entity.response.PayEntity;
import com.telvito.qyyz.entity.response.PaymentEntity;
import com.telvito.qyyz.ui.adapter.CashierAdapter;
import com.telvito.qyyz.ui.adapter.TypeAdapter;
import com.dtw.mw.R;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.net.SuccessObserver;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Function;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.presenter.CashierPresenter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import util.ActivityStack;
import util.PriceFormatter;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.prefs.AppPrefs;
import app.prefs.UserSession;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付方式
 */
public class CashierActivity extends BaseActivity<CashierPresenter> implements CashierContract.View {


    /**
     * Dict label of the chosen payment method, sent to every presenter pay call; 0 means nothing
     * chosen. It is reset in initEvents and set by item clicks or by the adapter's preselected row
     * in loadPaymentMethod.
     */
    public int paymentType = 0;
    @BindView(R.id.layoutSecond)
    public View layoutSecond;
    @BindView(R.id.rvCashier)
    public RecyclerView rvCashier;
    @BindView(R.id.btnPay)
    public Button btnPay;
    @BindView(R.id.tvCashier)
    public TextView tvCashier;
    @BindView(R.id.tvPostage)
    public TextView tvPostage;
    @BindView(R.id.tvMethod)
    public TextView tvMethod;
    @BindView(R.id.tvAction)
    public TextView tvAction;

    @BindView(R.id.tvUnit)
    public TextView tvUnit;
    @BindView(R.id.tvHalf)
    public TextView tvHalf;
    @BindView(R.id.tvTotal)
    public TextView tvTotal;
    @BindView(R.id.tvSub)
    public TextView tvSub;
    @BindView(R.id.ruler)
    public TextView ruler;
    @BindView(R.id.openRuler)
    public TextView openRuler;
    @BindView(R.id.marketList)
    public RecyclerView marketList;
    @BindView(R.id.market)
    public View market;

    /**
     * Payment method list adapter; its selected position is -1 when no row is selected.
     */
    public CashierAdapter adapter;
    public int orderCount;
    public int boxId;
    public boolean multipleOpen;
    public int orderPayment;
    public String orderAmount;
    /**
     * Starts at 0 in modes 1, 2 and 5 and is filled by saveOrderId once the presenter has created
     * an order, so a later pay click pays that order instead of creating another.
     */
    public int orderId;
    public int orderAddress;
    public long orderSku;
    public int activityId;
    public int segmentId;
    /**
     * 1 to 5 choose which extras are read, how the amount is shown and which presenter call the
     * pay button makes; 0 (extra absent) closes the screen.
     */
    public int launchMode;
    /**
     * Set when a payment leaves the app (mini program, WebView page) or a query result arrives, so
     * the next onResume runs queryForPay exactly once.
     */
    public boolean payStarted;
    /**
     * Last payment response from the presenter; onResume and loadQueryResult read its order type,
     * id and ZS pay data, so it must be set before those paths run.
     */
    public BusinessEntity businessEntity;
    @BindView(R.id.webView)
    public WebView webView;
    /**
     * Constants compared against paymentType, the cmbPayResult type and order type strings.
     */
    public final int codeZero = 0;
    public final int codeOne = 1;
    public final int codeTwo = 2;
    public final int codeFour = 4; // 招行小程序
    public final int codeFive = 5;
    public final int codeSeven = 7;
    /**
     * Passed unchanged to queryForPay in onResume.
     */
    public boolean queryFlag = true;

    /**
     * Epoch milliseconds of the last accepted pay click, used for the 3000 ms click guard.
     */
    public long lastPayTime = 0;

    /**
     * Holds the Alipay subscription handed over in onSubscribe.
     */
    public Disposable disposable;
    /**
     * While false, onBackPressed ignores the back key; it goes false on an accepted pay click and
     * back to true on results, errors, early returns and onNewIntent.
     */
    public boolean exitAllowed = true;
    public boolean weixinPending;
    /**
     * Limits the pay-button EventBusMessage(4) in modes 3 and 4 to one.
     */
    public boolean notifyOnce = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Leaves both views unchanged when orderAmount is null or empty; PriceFormatter derives the
     * total and half texts from the same string.
     */
    public final void updateAmountDisplay() {
        if (!TextUtils.isEmpty(orderAmount)) {
            tvTotal.setText(PriceFormatter.formatTotal(orderAmount));
            tvHalf.setText(PriceFormatter.formatHalf(orderAmount));
        }
    }

    /**
     * Validates the extras for the launch mode, finishing early on missing values, then builds the
     * payment list and sets which amount views are visible; onReload runs only in the branches
     * that show a chargeable amount.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initEvents() {
        tvAction.setText(R.string.text_cashier);
        Intent intent = getIntent();
        launchMode = intent.getIntExtra("launchMode", 0);
        exitAllowed = true;
        // A missing launchMode extra reads as 0; the return stops any view setup on a finishing
        // screen.
        if (launchMode == 0) {
            finish();
            return;
        }
        if (launchMode == 1) {
            orderCount = intent.getIntExtra("orderCount", 0);
            boxId = intent.getIntExtra("boxId", 0);
            multipleOpen = intent.getBooleanExtra("multipleOpen", false);
            // Modes 1 and 5 default orderPayment to 3, while modes 2 to 4 default to 0 and reject
            // 0.
            orderPayment = intent.getIntExtra("orderPayment", 3);
            orderAmount = intent.getStringExtra("orderAmount");
            ConfigEntity configEntity = (ConfigEntity) intent.getSerializableExtra("MARKETST");
            Logger.log("SPManager.isHuaweiOpen()" + AppPrefs.isTestMode());
            // Outside test mode the market section keeps its layout visibility and the config
            // extra is ignored.
            if (AppPrefs.isTestMode()) {
                if (configEntity == null || TextUtils.isEmpty(configEntity.getBuyerAgreement())) {
                    market.setVisibility(View.GONE);
                } else {
                    market.setVisibility(View.VISIBLE);
                    ruler.setText(Html.fromHtml(configEntity.getBuyerAgreement()));
                    openRuler.setOnClickListener(v -> Navigator.openWebWithMode(mActivity, 0));
                    // The level list gives the grid's column count; an empty list still gets one column.
                    marketList.setLayoutManager(new GridLayoutManager(this, Math.max(1, configEntity.getLevelList().size())));
                    BaseQuickAdapter<GiftEntity, BaseViewHolder> adapter1 = new TypeAdapter(R.layout.item_type);
                    marketList.setAdapter(adapter1);
                    adapter1.setNewInstance(configEntity.getLevelList());
                }
            }
            // Checked after the market section is set up, so an invalid mode 1 launch still fills
            // those views before closing.
            if (boxId == 0 || orderCount == 0 || TextUtils.isEmpty(orderAmount)) {
                finish();
                return;
            }
        }
        if (launchMode == 2) {
            orderAddress = intent.getIntExtra("orderAddress", 0);
            orderCount = intent.getIntExtra("orderCount", 0);
            orderSku = intent.getLongExtra("orderSku", 0);
            orderPayment = intent.getIntExtra("orderPayment", 0);
            orderAmount = intent.getStringExtra("orderAmount");
            // Mode 2 requires address, count, SKU and payment kind but not orderAmount.
            if (orderAddress == 0 || orderCount == 0 || orderSku == 0 || orderPayment == 0) {
                finish();
                return;
            }
        }
        // Modes 3 and 4 pay an existing order, so a non-zero orderId is required up front.
        if (launchMode == 3 || launchMode == 4) {
            orderId = intent.getIntExtra("orderId", 0);
            orderAmount = intent.getStringExtra("orderAmount");
            orderPayment = intent.getIntExtra("orderPayment", 0);
            if (orderId == 0 || orderPayment == 0 || TextUtils.isEmpty(orderAmount)) {
                finish();
                return;
            }
        }
        if (launchMode == 5) {
            orderAmount = intent.getStringExtra("orderAmount");
            boxId = intent.getIntExtra("boxId", 0);
            orderPayment = intent.getIntExtra("orderPayment", 3);
            activityId = intent.getIntExtra("activityId", 0);
            segmentId = intent.getIntExtra("segmentId", 0);
            // Mode 5 needs box, activity, segment and amount; orderId starts at 0 and is only set
            // by saveOrderId.
            if (boxId == 0 || activityId == 0 || segmentId == 0 || TextUtils.isEmpty(orderAmount)) {
                finish();
                return;
            }
        }
        rvCashier.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashierAdapter(R.layout.item_cashier);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // A disabled pay button means a request is in flight, so the selection cannot
                // change under it.
                if (!btnPay.isEnabled()) return;
                PaymentEntity e = adapter.getItem(i);
                paymentType = e.getDictLabel();
                adapter.setSelectedPosition(i);
            }
        });
        rvCashier.setAdapter(adapter);
        tvMethod.setVisibility(View.GONE);
        tvPostage.setVisibility(View.GONE);
        // Cleared so no method counts as chosen until a row is clicked or loadPaymentMethod finds
        // a preselected row.
        paymentType = 0;
        layoutSecond.setVisibility(View.GONE);
        // Modes 1 and 3 show the amount with unit and half price and load payment methods.
        if (launchMode == 1 || launchMode == 3) {
            tvCashier.setText(R.string.text_amount);
            tvUnit.setVisibility(View.VISIBLE);
            tvHalf.setVisibility(View.VISIBLE);
            tvSub.setVisibility(View.GONE);
            tvMethod.setVisibility(View.VISIBLE);
            tvPostage.setVisibility(View.GONE);
            updateAmountDisplay();
            onReload();
        }
        if (launchMode == 2 || launchMode == 4) {
            // Modes 2 and 4 choose the layout by payment kind: 3 shows the amount, 1 shows
            // postage, 4 shows the coin text; other kinds keep the defaults and load no payment
            // methods.
            if (orderPayment == 3 || orderPayment == 1) {
                if (orderPayment == 3) {
                    tvCashier.setText(R.string.text_amount);
                    tvUnit.setVisibility(View.VISIBLE);
                    tvHalf.setVisibility(View.VISIBLE);
                    tvSub.setVisibility(View.GONE);
                    tvMethod.setVisibility(View.VISIBLE);
                    tvPostage.setVisibility(View.GONE);
                } else {
                    tvCashier.setText(R.string.text_postage);
                    tvUnit.setVisibility(View.VISIBLE);
                    tvHalf.setVisibility(View.VISIBLE);
                    tvSub.setVisibility(View.GONE);
                    tvMethod.setVisibility(View.GONE);
                    tvPostage.setVisibility(View.VISIBLE);
                }
                updateAmountDisplay();
                onReload();
            } else {
                if (orderPayment == 4) {
                    String coin = intent.getStringExtra("orderCoin");
                    // For kind 4 the coin text goes into tvTotal; with an amount it is given to
                    // the adapter as postage and methods load, without one no methods load and
                    // paymentType stays 0.
                    if (!TextUtils.isEmpty(orderAmount)) {
                        tvCashier.setText(R.string.text_amount);
                        tvUnit.setVisibility(View.GONE);
                        tvHalf.setVisibility(View.GONE);
                        tvSub.setVisibility(View.VISIBLE);
                        tvMethod.setVisibility(View.VISIBLE);
                        tvPostage.setVisibility(View.VISIBLE);
                        layoutSecond.setVisibility(View.VISIBLE);
                        tvTotal.setText(coin);
                        adapter.setPostage(orderAmount);
                        int orderIndex = intent.getIntExtra("orderIndex", 0);
                        onReload();
                    } else {
                        tvCashier.setText(R.string.text_amount);
                        tvUnit.setVisibility(View.GONE);
                        tvHalf.setVisibility(View.GONE);
                        tvSub.setVisibility(View.VISIBLE);
                        tvMethod.setVisibility(View.VISIBLE);
                        tvPostage.setVisibility(View.GONE);
                        layoutSecond.setVisibility(View.VISIBLE);
                        tvTotal.setText(coin);
                    }
                }
            }
        }
        if (launchMode == 5) {
            tvCashier.setText(R.string.text_amount);
            tvUnit.setVisibility(View.VISIBLE);
            tvHalf.setVisibility(View.VISIBLE);
            tvSub.setVisibility(View.GONE);
            tvMethod.setVisibility(View.VISIBLE);
            tvPostage.setVisibility(View.GONE);
            updateAmountDisplay();
            onReload();
        }
    }

    @Override
    public void onReload() {
        // Results arrive in loadPaymentMethod.
        mPresenter.getPaymentMethod();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing to query before a payment response has been stored.
        if (businessEntity == null) return;
        if (weixinPending) {
            weixinPending = false;
            // The flag is cleared first so a second resume does not refresh again.
            refreshOrder(businessEntity.getOrderType(), businessEntity.getOrderId());
        }
        Logger.log(" ----- 0216 -- " + payStarted);
        if (payStarted) {
            payStarted = false;
            ZSPayEntity zsPayEntity = businessEntity.getZsPayEntity();
            // Type codeSeven queries by the ZS order number, other types by the ZS order id.
            mPresenter.queryForPay(paymentType == codeSeven ? zsPayEntity.getOrderNo() : zsPayEntity.getOrderId(), zsPayEntity.getOrderType(), paymentType, queryFlag);
        }
    }

    /**
     * Type 1 reads the order detail (loadOrderDetail), any other type the box detail
     * (loadBoxDetail); EventBusMessage(4) is raised in both cases.
     */
    public final void refreshOrder(int type, int id) {
        if (type == 1) {
            mPresenter.getOrderDetail(id);
        } else {
            mPresenter.getBoxDetail(id);
        }
        // Posted straight away, before the detail request returns.
        EventBus.getDefault().post(new EventBusMessage(4));
    }

    @OnClick({R.id.ivBack, R.id.btnPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnPay:
                // Example: an accepted click at 10000 ms ignores a click at 12500 ms and accepts
                // one at 13000 ms.
                if (new Date().getTime() - lastPayTime < 3000) {
                    return;
                }
                exitAllowed = false;
                lastPayTime = new Date().getTime();
                payStarted = false;
                // The button stays disabled until payFailed or a payment callback re-enables it.
                btnPay.setEnabled(false);
                if (launchMode == 1) {
                    // Mode 1 only handles payment kind 3; any other kind closes the screen.
                    if (orderPayment != 3) {
                        finish();
                        return;
                    }
                    if (orderId != 0) {
                        mPresenter.nextPay(paymentType, orderId);
                    } else {
                        // A coupon extra of -1 (or missing) is sent as null; multipleOpen goes as
                        // the string "1" or "0".
                        int couponId = getIntent().getIntExtra("couponId", -1);
                        mPresenter.getCreateBoxOrder(paymentType, boxId, orderCount, couponId == -1 ? null : couponId, multipleOpen ? "1" : "0"); // 创建订单
                    }
                }
                if (launchMode == 2) {
                    String orderRemark = getIntent().getStringExtra("orderRemark");
                    // Without an existing order, kinds 4 and 1 call pay without paymentType, while
                    // kind 3 creates the order with the chosen method.
                    if (orderPayment == 4) {
                        if (orderId != 0) {
                            mPresenter.payForFBPostage(paymentType, orderId, 4);
                        } else {
                            mPresenter.pay(orderAddress, orderCount, orderSku, 4, orderRemark);
                        }
                    } else if (orderPayment == 3) {
                        if (orderId != 0) {
                            mPresenter.payOddOrder(paymentType, orderId, 3);
                        } else {
                            mPresenter.createPay(paymentType, orderAddress, orderCount, orderSku, 3, orderRemark);
                        }
                    } else if (orderPayment == 1) {
                        if (orderId != 0) {
                            mPresenter.payForFBPostage(paymentType, orderId, 1);
                        } else {
                            mPresenter.pay(orderAddress, orderCount, orderSku, 1, orderRemark);
                        }
                    }
                }
                if (launchMode == 3) {
                    if (orderId != 0) {
                        mPresenter.nextPay(paymentType, orderId);
                        // EventBusMessage(4) is raised on the first pay click only; notifyOnce
                        // stays false afterwards.
                        if (notifyOnce) EventBus.getDefault().post(new EventBusMessage(4));
                        notifyOnce = false;
                    }
                }
                if (launchMode == 4) {
                    if (orderId != 0) {
                        if (orderPayment == 4) {
                            mPresenter.payForFBPostage(paymentType, orderId, 4);
                        } else if (orderPayment == 3) {
                            mPresenter.payOddOrder(paymentType, orderId, 3);
                        } else if (orderPayment == 1) {
                            mPresenter.payForFBPostage(paymentType, orderId, 1);
                        }
                        if (notifyOnce) EventBus.getDefault().post(new EventBusMessage(4));
                        notifyOnce = false;
                    }
                }
                if (launchMode == 5) {
                    if (orderPayment != 3) {
                        finish();
                        return;
                    }
                    if (orderId != 0) {
                        // Mode 5 checks for a chosen method before any request and restores the
                        // button and back key when none is chosen.
                        if (paymentType == 0) {
                            toast(getString(R.string.text_payment_error));
                            btnPay.setEnabled(true);
                            exitAllowed = true;
                            return;
                        }
                        // Argument order here is order id, then payment type.
                        mPresenter.payOddSecBoxOrder(orderId, paymentType);
                    } else {
                        if (paymentType == 0) {
                            toast(getString(R.string.text_payment_error));
                            btnPay.setEnabled(true);
                            exitAllowed = true;
                            return;
                        }
                        mPresenter.createSecBoxOrder(boxId, activityId, segmentId, 1); // 创建订单
                    }
                }
                break;
        }
    }

    @Override
    public void payFailed() {
        // Only the button is restored; exitAllowed keeps its current value.
        btnPay.setEnabled(true);
    }

    @Override
    public void payResult(PayEntity payEntity) {
        // Order type is compared as a string: "4" handles coin orders, "1" other orders, any other
        // type does nothing. Status "1" or "2" pays postage if needKdPrice is set, else opens the
        // order list; any other status opens a payment screen.
        String orderType = payEntity.getOrderType();
        String orderStatus = payEntity.getOrderStatus();
        if (String.valueOf(codeFour).equals(orderType)) {
            if ("1".equals(orderStatus) || "2".equals(orderStatus)) {
                if (payEntity.isNeedKdPrice()) {
                    mPresenter.payForFBPostage(paymentType, orderId, 4);
                } else {
                    exitAllowed = true;
                    Navigator.openOrderList(this, 1);
                    finish();
                }
            } else {
                Navigator.openPayment(this, 1, payEntity.getId());
                finish();
            }
        } else if (String.valueOf(1).equals(orderType)) {
            if ("1".equals(orderStatus) || "2".equals(orderStatus)) {
                if (payEntity.isNeedKdPrice()) {
                    // The order time is kept in the intent extras before the postage payment
                    // starts.
                    getIntent().putExtra("orderTime", payEntity.getOrderTime());
                    mPresenter.payForFBPostage(paymentType, orderId, 1);
                } else {
                    exitAllowed = true;
                    Navigator.openOrderList(this, 1);
                    finish();
                }
            } else {
                Navigator.openPaymentForOrder(this, payEntity.getOrderTime());
                finish();
            }
        }
    }

    @Override
    public void loadBoxDetail(BoxDetailsEntity orderEntity) {
        String orderStatus = orderEntity.getOrderStatus();
        // Status "1" or "2" goes to the order list; any other status is handled as a completed
        // payment.
        if ("1".equals(orderStatus) || "2".equals(orderStatus)) {
            Navigator.openOrderList(this, 1);
            finish();
        } else {
            toast(R.string.text_pay_success);
            EventBus.getDefault().post(new EventBusMessage(4));
            if (!UserSession.getInstance().isNoticeChecked())
                UserSession.getInstance().markNoticeChecked();
            String orderPriceStr = orderEntity.getOrderPrice();
            if (TextUtils.isEmpty(orderPriceStr)) {
                // An empty price falls back to a fixed string so the BigDecimal parse below has
                // input.
                orderPriceStr = "0.11";
            }
            // Rounding mode 4 is ROUND_HALF_UP, so "12.345" becomes 12.35 and is then passed as a
            // float.
            BigDecimal bigDecimal = new BigDecimal(orderPriceStr).setScale(2, 4);
            float floatValue = bigDecimal.floatValue();
            Tracking.setPayment(String.valueOf(orderEntity.getId()), "android_" + orderEntity.getPayType(), "CNY", floatValue);
            // The id and box id come from the entity; the id string is parsed with
            // Integer.parseInt, which throws on non-numeric text.
            Navigator.openPaymentDetailed(mActivity, 2, Integer.parseInt(orderEntity.getId()), "1".equals(orderEntity.getIsMultiOpen()), orderEntity.getCount(), orderEntity.getBoxId());
            finish();
        }
    }

    @Override
    public void loadOrderDetail(BoxDetailsEntity orderEntity) {
        String orderStatus = orderEntity.getOrderStatus();
        // Status "1" or "2" leaves the screen as it is.
        if ("1".equals(orderStatus) || "2".equals(orderStatus)) {
        } else {
            toast(R.string.text_pay_success);
            EventBus.getDefault().post(new EventBusMessage(4));
            String orderType = orderEntity.getOrderType();
            if (String.valueOf(1).equals(orderType)) {
                Navigator.openPaymentForOrder(this, orderEntity.getOrderTime());
            } else if (String.valueOf(codeFour).equals(orderType) || String.valueOf(3).equals(orderType)) {
                Navigator.openPayment(this, 1, Integer.parseInt(orderEntity.getId()));
            }
            finish();
        }
    }

    @Override
    public void loadPaymentMethod(List<PaymentEntity> list) {
        // On a null or empty list only the toast shows; the adapter keeps its previous rows.
        if (CollectionUtils.isEmpty(list)) {
            toast("获取支付方式失败，请联系客服");
            return;
        }
        adapter.setNewInstance(list);
        int index = adapter.getSelectedPosition();
        // If the adapter already marks a row as selected, its label becomes paymentType without a
        // click.
        if (index != -1) {
            paymentType = adapter.getItem(index).getDictLabel();
        }
    }

    @Override
    public void saveOrderId(int orderId) {
        // Called by the presenter after an order is created, so retries reuse it.
        this.orderId = orderId;
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while a payment is in progress.
        if (exitAllowed) {
            super.onBackPressed();
        }
    }

    @Override
    public void wechatPayResult(BusinessEntity result) {
        // Stored so onResume can refresh the order after WeChat returns; the payment page is then
        // loaded in the WebView.
        this.businessEntity = result;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("weixin://")) {
                        weixinPending = true;
                        Intent mIntent = new Intent();
                        mIntent.setAction("android.intent.action.VIEW");
                        Uri mUri = Uri.parse(url);
                        mIntent.setData(mUri);
                        startActivity(mIntent);
                        return true;
                    } else if (url.equals("http://pre-admin.pay-portal.example/Android/") || url.equals("http://admin.pay-portal.example/Android/")) {
                        return true;
                    }
                } catch (Exception e) {
                    toast("请先安装微信");
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        Map<String, String> extraHeaders = new HashMap<String, String>();
        // The header map goes with this first request only.
        extraHeaders.put("Referer", "http://pay-portal.example/");
        webView.loadUrl(result.getPayLicense(), extraHeaders);
        // The button is re-enabled once the page is requested, so the user can retry.
        btnPay.setEnabled(true);
    }


    @Override
    public void alipayResult(BusinessEntity result) {
        // The pay licence holds the order string passed to PayTask; an empty value skips payment
        // entirely.
        String orderId = result.getPayLicense();
        if (!TextUtils.isEmpty(orderId)) {
            int orderType = result.getOrderType();
            // payV2 blocks until the user leaves the payment flow, so it runs on the io scheduler
            // and the result is handled on the main thread.
            Observable.just(orderId)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<String, Map<String, String>>() {
                        @Override
                        public Map<String, String> apply(String s) throws Throwable {
                            PayTask alipay = new PayTask(mActivity);
                            return alipay.payV2(s, true);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessObserver<Map<String, String>>(this) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onSuccess(Map<String, String> resultMap) {
                            // For "9000", success also needs the parsed response code "10000"; if
                            // parsing fails or the code differs, nothing happens but exitAllowed
                            // is reset.
                            String resultStatus = resultMap.get("resultStatus");
                            if (TextUtils.equals(resultStatus, "9000")) {
                                VerificationEntity entity = GsonUtils.fromJson(resultMap.get("result"), VerificationEntity.class);
                                if (entity != null) {
                                    VerificationEntity.AlipayTradeAppPayResponseDTO pay = entity.getAlipay_trade_app_pay_response();
                                    if (pay != null) {
                                        if (TextUtils.equals(pay.getCode(), "10000")) {
                                            toast(R.string.text_pay_success);
                                            EventBus.getDefault().post(new EventBusMessage(4));
                                            // Order type 1 opens a payment screen (by current time
                                            // when orderPayment is codeOne, else by order id);
                                            // types 2 and 3 record the tracked payment and open
                                            // payment details.
                                            if (orderType == 1) {
                                                Logger.log(" ----- 0219 --- " + orderPayment + " ---PAY_COIN " + codeFour);
                                                if (orderPayment == codeOne) {
                                                    Navigator.openPaymentForOrder(mActivity, TimeUtils.millis2String((new Date()).getTime()));
                                                } else {
                                                    Navigator.openPayment(mActivity, 1, result.getOrderId());
                                                }
                                            } else if (orderType == 2 || orderType == 3) {
                                                if (!UserSession.getInstance().isNoticeChecked())
                                                    UserSession.getInstance().markNoticeChecked();
                                                String orderPriceStr = result.getOrderPrice();
                                                BigDecimal bigDecimal = new BigDecimal(orderPriceStr).setScale(2, 4);
                                                float floatValue = bigDecimal.floatValue();
                                                // Uses the same half-up two-digit rounding as
                                                // loadBoxDetail, tagged "alipay_android".
                                                Tracking.setPayment(String.valueOf(result.getOrderId()), "alipay_android", "CNY", floatValue);
                                                Navigator.openPaymentDetailed(mActivity, 2, result.getOrderId(), result.isMultipleOpen(), result.getCount(), result.getBoxId());
                                            }
                                            finish();
                                        }
                                    }
                                }
                            } else if (TextUtils.equals(resultStatus, "8000")) {
                                toast(R.string.text_pay_loading);
                                refreshOrder(orderType, result.getOrderId());
                            } else if (TextUtils.equals(resultStatus, "4000")) {
                                toast(R.string.text_pay_failed);
                                btnPay.setEnabled(true);
                            } else if (TextUtils.equals(resultStatus, "5000")) {
                                toast(R.string.text_pay_twice);
                                btnPay.setEnabled(true);
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                toast(R.string.text_pay_cancel);
                                btnPay.setEnabled(true);
                                Navigator.openOrderList(CashierActivity.this, 1);
                                finish();
                            } else if (TextUtils.equals(resultStatus, "6002")) {
                                toast(R.string.text_pay_network);
                                btnPay.setEnabled(true);
                            } else if (TextUtils.equals(resultStatus, "6004")) {
                                toast(R.string.text_pay_loading);
                                refreshOrder(orderType, result.getOrderId());
                            } else {
                                toast(R.string.text_pay_failed);
                                btnPay.setEnabled(true);
                            }
                            // Runs after every branch, success included.
                            exitAllowed = true;
                        }
                    });
        }
    }

    /**
     * True only when the URL contains "platformapi/startapp" (case-sensitive); every other URL
     * gives false.
     */
    public boolean isAlipayUrl(String url) {
        if (url.contains("platformapi/startapp")) {
            return true;
        } else if (url.contains("web-other")) {
            return false;
        }
        return false;
    }

    public static boolean isAlipayInstalled(Context context) {
        // Checks whether any app resolves a VIEW intent for the alipays scheme; a null component
        // means none does.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent(android.content.Intent.ACTION_VIEW, uri);
        ComponentName componentName = it.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    public void cmbPayResult(BusinessEntity result, int type) {
        // Type codeFour opens a WeChat mini program; codeFive and codeSeven load a payment page in
        // the WebView. The button is disabled first and only re-enabled when the required app is
        // missing.
        this.businessEntity = result;
        btnPay.setEnabled(false);
        if (type == codeFour) {
            if (!ActivityStack.isWeixinInstalled(this)) {
                ActivityStack.getInstance().showToast("当前手机未安装微信");
                btnPay.setEnabled(true);
                exitAllowed = true;
                return;
            }
            // Set before launching so the return to onResume triggers queryForPay.
            payStarted = true;
            ZSPayEntity zsPayEntity = businessEntity.getZsPayEntity();
            // The entity URL is appended as the query string of the mini program page path.
            String path = "pages/pay/index?" + zsPayEntity.getUrl();
            IWXAPI api = WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = zsPayEntity.getCmbMiniAppId();
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } else if (type == codeFive || type == codeSeven) {
            if (!isAlipayInstalled(this)) {
                toast("当前手机未安装支付宝");
                btnPay.setEnabled(true);
                exitAllowed = true;
                return;
            }
            // Set before loading the page so onResume queries once the user comes back.
            payStarted = true;
            WebSettings webSettings = webView.getSettings();
            //开启JavaScript支持
            webSettings.setJavaScriptEnabled(true);
            //不允许访问本地文件
            webSettings.setAllowFileAccess(false);
            webSettings.setBuiltInZoomControls(true);

            //设置缓存方式
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            //设置可以使用localStorage
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);
            //WebViewClient就是帮助WebView去处理一些页面控制和请求通知的
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    //页面加载完成操作
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    //页面加载之前操作
                    super.onPageStarted(view, url, favicon);
                }
            });
            // This is the last client set, so its routing applies: URLs accepted by isAlipayUrl
            // become intents, all others load in the same WebView, and it always returns true.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    //页面加载完成操作
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    //页面加载之前操作
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.e("TAG", "访问的url地址：" + url);
                    if (isAlipayUrl(url)) {
                        try {
                            Uri uri = Uri.parse(url);
                            // Clearing component and selector and adding BROWSABLE means only
                            // activities that accept browsable links can receive the URI; a failed
                            // parse or launch is caught and ignored.
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
            ZSPayEntity zsPayEntity = result.getZsPayEntity();
            // codeSeven loads the code URL, codeFive the QR code URL; the WebView is only shown
            // after loading starts.
            webView.loadUrl(type == codeSeven ? zsPayEntity.getCodeUrl() : zsPayEntity.getQrCode()); // 按照规则调用支付宝支付
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to this instance re-allows leaving with back.
        exitAllowed = true;
    }

    @Override
    public void loadQueryResult(boolean bool, boolean over) {
        // payStarted is set again so the next onResume queries once more; a true result refreshes
        // the order, otherwise the order list opens and the screen closes.
        payStarted = true;
        if (bool) {
            refreshOrder(businessEntity.getOrderType(), businessEntity.getOrderId());
        } else if (over) {
            Navigator.openOrderList(CashierActivity.this, 1);
            finish();
        } else {
            Navigator.openOrderList(CashierActivity.this, 1);
            finish();
        }
    }

    @Override
    public void loadQueryError() {
        // Only the back key is restored; the pay button keeps its state.
        exitAllowed = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
