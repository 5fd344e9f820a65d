/*
 * Loads the rush list and the gift box list for the view and toggles a rush notification. Each
 * request builds its chain here: it is bound to the view lifecycle, unwrapped by
 * ResponseTransformer, subscribed on the io scheduler, then delivered on the main thread. The map
 * steps sit between subscribeOn and observeOn, so reshaping and filtering run off the main thread
 * and only the result reaches the view.
 */
package app.presenter;

import com.blankj.utilcode.util.CollectionUtils;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.RushContract;
import com.telvito.qyyz.entity.local.CombinationEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.entity.response.RushEntity;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import app.prefs.AppPrefs;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RushPresenter extends BasePresenter<RushContract.View> implements RushContract.Presenter {


    @Override
    public void changeNotify(int rushId, int notify) {
        // The view is dereferenced for bindToLife, so a view must be attached when this is called;
        // success only tells the view to refresh, and the returned string is not read.
        dataManager.changeNotify(rushId, notify)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(String s) {
                        if (mView != null) {
                            mView.notifyChange();
                        }
                    }
                });
    }

    @Override
    public void getBoxList(int size) {
        dataManager.getGifts(size)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .map(new Function<List<GiftEntity>, CombinationEntity>() {
                    @Override
                    public CombinationEntity apply(List<GiftEntity> giftEntities) throws Throwable {
                        // Builds two views of the same gift list: child flattens every gift's
                        // goods, and parent keeps the gifts with a nonzero percent in reverse
                        // order.
                        CombinationEntity entity = new CombinationEntity();
                        List<GiftEntity.GoodsVosBean> childBean = new ArrayList<>();
                        for (int i = 0; i < giftEntities.size(); i++) {
                            GiftEntity giftEntity = giftEntities.get(i);
                            List<GiftEntity.GoodsVosBean> goodsVos = giftEntity.getGoodsVos();
                            // Gifts with a null or empty goods list add nothing, and null goods
                            // entries are skipped.
                            if (!CollectionUtils.isEmpty(goodsVos)) {
                                for (GiftEntity.GoodsVosBean vosBean : goodsVos) {
                                    if (vosBean == null) continue;
                                    // Each goods bean is changed in place to carry its gift's
                                    // prize rank icon, so the flattened list can still show the
                                    // tier.
                                    vosBean.setPrizeRankIcon(giftEntity.getPrizeRankIcon());
                                    childBean.add(vosBean);
                                }

                            }
                        }
                        entity.setChild(childBean);
                        List<GiftEntity> giftEntities2 = new ArrayList<>();
                        // Walking backward reverses the server order: gifts A with percent "10", B
                        // with "0" and C with "5" give a parent list of C then A.
                        for (int i = giftEntities.size() - 1; i >= 0; i--) {
                            GiftEntity giftEntity = giftEntities.get(i);
                            // Only a percent exactly equal to the string "0" is dropped; a null
                            // percent is kept.
                            if (!"0".equals(giftEntity.getPercent())) {
                                giftEntities2.add(giftEntity);
                            }
                        }
                        entity.setParent(giftEntities2);
                        return entity;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<CombinationEntity>(mView, true, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(CombinationEntity entity) {
                        if (mView != null)
                            mView.loadBoxList(entity);
                    }

                });

    }

    @Override
    public void getRushData(int size, int page ) {
        Logger.log(" ---------- 2222 --- getRushData sssssss");

        dataManager.getRushList(size, page)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .map(new Function<List<RushEntity>, List<RushEntity>>() {
                    @Override
                    public List<RushEntity> apply(List<RushEntity> entities) throws Throwable {
                        // When either flag in AppPrefs is set, only rushes priced under 200 are
                        // passed on: "199.5" is kept and "200" is dropped.
                        if(AppPrefs.isHuaWeiRuleActive() || AppPrefs.isTestMode()){
                            List<RushEntity> rushEntities = new ArrayList<>();
                            for (RushEntity entity : entities) {
                                // A price that cannot be parsed throws inside map, which ends the
                                // stream through the observer's onError.
                                if (Double.parseDouble(entity.getBoxPrice()) < 200) {
                                    rushEntities.add(entity);
                                }
                            }
                            return rushEntities;
                        }else {
                            return entities;
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<RushEntity>> (mView, true, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(List<RushEntity> rushEntities) {
                        if (mView != null)
                            mView.loadRushData(rushEntities);
                    }
                });
    }


}
