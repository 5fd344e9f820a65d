/*
 * Shows a list of picture entries of two kinds: type 0 uses the take layout and type 2 uses the
 * body layout. convert fills only type 2 rows, loading the picture URL through Glide. The
 * ivAbandon view is registered so that its taps go to the base adapter's child click listener.
 */
package com.telvito.qyyz.ui.adapter;

import com.bumptech.glide.Glide;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.PicMultipleEntity;
import com.dtw.mw.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class PicMultipleAdapter extends BaseMultiItemQuickAdapter<PicMultipleEntity, BaseViewHolder> {

    public PicMultipleAdapter(@Nullable List<PicMultipleEntity> data) {
        super(data);
        // Type 0 rows have no branch in convert, so their layout is shown as inflated.
        addItemType(0, R.layout.item_pic_take);
        addItemType(2, R.layout.item_pic_body);
        addChildClickViewIds(R.id.ivAbandon);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PicMultipleEntity item) {
        switch (item.getItemType()) {
            case 2:
                String url = item.getPicUrl();
                // An empty URL skips loading. The image view is then cleared and shows the
                // placeholder.
                if (!TextUtils.isEmpty(url)) {
                    // Crops the picture to fill first, then rounds the corners by 10dp. The small
                    // placeholder is shown both while loading and on failure.
                    Glide.with(getContext()).load(url).transform(new CenterCrop(), new RoundedCorners(AutoSizeUtils.dp2px(getContext(), 10)))
                            .placeholder(R.mipmap.placeholder_small)
                            .error(R.mipmap.placeholder_small)
                            .into((ImageView) helper.getView(R.id.ivBody));
                } else {
                    ImageView ivBody = helper.getView(R.id.ivBody);
                    // Clearing first cancels any load still pending from the row this view showed
                    // before, so that load cannot replace the placeholder later.
                    Glide.with(getContext()).clear(ivBody);
                    ivBody.setImageResource(R.mipmap.placeholder_small);
                }
                break;
        }
    }
}
