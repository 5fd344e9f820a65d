/*
 * Binds the draw-count options of a box. Each row's times value picks a label and a gradient
 * background. Its price is times multiplied by the adapter-wide unit price, less the row's
 * discount when it has one. With a discount, the row also shows the discount badge and the
 * undiscounted total struck through. All arithmetic uses BigDecimal on the string values, and a
 * value that does not parse stops the price binding for that row.
 */
package com.telvito.qyyz.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.dtw.mw.R;

import java.math.BigDecimal;
import java.util.List;

import util.PriceFormatter;

public class ProviderAdapter extends BaseQuickAdapter<HomeBoxParamsEntity, BaseViewHolder> {

    // 单价
    public final String unitPrice;

    public ProviderAdapter(int layoutResId, @Nullable List<HomeBoxParamsEntity> data, String unitPrice) {
        super(layoutResId, data);
        this.unitPrice = unitPrice;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeBoxParamsEntity item) {
        // The badge shows only when the row has a discount, reading 优惠, then the amount, then 元.
        if (TextUtils.isEmpty(item.getDiscount())) {
            helper.setVisible(R.id.layoutHot, false);
            helper.setText(R.id.tvHot, "");
        } else {
            helper.setVisible(R.id.layoutHot, true);
            helper.setText(R.id.tvHot, "优惠" + item.getDiscount() + "元");
        }
        String times = item.getTimes();
        // Only the counts 1, 2, 3, 5 and 10 set a label and a background.
        switch (times) {
            case "1":
                helper.setText(R.id.tvElement, "一发入魂");
                helper.setBackgroundResource(R.id.layoutRoot, R.drawable.gradient_parameter_primary);
                break;
            case "2":
                helper.setText(R.id.tvElement, "欧气二连");
                helper.setBackgroundResource(R.id.layoutRoot, R.drawable.gradient_parameter_thirdary);
                break;
            case "3":
                helper.setText(R.id.tvElement, "畅快三连");
                helper.setBackgroundResource(R.id.layoutRoot, R.drawable.gradient_parameter_secondary);
                break;
            case "5":
                helper.setText(R.id.tvElement, "霸气五连");
                helper.setBackgroundResource(R.id.layoutRoot, R.drawable.gradient_parameter_fourth);
                break;
            case "10":
                helper.setText(R.id.tvElement, "绝世十连");
                helper.setBackgroundResource(R.id.layoutRoot, R.drawable.gradient_parameter_fifth);
                break;
        }
        if (TextUtils.isEmpty(unitPrice)) {
            helper.setText(R.id.tvPrice, "-");
        } else {
            try {
                if (TextUtils.isEmpty(item.getDiscount())) {
                    // Without a discount the price is times multiplied by the unit price,
                    // formatted to two decimals, and the original price view is hidden. For
                    // example, times 3 and unit price 9.9 give 29.7.
                    String settlePrice = new BigDecimal(item.getTimes()).multiply(new BigDecimal(unitPrice)).toString();
                    helper.setText(R.id.tvPrice, PriceFormatter.formatDecimal(settlePrice, 2));
                    helper.setGone(R.id.tvOriginal, true);
                    helper.setText(R.id.tvOriginal, "");
                } else {
                    // With a discount of 5, the same row gives 29.7 minus 5, which is 24.7. The
                    // undiscounted 29.7 goes to the original price view with a ￥ sign.
                    String settlePrice = new BigDecimal(item.getTimes()).multiply(new BigDecimal(unitPrice)).subtract(new BigDecimal(item.getDiscount())).toString();
                    helper.setText(R.id.tvPrice, PriceFormatter.formatDecimal(settlePrice, 2));

                    helper.setVisible(R.id.tvOriginal, true);
                    String origin =
                            "￥" + PriceFormatter.formatDecimal(new BigDecimal(item.getTimes()).multiply(new BigDecimal(unitPrice)).toString(), 2);
                    helper.setText(R.id.tvOriginal, PriceFormatter.toStyledText(origin));
                    TextView original = helper.getView(R.id.tvOriginal);
                    original.getPaint().setAntiAlias(true);
                    // Adds the strike-through flag to the paint's existing flags rather than
                    // replacing them.
                    original.getPaint().setFlags(original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
