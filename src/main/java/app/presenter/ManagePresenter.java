/*
 * Fetches one page of addresses. getManageAddress forwards pageNo and pageSize unchanged to
 * dataManager.getAddressPage and runs the call on the io scheduler. It passes the resulting Paging
 * of ManageEntity to the view's loadManageAddress.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.ManageContract;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.Paging;
import app.net.SuccessObserver;
import app.net.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.android.scheduler.MainThreadScheduler;

public class ManagePresenter extends BasePresenter<ManageContract.View> implements ManageContract.Presenter {

    @Override
    public void getManageAddress(int pageNo, int pageSize) {
        dataManager.getAddressPage(pageNo,pageSize)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<Paging<ManageEntity>>(mView, true, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(Paging<ManageEntity> data) {
                        // The check covers mView being cleared before the response arrives; in
                        // that case the page is dropped.
                        if (mView != null){
                            mView.loadManageAddress(data);
                        }
                    }
                });
    }
}
