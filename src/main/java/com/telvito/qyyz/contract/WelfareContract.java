/*
 * Requests one page of the welfare center by an int page and receives a WelfareCenterEntity for
 * it.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.response.WelfareCenterEntity;

public interface WelfareContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getWelfareCenterData(int page);
    }

    interface View extends BaseContract.BaseView {
        void loadWelfareCenterData(WelfareCenterEntity entity);
    }
}
