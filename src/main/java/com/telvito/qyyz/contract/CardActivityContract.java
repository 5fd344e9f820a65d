/*
 * The presenter requests the rule with getCardRule; the view receives it as a String through
 * setCardRelu.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;

public interface CardActivityContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCardRule();
    }

    interface View extends BaseContract.BaseView {
        void setCardRelu(String rule);
    }
}
