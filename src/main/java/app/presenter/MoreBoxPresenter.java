/*
 * Loads the box list for a tag and hands it to the view, trimming it by price while either
 * AppPrefs flag is on. The request goes through the view's bindToLife and
 * ResponseTransformer.handleResult, runs on the io scheduler, and reaches loadBoxList on the main
 * thread.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.MoreContract;
import com.telvito.qyyz.entity.BoxEntity;

import java.util.ArrayList;
import java.util.List;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import app.prefs.AppPrefs;

public class MoreBoxPresenter extends BasePresenter<MoreContract.View> implements MoreContract.Presenter {

    @Override
    public void getBoxList(String tag) {
        dataManager.getBox(tag).compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    // Only boxes priced below 200 are shown while either flag is set
                    if (AppPrefs.isHuaWeiRuleActive() || AppPrefs.isTestMode()) {
                        List<BoxEntity> priceLimitedList = new ArrayList<>();
                        for (BoxEntity boxEntity : list) {
                            // The price string is parsed on the io thread: a price of exactly 200
                            // is dropped while 199.99 is kept, and a non-numeric price throws
                            // NumberFormatException, which ends the stream through the observer's
                            // error path.
                            if (Double.parseDouble(boxEntity.getPrice()) < 200) {
                                priceLimitedList.add(boxEntity);
                            }
                        }
                        return priceLimitedList;
                    }
                    // With both flags off, the server list is passed on unchanged.
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<BoxEntity>>(mView, true, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(List<BoxEntity> boxEntities) {
                        if (mView != null) mView.loadBoxList(boxEntities);
                    }
                });
    }
}
