/*
 * On the presenter, setTypeList starts the request; on the view, getTypeList receives the
 * MallListTypeEntity list, or onErrors fires with no detail.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.response.MallListTypeEntity;

import java.util.List;

public interface MallContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void setTypeList();
    }

    interface View extends BaseContract.BaseView {
        void getTypeList(List<MallListTypeEntity> data);
        void onErrors();
    }
}
