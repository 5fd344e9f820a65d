/*
 * Six presenter requests, each a fetch or a change of collection state, answered by five view
 * callbacks carrying a commodity, its price attributes, a target box, the user's treasure or a
 * collected flag.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.response.AttributeEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;

public interface PreviewContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCommodity(int id);
        /**
         * Looks the price up by a String code, while the other lookups here take an int id.
         */
        void getCommodityPrice(String code);
        void getTargetBox(int id);
        void getUserTreasure();
        void collectCommodity(int id);
        /**
         * collectCommodity and this call both report through modifyCollectionState and its
         * collected flag rather than through separate callbacks.
         */
        void cancelCommodity(int id);
    }

    interface View extends BaseContract.BaseView {
        void loadCommodity(CommodityEntity entity);
        void loadCommodityPrice(AttributeEntity entity);
        void loadTargetBox(CaseEntity entity);
        void loadUserTreasure(TreasureEntity entity);
        void modifyCollectionState(boolean collected);
    }
}
