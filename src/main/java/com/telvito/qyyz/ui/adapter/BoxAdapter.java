/*
 * Binds BoxEntity items to rows of a caller-supplied layout. Each row loads two remote images
 * through ImageLoader.loadWithBounds, with bounds converted from dp to pixels.
 */
package com.telvito.qyyz.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.BoxEntity;
import com.dtw.mw.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;

public class BoxAdapter extends BaseQuickAdapter<BoxEntity, BaseViewHolder> {

    public BoxAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, BoxEntity item) {
        // The icon is requested within 250 x 200 dp and the product image within 300 x 187 dp.
        // Each conversion goes through AutoSizeUtils, so the pixel sizes follow that library's
        // screen adaptation.
        ImageLoader.loadWithBounds(getContext(), (ImageView) holder.getView(R.id.ivBox), item.getIcon(),
                AutoSizeUtils.dp2px(getContext(), 250.0f),
                AutoSizeUtils.dp2px(getContext(), 200.0f), true);
        ImageLoader.loadWithBounds(getContext(), (ImageView) holder.getView(R.id.ivAnimation), item.getProductImg(),
                AutoSizeUtils.dp2px(getContext(), 300.0f),
                AutoSizeUtils.dp2px(getContext(), 187.0f), true);
    }
}
