/*
 * Binds each box entry to a row, with its icon loaded at 56×45 dp converted to pixels and its name
 * in tvBox.
 */
package com.telvito.qyyz.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.BoxEntity;
import com.dtw.mw.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;

public class TurnAdapter extends BaseQuickAdapter<BoxEntity, BaseViewHolder> {

    public TurnAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BoxEntity item) {

        // AutoSizeUtils converts both sizes from dp using this context, so the loaded image
        // matches the row's size on screen.
        ImageLoader.loadSized(getContext(), helper.getView(R.id.ivBox), item.getIcon(), AutoSizeUtils.dp2px(getContext(), 56), AutoSizeUtils.dp2px(getContext(), 45));

        helper.setText(R.id.tvBox, item.getName());
    }
}
