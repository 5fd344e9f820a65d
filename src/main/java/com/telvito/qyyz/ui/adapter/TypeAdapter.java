/*
 * Shows each gift rank as a 40 dp square icon next to its percent value.
 */
package com.telvito.qyyz.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.dtw.mw.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;

public class TypeAdapter extends BaseQuickAdapter<GiftEntity, BaseViewHolder> {

    public TypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftEntity item) {
        ImageLoader.loadSquare(getContext(), helper.getView(R.id.ivType), item.getPrizeRankIcon(), AutoSizeUtils.dp2px(getContext(), 40));
        // The percent sign is appended as plain text, so a value of 5 shows as "5%" with no
        // further formatting.
        helper.setText(R.id.tvType, item.getPercent() + "%");
    }
}
