/*
 * Binds each point entry's box icon, sized 56 by 45 dp, and its seckill price, which is split
 * across two text views. The price is formatted to two decimals. PriceFormatter then gives the
 * integer part to one view and the decimal part to the other.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.PointEntity;
import com.dtw.mw.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;
import util.PriceFormatter;

public class PointAdapter extends BaseQuickAdapter<PointEntity, BaseViewHolder> {

    public PointAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PointEntity item) {
        ImageLoader.loadImageSized(getContext(), helper.getView(R.id.ivRush), item.getBoxIcon(), AutoSizeUtils.dp2px(getContext(), 56), AutoSizeUtils.dp2px(getContext(), 45));
        String fine = item.getSeckillPrice();
        if (!TextUtils.isEmpty(fine)) {
            helper.setText(R.id.tvPositive, PriceFormatter.integerPart(PriceFormatter.formatDecimal(fine, 2)));
            helper.setText(R.id.tvNegative, PriceFormatter.decimalPart(PriceFormatter.formatDecimal(fine, 2)));
        } else {
            // An empty price blanks both views, so a recycled row shows no previous price.
            helper.setText(R.id.tvPositive, "");
            helper.setText(R.id.tvNegative, "");
        }
    }
}
