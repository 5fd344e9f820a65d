/*
 * Declares the order list contract: the presenter loads orders by classification and target id,
 * finds a target box, confirms receipt and deletes an order; the view gets the list, the box, and
 * data-free or echoed callbacks.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.OrderEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.List;

public interface OrderContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getOrderList(String orderClassificationId, String targetId);
        void getTargetBox(int orderId);
        /**
         * Two Strings, order and obdCode, identify the receipt to confirm; ConfirmReceive carries
         * no data back.
         */
        void postConfirmReceive(String order,String obdCode);
        /**
         * Takes the whole DataBean, though the parameter is named orderId, and the view's
         * postDeleteOrder receives a DataBean back.
         */
        void postDeleteOrder(OrderEntity.DataBean orderId);
    }

    interface View extends BaseContract.BaseView {
        void setOrderList(List<OrderEntity.DataBean> orderList);
        void loadTargetBox(CaseEntity targetBox);
        void ConfirmReceive();
        void onErrors();
        void postDeleteOrder(OrderEntity.DataBean order);
    }
}
