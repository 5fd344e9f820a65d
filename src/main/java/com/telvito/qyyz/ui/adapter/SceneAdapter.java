/*
 * Shows each goods entry of a gift as a square image, 250 dp on a side and converted to pixels so
 * the request matches the screen density.
 */
package com.telvito.qyyz.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.dtw.mw.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;

public class SceneAdapter extends BaseQuickAdapter<GiftEntity.GoodsVosBean, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder helper, GiftEntity.GoodsVosBean item) {
        ImageLoader.loadSquare(getContext(), helper.getView(R.id.ivCommodity), item.getIcon(), AutoSizeUtils.dp2px(getContext(), 250));
    }

    /**
     * Being protected, it can only be created by subclasses or by code in the same package; the
     * layout resource id it passes up is 0.
     */
    protected SceneAdapter() {
        super(0);
    }
}
