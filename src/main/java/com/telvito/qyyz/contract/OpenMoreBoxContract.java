/*
 * Declares a contract for opening several boxes: the presenter opens from a targets string,
 * repeats an open by id list and obdCode, fetches a title and card box id, and starts or stops
 * cheer and goods; the view gets the title, opened boxes, a re-button call and errors.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.OrderBoxEntity;

import java.util.ArrayList;
import java.util.List;

public interface OpenMoreBoxContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void openBox(String targets);
        void getTitle(int type);
        /**
         * Declared alongside the inherited detachView as a separate call.
         */
        void onDestroy();
        void getCardBoxId(String boxId);
        /**
         * Takes a concrete ArrayList of Integer, not a List, so callers must pass that type.
         */
        void repeatOpenBox(ArrayList<Integer> ids, String obdCode);
        void openCheer();
        void stopCheer();
        void openGoods();
        void stopGoods();
    }

    interface View extends BaseContract.BaseView {
        void setTitle(String title);
        /**
         * The opened boxes come back as a list with an isAgain flag.
         */
        void openBox(List<OrderBoxEntity> openBox, boolean isAgain);
        void showReBtn();
        void onError(String error);
    }
}
