/*
 * Loads hot searches and the saved history of HistorySql rows, and clears that history; hot
 * searches arrive as a HotSearchEntity list.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.db.HistorySql;
import com.telvito.qyyz.entity.HotSearchEntity;

import java.util.List;

public interface SearchContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getListData();
        void getHistory();
        void clearHistory();
    }

    interface View extends BaseContract.BaseView {
        void setListData(List<HotSearchEntity> list);
        void setHistory(List<HistorySql> data);
        /**
         * Kept apart from onErrors, so an empty result can be shown differently from a failure.
         */
        void onEmpty();
        void onErrors();
    }
}
