/*
 * Declares a contract whose presenter fetches a page of coupons and the config; the view receives
 * a Paging of CouponEntity, a bare failure call, or the ConfigEntity.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.ConfigEntity;

public interface NoteContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * index is sent with page and limit but is not echoed back in loadAvailableCoupon.
         */
        void getEffectiveCoupon(int page, int limit, int index);
        void getConfig();
    }

    interface View extends BaseContract.BaseView {
        void loadAvailableCoupon(Paging<CouponEntity> coupon);
        void getCouponFailed();
        void loadConfig(ConfigEntity entity);
    }
}
