/*
 * Declares a contract where the presenter requests user data and user treasure; the view has
 * setters for a LoginEntity, a ByGoodsContEntity and a TreasureEntity, plus onErrors and setEmpty
 * with no arguments.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.response.ByGoodsContEntity;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;

public interface SettingFragmentContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getUserData();
        void getUserTreasure();
    }

    interface View extends BaseContract.BaseView {
        void setUserData(LoginEntity data);
        /**
         * No presenter method pairs with setOrderData by name.
         */
        void setOrderData(ByGoodsContEntity data);
        void setUserTreasure(TreasureEntity data);
        void onErrors();
        void setEmpty();
    }
}
