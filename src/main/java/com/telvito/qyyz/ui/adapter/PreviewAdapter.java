/*
 * Shows one banner picture per row, loading each entry's picture through
 * ImageLoader.loadPreviewImage at a 375dp size.
 */
package com.telvito.qyyz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.dtw.mw.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;

public class PreviewAdapter extends BaseQuickAdapter<CommodityEntity.GoodsBannerVosDTO, BaseViewHolder> {


    public PreviewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, CommodityEntity.GoodsBannerVosDTO item) {
        ImageLoader.loadPreviewImage(getContext(), helper.getView(R.id.ivPreview), item.getPicture(), AutoSizeUtils.dp2px(getContext(), 375), true);
    }
}
