/*
 * Loads one page of history notices. getHistoryNotice hands both paging values to
 * dataManager.getHistoryNotice and runs the call on the io scheduler. A successful Paging of
 * MatchEntity is passed to the view's loadHistoryNotice.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.MatchContract;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.MatchEntity;
import app.net.SuccessObserver;
import app.net.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.android.scheduler.MainThreadScheduler;

public class MatchPresenter extends BasePresenter<MatchContract.View> implements MatchContract.Presenter{
    @Override
    public void getHistoryNotice(int pageNo, int pageSize) {
        dataManager.getHistoryNotice(pageSize, pageNo)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<Paging<MatchEntity>>(mView, true, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(Paging<MatchEntity> data) {
                        // If mView was cleared before the response arrives, the result is
                        // discarded instead of delivered.
                        if (mView !=null){
                            mView.loadHistoryNotice(data);
                        }
                    }
                });
    }



}
