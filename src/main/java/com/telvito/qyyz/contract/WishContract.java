/*
 * Adds one wish from four Strings, deletes a batch, and pages the list by an int pageNo; add and
 * delete each have a payload-free success callback.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.WishEntity;

import java.util.ArrayList;
import java.util.List;

public interface WishContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void addItem(String boxId, String brand, String goodsName, String type);
        /**
         * Takes an ArrayList rather than a List, so a caller holding another List type must copy
         * into one.
         */
        void delItem(ArrayList<WishEntity> entities);
        void getListData(int pageNo);
    }

    interface View extends BaseContract.BaseView {
        void onAddOk();
        void onDelOk();
        void setListData(List<WishEntity> data);
    }
}
