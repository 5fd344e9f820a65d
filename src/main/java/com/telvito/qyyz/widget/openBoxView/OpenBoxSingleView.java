/*
 * Displays a single result: a product image, a rank icon and a name, plus a stock button that
 * stays hidden until setButton is called. Each constructor runs initView, which inflates the
 * layout and caches the four child views. setData then fills the name and loads both images
 * through ImageLoader.loadWithActivity.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dtw.mw.R;

import util.ImageLoader;

public class OpenBoxSingleView extends LinearLayout {
    public Context context;
    public ImageView shopImage;
    public ImageView rankIcon;
    public TextView goodsName;
    public TextView myStock;

    public OpenBoxSingleView(Context context) {
        super(context);
        initView(context);
    }

    public OpenBoxSingleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OpenBoxSingleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OpenBoxSingleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context ctx) {
        // Set before inflating because the inflater is built from this field, and setData later
        // casts the same field to Activity.
        this.context = ctx;
        View view = LayoutInflater.from(context).inflate(R.layout.include_opensingle_view_layout, this);
        shopImage = view.findViewById(R.id.shopImage);
        rankIcon = view.findViewById(R.id.rankIcon);
        goodsName = view.findViewById(R.id.goodsName);
        myStock = view.findViewById(R.id.myStock);
    }

    /**
     * Makes the stock button visible and applies the typeface; this class neither hides the button
     * again nor attaches a click listener to it.
     */
    public void setButton(Typeface typeface) {
        myStock.setVisibility(VISIBLE);
        myStock.setTypeface(typeface);
    }

    /**
     * image goes to shopImage and icon goes to rankIcon. The casts require an Activity context, so
     * a view built from an application context throws ClassCastException here.
     */
    public void setData(String image, String icon, String name) {
        goodsName.setText(name);
        ImageLoader.loadWithActivity((Activity) context, shopImage, image);
        ImageLoader.loadWithActivity((Activity) context, rankIcon, icon);
    }
}
