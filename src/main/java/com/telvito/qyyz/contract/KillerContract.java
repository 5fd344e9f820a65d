/*
 * getDurationData takes a refreshType; the view offers two entry points for the DurationEntity
 * list, loadDurationData and reloadDurationData, and the presenter chooses which one to call.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.response.DurationEntity;

import java.util.List;

public interface KillerContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getDurationData(int refreshType);
    }

    interface View extends BaseContract.BaseView {
        void loadDurationData(List<DurationEntity> durationList);
        void reloadDurationData(List<DurationEntity> durationList);
    }
}
