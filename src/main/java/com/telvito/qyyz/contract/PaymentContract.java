/*
 * Declares a contract where the presenter opens a box by int order id and fetches a first level;
 * the view gets an OrderBoxEntity, a bare onErrors call, or a FreeExtractEntity.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;

public interface PaymentContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void openBoxByOrderId(int orderId);
        void getFirstLevel();
    }

    interface View extends BaseContract.BaseView {
        void openSuccess(OrderBoxEntity order);
        void onErrors();
        void setFirstLevel(FreeExtractEntity entity);
    }
}
