/*
 * Serves the coupon screen. getCouponList loads one page of coupons for a status value and hands
 * the Paging to the view. getTargetBox loads a CaseEntity by id and returns it together with two
 * numbers supplied by the caller. Both methods run their request on the io scheduler through
 * ResponseTransformer.handleResult and a SuccessObserver.
 */
package presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.CouponContract;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.CaseEntity;
import app.net.SuccessObserver;
import app.net.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.android.scheduler.MainThreadScheduler;

public class CouponPresenter extends BasePresenter<CouponContract.View>  implements CouponContract.Presenter{
    @Override
    public void getCouponList(int status, int pageNo, int pageSize) {

        // status, pageNo and pageSize are passed to dataManager in the order they arrive, with no
        // range checks here.
        dataManager.getCouponList(status, pageNo, pageSize)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<Paging<CouponEntity>>(mView, true, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(Paging<CouponEntity> data) {
                        if (mView != null){
                            mView.loadCouponData(data);
                        }
                    }
                });
    }

    @Override
    public void getTargetBox(int id, int index, int count) {
        // index and count are not sent with the request. The anonymous observer captures them and
        // passes them back to loadTargetBox beside the box, so a call with index 2 and count 1
        // delivers the CaseEntity together with 2 and 1.
        dataManager.getTargetBox(id)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new SuccessObserver<CaseEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(CaseEntity data) {
                        if (mView != null){
                            mView.loadTargetBox(data,index, count);
                        }
                    }
                });
    }
}
