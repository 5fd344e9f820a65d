/*
 * Declares the generic presenter/view pairing that every screen contract here extends: a presenter
 * attaches and detaches one view whose type is bound to BaseView.
 */
package com.telvito.qyyz.base.mvp;

import com.trello.rxlifecycle4.LifecycleTransformer;

public interface BaseContract {
    interface BasePresenter<V extends BaseView> {
        void attachView(V view);
        void detachView();
    }

    interface BaseView {
        void onShow();
        void onDismiss();
        void onLoad();
        void onData();
        void onReload();
        void onError();
        void toast(String msg);
        void toast(int msg);
        void jumpToLogin();
        <T> LifecycleTransformer<T> bindToLife();
    }
}
