/*
 * Drives the product screen: each public method sends one dataManager request, unwraps it through
 * ResponseTransformer, runs it off the main thread and hands the result to a ProductContract.View
 * callback. getBoxList is a two-stage pipeline that pushes the box list to the view first and then
 * a flattened, optionally price-filtered goods list. getAllBox likewise filters boxes by price,
 * depending on AppPrefs flags. Both filters parse price strings as double and keep only values
 * strictly below a fixed limit. addWish builds its form from getMap() and goes through
 * addObservable instead of composing the chain itself.
 */
package app.presenter;

import android.text.TextUtils;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import app.prefs.AppPrefs;
import com.blankj.utilcode.util.CollectionUtils;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.ProductContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import io.reactivex.rxjava3.functions.Consumer;
import rx.android.scheduler.MainThreadScheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 商品页面 Presenter
 */
public class ProductPresenter extends BasePresenter<ProductContract.View> implements ProductContract.Presenter {

    /**
     * 获取盒子列表及其中的礼物
     */
    @Override
    public void getBoxList(int cellId) {
        // Thread hops: doOnNext runs on the main thread, so loadBoxList is called there. The
        // flattening map then moves back to io, and the last observeOn returns to main for
        // loadGiftList.
        dataManager.getBoxList(cellId)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .doOnNext((Consumer<List<GiftEntity>>) pagesEntity -> {
                    if (mView==null){
                        return;
                    }
                    // Reverses the list in place, so the same reversed list reaches both
                    // loadBoxList and flattenGiftGoods. For server order [A, B, C] the view gets
                    // [C, B, A], and the backward walk in flattenGiftGoods then yields the goods
                    // of A, then B, then C.
                    Collections.reverse(pagesEntity);
                    mView.loadBoxList(pagesEntity);
                })
                .observeOn(Schedulers.io())
                .map(pagesEntity -> flattenGiftGoods(pagesEntity))
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<List<GiftEntity.GoodsVosBean>>(mView, true, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(List<GiftEntity.GoodsVosBean> entities) {
                        if (mView==null){
                            return;
                        }
                        mView.loadGiftList(entities);
                    }
                });
    }

    // Collects the goods of all boxes (last box first); with the rule active only goods under 5000 remain
    private static List<GiftEntity.GoodsVosBean> flattenGiftGoods(List<GiftEntity> pagesEntity) throws Throwable {
        ArrayList<GiftEntity.GoodsVosBean> giftList = new ArrayList<>();
        for (int i = pagesEntity.size() - 1; i >= 0; i--) {
            GiftEntity entity = pagesEntity.get(i);
            List<GiftEntity.GoodsVosBean> entityList = entity.getGoodsVos();
            // Boxes whose goods list is null or empty are skipped, and null goods inside a list
            // are dropped.
            if (!CollectionUtils.isEmpty(entityList)) {
                for (GiftEntity.GoodsVosBean goodsVosBean : entityList) {
                    if (goodsVosBean != null) {
                        // Writes the box's rank icon onto the good itself, so the icon travels
                        // with it into the flat list.
                        goodsVosBean.setPrizeRankIcon(entity.getPrizeRankIcon());
                        giftList.add(goodsVosBean);
                    }
                }
            }
        }
        // The filter runs after the full list is built, so the order from the backward walk is
        // kept for the goods that remain.
        if (AppPrefs.isHuaWeiRuleActive()) {
            ArrayList<GiftEntity.GoodsVosBean> openGiftList = new ArrayList<>();
            for (GiftEntity.GoodsVosBean bean : giftList) {
                // The comparison is strict: a price of "4999.99" stays and "5000" is dropped.
                if (Double.parseDouble(bean.getPriceCash()) < 5000) {
                    openGiftList.add(bean);
                }
            }
            return openGiftList;
        }
        return giftList;
    }
    /**
     * 获取盒子参数
     *
     */
    @Override
    public void getBoxParams(BoxEntity box) {
        // The box argument is captured by the callback, so loadBoxParams receives both the box and
        // its parameters.
        dataManager.getHomeBoxParams(box.getId())
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<List<HomeBoxParamsEntity>>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(List<HomeBoxParamsEntity> entity) {
                        if (mView==null){
                            return;
                        }
                        mView.loadBoxParams(box, entity);
                    }
                });
    }

    /**
     * 获取所有蛋列表
     *
     * @param boxType 盒蛋类型
     */
    @Override
    public void getAllBox(String boxType) {
        dataManager.getBox(boxType)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .map(ProductPresenter::filterCheapBoxes)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<List<BoxEntity>>(mView) {
                    @Override
                    public void onSuccess(List<BoxEntity> entity) {
                        if (mView==null){
                            return;
                        }
                        mView.loadAllBox(entity);
                    }
                });
    }

    // With either rule active only boxes priced under 200 remain
    private static List<BoxEntity> filterCheapBoxes(List<BoxEntity> boxEntities) throws Throwable {
        // With both flags off, the same list is returned unchanged and no copy is made.
        if (!AppPrefs.isHuaWeiRuleActive() && !AppPrefs.isTestMode()) {
            return boxEntities;
        }
        ArrayList<BoxEntity> priceRuleBoxes = new ArrayList<>();
        for (BoxEntity boxEntity : boxEntities) {
            // For prices "150", "200" and "250" only the "150" box is kept, since 200 is not below
            // 200.
            if (Double.parseDouble(boxEntity.getPrice()) < 200) {
                priceRuleBoxes.add(boxEntity);
            }
        }
        return priceRuleBoxes;
    }

    /**
     * 获取目标盒子
     */
    @Override
    public void getTargetBox(int activityId) {
        dataManager.getTargetBox(activityId)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<CaseEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(CaseEntity entity) {
                        if (mView==null){
                            return;
                        }
                        mView.loadTargetBox(entity);
                    }
                });
    }

    /**
     * 许愿
     */
    @Override
    public void addWish(String boxId, String brand, String goodsName, String type) {
        Map<String, String> map = getMap();
        // TextUtils.isEmpty is true for both null and "", so boxId is sent only when it has text.
        // brand, goodsName and type are always put, even when null.
        if(!TextUtils.isEmpty(boxId)){
            map.put("boxId", boxId);
        }
        map.put("brand", brand);
        map.put("goodsName", goodsName);
        map.put("type", type);
        addObservable(dataManager.submitFeedback(map), new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
            @Override public void onSuccess(String entity) {
                if (mView==null){
                    return;
                }
                // Tells the user that the wish has been received.
                mView.toast("您的心愿我们已经收到");
            }
        });
    }
}
