/*
 * Binds each box entry to a row by writing its name into the tvShow text view.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.BoxEntity;
import com.dtw.mw.R;

public class ShowAdapter extends BaseQuickAdapter<BoxEntity, BaseViewHolder> {

    /**
     * The caller supplies the row layout, which must contain tvShow.
     */
    public ShowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BoxEntity item) {
        helper.setText(R.id.tvShow, item.getName());
    }
}
