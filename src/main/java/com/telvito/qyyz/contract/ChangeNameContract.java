/*
 * The presenter takes a LocalMedia image or a name; the view gets a header URL String, and the
 * name result as a String parameter named json.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.luck.picture.lib.entity.LocalMedia;

public interface ChangeNameContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void postHeaderUrl(LocalMedia localMedia);
        void postName(String name);
    }

    interface View extends BaseContract.BaseView {
        void setHeaderUrl(String url);
        void setName(String json);
    }
}
