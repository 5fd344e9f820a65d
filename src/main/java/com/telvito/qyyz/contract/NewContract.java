/*
 * Covers adding, editing and removing an address and loading area choices by level; loadAreaData
 * carries a level and an area id with the list, matching getArea's two int arguments.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.request.AddressEntity;
import com.telvito.qyyz.entity.response.AreaEntity;

import java.util.List;

public interface NewContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void addNewAddress(AddressEntity entity);
        void editAddress(AddressEntity entity);
        void getArea(int level, int id);
        /**
         * Takes only the int id, while add and edit take a whole AddressEntity.
         */
        void removeAddress(int id);
    }

    interface View extends BaseContract.BaseView {
        void handleSuccessful();
        void loadAreaData(int level, int areaId, List<AreaEntity> entities);
    }
}
