/*
 * Loads time-period data for the killer screen and routes it to one of two view callbacks.
 * getDurationData asks dataManager for the durations and unwraps the response with
 * ResponseTransformer. The work runs on the io scheduler and the result is delivered on the main
 * thread. There, the refreshType captured by the callback picks either reload or load.
 */
package app.presenter;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.KillerContract;
import com.telvito.qyyz.entity.response.DurationEntity;
import rx.android.scheduler.MainThreadScheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 杀手 Presenter
 */
public class KillerPresenter extends BasePresenter<KillerContract.View> implements KillerContract.Presenter {

    /**
     * 获取时段数据
     *
     * @param refreshType 为1时回调 reloadDurationData
     */
    @Override
    public void getDurationData(int refreshType) {
        // This guard has to come before the chain, because building it calls mView.bindToLife() at
        // once and would throw a NullPointerException with no view attached.
        if (mView == null) {
            return;
        }
       dataManager.getDurations()
                 .compose(mView.bindToLife())
                 .compose(ResponseTransformer.handleResult())
                 .subscribeOn(Schedulers.io())
                 .observeOn(MainThreadScheduler.mainThread())
                 .subscribe(new SuccessObserver<List<DurationEntity>>(mView, true, SuccessObserver.LOADING) {
                             @Override
                             public void onSuccess(List<DurationEntity> entity) {
                                 // mView is checked again here because the result arrives
                                 // asynchronously, later than the moment the request was started.
                                 if (mView==null){
                                     return;
                                 }
                                 // Only refreshType 1 goes to reloadDurationData. Every other
                                 // value, including 0 and negatives, goes to loadDurationData.
                                 if (refreshType == 1) {
                                     mView.reloadDurationData(entity);
                                 } else {
                                     mView.loadDurationData(entity);
                                 }
                             }
                         }
                 );
    }
}
