/*
 * Pairs requests for config, default address, address by id, postage and payment with their
 * callbacks; a postage failure carries an int code, while loadFailed and payFailed carry nothing.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.PayEntity;

public interface ProcessContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getConfig();
        void getDefaultAddress();
        void getPostageByAddress(int addressId);
        void getLocationData(int addressId);
        /**
         * skuId is a long while the address id, count and payType are int; remark is free text
         * passed as a String.
         */
        void pay(int addressId, int count, long skuId, int payType, String remark);
    }

    interface View extends BaseContract.BaseView {
        void loadConfig(ConfigEntity entity);
        void loadDefaultAddress(ManageEntity data);
        void loadLocationData(ManageEntity data);
        void getPostFailed(int code);
        /**
         * Postage arrives as a String, so any arithmetic on it needs parsing first.
         */
        void loadPostage(String data);
        void loadFailed();
        void payResult(PayEntity data);
        void payFailed();
    }
}
