/*
 * Requests one page of history notices by pageNo and pageSize; the view gets it back as Paging of
 * MatchEntity through loadHistoryNotice.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.MatchEntity;

public interface MatchContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getHistoryNotice(int pageNo, int pageSize);
    }

    interface View extends BaseContract.BaseView {
        void loadHistoryNotice(Paging<MatchEntity> paging);
    }
}
