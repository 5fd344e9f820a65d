/*
 * Lets a view ask for the tracking entries of one order by a String id and receive them as a list
 * of KdStateEntity.TracesBean.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.KdStateEntity;

import java.util.List;

public interface LogisticsContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getListData(String orderId);
    }

    interface View extends BaseContract.BaseView {
        void setListData(List<KdStateEntity.TracesBean> data);
    }
}
