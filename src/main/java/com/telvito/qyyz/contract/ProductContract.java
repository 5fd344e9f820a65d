/*
 * Serves box lists, box parameters, all boxes of a type, a target box and wish entries;
 * loadBoxParams carries a BoxEntity together with the parameter list, matching getBoxParams, which
 * takes a whole BoxEntity rather than an id.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.GiftEntity;

import java.util.List;

public interface ProductContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBoxList(int boxId);
        void getBoxParams(BoxEntity box);
        void getAllBox(String boxType);
        void getTargetBox(int boxId);
        /**
         * Takes the same four String arguments as MallChildContract.Presenter.addWish, and the
         * View here declares no callback for its result.
         */
        void addWish(String boxId, String brand, String goodsName, String type);
    }

    interface View extends BaseContract.BaseView {
        void loadBoxList(List<GiftEntity> list);
        void loadAllBox(List<BoxEntity> list);
        void loadTargetBox(CaseEntity caseInfo);
        void loadBoxParams(BoxEntity entity, List<HomeBoxParamsEntity> list);
        /**
         * Carries GiftEntity.GoodsVosBean items, the nested type, while loadBoxList carries
         * GiftEntity itself.
         */
        void loadGiftList(List<GiftEntity.GoodsVosBean> list);
    }
}
