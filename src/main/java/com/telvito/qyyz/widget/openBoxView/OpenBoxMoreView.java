/*
 * Shows any number of entries in a two-column RecyclerView grid; OpenBoxAddView uses it for every
 * count other than 2 or 3. The constructor inflates the layout, attaches a GridLayoutManager with
 * a span of 2, and binds MoreAdapter over the given list, which then inflates and binds one cell
 * per entry.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.dtw.mw.R;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class OpenBoxMoreView extends LinearLayout {
    public Context context;

    public OpenBoxMoreView(Context context, ArrayList<OrderBoxEntity> list) {
        super(context);
        //加载xml布局
        View mView = LayoutInflater.from(context).inflate(R.layout.include_openmore_view_layout, this);
        RecyclerView listView = mView.findViewById(R.id.list);
        // A span of 2 puts entries in pairs per row, so 5 entries take three rows, with the last
        // row half filled.
        listView.setLayoutManager(new GridLayoutManager(context, 2));
        MoreAdapter adapter = new MoreAdapter(context, list);
        listView.setAdapter(adapter);
    }

    /**
     * BaseQuickAdapter subclass that inflates item_more_gsoods_layout for each entry and fills it
     * in convert.
     */
    public class MoreAdapter extends BaseQuickAdapter<OrderBoxEntity, BaseViewHolder> {

        public Context ctx;

        public MoreAdapter(Context ctx, ArrayList<OrderBoxEntity> list) {
            super(R.layout.item_more_gsoods_layout, list);
            this.ctx = ctx;
        }


        /**
         * Entries of type "4" load the fixed mipmap resource, and all others load their icon. The
         * memory cache is skipped, and only source data is kept on disk. getType() must be
         * non-null, since equals is called on it.
         */
        @Override
        public void convert(@NonNull BaseViewHolder holder, OrderBoxEntity element) {
            Glide.with(ctx)
                    .load(element.getType().equals("4") ? Integer.valueOf(R.mipmap.wannengchonchou) : element.getIcon())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into((ImageView) holder.getView(R.id.shops));
        }
    }
}
