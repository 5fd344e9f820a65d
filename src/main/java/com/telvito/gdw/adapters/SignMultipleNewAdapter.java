/*
 * Binds the sign-in calendar cells of four item types, each mapped to its own layout in the
 * constructor. Day cells in the week and month layouts show the day number, a marker and selected
 * styling when signType is 1, an award label and an icon. Footer cells show only the day number
 * and an image. bindViews refills the view fields on every day-cell bind, so those fields refer
 * only to the holder being bound at that moment.
 */
package com.telvito.gdw.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.local.SignMultipleEntity;
import com.telvito.qyyz.entity.response.SignEntity;
import com.dtw.mw.R;

import utils.CollectionUtils2;
import image.ImageRequestBuilder;

public class SignMultipleNewAdapter extends BaseMultiItemQuickAdapter<SignMultipleEntity, BaseViewHolder>{

    public ConstraintLayout bgLayout;

    public ImageView drawStateView;

    public ImageView gudouIcon;

    public TextView gudouCountView;

    public TextView dayNumText;

    public SignMultipleNewAdapter() {
        super();
        // 绑定 layout 对应的 type
        addItemType(SignMultipleEntity.ITEM_WEEK, R.layout.item_activity_sign_3span);
        addItemType(SignMultipleEntity.ITEM_MONTH, R.layout.item_activity_sign_4span);
        addItemType(SignMultipleEntity.ITEM_FOOTER, R.layout.item_activity_sign_footer);
        addItemType(SignMultipleEntity.ITEM_FOOTER_4SPAN, R.layout.item_activity_sign_footer_4span);
    }

    @Override
    public void convert(@NonNull BaseViewHolder h, SignMultipleEntity item) {
        //签到信息
        int itemType = item.getItemType();
        SignEntity signEntity=item.getBody();
        //当前天
        int currentDay=getItemPosition(item);
        int signType = 0;
        //3个位置和4个位置的签到状态布局。
        if(itemType==SignMultipleEntity.ITEM_WEEK||itemType==SignMultipleEntity.ITEM_MONTH){
            bindViews(h);
            dayNumText.setText(String.valueOf(currentDay+1));
            signType= signEntity.getSignType();
            // A signType of 1 shows the marker and selects the label and background; any other
            // value hides the marker and deselects both.
            if(signType==1) {
                drawStateView.setVisibility(View.VISIBLE);
            } else {
                drawStateView.setVisibility(View.GONE);
            }
            String awardName = signEntity.getAwardName();
            // A numeric award name is put into the format string after its fixed prefix; any other
            // name is shown unchanged.
            gudouCountView.setText(CollectionUtils2.isNumber(awardName) ? String.format("芒豆%s",awardName) : awardName);
            gudouCountView.setSelected(signType==1);
            bgLayout.setSelected(signType==1);
            ImageRequestBuilder.getInstance().getImageLoader().loadIcon(gudouIcon,signEntity.getIcon());
        } else if(itemType==SignMultipleEntity.ITEM_FOOTER_4SPAN ||
                  itemType==SignMultipleEntity.ITEM_FOOTER){
            // Footer cells look their views up locally instead of through bindViews, and load the
            // icon with loadImage rather than loadIcon.
            TextView dayNumText =h.getView(R.id.tv_day_num);
            ImageView iconImg =h.getView(R.id.iv_icon_box);
            dayNumText.setText(String.valueOf(currentDay+1));
            ImageRequestBuilder.getInstance().getImageLoader().loadImage(iconImg,signEntity.getIcon());
        }
    }

    /**
     * Overwrites the shared view fields with this holder's views; convert must call it before it
     * touches them.
     */
    public final void bindViews(BaseViewHolder h) {
        bgLayout = h.getView(R.id.cly_sign_bg);
        dayNumText = h.getView(R.id.tv_day_num);
        drawStateView = h.getView(R.id.iv_draw_state);
        gudouIcon = h.getView(R.id.iv_icon_gudou);
        gudouCountView = h.getView(R.id.tv_gudou_count);
    }

}
