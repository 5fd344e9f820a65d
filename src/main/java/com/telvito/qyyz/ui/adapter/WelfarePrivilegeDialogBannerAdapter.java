/*
 * Feeds award privilege entries to a banner carousel. onCreateHolder inflates the banner item
 * layout and the holder binds its three views through ButterKnife. onBindView then fills the
 * image, title, explanation and title color for each entry. The activity given at construction is
 * the context used for image loading.
 */
package com.telvito.qyyz.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvito.qyyz.entity.response.WelfarePrivilegeEntity;
import com.dtw.mw.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import util.ImageLoader;

public class WelfarePrivilegeDialogBannerAdapter extends BannerAdapter<WelfarePrivilegeEntity, WelfarePrivilegeDialogBannerAdapter.BannerViewHolder> {

    public FragmentActivity activity;

    /**
     * The list goes to BannerAdapter, and the activity is kept for the ImageLoader calls in
     * onBindView.
     */
    public WelfarePrivilegeDialogBannerAdapter(FragmentActivity activity, List<WelfarePrivilegeEntity> datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public void onBindView(BannerViewHolder holder, WelfarePrivilegeEntity data, int position, int size) {
        // An empty icon URL falls back to the default circle drawable, which also replaces a
        // recycled holder's previous image.
        if (!TextUtils.isEmpty(data.getAwardIcon())) {
            ImageLoader.load(activity, holder.image, data.getAwardIcon());
        } else {
            holder.image.setImageResource(R.drawable.bg_default_circle_35);
        }

        // A null or empty name or explanation becomes an empty string, so a reused holder never
        // shows another entry's text.
        holder.title.setText(TextUtils.isEmpty(data.getAwardName()) ? "" : data.getAwardName());
        holder.desc.setText(!TextUtils.isEmpty(data.getAwardExplain()) ? data.getAwardExplain() : "");

        // Owned awards use dark title text and all others grey.
        if (data.isMyAward()) {
            holder.title.setTextColor(Color.parseColor("#1a1a1a"));
        } else {
            holder.title.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false leaves adding the view to the banner's
        // recycler.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_welfare_privilege_dialog_banner, parent, false));
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iwpdb_image)
        public ImageView image;
        @BindView(R.id.iwpdb_title)
        public TextView title;
        @BindView(R.id.iwpdb_desc)
        public TextView desc;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor sets the three fields before onBindView first runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
