/*
 * Presenter and view for a paged list of MallListEntity rows: the list and recommendation requests
 * take a page number, while cancelCommodity and getIsCollection carry the row's position with its
 * entity, so cancelSuccessful can name the same row.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.MallListEntity;

import java.util.List;

public interface CollectionContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void cancelCommodity(int position, MallListEntity entity);
        void getCollectionData(int pageNo);
        void getIsCollection(int position, MallListEntity entity);
        void getRecommendListData(int page);
    }

    interface View extends BaseContract.BaseView {
        void setListData(List<MallListEntity> data);
        void cancelSuccessful(int position, MallListEntity entity);
        void error();
    }
}
