/*
 * Holds the attached view and an injected API service, and runs each request through one fixed Rx
 * chain: bound to the view's lifecycle, turned from BaseResponse<T> into T, subscribed on IO and
 * delivered on the main thread.
 */
package com.telvito.qyyz.base.mvp;

import app.api.ForwardingApiService;

import rx.android.scheduler.MainThreadScheduler;

import com.telvito.qyyz.core.http.BaseResponse;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {
    /**
     * Public so the generated members injector can assign it directly; it stays null until
     * injection runs.
     */
    public ForwardingApiService dataManager;

    public V mView;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    public <T> void addObservable(Observable<BaseResponse<T>> observable, SuccessObserver<T> subscriber) {
        // Read once into a local so the null check and the bindToLife call use the same reference;
        // with no view attached the request is never subscribed and is dropped.
        V mView = this.mView;
        if (mView == null){
            return;
        }
        // handleResult must yield T, since the chain ends in a SuccessObserver<T>.
        observable
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Returns a new empty map on each call, so callers never share one instance.
     */
    public Map<String, String> getMap() {
        return new HashMap<>();
    }

}
