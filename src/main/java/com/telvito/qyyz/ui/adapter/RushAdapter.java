/*
 * Binds each flash-sale item to a list row: convert first looks up the row's views into shared
 * fields through bindViews, then fills them from the entity. It sets the text, icon, prices and a
 * stock progress bar. The fields hold only the row being bound at that moment, so they are valid
 * only during one convert call. The sales status string picks one of three display states.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.gdw.ui.widget.StyleTextView;
import com.telvito.qyyz.entity.response.RushEntity;
import com.dtw.mw.R;

import java.util.Locale;

import image.ImageRequestBuilder;

public class RushAdapter extends BaseQuickAdapter<RushEntity, BaseViewHolder> {

    /**
     * bindViews overwrites these on every convert, so after several rows are bound they point at
     * the last row bound.
     */
    public ImageView boxIcon, rushButton;
    public TextView limitBuyCountText, boxNameText, boxCountText, surplusCountText;
    public StyleTextView buyPriceText, originalPriceText;
    public ProgressBar surplusProgress;

    public RushAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RushEntity entity) {
        bindViews(helper);

        limitBuyCountText.setText(String.format(Locale.getDefault(),"每人限购%d件", entity.getUserLimitCount()));
        ImageRequestBuilder.getInstance().request().load(boxIcon, entity.getBoxIcon());
        boxNameText.setText(entity.getBoxName());

        buyPriceText.formatTextWithDefault("￥%s", "", entity.getSeckillPrice());
        originalPriceText.formatTextWithDefault("￥%s", "", entity.getBoxPrice());

        // The max is the total count, so the bar shows the remaining share; for example, a count
        // of 100 and a currentCount of 30 fill 30% of the bar.
        surplusProgress.setMax(entity.getCount());
        String status = entity.getSalesStatus();
        // Status "0" shows sold out and hides the button. A status other than "0", "1" or "2"
        // changes none of these three views, so a recycled row keeps what it last showed.
        if ("0".equals(status)) {
            surplusCountText.setText("被抢光啦");
            rushButton.setVisibility(View.GONE);
            surplusProgress.setProgress(0);
        } else if ("1".equals(status)) {
            int surplusCount = entity.getCurrentCount();//剩余件数
            // Status "1" with zero or a negative remaining count is shown the same way as status
            // "0".
            if (surplusCount <= 0) {
                surplusCountText.setText("被抢光啦");
                rushButton.setVisibility(View.GONE);
                surplusProgress.setProgress(0);
            } else {
                surplusCountText.setText(String.format(Locale.getDefault(),"仅剩%d件", surplusCount));
                rushButton.setVisibility(View.VISIBLE);
                surplusProgress.setProgress(entity.getCurrentCount());
            }
        } else if ("2".equals(status)) {
            // Status "2" reports the full count as remaining, with a full bar and no button.
            surplusCountText.setText(String.format(Locale.getDefault(),"仅剩%d件", entity.getCount()));
            rushButton.setVisibility(View.GONE);
            surplusProgress.setProgress(entity.getCount());
        }
    }

    /**
     * This must run before convert touches the fields. It is final, so a subclass cannot change
     * which ids fill them.
     */
    public final void bindViews(BaseViewHolder helper) {

        limitBuyCountText = helper.getView(R.id.tv_limit_buy_count);

        boxIcon = helper.getView(R.id.iv_box);
        boxNameText = helper.getView(R.id.tv_box_name);
        boxCountText = helper.getView(R.id.tv_box_count);
        buyPriceText = helper.getView(R.id.stv_buy_price);
        originalPriceText = helper.getView(R.id.stv_original_price);

        surplusCountText = helper.getView(R.id.tv_surplus_count);
        surplusProgress = helper.getView(R.id.pb_surplus_count);

        rushButton = helper.getView(R.id.iv_immediately_rush);
    }
}
