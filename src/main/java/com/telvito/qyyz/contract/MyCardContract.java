/*
 * Two request and answer pairs: getListData by status and tag ends in setListData, and the
 * presenter's getTargetBox by a click tag ends in the view's getTargetBox with a CaseEntity;
 * onError carries a message String.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.MyCardEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.List;

public interface MyCardContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getListData(String status, String tag);
        void getTargetBox(String itemClickTag);
    }

    interface View extends BaseContract.BaseView {
        void setListData(List<MyCardEntity> data);
        void onError(String msg);
        void getTargetBox(CaseEntity entity);
    }
}
