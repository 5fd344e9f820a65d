/*
 * Lists welfare privileges in a fixed row layout. Each row shows a 35 dp rounded award icon, or a
 * default circle when the icon URL is empty, and a title whose color marks whether the award
 * belongs to the user.
 */
package com.telvito.qyyz.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.WelfarePrivilegeEntity;
import com.dtw.mw.R;

import java.util.List;

import util.ImageLoader;

public class WelfarePrivilegeAdapter extends BaseQuickAdapter<WelfarePrivilegeEntity, BaseViewHolder> {

    public WelfarePrivilegeAdapter(List<WelfarePrivilegeEntity> data) {
        super(R.layout.item_welfare_privilege, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WelfarePrivilegeEntity item) {

        // The else branch sets the default drawable, which also clears the image a recycled row
        // showed before.
        if (!TextUtils.isEmpty(item.getAwardIcon())) {
            ImageLoader.loadRounded(getContext(), helper.getView(R.id.iwp_image), item.getAwardIcon(),
                    SizeUtils.dp2px(35), SizeUtils.dp2px(35), true);
        } else {
            helper.setImageResource(R.id.iwp_image, R.drawable.bg_default_circle_35);
        }

        // Owned awards get dark text (#1a1a1a) and all others grey (#999999). Both branches set a
        // color, so a recycled row never keeps the wrong one.
        if (item.isMyAward()) {
            helper.setTextColor(R.id.iwp_title, Color.parseColor("#1a1a1a"));
        } else {
            helper.setTextColor(R.id.iwp_title, Color.parseColor("#999999"));
        }

        // A null or empty name becomes an empty string, which clears the previous row's text.
        helper.setText(R.id.iwp_title, TextUtils.isEmpty(item.getAwardName()) ? "" : item.getAwardName());
    }
}
