/*
 * Drives a product detail screen. Each method issues one dataManager request on the io scheduler,
 * passes it through ResponseTransformer.handleResult and a SuccessObserver, and hands the result
 * to one view callback. getCommodity also pre-selects a value for every attribute before the view
 * sees the product. collectCommodity and cancelCommodity show a toast and set the view's
 * collection state. The methods share no state besides mView.
 */
package app.presenter;

import com.blankj.utilcode.util.CollectionUtils;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.PreviewContract;
import com.telvito.qyyz.entity.response.AttributeEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;

import java.util.List;

import app.net.SuccessObserver;
import app.net.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.android.scheduler.MainThreadScheduler;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * 商品详情预览
 */
public class PreviewPresenter extends BasePresenter<PreviewContract.View> implements PreviewContract.Presenter {

    @Override
    public void getCommodity(int id) {
        dataManager.getCommodity(id)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<CommodityEntity>() {
                    @Override
                    public void accept(CommodityEntity entity) throws Throwable {
                        // 每个属性默认选中第一个属性值
                        for (CommodityEntity.GoodsAttrKeyVosDTO type : entity.getGoodsAttrKeyVos()) {
                            List<CommodityEntity.GoodsAttrKeyVosDTO.GoodsAttrValVosDTO> childs = type.getGoodsAttrValVos();
                            // Each attribute's targetId becomes the id of its first value. An
                            // attribute whose values have ids [12, 15] gets targetId 12, while one
                            // with a null or empty value list keeps its previous targetId.
                            if (CollectionUtils.isNotEmpty(childs))
                                type.setTargetId(childs.get(0).getId());
                        }
                    }
                })
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<CommodityEntity>(mView, true, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(CommodityEntity data) {
                        if (mView != null)
                            mView.loadCommodity(data);
                    }
                });
    }

    @Override
    public void getCommodityPrice(String code) {
        // The code string is passed through unchanged, and the returned AttributeEntity goes to
        // loadCommodityPrice with no further processing.
        dataManager.getCommodityPrice(code)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<AttributeEntity>(mView, true, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(AttributeEntity data) {
                        if (mView != null)
                            mView.loadCommodityPrice(data);
                    }
                });
    }

    @Override
    public void getTargetBox(int id) {
        // The CaseEntity is handed to loadTargetBox as returned. This observer is built without
        // the true argument that getCommodity and getCommodityPrice pass.
        dataManager.getTargetBox(id)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<CaseEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(CaseEntity data) {
                        if (mView != null)
                            mView.loadTargetBox(data);
                    }
                });
    }

    @Override
    public void getUserTreasure() {
        // This observer gets only the view, without the LOADING constant the other requests in
        // this class pass.
        dataManager.getUserTreasure()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<TreasureEntity>(mView) {
                    @Override
                    public void onSuccess(TreasureEntity data) {
                        if (mView != null)
                            mView.loadUserTreasure(data);
                    }
                });
    }

    @Override
    public void collectCommodity(int id) {
        dataManager.collectCommodity(id)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(String json) {
                        // On success this shows 已收藏 and sets the collection state to true. On
                        // failure modifyCollectionState is not called, so the view's state stays
                        // as it was.
                        if (mView != null) {
                            mView.toast("已收藏");
                            mView.modifyCollectionState(true);
                        }
                    }
                });
    }

    @Override
    public void cancelCommodity(int id) {
        dataManager.cancelCommodity(id)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(String json) {
                        // Mirrors collectCommodity with the opposite state, so a failed cancel
                        // leaves the collection state unchanged.
                        if (mView != null) {
                            mView.toast("已取消收藏");
                            mView.modifyCollectionState(false);
                        }
                    }
                });
    }
}
