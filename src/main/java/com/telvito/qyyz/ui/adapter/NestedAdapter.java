/*
 * Shows the values of one product attribute and marks as selected the value whose id matches the
 * attribute's target id. The selection lives on the attribute object itself: selectItem writes the
 * tapped value's id into it and redraws every row, so the old mark clears and the new one appears.
 */
package com.telvito.qyyz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.dtw.mw.R;

import java.util.List;

public class NestedAdapter extends BaseQuickAdapter<CommodityEntity.GoodsAttrKeyVosDTO.GoodsAttrValVosDTO, BaseViewHolder> {

    public CommodityEntity.GoodsAttrKeyVosDTO attrKey;

    public NestedAdapter(int layoutResId, List<CommodityEntity.GoodsAttrKeyVosDTO.GoodsAttrValVosDTO> data, CommodityEntity.GoodsAttrKeyVosDTO attrKey) {
        super(layoutResId, data);
        this.attrKey = attrKey;
    }

    @Override
    public void convert(BaseViewHolder helper, CommodityEntity.GoodsAttrKeyVosDTO.GoodsAttrValVosDTO item) {
        helper.setText(R.id.tvParam, item.getAttrValue());
        // Selected state is recomputed on every bind, so recycled views never keep a stale
        // highlight.
        helper.getView(R.id.tvParam).setSelected(item.getId() == attrKey.getTargetId());
    }

    public void setAttrKey(CommodityEntity.GoodsAttrKeyVosDTO attrKey) {
        this.attrKey = attrKey;
    }

    /**
     * The whole list is redrawn, not just one row, because the previously selected row must be
     * unmarked too.
     */
    public void selectItem(int position) {
        attrKey.setTargetId(getItem(position).getId());
        notifyDataSetChanged();
    }
}
