/*
 * getCouponList asks for one page by number, size and status and is answered with a Paging of
 * CouponEntity; loadTargetBox returns the CaseEntity together with the couponId and chooseMode of
 * the request.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.CaseEntity;

public interface CouponContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCouponList(int pageNo, int pageSize, int status);
        void getTargetBox(int id, int couponId, int chooseMode);
    }

    interface View extends BaseContract.BaseView {
        void loadCouponData(Paging<CouponEntity> paging);
        void loadTargetBox(CaseEntity entity, int couponId, int chooseMode);
    }
}
