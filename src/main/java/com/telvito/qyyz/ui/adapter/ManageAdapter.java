/*
 * Lists address entries showing contact, phone, a default tag and a full address line. Clicks on
 * layoutEdit are routed to the child click listener.
 */
package com.telvito.qyyz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.ManageEntity;
import com.dtw.mw.R;

public class ManageAdapter extends BaseQuickAdapter<ManageEntity, BaseViewHolder> {

    public ManageAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.layoutEdit);
    }

    @Override
    public void convert(BaseViewHolder holder, ManageEntity item) {
        holder.setText(R.id.tvName, item.getContacts());
        holder.setText(R.id.tvPhone, item.getPhone());
        // The default tag is gone for any isDefault value other than "1", including null.
        holder.setGone(R.id.tvDefault, !"1".equals(item.getIsDefault()));
        // The parts are joined without separators, and a null part appears as the text "null".
        holder.setText(R.id.tvAddress, item.getProvinceName() + item.getCityName() + item.getAreaName()
                + item.getAddress());
    }

}
