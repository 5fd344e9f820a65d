/*
 * Requests one page of addresses by page number and page size and receives it wrapped as Paging of
 * ManageEntity through loadManageAddress.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.Paging;

public interface ManageContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getManageAddress(int pageNo, int pageSize);
    }

    interface View extends BaseContract.BaseView {
        void loadManageAddress(Paging<ManageEntity> result);
    }
}
