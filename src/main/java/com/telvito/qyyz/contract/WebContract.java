/*
 * Serves three requests: the config as a ConfigEntity, notice details by an ids String as a
 * NoticeDetailsEntity, and play instructions delivered as one content String.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.NoticeDetailsEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;

public interface WebContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getConfig();
        void getNoticeDetails(String ids);
        void getPlayInstructions();
    }

    interface View extends BaseContract.BaseView {
        void loadConfig(ConfigEntity configEntity);
        void loadPlayInstructions(String content);
        void setNoticeDetails(NoticeDetailsEntity entity);
    }
}
