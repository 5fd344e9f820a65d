/*
 * Requests the ranking with no arguments; the view receives the RankEntity list through
 * loadRankData.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.response.RankEntity;

import java.util.List;

public interface RankContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getRankData();
    }

    interface View extends BaseContract.BaseView {
        void loadRankData(List<RankEntity> data);
    }
}
