/*
 * Shows one image tile by inflating item_144_layout into this LinearLayout and loading either an
 * icon URL or a fixed mipmap drawable into its ImageView. Every constructor runs initView, so
 * context and image are set before either setData overload is called. The grid views in this
 * package find these tiles in their own layouts and call setData on each.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dtw.mw.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import util.ImageLoader;

public class OpenBox144View extends LinearLayout {
    public Context context;
    public ImageView image;

    public OpenBox144View(Context context) {
        super(context);
        initView(context);
    }

    public OpenBox144View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OpenBox144View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OpenBox144View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context ctx) {
        // Stored because both setData overloads load images with this context.
        this.context = ctx;
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_144_layout, this);
        image = view.findViewById(R.id.iv_shop_image);
    }

    /**
     * A null or empty icon falls back to the no-argument overload, so callers pass "" to force the
     * fixed drawable instead of a URL.
     */
    public void setData(String icon) {
        if(TextUtils.isEmpty(icon)){
            setData();
        }else{
            ImageLoader.load(context, image, icon);
        }
    }

    /**
     * Loads the fixed mipmap resource through Glide directly. It skips the memory cache and keeps
     * only source data in the disk cache.
     */
    public void setData() {
        Glide.with(context)
                .load(R.mipmap.wannengchonchou)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(image);
    }
}
