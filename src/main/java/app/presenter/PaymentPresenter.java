/*
 * Handles payment-page requests. openBoxByOrderId sends an order id and reports the returned
 * OrderBoxEntity or an error to the view. getFirstLevel loads a FreeExtractEntity through
 * addObservable and passes it to setFirstLevel.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.PaymentContract;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import app.net.SuccessObserver;
import app.net.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.android.scheduler.MainThreadScheduler;

public class PaymentPresenter extends BasePresenter<PaymentContract.View> implements PaymentContract.Presenter {
    @Override
    public void openBoxByOrderId(int orderId) {
        dataManager.openBoxByOrderId(orderId)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<OrderBoxEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(OrderBoxEntity entity) {
                        if (mView != null){
                            mView.openSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the observer's default error handling
                        // happens before the view's onErrors hook.
                        super.onError(e);
                        if (mView != null){
                            mView.onErrors();
                        }
                    }
                });
    }

    @Override
    public void getFirstLevel() {
        // This SuccessObserver is built without the view and overrides only onSuccess, so this
        // method calls no view method when the request fails.
        addObservable(dataManager.getFirstLevel(),new SuccessObserver<FreeExtractEntity>() {
            @Override
            public void onSuccess(FreeExtractEntity data) {
                if (mView!=null){
                    mView.setFirstLevel(data);
                }
            }
        });
    }
}
