/*
 * Sells a quantity of one goods item, both passed as Strings; the view only hears of success.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;

public interface SellGoodsContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void sellGoods(String quantity, String goodsId);
    }

    interface View extends BaseContract.BaseView {
        void onSuccess();
    }
}
