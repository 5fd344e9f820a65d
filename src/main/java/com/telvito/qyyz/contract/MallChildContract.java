/*
 * Pairs list, banner, point and wish requests with three view callbacks; the list callback carries
 * a hasMore flag with the rows, and loadPointData a single boolean.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.MallListEntity;

import java.util.List;

public interface MallChildContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void addWish(String boxId, String brand, String goodsName, String type);
        void getData(String typeId, int pageNo, String startFb, String endFb);
        /**
         * Takes pageNo as a String, unlike getData and getBannerListData, so callers convert the
         * number first; the five-argument overload below is picked by its extra arguments.
         */
        void getListData(String typeId, String pageNo, String startFb, String endFb);
        void getBannerListData(String typeId, int pageNo, String startFb, String endFb);
        void getPointData();
        void getListData(String typeId, String pageNo, String sort, String goodsName, boolean secondItemType);
    }

    interface View extends BaseContract.BaseView {
        void setListData(List<MallListEntity> data, boolean hasMore);
        void loadPointData(boolean flag);
        void onErrors();
    }
}
