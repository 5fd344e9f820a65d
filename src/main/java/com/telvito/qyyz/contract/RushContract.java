/*
 * Toggles notification for an activity and duration, loads a box list by an int box id, and loads
 * rush data by activity and sales id.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.local.CombinationEntity;
import com.telvito.qyyz.entity.response.RushEntity;

import java.util.List;

public interface RushContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void changeNotify(int activityId, int durationId);
        void getBoxList(int boxId);
        void getRushData(int activityId, int salesId);
    }

    interface View extends BaseContract.BaseView {
        void notifyChange();
        /**
         * Receives a CombinationEntity, not a plain list, even though the request is named
         * getBoxList.
         */
        void loadBoxList(CombinationEntity entity);
        void loadRushData(List<RushEntity> data);
    }
}
