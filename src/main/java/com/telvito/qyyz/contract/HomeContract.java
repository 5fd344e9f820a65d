/*
 * Declares the home screen contract: the presenter loads box lists and per-box parameters, a
 * target box, config, paged draw and discount lists, point, lantern and media data, user treasure,
 * card and coupon counts, a first level and punch-clock data. Most requests have a matching load
 * or set callback on the view.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.DrawEntity;
import com.telvito.qyyz.entity.response.LanternEntity;
import com.telvito.qyyz.entity.response.PointEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;

import java.util.List;

public interface HomeContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBox(String boxType);
        /**
         * The BoxEntity passed here has a counterpart in loadBoxParams, which takes a BoxEntity
         * with the parameter list.
         */
        void getBoxParams(BoxEntity entity);
        /**
         * isFreeBox and location come back in loadTargetBox next to the CaseEntity; freeExtractId
         * does not.
         */
        void getTargetBox(boolean isFreeBox, int location, int freeExtractId);
        /**
         * loadAllBoxList takes a list plus a separate BoxEntity named bigCase, matching the extra
         * entity passed here.
         */
        void getAllBox(String boxType, BoxEntity entity);
        /**
         * Deprecated, and unlike the other requests it has no callback on the View.
         */
        @Deprecated
        void isNewUser();
        void getConfig();
        /**
         * Draw and discount lists take the same four parameters; isTop and isExtract return with
         * the Paging result, while freeExtractId and rarity do not.
         */
        void getDrawList(boolean isTop, boolean isExtract, int freeExtractId, int rarity);
        /**
         * getDraw and getDiscount take a list of target ids, and their callbacks loadDraw and
         * loadDiscount carry no data.
         */
        void getDraw(List<Integer> targetIds);
        void getDiscountList(boolean isTop, boolean isExtract, int freeExtractId, int rarity);
        void getDiscount(List<Integer> targetIds);
        void getPointData();
        void getLanternData();
        void getMediaData(String imgCode);
        void getUserTreasure();
        void getCardCount();
        void getCouponCount();
        void getFirstLevel();
        void getPunchClockData();
    }

    interface View extends BaseContract.BaseView {
        void loadBoxList(List<BoxEntity> list);
        void loadBoxParams(BoxEntity entity ,List<HomeBoxParamsEntity> list);
        void loadTargetBox(CaseEntity caseEntity, boolean isFreeBox, int location);
        void loadAllBoxList(List<BoxEntity> targetValue, BoxEntity bigCase);
        void loadDrawList(Paging<DrawEntity> drawList, boolean isTop, boolean isExtract);
        void loadDiscountList(Paging<DiscountEntity> discountList, boolean isTop, boolean isExtract);
        void loadConfig(ConfigEntity entity);
        void loadDraw();
        void loadDiscount();
        void requestFailed();
        void loadPointData(List<PointEntity> data);
        void loadLanternData(List<LanternEntity> data);
        /**
         * A single imgCode request comes back as two Strings, url and duration.
         */
        void loadMediaData(String url,String duration);
        void loadUserTreasure(TreasureEntity entity);
        void loadCardCount(int freeCard);
        void loadCouponCount(int availableCoupon);
        void setFirstLevel(FreeExtractEntity entity);
        void setLabel(ClockEntity entity);
    }
}
