/*
 * Requests the splash url with a show flag; the view is told only that it loaded or failed, and
 * receives no url.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;

public interface SplashContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getSplashUrl(boolean show);
    }

    interface View extends BaseContract.BaseView {
        void loadSplashUrl();
        void loadError();
    }
}
