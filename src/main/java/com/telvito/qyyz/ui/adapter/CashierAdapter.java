/*
 * Shows payment options with a single-choice toggle and a postage label shared by all rows.
 * setNewInstance resets selectedPosition from each new list's default entry, and
 * setSelectedPosition moves it and refreshes the old and new rows. convert marks a row's ivToggle
 * as selected when that row's position matches. The string given to setPostage is drawn into every
 * row the next time rows bind.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.PaymentEntity;
import com.dtw.mw.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.ImageLoader;

public class CashierAdapter extends BaseQuickAdapter<PaymentEntity, BaseViewHolder> {

    /**
     * -1 means no option is selected, so no row's toggle shows as selected.
     */
    public int selectedPosition = -1;
    public String postage;

    public CashierAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PaymentEntity item) {
        ImageLoader.loadWithSize(getContext(), (ImageView) helper.getView(R.id.ivCashier), item.getCssClass(),
                AutoSizeUtils.dp2px(getContext(), 22.0f));
        helper.setText(R.id.tvCashier, item.getDictLabelValue());
        // The position is looked up from the item, so the toggle follows the adapter's current
        // list order.
        helper.getView(R.id.ivToggle).setSelected(getItemPosition(item) == selectedPosition);
        // A null or empty postage clears the label; otherwise, for example, postage "8" shows as
        // 运费8元.
        if (TextUtils.isEmpty(postage)) {
            helper.setText(R.id.tvPostage, "");
        } else {
            helper.setText(R.id.tvPostage, "运费" + postage + "元");
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /*
     * 设置运费
     */
    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Choosing the row that is already selected returns early, so no refresh is issued.
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both rows are refreshed: the old one to clear its toggle, the new one to set it.
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }

    /**
     * Each list clears the selection; its first entry whose isDefault is "Y", in any letter case,
     * becomes selected.
     */
    @Override
    public void setNewInstance(@Nullable List<PaymentEntity> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            this.selectedPosition = -1;
            for (int i = 0; i < list.size(); i++) {
                PaymentEntity entity = list.get(i);
                // getIsDefault is dereferenced for every entry up to the first match, so a null
                // value there throws NullPointerException.
                if (entity.getIsDefault().equalsIgnoreCase("Y")) {
                    this.selectedPosition = i;
                    break;
                }
            }
        } else {
            this.selectedPosition = -1;
        }
        // The selection is set before the list reaches the superclass, so rows bound for the new
        // list already see it.
        super.setNewInstance(list);
    }
}
