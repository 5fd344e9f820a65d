/*
 * Fetches the share state, requests the share gift, and looks up the box for a card id, each
 * through its own request. All three chains have the same shape: bindToLife, handleResult,
 * subscribe on io, observe on the main thread, and a SuccessObserver built with mView and LOADING.
 * Each result is passed to its view callback only while mView is non-null, and none of the methods
 * keeps state for another.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.ShareContract;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;

public class SharePresenter extends BasePresenter<ShareContract.View> implements ShareContract.Presenter {

    @Override
    public void getShareInfo() {
        dataManager.getShareInfo().compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Boolean>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (mView != null) mView.loadShareState(aBoolean);
                    }
                });
    }

    @Override
    public void getShareGift() {
        // No arguments are sent; the gift arrives as a DiscountEntity and goes straight to
        // loadShareGift.
        dataManager.getShareGift().compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<DiscountEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(DiscountEntity discountEntity) {
                        if (mView != null) mView.loadShareGift(discountEntity);
                    }
                });
    }

    @Override
    public void getTargetBox(int cardId) {
        // The card id already arrives as an int, so no string parsing happens here, unlike
        // MyCardPresenter.getTargetBox.
        dataManager.getTargetBox(cardId).compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<CaseEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(CaseEntity caseEntity) {
                        if (mView != null) mView.loadTargetBox(caseEntity);
                    }
                });
    }
}
