/*
 * Fetches the full problem list with no arguments and hands it to the view as a list of
 * ProblemEntity.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.ProblemEntity;

import java.util.List;

public interface ProblemContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getListData();
    }

    interface View extends BaseContract.BaseView {
        void setListData(List<ProblemEntity> list);
    }
}
