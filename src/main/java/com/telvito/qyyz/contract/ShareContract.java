/*
 * Loads share state, a share gift and a target box; each of the three requests has one matching
 * callback, carrying a boolean, a DiscountEntity or a CaseEntity.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

public interface ShareContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getShareInfo();
        void getShareGift();
        void getTargetBox(int targetId);
    }

    interface View extends BaseContract.BaseView {
        void loadShareState(boolean shareState);
        void loadShareGift(DiscountEntity discountEntity);
        void loadTargetBox(CaseEntity caseEntity);
    }
}
