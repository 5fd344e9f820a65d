/*
 * Has the presenter fetch every type with no arguments; the view receives a MenuEntity list, or
 * onErrors with no detail.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.MenuEntity;

import java.util.List;

public interface MenuContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getAllType();
    }

    interface View extends BaseContract.BaseView {
        void setAllType(List<MenuEntity> data);
        void onErrors();
    }
}
