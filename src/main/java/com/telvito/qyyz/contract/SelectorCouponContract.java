/*
 * Asks for coupons usable for an int boxType and int count and returns them as a CouponEntity
 * list, or signals onErrors with no detail.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.CouponEntity;

import java.util.List;

public interface SelectorCouponContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getEffectiveCoupon(int boxType, int count);
    }

    interface View extends BaseContract.BaseView {
        void loadAvailableCoupon(List<CouponEntity> coupons);
        void onErrors();
    }
}
