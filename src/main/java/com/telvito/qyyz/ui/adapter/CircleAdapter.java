/*
 * Draws one indicator per banner entry and selects the one whose adapter position equals
 * selectedPosition, which starts at 0.
 */
package com.telvito.qyyz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.dtw.mw.R;

public class CircleAdapter extends BaseQuickAdapter<CommodityEntity.GoodsBannerVosDTO, BaseViewHolder> {

    public int selectedPosition = 0;

    public CircleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, CommodityEntity.GoodsBannerVosDTO item) {
        holder.getView(R.id.indicatorView).setSelected(selectedPosition == holder.getAdapterPosition());
    }

    /**
     * No equality check is made, so both rows are always refreshed, and the same row is refreshed
     * twice when the position is unchanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }

}
