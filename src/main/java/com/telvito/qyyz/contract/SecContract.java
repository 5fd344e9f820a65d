/*
 * Fetches the config with no arguments and delivers it to the view as a ConfigEntity, the same
 * type ProcessContract and WebContract load.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.response.ConfigEntity;

public interface SecContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getConfig();
    }

    interface View extends BaseContract.BaseView {
        void loadConfig(ConfigEntity configEntity);
    }
}
