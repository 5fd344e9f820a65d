/*
 * Loads punch-clock data and punches; setLabel gives the view a ClockEntity, a label and an
 * isCanSign flag, while loadClockData delivers SignMultipleEntity rows.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.local.SignMultipleEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.PunchEntity;

import java.util.List;

public interface SignContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getPunchClockData();
        /**
         * Takes no arguments; its result arrives through punchSuccessful as a PunchEntity.
         */
        void punchTheClock();
    }

    interface View extends BaseContract.BaseView {
        void setLabel(ClockEntity entity, String label, boolean isCanSign);
        void loadClockData(List<SignMultipleEntity> list);
        void punchSuccessful(PunchEntity entity);
    }
}
