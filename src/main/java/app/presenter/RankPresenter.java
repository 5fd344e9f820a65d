/*
 * Fetches the ranking list for the rank screen. getRankData requests it from dataManager, unwraps
 * it with ResponseTransformer, works on io and hands the list to loadRankData on the main thread.
 */
package app.presenter;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.RankContract;
import com.telvito.qyyz.entity.response.RankEntity;
import rx.android.scheduler.MainThreadScheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 排行
 */
public class RankPresenter extends BasePresenter<RankContract.View> implements RankContract.Presenter {
    /**
     * 获取排名 数据
     */
    @Override
    public void getRankData() {
        // There is no up-front mView check here, so call this only while a view is attached:
        // mView.bindToLife() is dereferenced as soon as the chain is built.
        dataManager.getRankData()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<List<RankEntity>>(mView, true, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(List<RankEntity> entity) {
                        if (mView==null){
                            return;
                        }
                        mView.loadRankData(entity);
                    }

                });
    }
}
