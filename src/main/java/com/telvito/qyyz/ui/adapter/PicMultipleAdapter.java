package com.telvito.qyyz.ui.adapter;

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

import t.i_2;
import t.u_2;

public class PicMultipleAdapter extends BaseMultiItemQuickAdapter<PicMultipleEntity, BaseViewHolder> {

    public PicMultipleAdapter(@Nullable List<PicMultipleEntity> data) {
        super(data);
        // Type 0 uses a layout with nothing to bind. Only type 2 items load an image.
        addItemType(0, R.layout.item_pic_take);
        addItemType(2, R.layout.item_pic_body);
        // Taps on ivAbandon go to the child-click listener instead of the item click.
        addChildClickViewIds(R.id.ivAbandon);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PicMultipleEntity item) {
        switch (item.getItemType()) {
            case 2:
                String url = item.getPicUrl();
                // An empty URL skips loading. The image view then keeps whatever it already
                // showed.
                if (!TextUtils.isEmpty(url)) {
                    // The 10 dp value is converted to pixels for the current screen before it is
                    // passed on.
                    com.bumptech.glide.b_2.u(getContext()).l(url).p0(new i_2(), new u_2(AutoSizeUtils.dp2px(getContext(), 10)))
                            .a0(R.mipmap.placeholder_small)
                            .l(R.mipmap.placeholder_small)
                            .C0((ImageView) helper.getView(R.id.ivBody));
                }
                break;
        }
    }
}
