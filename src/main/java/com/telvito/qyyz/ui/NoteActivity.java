/*
 * Order confirmation for buying a count of one box: it shows the box, unit price and total,
 * fetches a coupon and config through the presenter, and hands a final amount to the cashier.
 * initEvents reads the intent extras and starts both requests, which are answered by loadConfig
 * and by loadAvailableCoupon or getCouponFailed. couponState records where the coupon lookup
 * stands. showDiscount is where the coupon text, the picker click handlers and the discounted
 * total are all set, and onActivityResult feeds it the coupon chosen in the picker.
 */
package com.telvito.qyyz.ui;

import app.prefs.AppPrefs;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.gdw.ui.widget.StyleTextView;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.NoteContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.ui.adapter.TypeAdapter;
import com.telvito.qyyz.ui.setting.SelectorCouponActivity;
import com.dtw.mw.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import app.presenter.NotePresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;
import util.PriceFormatter;

import utils.CollectionUtils2;

public class NoteActivity extends BaseActivity<NotePresenter> implements NoteContract.View {

    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.ivBox)
    public ImageView ivBox;
    @BindView(R.id.tvBox)
    public TextView tvBox;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.tvPositive)
    public TextView tvPositive;
    @BindView(R.id.tvNegative)
    public TextView tvNegative;
    @BindView(R.id.tvDiscount)
    public TextView tvDiscount;
    @BindView(R.id.tvRemind)
    public TextView tvRemind;
    @BindView(R.id.layoutDiscount)
    public View layoutDiscount;
    @BindView(R.id.boxProbability)
    public RecyclerView boxProbability;

    @BindView(R.id.stv_note_total)
    public StyleTextView stvNoteTotal;

    /**
     * - 0 - 表示页面加载时优惠券未获取完毕，点击支付按钮时，不让支付
     * - 1 - 有优惠券,获取到的是有效的优惠券
     * - 2 - 无有优惠券
     */
    public int couponState = 0;
    public int count;
    public BoxEntity box;
    public CouponEntity coupon;
    /**
     * 0 or a missing extra closes the screen at start; only 1 lets the pay button go on.
     */
    public int launchMode;
    /**
     * Id from the intent, -1 when absent; it only goes to the coupon lookup, while payment uses
     * the id of the coupon field.
     */
    public int couponId = -1;
    public ConfigEntity config;

    @Override
    public int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        tvAction.setText(R.string.text_process);
        Intent intent = getIntent();
        launchMode = intent.getIntExtra("launchMode", 0);
        box = (BoxEntity) intent.getSerializableExtra("boxData");
        count = intent.getIntExtra("boxCount", 1);
        couponId = intent.getIntExtra("couponId", -1);
        // Every later step reads box, so the screen closes before any view is filled.
        if (launchMode == 0 || box == null || count == 0) {
            finish();
            return;
        }
        ImageLoader.load(this, ivBox, box.getIcon(), AutoSizeUtils.dp2px(this, 88));
        tvBox.setText(box.getName());
        tvCount.setText(String.format(Locale.getDefault(), "x%d", count));
        String price = box.getPrice();
        if (!TextUtils.isEmpty(price)) {
            // Example: price "9.90" and count 3 give allPrice "29.70". The unit price is split
            // into integer and decimal parts for two views, and the total is shown only when it
            // has no minus sign.
            String allPrice = new BigDecimal(price).multiply(new BigDecimal(count)).toString();
            tvPositive.setText(PriceFormatter.integerPart(PriceFormatter.setScale(price, 2)));
            tvNegative.setText(PriceFormatter.decimalPart(PriceFormatter.setScale(price, 2)));
            if (!allPrice.contains("-")) {
                stvNoteTotal.formatText("￥%s%s", PriceFormatter.integerPart(PriceFormatter.setScale(allPrice, 2)), PriceFormatter.decimalPart(PriceFormatter.setScale(allPrice, 2)));
            } else {
                stvNoteTotal.setText("金额有误");
            }
        }
        // Both requests answer later. Until loadAvailableCoupon or getCouponFailed runs,
        // couponState stays 0 and pay is refused.
        mPresenter.getConfig();
        tvDiscount.setText("正在获取优惠券");
        mPresenter.getEffectiveCoupon(box.getId(), couponId, count);
        // Shown only in test mode for a box with levels; the grid has one column per level, so
        // three levels sit in one row.
        if (box.getLevelList().size() != 0 && AppPrefs.isTestMode()) {
            boxProbability.setVisibility(View.VISIBLE);
            boxProbability.setLayoutManager(new GridLayoutManager(this, box.getLevelList().size()));
            BaseQuickAdapter<GiftEntity, BaseViewHolder> adapter = new TypeAdapter(R.layout.item_type);    //适配器
            boxProbability.setAdapter(adapter);
            List<GiftEntity> commodityList = box.getLevelList();
            adapter.setNewInstance(commodityList);
        } else {
            boxProbability.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCouponFailed() {
        // Resetting to 0 lets the tvDiscount branch of onViewClicked retry the lookup and keeps
        // pay blocked.
        couponState = 0;
        tvDiscount.setText("获取优惠券失败，重新获取");
    }

    @Override
    public void loadAvailableCoupon(Paging<CouponEntity> paging) {
        List<CouponEntity> list = paging.getData();
        if (CollectionUtils.isNotEmpty(list)) {
            // Only the first coupon of the page is used; the picker arrow, which makes the
            // discount row clickable, appears only when the page holds more than one coupon.
            coupon = list.get(0);
            if ("1".equals(coupon.getDiscountType())) { //减钱
                String val = coupon.getDiscountVal();
                if (!TextUtils.isEmpty(val)) {
                    couponState = 1;
                    String discount = "-￥" + PriceFormatter.setScale(val, 2);
                    Drawable pointer = list.size() > 1 ? getDrawable(R.drawable.icon_pointer) : null;
                    showDiscount(discount, pointer);
                    return;
                }
            }
        }
        // Reached for an empty list, or for a first coupon that takes no money off (another type,
        // or type "1" with no value).
        couponState = 2;
        showDiscount(getString(R.string.hint_coupon_empty), null);
    }

    @Override
    public void loadConfig(ConfigEntity config) {
        this.config = config;
        tvRemind.setText(Html.fromHtml(config.getBuyerAgreement()));
    }

    /**
     * Called with either a "-￥amount" text (state 1) or the no-coupon hint (state 2); a null
     * pointer means no arrow and click handlers that do nothing.
     */
    public final void showDiscount(String discountTips, Drawable pointer) {
        tvDiscount.setText(discountTips);
        tvDiscount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, pointer, null);
        // These replace any earlier listener on tvDiscount, including the one bound to
        // onViewClicked, so after this call taps on tvDiscount go to onDiscountTextClick.
        layoutDiscount.setOnClickListener(v -> onDiscountLayoutClick(pointer, v));
        tvDiscount.setOnClickListener(v -> onDiscountTextClick(pointer, v));
        // the amount shown in the discount text is taken off the total
        String discount = CollectionUtils2.hasNumber(discountTips) ? CollectionUtils2.getNumber(discountTips) : "0";
        String price = box.getPrice();
        if (!TextUtils.isEmpty(price)) {
            // Example: if the number read from the text is 5.00, price 9.90 and count 3 give 29.70
            // − 5.00 = 24.70. A discount above the total leaves a minus sign and shows the error
            // text instead.
            String allPrice = new BigDecimal(price).multiply(new BigDecimal(count)).subtract(new BigDecimal(discount)).toString();

            if (!allPrice.contains("-")) {
                stvNoteTotal.formatText("￥%s", PriceFormatter.setScale(allPrice, 2));
                return;
            }
            stvNoteTotal.setText("金额有误");
        }
    }

    private void onDiscountTextClick(Drawable pointer, View v) {
        if (pointer != null) {
            // 1011 is the request code that onActivityResult matches, and it is the same for both
            // handlers.
            Navigator.openSelectorCouponForResult(this, box.getId(), count, 1011);
        }
    }

    private void onDiscountLayoutClick(Drawable pointer, View v) {
        if (pointer != null) {
            Navigator.openSelectorCouponForResult(this, box.getId(), count, 1011);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1011 && resultCode == RESULT_OK) {
            // data is read without a null check, so a RESULT_OK reply must carry the coupon under
            // the picker's item key.
            coupon = (CouponEntity) data.getSerializableExtra(SelectorCouponActivity.Companion.getItemDataKey());
            // coupon is replaced whatever the type. One that takes no money off (another type, or
            // type "1" with no value) shows the no-coupon hint and the full total.
            if ("1".equals(coupon.getDiscountType())) {
                String val = coupon.getDiscountVal();
                if (!TextUtils.isEmpty(val)) {
                    couponState = 1;
                    String discount = "-￥" + PriceFormatter.setScale(val, 2);
                    Drawable pointer = getDrawable(R.drawable.icon_pointer);
                    showDiscount(discount, pointer);
                    return;
                }
            }
            couponState = 2;
            showDiscount(getString(R.string.hint_coupon_empty), null);
        }
    }

    @OnClick({R.id.ivBack, R.id.tvDiscount, R.id.btnPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvDiscount:
                // A retry is sent only while no answer is held (state 0); states 1 and 2 ignore
                // the tap here.
                if (couponState != 0) {
                    return;
                }
                mPresenter.getEffectiveCoupon(box.getId(), couponId, count);
                break;
            case R.id.btnPay:
                if (launchMode != 1) {
                    return;
                }
                // Pay waits for the coupon answer so that the amount reflects it.
                if (couponState == 0) {
                    toast("正在获取优惠券");
                    return;
                }
                String singlePrice = box.getPrice();
                if (TextUtils.isEmpty(singlePrice)) {
                    return;
                }
                // The amount is rebuilt from box, count and coupon rather than read from the total
                // view. Example: 9.90 × 3 − 5.00 = 24.70 is sent, while a coupon of 29.70 or more
                // gives 0 or less and stops with a toast.
                BigDecimal needPay = new BigDecimal(singlePrice).multiply(new BigDecimal(count));
                if (couponState == 1 && coupon != null) {
                    if ("1".equals(coupon.getDiscountType())) { //抵钱
                        String price = coupon.getDiscountVal();
                        if (!TextUtils.isEmpty(price)) {
                            needPay = needPay.subtract(new BigDecimal(price));
                        }
                    }
                }
                if (needPay.compareTo(BigDecimal.ZERO) <= 0) {
                    toast(getString(R.string.hint_amount_error));
                    return;
                }
                String realPay = PriceFormatter.setScale(needPay.toString(), 2);
                // Shadows the couponId field: it takes coupon's id whenever a coupon is held,
                // including a state-2 coupon that takes no money off, and stays null otherwise.
                Integer couponId = null;
                if (coupon != null) {
                    couponId = coupon.getId();
                }
                // In test mode, the loaded config (or an empty one if loadConfig never ran)
                // carries the box's level list; outside test mode, an empty config replaces the
                // loaded one.
                if (config == null) {
                    config = new ConfigEntity();
                }
                if (AppPrefs.isTestMode()) {
                    List<GiftEntity> levelList = box.getLevelList();
                    config.setLevelList(levelList);
                } else {
                    config = new ConfigEntity();
                }
                Navigator.openCashierWithMarket(this, realPay, box.getId(), count, couponId, getIntent().getBooleanExtra("multipleOpen", false), config);
                this.finish();
                break;
            default:
                break;
        }
    }
}
