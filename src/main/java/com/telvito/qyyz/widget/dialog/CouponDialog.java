/*
 * Lists coupons in a dialog and turns a child click into a listener call. The data comes from
 * setData before showing, or from setNewData later, which also refreshes the adapter once
 * initEvents has built it. A click on a claimable coupon asks to claim its single id. A claimed
 * one with a target box closes the dialog and asks to use it. Any other shows a fixed message.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.ui.adapter.DiscountAdapter;
import com.dtw.mw.R;

import java.util.Collections;
import java.util.List;

/**
 * Home coupon popup: claimable coupons are claimed, claimed ones are used on their box.
 */
public class CouponDialog extends BaseDialog {

    public interface OnCouponListener {
        void onCouponUse(int boxId, int couponId);

        void onCouponObtain(List<Integer> ids);

        void onCouponText(String text);
    }

    private List<DiscountEntity> data;
    private OnCouponListener onCouponListener;
    private DiscountAdapter adapter;

    public static CouponDialog getInstance() {
        return new CouponDialog();
    }

    public CouponDialog setData(List<DiscountEntity> data) {
        this.data = data;
        return this;
    }

    public CouponDialog setOnCouponListener(OnCouponListener onCouponListener) {
        this.onCouponListener = onCouponListener;
        return this;
    }

    /**
     * Before initEvents there is no adapter, so the list is only stored and is used when the
     * adapter is built.
     */
    public void setNewData(List<DiscountEntity> data) {
        this.data = data;
        if (adapter != null) {
            adapter.setNewInstance(data);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_coupon;
    }

    @Override
    public void initEvents() {
        // getView() is set here, because BaseDialog calls initEvents from onViewCreated.
        View root = getView();
        RecyclerView rvCoupon = root.findViewById(R.id.rvCoupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DiscountAdapter(R.layout.item_discount, data);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            DiscountEntity entity = adapter.getItem(position);
            // Clicks are ignored when no listener is set.
            if (onCouponListener == null) {
                return;
            }
            // The claimable check comes first, so a claimable coupon is never used, even with a
            // target box.
            if (entity.isCanGet()) {
                onCouponListener.onCouponObtain(Collections.singletonList(entity.getId()));
            } else if (entity.getTargetId() > 0) {
                // Dismissed before onCouponUse, so the listener can open the box screen without
                // the dialog on top.
                dismiss();
                onCouponListener.onCouponUse(entity.getTargetId(), entity.getId());
            } else {
                // A claimed coupon without a target box (targetId 0 or less) only shows a fixed
                // message.
                onCouponListener.onCouponText("该优惠券已领取");
            }
        });
        rvCoupon.setAdapter(adapter);
        root.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
    }
}
