/*
 * Lists obtainable discounts, and clicks on the obtain button are registered as child clicks.
 * convert pads the first and last rows and writes a yuan-prefixed amount for discount type "1".
 * The expiry line depends on whether the discount can still be claimed: the claim deadline if so,
 * the user's validity date if not. An empty date in either case shows 已失效.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.gdw.ui.widget.StyleTextView;
import com.telvito.qyyz.entity.DiscountEntity;
import com.dtw.mw.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.PriceFormatter;

public class DiscountAdapter extends BaseQuickAdapter<DiscountEntity, BaseViewHolder> {

    public DiscountAdapter(int layoutResId, @Nullable List<DiscountEntity> data) {
        super(layoutResId, data);
        // Clicks on ivObtain go to the item-child click listener rather than the row click
        // listener.
        addChildClickViewIds(R.id.ivObtain);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DiscountEntity item) {
        StyleTextView moneyText = helper.getView(R.id.stv_coupon_money);
        ConstraintLayout contentLayout = helper.getView(R.id.cly_content);

        // Position 0 gets 20 dp of top padding and the last position gets 20 dp of bottom padding.
        // With a single item, the position 0 branch wins, so only top padding applies.
        int position = getItemPosition(item);
        int padding = AutoSizeUtils.dp2px(contentLayout.getContext(), 20.0f);
        if (position == 0) {
            contentLayout.setPadding(0, padding, 0, 0);
        } else if (position == getItemCount() - 1) {
            contentLayout.setPadding(0, 0, 0, padding);
        } else {
            contentLayout.setPadding(0, 0, 0, 0);
        }

        // The amount string is shown as given, without numeric parsing. An empty value shows ¥0,
        // and discounts of any other type show a blank amount.
        if ("1".equals(item.getDiscountType())) {
            String money = item.getDiscountVal();
            if (TextUtils.isEmpty(money)) {
                moneyText.formatText("¥%s", "0");
            } else {
                moneyText.formatText("¥%s", money);
            }
        } else {
            moneyText.formatText("%s", "");
        }
        helper.setText(R.id.tvDescription, item.getName());
        // The same isCanGet flag sets the button state and chooses which date the expiry line
        // shows.
        helper.getView(R.id.ivObtain).setSelected(item.isCanGet());

        if (item.isCanGet()) {
            String endDate = item.getEndDate();
            if (TextUtils.isEmpty(endDate)) {
                helper.setText(R.id.tvExpire, "已失效");
            } else {
                helper.setText(R.id.tvExpire, PriceFormatter.formatDeadline(endDate) + "前领取");
            }
        } else {
            String userEndDate = item.getUserEndDate();
            if (TextUtils.isEmpty(userEndDate)) {
                helper.setText(R.id.tvExpire, "已失效");
            } else {
                helper.setText(R.id.tvExpire, "有效期：" + PriceFormatter.formatDate(userEndDate));
            }
        }
    }
}
