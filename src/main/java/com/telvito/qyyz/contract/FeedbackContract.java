/*
 * commitSheet submits all form fields and a list of image strings in one call; the view gets back
 * only a boolean through commitState.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;

import java.util.List;

public interface FeedbackContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void commitSheet(String name, String title, String content, String descripType, List<String> imgs, String tel);
    }

    interface View extends BaseContract.BaseView {
        void commitState(boolean state);
    }
}
