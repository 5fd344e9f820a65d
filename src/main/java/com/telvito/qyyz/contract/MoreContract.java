/*
 * Asks for the box list by a String tag and hands the resulting BoxEntity list to the view through
 * loadBoxList.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.BoxEntity;

import java.util.List;

public interface MoreContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBoxList(String tag);
    }

    interface View extends BaseContract.BaseView {
        void loadBoxList(List<BoxEntity> boxList);
    }
}
