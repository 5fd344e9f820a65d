/*
 * Binds one ranking entry per row: a rank marker, the user's portrait, the phone value as the
 * nickname, the actual cost and, if present, a goods item. Ranks 1 to 3 get a medal image and an
 * unpadded portrait with the logo placeholder. Every other rank shows its number as text beside a
 * padded, circle-cropped portrait with a different placeholder. Images are loaded through
 * ImageRequestBuilder, and each branch sets visibility and padding explicitly because rows are
 * recycled.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.gdw.ui.widget.StyleTextView;
import com.telvito.qyyz.entity.response.RankEntity;
import com.dtw.mw.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import image.ImageRequestBuilder;

public class RankAdapter extends BaseQuickAdapter<RankEntity, BaseViewHolder> {
    public RankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RankEntity item) {
        TextView tvRank = helper.getView(R.id.tv_rank);
        ImageView ivPortrait = helper.getView(R.id.iv_portrait);
        ImageView ivRank = helper.getView(R.id.iv_rank);
        TextView tvNickName = helper.getView(R.id.tv_nick_name);
        StyleTextView stvMoney = helper.getView(R.id.stv_money);
        ImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        int sort = item.getSort();
        // A sort of 0 or below falls to the numbered branch, like ranks above 3.
        if (sort > 0 && sort <= 3) {
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
            // Padding is reset here because a recycled row may still carry the padding set by the
            // numbered branch.
            ivPortrait.setPadding(0, 0, 0, 0);
            if (sort == 1) {
                ivRank.setImageResource(R.drawable.tuhaobang_ic_one);
                ImageRequestBuilder.create().placeholder(R.mipmap.logo_goodwu).error(R.mipmap.logo_goodwu).into(ivPortrait, item.getUserImage());
            } else if (sort == 2) {
                ivRank.setImageResource(R.drawable.tuhaobang_ic_two);
                ImageRequestBuilder.create().placeholder(R.mipmap.logo_goodwu).error(R.mipmap.logo_goodwu).into(ivPortrait, item.getUserImage());
            } else {
                ivRank.setImageResource(R.drawable.tuhaobang_ic_three);
                ImageRequestBuilder.create().placeholder(R.mipmap.logo_goodwu).error(R.mipmap.logo_goodwu).into(ivPortrait, item.getUserImage());
            }
        } else {
            ivRank.setVisibility(View.GONE);
            int padding = AutoSizeUtils.dp2px(getContext(), 2);
            // Padding is 2dp on the left, top and bottom and 4dp on the right. If 2dp is 6px, that
            // gives 6, 6, 12 and 6.
            ivPortrait.setPadding(padding, padding, padding * 2, padding);
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(String.valueOf(sort));
            // Numbered ranks crop the portrait to a circle, while the top three do not.
            ImageRequestBuilder.create().placeholder(R.drawable.logo_goodwu_y).error(R.drawable.logo_goodwu_y).circle(true).into(ivPortrait, item.getUserImage());
        }
        tvNickName.setText(item.getPhone());
        // The cost is inserted into the ￥%s pattern by the styled text view.
        stvMoney.formatText("￥%s", item.getActualCost());

        RankEntity.MhGoodsDTO goodsDTO = item.getMhGoods();
        // Goods views are filled when the entry carries goods and cleared otherwise, with any
        // image load still pending for the recycled row cancelled.
        if (goodsDTO != null) {
            ImageRequestBuilder.create().placeholder(R.mipmap.logo_goodwu).error(R.mipmap.logo_goodwu).into(ivGoodsImg, goodsDTO.getIcon());
            tvGoodsName.setText(goodsDTO.getName());
            // The goods price is shown as ￥ followed by the price string.
            tvGoodsPrice.setText(String.format("￥%s", goodsDTO.getPriceCash()));
        } else {
            Glide.with(getContext()).clear(ivGoodsImg);
            ivGoodsImg.setImageDrawable(null);
            tvGoodsName.setText("");
            tvGoodsPrice.setText("");
        }
    }
}
