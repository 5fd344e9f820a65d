/*
 * Renders a coupon list whose look depends on a state fixed at construction. convert first stores
 * the row's views in public fields through bindViews, then writes the amount, title and expiry
 * date. It then enables or disables the backgrounds and colors the text to match the state. The
 * stored fields are shared by every row, so after a bind they hold only the most recently bound
 * row's views.
 */
package com.telvito.qyyz.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.CouponEntity;
import com.dtw.mw.R;

import java.math.BigDecimal;

public class CouponAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {

    /**
     * 0 renders rows as used, 1 as usable and 2 as expired. Any other value still sets the texts
     * but leaves enable states and colors as the recycled view last had them.
     */
    public final int state;
    public boolean enabled = true;

    public ConstraintLayout contentLayout;
    public ImageView bg1Image, bg2Image;
    public TextView moneyText, titleText, validityText, useStateText, moneySignText;
    public ImageView useStateImage;

    public CouponAdapter(int layoutResId, int state, boolean enabled) {
        super(layoutResId);
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public void convert(BaseViewHolder holder, CouponEntity bean) {
        // This must run first, because every later step writes through the fields it fills.
        bindViews(holder);
        // Only discount type "1" writes an amount, other types clear it, and a missing value shows as 0.
        if ("1".equals(bean.getDiscountType())) {
            String money = bean.getDiscountVal();
            if (TextUtils.isEmpty(money)) {
                money = "0";
            }
            // The amount is parsed as a BigDecimal, so a non-numeric discount value throws
            // NumberFormatException here.
            BigDecimal priceDecimal = new BigDecimal(money);
            // Trailing zeros are dropped and plain notation is kept. For example, "20.00" shows as
            // 20 and "12.50" as 12.5; plain notation also stops 20 from printing as 2E+1 after
            // stripping.
            String strPrice = priceDecimal.stripTrailingZeros().toPlainString();
            moneyText.setText(strPrice);
        } else {
            moneyText.setText("");
        }
        titleText.setText(bean.getCouponName());
        validityText.setText(String.format("有效期至 %s", bean.getEndDate()));

        // One gray is used for both the used and the expired state.
        int grayColor = Color.parseColor("#ACB2BF");
        // Cases 0 and 2 set the same enable flags and colors and differ only in the status label.
        switch (state) {
            case 0: {
                contentLayout.setEnabled(false);
                bg1Image.setEnabled(false);
                bg2Image.setEnabled(false);
                useStateImage.setEnabled(false);
                moneyText.setTextColor(grayColor);
                moneySignText.setTextColor(grayColor);
                titleText.setTextColor(grayColor);
                validityText.setTextColor(grayColor);
                useStateText.setText("已使用");
                break;
            }
            case 1: {
                contentLayout.setEnabled(true);
                bg1Image.setEnabled(true);
                bg2Image.setEnabled(true);
                useStateImage.setEnabled(true);
                moneyText.setTextColor(Color.parseColor("#EB4433"));
                moneySignText.setTextColor(Color.parseColor("#EB4433"));
                titleText.setTextColor(Color.parseColor("#AE1217"));
                validityText.setTextColor(Color.parseColor("#CD6D29"));
                useStateText.setText("去使用");
                break;
            }
            case 2: {
                contentLayout.setEnabled(false);
                bg1Image.setEnabled(false);
                bg2Image.setEnabled(false);
                useStateImage.setEnabled(false);
                moneyText.setTextColor(grayColor);
                moneySignText.setTextColor(grayColor);
                titleText.setTextColor(grayColor);
                validityText.setTextColor(grayColor);
                useStateText.setText("已过期");
                break;
            }
        }
    }

    /**
     * Declared final, so subclasses cannot override the lookups that convert depends on.
     */
    public final void bindViews(BaseViewHolder holder) {
        contentLayout = holder.getView(R.id.cly_content);
        bg1Image = holder.getView(R.id.iv_item_coupon_bg_1);
        bg2Image = holder.getView(R.id.iv_item_coupon_bg_2);
        moneyText = holder.getView(R.id.stv_coupon_money);
        titleText = holder.getView(R.id.tv_title);
        validityText = holder.getView(R.id.tv_validity);
        useStateImage = holder.getView(R.id.iv_use_state);
        useStateText = holder.getView(R.id.tv_use_state);
        moneySignText = holder.getView(R.id.tv_money_sign);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
