/*
 * Draws one indicator per BoxEntity and marks as selected the row whose binding adapter position
 * equals selectedPosition, which defaults to 0.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.BoxEntity;
import com.dtw.mw.R;

public class IndicatorAdapter extends BaseQuickAdapter<BoxEntity, BaseViewHolder> {

    public int selectedPosition;

    public IndicatorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BoxEntity item) {
        helper.getView(R.id.tvIndicator).setSelected(selectedPosition == helper.getBindingAdapterPosition());
    }

    /**
     * No equality check is made, so both rows are always refreshed, and the same row is refreshed
     * twice when the position is unchanged.
     */
    public void setSelectedPosition(int position) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }

}
