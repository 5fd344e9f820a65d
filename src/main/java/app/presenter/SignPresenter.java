/*
 * Loads the sign-in data and performs a sign-in. getPunchClockData switches threads three times:
 * the response's summary fields go to setLabel on the main thread, the award list is turned into
 * typed items on io, and the finished list returns to the main thread for loadClockData.
 * punchTheClock is a single request whose PunchEntity goes to punchSuccessful.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.functions.Consumer;

import com.blankj.utilcode.util.CollectionUtils;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.SignContract;
import com.telvito.qyyz.entity.local.SignMultipleEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.PunchEntity;
import com.telvito.qyyz.entity.response.SignEntity;

import java.util.ArrayList;
import java.util.List;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;

public class SignPresenter extends BasePresenter<SignContract.View> implements SignContract.Presenter {

    @Override
    public void getPunchClockData() {
        dataManager.getPunchClockData().compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ClockEntity>() {
                    @Override
                    public void accept(ClockEntity clockEntity) throws Throwable {
                        // mView is checked because this step runs asynchronously, after the
                        // response arrives.
                        if (mView != null)
                            mView.setLabel(clockEntity, clockEntity.getContinuousSignDays(), clockEntity.getIsCanSignIn() == 1);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<ClockEntity, List<SignMultipleEntity>>() {
                    @Override
                    public List<SignMultipleEntity> apply(ClockEntity result) throws Throwable {
                        List<SignMultipleEntity> items = new ArrayList<>();
                        List<SignEntity> signAwardResList = result.getMhSignAwardRes();
                        // A null or empty award list gives an empty item list rather than an
                        // error, so loadClockData still receives a list.
                        if (CollectionUtils.isNotEmpty(signAwardResList)) {
                            int size = signAwardResList.size();
                            // Item types: 0/2 for a seven-day list, 1/3 otherwise; the last award gets its own type
                            if (size == 7) {
                                for (int i = 0; i < signAwardResList.size(); i++) {
                                    // signAwardResList.size() - 1 here and size - 1 in the other
                                    // branches are the same index, since the list is not changed
                                    // while looping.
                                    if (i == signAwardResList.size() - 1) {
                                        SignMultipleEntity entity = new SignMultipleEntity(SignMultipleEntity.ITEM_FOOTER, signAwardResList.get(i));
                                        items.add(entity);
                                    } else {
                                        SignMultipleEntity entity = new SignMultipleEntity(SignMultipleEntity.ITEM_WEEK, signAwardResList.get(i));
                                        items.add(entity);
                                    }
                                }
                            } else if (size >= 14) {
                                for (int i = 0; i < signAwardResList.size(); i++) {
                                    if (i == size - 1) {
                                        SignMultipleEntity entity = new SignMultipleEntity(SignMultipleEntity.ITEM_FOOTER_4SPAN, signAwardResList.get(i));
                                        items.add(entity);
                                    } else {
                                        SignMultipleEntity entity = new SignMultipleEntity(SignMultipleEntity.ITEM_MONTH, signAwardResList.get(i));
                                        items.add(entity);
                                    }
                                }
                            }else {
                                for (int i = 0; i < signAwardResList.size(); i++) {
                                    if (i == size - 1) {
                                        SignMultipleEntity entity = new SignMultipleEntity(SignMultipleEntity.ITEM_FOOTER_4SPAN, signAwardResList.get(i));
                                        items.add(entity);
                                    } else {
                                        SignMultipleEntity entity = new SignMultipleEntity(SignMultipleEntity.ITEM_MONTH, signAwardResList.get(i));
                                        items.add(entity);
                                    }
                                }
                            }
                        }
                        return items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<SignMultipleEntity>>(mView, true, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(List<SignMultipleEntity> signMultipleEntities) {
                        if (mView != null) mView.loadClockData(signMultipleEntities);
                    }
                });
    }

    @Override
    public void punchTheClock() {
        dataManager.punchTheClock().compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<PunchEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(PunchEntity punchEntity) {
                        // No arguments are sent, and nothing here calls getPunchClockData again
                        // afterwards; refreshing the items is left to the view.
                        if (mView != null) mView.punchSuccessful(punchEntity);
                    }
                });
    }
}
