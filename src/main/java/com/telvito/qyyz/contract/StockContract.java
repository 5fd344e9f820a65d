/*
 * Declares the stock screen contract: the presenter pages boxes and goods by classification id,
 * checks free extraction for one entry, opens a box and sells goods; the view receives the pages,
 * the free-extract result, the opened box, a sale result and errors.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.StockEntity;

import java.util.List;

public interface StockContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBoxPage(String orderClassificationId);
        void getGoodsPage(String orderClassificationId);
        /**
         * setCanFreeExtract gets the same DataBean type back with the FreeExtractEntity, keeping
         * the result paired with its entry.
         */
        void getCanFreeExtract(StockEntity.DataBean data);
        void openBox(String orderBoxId);
        /**
         * count goes out as an int, and the success callback onSellGoodsOk returns an int dpValue
         * and a String.
         */
        void sellGoods(String goodTitle, String target, int count, String specsId);
    }

    interface View extends BaseContract.BaseView {
        void setBoxPage(List<StockEntity.DataBean> boxPage);
        void setGoodsPage(List<StockEntity.DataBean> goodsPage);
        void setCanFreeExtract(StockEntity.DataBean data, FreeExtractEntity freeExtract);
        void box(OrderBoxEntity orderBox);
        void onErrors(String msg);
        void onSellGoodsOk(int dpValue, String data);
        /**
         * onErrors is overloaded: one form takes a message String, this one takes nothing.
         */
        void onErrors();
    }
}
