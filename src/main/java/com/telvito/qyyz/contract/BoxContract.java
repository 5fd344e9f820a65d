/*
 * Pairs a presenter that finds a target box by order id, fetches details by box number or obdCode,
 * and posts receive confirmation or cancellation with a view that gets the box, details, and
 * data-free completion callbacks.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.List;

public interface BoxContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getTargetBox(int orderId);
        void getOrderDetails(String boxNum);
        void getOrderBoxDetails(String obdCode);
        void postConfirmReceive(String obdCode,String tag);
        void postCancelOrder(String obdCode,String tag);
    }

    interface View extends BaseContract.BaseView {
        void loadTargetBox(CaseEntity targetBox);
        /**
         * Takes one detail entity plus a list of the same type.
         */
        void setOrderDetails(BoxDetailsEntity boxList, List<BoxDetailsEntity> list);
        void ConfirmReceive();
        void CancelOrder();
    }
}
