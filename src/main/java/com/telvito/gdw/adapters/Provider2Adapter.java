/*
 * Renders open-box purchase options in a BaseQuickAdapter list. Each item's times value ("1", "2",
 * "3", "5" or "10") picks the type icon, background and price text colour. The unit price given to
 * the constructor is shared by all rows. It is multiplied by times, minus the item's discount when
 * present, to give the displayed price. A discount also shows a discount label and the
 * undiscounted total in a second price view.
 */
package com.telvito.gdw.adapters;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.gdw.ui.widget.StyleTextView;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.dtw.mw.R;

import java.math.BigDecimal;
import java.util.List;

import util.PriceFormatter;

public class Provider2Adapter extends BaseQuickAdapter<HomeBoxParamsEntity, BaseViewHolder> {

    /**
     * Unit price as a decimal string, shared by every row. When it is empty or null, each row
     * shows "-" instead of a computed price.
     */
    public final String price;

    public Provider2Adapter(int layoutResId, @Nullable List<HomeBoxParamsEntity> data, String price) {
        super(layoutResId, data);
        this.price = price;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeBoxParamsEntity item) {
        // The discount label and its text are reset on every bind, so a recycled row never keeps
        // an earlier item's discount.
        if (TextUtils.isEmpty(item.getDiscount())) {
            helper.setVisible(R.id.lly_open_box_hot, false);
            helper.setText(R.id.tv_open_box_hot, "");
        } else {
            helper.setVisible(R.id.lly_open_box_hot, true);
            helper.setText(R.id.tv_open_box_hot, "优惠" + item.getDiscount() + "元");
        }
        // Only the five listed strings match. Any other value leaves the icon, background and
        // colours as the recycled view had them. A null times value would throw
        // NullPointerException from the string switch.
        switch (item.getTimes()) {
            case "1":
                helper.setImageResource(R.id.iv_open_box_type, R.drawable.gdw_icon_open_box_once);
                helper.setBackgroundResource(R.id.lly_open_box_bg, R.drawable.gdw_bg_open_box_once);
                helper.setTextColor(R.id.stv_open_box_price, Color.parseColor("#41445C"));
                helper.setTextColor(R.id.stv_open_box_original_price, Color.parseColor("#41445C"));
                break;
            case "2":
                helper.setImageResource(R.id.iv_open_box_type, R.drawable.gdw_icon_open_box_twice);
                helper.setBackgroundResource(R.id.lly_open_box_bg, R.drawable.gdw_bg_open_box_twice);
                helper.setTextColor(R.id.stv_open_box_price, Color.parseColor("#41445C"));
                helper.setTextColor(R.id.stv_open_box_original_price, Color.parseColor("#41445C"));
                break;
            case "3":
                helper.setImageResource(R.id.iv_open_box_type, R.drawable.gdw_icon_open_box_three);
                helper.setBackgroundResource(R.id.lly_open_box_bg, R.drawable.gdw_bg_open_box_three);
                helper.setTextColor(R.id.stv_open_box_price, Color.parseColor("#A44C1D"));
                helper.setTextColor(R.id.stv_open_box_original_price, Color.parseColor("#A44C1D"));
                break;
            case "5":
                helper.setImageResource(R.id.iv_open_box_type, R.drawable.gdw_icon_open_box_five);
                helper.setBackgroundResource(R.id.lly_open_box_bg, R.drawable.gdw_bg_open_box_five);
                helper.setTextColor(R.id.stv_open_box_price, Color.parseColor("#FFF7DE"));
                helper.setTextColor(R.id.stv_open_box_original_price, Color.parseColor("#FFF7DE"));
                break;
            case "10":
                helper.setImageResource(R.id.iv_open_box_type, R.drawable.gdw_icon_open_box_ten);
                helper.setBackgroundResource(R.id.lly_open_box_bg, R.drawable.gdw_bg_open_box_ten);
                helper.setTextColor(R.id.stv_open_box_price, Color.parseColor("#FFF7DE"));
                helper.setTextColor(R.id.stv_open_box_original_price, Color.parseColor("#FFF7DE"));
                break;
        }
        if (TextUtils.isEmpty(price)) {
            helper.setText(R.id.stv_open_box_price, "-");
        } else {
            try {
                StyleTextView styleTextView = helper.getView(R.id.stv_open_box_price);
                if (TextUtils.isEmpty(item.getDiscount())) {
                    // Without a discount the price is times × unit price. For example, times "3"
                    // and price "9.9" give 3 × 9.9 = 29.7, which is then passed to
                    // PriceFormatter.format with 2.
                    styleTextView.formatText("￥%s", PriceFormatter.format(new BigDecimal(item.getTimes()).multiply(new BigDecimal(price)).toString(), 2));
                    // Without a discount the original-price view is hidden entirely and its text
                    // cleared.
                    helper.setGone(R.id.stv_open_box_original_price, true);
                    helper.setText(R.id.stv_open_box_original_price, "");
                } else {
                    // With discount "5", the same 3 × 9.9 gives 29.7 − 5 = 24.7 as the shown
                    // price. The undiscounted 29.7, prefixed with "￥", goes through
                    // formatOriginalPrice into the second view.
                    styleTextView.formatText("￥%s", PriceFormatter.format(new BigDecimal(item.getTimes()).multiply(new BigDecimal(price)).subtract(new BigDecimal(item.getDiscount())).toString(), 2));
                    helper.setVisible(R.id.stv_open_box_original_price, true);
                    helper.setText(R.id.stv_open_box_original_price, PriceFormatter.formatOriginalPrice("￥" + PriceFormatter.format(new BigDecimal(item.getTimes()).multiply(new BigDecimal(price)).toString(), 2)));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }
}
