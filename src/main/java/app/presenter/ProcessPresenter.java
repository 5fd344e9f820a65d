/*
 * Wraps five requests: app config, the default address, postage for an address id, location data
 * for an address id, and payment. Each method starts its own chain through bindToLife and
 * handleResult, subscribed on io and observed on the main thread, and forwards the result to a
 * matching view callback only while mView is non-null. The presenter keeps no state between calls,
 * so any ordering, such as having an address id before asking for postage, is left to the caller.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.ProcessContract;
import com.telvito.qyyz.core.http.ApiException;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.PayEntity;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;

public class ProcessPresenter extends BasePresenter<ProcessContract.View> implements ProcessContract.Presenter {

    @Override
    public void getConfig() {
        dataManager.getConfig().compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<ConfigEntity>(mView) {
                    @Override
                    public void onSuccess(ConfigEntity configEntity) {
                        if (mView != null) mView.loadConfig(configEntity);
                    }
                });
    }

    @Override
    public void getDefaultAddress() {
        dataManager.getDefaultAddress().compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<ManageEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(ManageEntity manageEntity) {
                        if (mView != null) mView.loadDefaultAddress(manageEntity);
                    }
                });
    }

    @Override
    public void getPostageByAddress(int addressId) {
        // The address id is passed through unchanged; postage arrives as a String and goes to
        // loadPostage without parsing.
        dataManager.getPostageByAddress(addressId).compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<String>(mView) {
                    @Override
                    public void onSuccess(String s) {
                        if (mView != null) mView.loadPostage(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override skips the base onError, so the view gets only
                        // getPostFailed: 0 when the error is an ApiException, 1 for any other
                        // throwable.
                        if (mView != null) {
                            if (e instanceof ApiException) {
                                mView.getPostFailed(0);
                            } else {
                                mView.getPostFailed(1);
                            }
                        }
                    }
                });
    }

    @Override
    public void getLocationData(int addressId) {
        dataManager.getLocationData(addressId).compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<ManageEntity>() {
                    @Override
                    public void onSuccess(ManageEntity manageEntity) {
                        if (mView != null) mView.loadLocationData(manageEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs before loadFailed, so the view's own failure
                        // handling comes last.
                        super.onError(e);
                        if (mView != null) mView.loadFailed();
                    }
                });
    }

    @Override
    public void pay(int goodId, int num, long manageId, int cardId, String phone) {
        // manageId is a long while the other ids are ints; all five arguments go to
        // dataManager.pay unchanged.
        dataManager.pay(goodId, num, manageId, cardId, phone).compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<PayEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(PayEntity payEntity) {
                        if (mView != null) mView.payResult(payEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getLocationData, the base onError runs first and payFailed
                        // follows.
                        super.onError(e);
                        if (mView != null) mView.payFailed();
                    }
                });
    }
}
