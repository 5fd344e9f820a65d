/*
 * Banner adapter for PointEntity items. onCreateHolder inflates home_banner_layout, and
 * ImageHolder looks up its four views once. onBindView then loads the box icon with Glide and
 * fills the price texts. The seckill price is rounded to two places and split into two parts by
 * PriceFormatter, the box price is shown as the original price, and an empty price blanks its text
 * views.
 */
package com.telvito.qyyz.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telvito.qyyz.entity.response.PointEntity;
import com.dtw.mw.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import util.PriceFormatter;

public class ImageAdapter extends BannerAdapter<PointEntity, ImageAdapter.ImageHolder> {

    /**
     * Glide.with ties image requests to this activity's lifecycle.
     */
    public Activity activity;

    public ImageAdapter(List<PointEntity> datas, Activity activity) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public void onBindView(ImageHolder holder, PointEntity data, int position, int size) {
        // The memory cache is skipped and only the source data is cached on disk, so each bind
        // decodes the image again.
        RequestBuilder builder = (RequestBuilder) ((RequestBuilder) Glide.with(activity).load(data.getBoxIcon()).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.DATA);
        builder.into(holder.rushImage);
        String originalPrice=((data.getSeckillPrice()));
        if (!TextUtils.isEmpty(originalPrice)) {
            // Each text makes its own setScale call on the same input, so both parts come from the
            // same two-place value.
            holder.positiveText.setText(PriceFormatter.positivePart(PriceFormatter.setScale(originalPrice, 2)));
            holder.negativeText.setText(PriceFormatter.negativePart(PriceFormatter.setScale(originalPrice, 2)));
        } else {
            holder.positiveText.setText("");
            holder.negativeText.setText("");
        }
    // An empty box price clears the original-price text, so a recycled page shows no stale value.
    String realPrice=data.getBoxPrice();

        if (!TextUtils.isEmpty(realPrice)) {
            holder.originalText.setText(PriceFormatter.formatOriginalPrice(realPrice));
        } else {
            holder.originalText.setText("");
        }
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_banner_layout, parent, false));
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView rushImage;
        public TextView positiveText;
        public TextView negativeText;
        public TextView originalText;
        public ImageHolder(@NonNull View view) {
            super(view);
            rushImage=view.findViewById(R.id.ivRush);
            positiveText=view.findViewById(R.id.tvPositive);
            negativeText=view.findViewById(R.id.tvNegative);
            originalText=view.findViewById(R.id.tvOriginal);
        }
    }

}
