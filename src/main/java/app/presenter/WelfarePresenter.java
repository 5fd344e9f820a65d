/*
 * Loads the welfare center data and hands it to the WelfareContract view on the main thread, using
 * the same lifecycle-bound io-to-main Rx chain as the other presenters.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.SuccessObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.WelfareContract;
import com.telvito.qyyz.entity.response.WelfareCenterEntity;
import app.net.ResponseTransformer;

public class WelfarePresenter extends BasePresenter<WelfareContract.View> implements WelfareContract.Presenter {

    @Override
    public void getWelfareCenterData(int page) {
        // page is not sent to getWelfareCenter. It only reaches SuccessObserver, together with
        // true, through the three-argument constructor.
        dataManager.getWelfareCenter()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<WelfareCenterEntity>(mView, true, page) {
                    @Override
                    public void onSuccess(WelfareCenterEntity welfareCenterEntity) {
                        // Delivery to the view is skipped when mView is null at the time the
                        // response arrives.
                        if (mView != null) {
                            mView.loadWelfareCenterData(welfareCenterEntity);
                        }
                    }
                });
    }
}
