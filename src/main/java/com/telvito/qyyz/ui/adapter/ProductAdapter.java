/*
 * Binds each gift goods entry: a thumbnail and a rank label icon through ImageLoader with the
 * small placeholder, the name, a market price line and the cash price. Both prices are formatted
 * to two decimals by PriceFormatter, and each has its own fallback when the value is empty.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.dtw.mw.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;
import util.PriceFormatter;

public class ProductAdapter extends BaseQuickAdapter<GiftEntity.GoodsVosBean, BaseViewHolder> {

    public ProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftEntity.GoodsVosBean item) {
        ImageLoader.loadImageWithPlaceholder(getContext(), helper.getView(R.id.ivThumb), item.getIcon(), AutoSizeUtils.dp2px(getContext(), 120), R.mipmap.placeholder_small);
        // The rank label icon is loaded at 25dp, against 120dp for the thumbnail.
        ImageLoader.loadImageWithPlaceholder(getContext(), helper.getView(R.id.ivLabel),item.getPrizeRankIcon(), AutoSizeUtils.dp2px(getContext(), 25), R.mipmap.placeholder_small);
        helper.setText(R.id.tvProduct, item.getName());
        // 市场价
        String original = item.getPriceOriginal();
        // With no market price the tip line is blanked. Otherwise it reads 市场价： plus the
        // two-decimal price, passed through toStyledText.
        if (TextUtils.isEmpty(original)) {
            helper.setText(R.id.tvTip, "");
        } else {
            helper.setText(R.id.tvTip, PriceFormatter.toStyledText("市场价：" + PriceFormatter.formatDecimal(original, 2)));
        }
        String amount = item.getPriceCash();
        // A missing cash price shows a dash rather than an empty view.
        if (TextUtils.isEmpty(amount)) {
            helper.setText(R.id.tvAmount, "-");
        } else {
            helper.setText(R.id.tvAmount, PriceFormatter.formatDecimal(amount, 2));
        }
    }
}
