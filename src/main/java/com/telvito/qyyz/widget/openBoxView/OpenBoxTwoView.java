/*
 * Shows two results for the two-entry list that OpenBoxAddView passes in. Entry 0 loads through
 * ImageLoader. Entry 1 loads through Glide and switches to the fixed mipmap when its type is "4",
 * skipping the memory cache and keeping only source data on disk.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.dtw.mw.R;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import util.ImageLoader;

public class OpenBoxTwoView extends LinearLayout {
    public Context context;

    public OpenBoxTwoView(Context context, ArrayList<OrderBoxEntity> data) {
        super(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.include_opentow_view_layout, this);
        ImageLoader.load(context, mView.findViewById(R.id.shopImage), data.get(0).getIcon());

        OrderBoxEntity ordBoxEntity = data.get(1);
        Glide.with(context)
                .load(ordBoxEntity.getType().equals("4") ? Integer.valueOf(R.mipmap.wannengchonchou) : data.get(1).getIcon())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into((ImageView) mView.findViewById(R.id.shopImage1));
    }
}
