/*
 * Binds a list of AreaEntity items to rows of a caller-supplied layout, writing each item's name
 * into the tvArea text view and nothing else.
 */
package com.telvito.qyyz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.AreaEntity;
import com.dtw.mw.R;

public class AreaAdapter extends BaseQuickAdapter<AreaEntity, BaseViewHolder> {

    public AreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, AreaEntity item) {
        helper.setText(R.id.tvArea, item.getName());
    }

}
