/*
 * Lists draw cards, and clicks on the obtain button are registered as child clicks. Type "1" cards
 * show the box icon, name and box price on one background. Type "2" cards hide the icon and unit
 * and show a fixed label on another background. The counter shows the claim end date when the card
 * can be claimed and the user end date otherwise, with spaces removed; an empty date shows 已失效.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.DrawEntity;
import com.dtw.mw.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;
import util.PriceFormatter;

public class DrawAdapter extends BaseQuickAdapter<DrawEntity, BaseViewHolder> {

    public DrawAdapter(int layoutResId, @Nullable List<DrawEntity> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.ivObtain);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DrawEntity entity) {
        String type = entity.getType();
        // Types other than "1" or "2" leave the background, visibility and texts as the recycled
        // row last had them.
        if ("1".equals(type)) {
            holder.setBackgroundResource(R.id.ivCard, R.mipmap.chonchou);
            // Visibility is set back to true because a recycled row may have hidden these views
            // for a type "2" card.
            holder.setVisible(R.id.ivBox, true);
            holder.setVisible(R.id.tvUnit, true);
            ImageLoader.loadWithSize(getContext(), (ImageView) holder.getView(R.id.ivBox), entity.getBoxIcon(), AutoSizeUtils.dp2px(getContext(), 30.0f));
            holder.setText(R.id.tvCard, entity.getName());
            holder.setText(R.id.tvPrice, entity.getBoxPrice());
        } else if ("2".equals(type)) {
            holder.setBackgroundResource(R.id.ivCard, R.mipmap.wannengchonchou);
            holder.setGone(R.id.ivBox, true);
            holder.setGone(R.id.tvUnit, true);
            holder.setText(R.id.tvCard, "万能卡");
            holder.setText(R.id.tvPrice, "");
        }
        // The button state mirrors isCanGet, the same flag that chooses which date is shown.
        holder.getView(R.id.ivObtain).setSelected(entity.isCanGet());
        if (entity.isCanGet()) {
            String endDate = entity.getEndDate();
            if (TextUtils.isEmpty(endDate)) {
                holder.setText(R.id.tvCounter, "已失效");
            } else {
                holder.setText(R.id.tvCounter, PriceFormatter.formatDate(endDate).replace(" ", ""));
            }
        } else {
            String userEndDate = entity.getUserEndDate();
            if (TextUtils.isEmpty(userEndDate)) {
                holder.setText(R.id.tvCounter, "已失效");
            } else {
                holder.setText(R.id.tvCounter, PriceFormatter.formatDate(userEndDate).replace(" ", ""));
            }
        }
    }
}
