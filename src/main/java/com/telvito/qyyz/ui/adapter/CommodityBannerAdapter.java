/*
 * Feeds GiftEntity.GoodsVosBean items to a banner from the youth banner library. onCreateHolder
 * inflates item_commdity_banner for each page, and CommodityBannerHolder binds its image view
 * through Butter Knife. onBindView then loads each item's icon into that bound view.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvito.store.app.App;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.dtw.mw.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;

public class CommodityBannerAdapter extends BannerAdapter<GiftEntity.GoodsVosBean, CommodityBannerAdapter.CommodityBannerHolder> {

    public CommodityBannerAdapter(List<GiftEntity.GoodsVosBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(CommodityBannerHolder holder, GiftEntity.GoodsVosBean data, int position, int size) {
        // The application instance is used for both the image load and the dp conversion, not the
        // parent's context. The icon is requested at 250 dp.
        ImageLoader.loadWithSize(App.getInstance(), holder.image, data.getIcon(), AutoSizeUtils.dp2px(App.getInstance(), 250.0f));
    }

    @Override
    public CommodityBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CommodityBannerHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commdity_banner, parent, false));
    }

    /**
     * Static nested class, so a holder keeps no reference to the adapter.
     */
    public static class CommodityBannerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icb_image)
        public ImageView image;

        public CommodityBannerHolder(@NonNull View view) {
            super(view);
            // Binding in the constructor sets holder.image before onBindView can use it.
            ButterKnife.bind(this, view);
        }

    }

}
