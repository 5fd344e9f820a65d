/*
 * Lists welfare-grade privileges on top of RVBaseAdap, with the privileges field as the item
 * source. setPrivileges stores the list and triggers a full rebind. Each row shows the award icon
 * and name, and is marked activated when isMyAward is true. Tapping a row opens a privilege dialog
 * with the whole list and the tapped index, but only when the list is non-empty and a
 * FragmentManager was given.
 */
package com.telvito.gdw.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.entity.response.WelfarePrivilegeEntity;
import com.telvito.qyyz.widget.dialog.WelfarePrivilegeDialog;
import com.dtw.mw.R;

import java.util.List;

import utils.CollectionUtils2;
import image.ImageRequestBuilder;

public class WelfareGradePrivilegeAdapter extends RVBaseAdap<WelfareGradePrivilegeAdapter.PrivilegeViewHolder, WelfarePrivilegeEntity> {

    public List<WelfarePrivilegeEntity> privileges;

    public FragmentManager fragmentManager;

    public WelfareGradePrivilegeAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public List<WelfarePrivilegeEntity> getItems() {
        // Read by the base adapter on each count query; returning null makes the list show no
        // rows.
        return privileges;
    }

    public void setPrivileges(List<WelfarePrivilegeEntity> privileges) {
        this.privileges = privileges;
        // refreshComplete notifies the RecyclerView, so the new list appears without a separate
        // notify call.
        super.refreshComplete();
    }

    @Override
    public void bindItem(PrivilegeViewHolder holder, int position, WelfarePrivilegeEntity privilegeEntity) {
        ImageRequestBuilder.getInstance().getImageLoader().loadImage(holder.iconView,privilegeEntity.getAwardIcon());
        holder.nameView.setText(privilegeEntity.getAwardName());
        // The activated state marks the user's own awards and stays separate from the selected
        // state the base adapter sets on click.
        holder.itemView.setActivated(privilegeEntity.isMyAward());
    }

    @Override
    public PrivilegeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout params declared on the layout's root view.
        return new PrivilegeViewHolder(View.inflate(parent.getContext(), R.layout.item_welfare_grade_privilege,null));
    }

    @Override
    public void onItemClick(PrivilegeViewHolder holder, View view, int position, WelfarePrivilegeEntity data) {
        // The position is the data index from the base adapter, so it matches the index into
        // privileges passed to the dialog.
        if(!CollectionUtils2.isEmpty(privileges) && fragmentManager != null) {
            WelfarePrivilegeDialog dialog = new WelfarePrivilegeDialog();
            dialog.setData(privileges,position);
            dialog.show(fragmentManager,"WelfarePrivilegeDialog");
        }
    }

    public static class PrivilegeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public ImageView iconView;

        public PrivilegeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_privilege_name);
            iconView = itemView.findViewById(R.id.iv_privilege_icon);
        }

    }

}
