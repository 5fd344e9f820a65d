/*
 * Shows LanternEntity messages as rows of text, each with a thumbnail icon.
 */
package com.telvito.qyyz.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.LanternEntity;
import com.dtw.mw.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;

public class LanternAdapter extends BaseQuickAdapter<LanternEntity, BaseViewHolder> {

    public LanternAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LanternEntity item) {
        helper.setText(R.id.tvText, item.getMessage());
        // The thumbnail is requested at 32 dp, converted to pixels through AutoSizeUtils.
        ImageLoader.loadWithSize(getContext(), (ImageView) helper.getView(R.id.ivThumb), item.getIcon(), AutoSizeUtils.dp2px(getContext(), 32.0f));
    }

}
