/*
 * Renders a sign-in list that mixes week cells, month cells and a footer, choosing each row's
 * layout by the item's type. Week and month cells share one color scheme chosen by the sign type
 * and show the award text and icon. They show a tag image only when one is given. The footer only
 * loads a gift icon.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.local.SignMultipleEntity;
import com.telvito.qyyz.entity.response.SignEntity;
import com.dtw.mw.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;

public class SignMultipleAdapter extends BaseMultiItemQuickAdapter<SignMultipleEntity, BaseViewHolder> {

    public SignMultipleAdapter() {
        super();
        // Types 0, 1 and 2 map to the week, month and footer layouts; no layout is registered here
        // for any other type.
        addItemType(0, R.layout.item_sign_week);
        addItemType(1, R.layout.item_sign_month);
        addItemType(2, R.layout.item_sign_footer);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SignMultipleEntity item) {
        int type = item.getItemType();
        SignEntity entity = item.getBody();
        // 0: week item, 1: month item, 2: footer
        if (type == 0 || type == 1) {

            // Sign type 1 gives an orange shape with white text, and type 2 inverts that to a
            // white shape with orange text. Any other value uses a brown shape with white text.
            // All three branches set all three colors, so a recycled cell never keeps the old
            // ones.
            int signType = entity.getSignType();
            if (signType == 1) {
                helper.setBackgroundColor(R.id.ivShape, ContextCompat.getColor(getContext(), R.color.color_ff840f));
                helper.setTextColor(R.id.tvLabel, ContextCompat.getColor(getContext(), R.color.color_ffffff));
                helper.setTextColor(R.id.tvDescription, ContextCompat.getColor(getContext(), R.color.color_ffffff));
            } else if (signType == 2) {
                helper.setBackgroundColor(R.id.ivShape, ContextCompat.getColor(getContext(), R.color.color_ffffff));
                helper.setTextColor(R.id.tvLabel, ContextCompat.getColor(getContext(), R.color.color_ff840f));
                helper.setTextColor(R.id.tvDescription, ContextCompat.getColor(getContext(), R.color.color_ff840f));
            } else {
                helper.setBackgroundColor(R.id.ivShape, ContextCompat.getColor(getContext(), R.color.color_89480a));
                helper.setTextColor(R.id.tvLabel, ContextCompat.getColor(getContext(), R.color.color_ffffff));
                helper.setTextColor(R.id.tvDescription, ContextCompat.getColor(getContext(), R.color.color_ffffff));
            }

            helper.setText(R.id.tvLabel, entity.getSignTypeName());
            helper.setText(R.id.tvDescription, entity.getAwardName());

            // Week cells load the icon at 84×55 dp and month cells at 20×22 dp, each converted to
            // pixels for the current screen.
            if (type == 0) {
                ImageLoader.loadSized(getContext(), helper.getView(R.id.ivLabel), entity.getIcon(), AutoSizeUtils.dp2px(getContext(), 84), AutoSizeUtils.dp2px(getContext(), 55));
            } else {
                ImageLoader.loadSized(getContext(), helper.getView(R.id.ivLabel), entity.getIcon(), AutoSizeUtils.dp2px(getContext(), 20), AutoSizeUtils.dp2px(getContext(), 22));
            }

            String showAwardIcon = entity.getShowAwardIcon();
            // A null or empty value hides the tag with GONE, so it takes up no space. Otherwise
            // the tag is made visible again, which a recycled row needs after it was hidden.
            if (TextUtils.isEmpty(showAwardIcon)) {
                helper.setGone(R.id.ivTag, true);
            } else {
                helper.setVisible(R.id.ivTag, true);
                ImageLoader.load(getContext(), helper.getView(R.id.ivTag), showAwardIcon);
            }

        } else if (type == 2) {
            // The footer reads only the icon from the body and ignores the sign type and the
            // texts.
            ImageLoader.load(getContext(), helper.getView(R.id.ivGift), entity.getIcon());
        }
    }
}
