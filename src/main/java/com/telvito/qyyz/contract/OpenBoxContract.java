/*
 * Opens a box by its String id; the view gets the resulting OrderBoxEntity, or an error message
 * String through onError.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.OrderBoxEntity;

public interface OpenBoxContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void openBox(String id);
    }

    interface View extends BaseContract.BaseView {
        void openBox(OrderBoxEntity entity);
        void onError(String errorMessage);
    }
}
