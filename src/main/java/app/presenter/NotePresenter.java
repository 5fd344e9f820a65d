/*
 * Fetches the config and the coupons usable for a box order and passes them to the view. getConfig
 * builds its own lifecycle-bound chain on the io scheduler, while the coupon request goes through
 * addObservable with a parameter map.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.NoteContract;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.ConfigEntity;

import java.util.Map;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NotePresenter extends BasePresenter<NoteContract.View> implements NoteContract.Presenter {

    @Override
    public void getConfig() {
        // bindToLife is called on mView directly, so a view must be attached when getConfig runs.
        dataManager.getConfig()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<ConfigEntity>(mView) {
                    @Override
                    public void onSuccess(ConfigEntity entity) {
                        if (mView != null)
                        {
                            mView.loadConfig(entity);
                        }
                    }
                });
    }

    @Override
    public void getEffectiveCoupon(int boxId, int userCouponId, int multiCount) {
        Map<String, String> map = getMap();
        // All values are sent as strings: getEffectiveCoupon(7, -1, 2) sends boxId "7" and
        // multiCount "2" with no userCouponId.
        map.put("boxId", String.valueOf(boxId));
        map.put("multiCount", String.valueOf(multiCount));

        //用户已选择的超值卡
        if (userCouponId!=-1){
            // -1 marks that no card was chosen, so the key is omitted rather than sent.
            map.put("userCouponId", String.valueOf(userCouponId));
        }

        addObservable(dataManager.getCoupons(map),new SuccessObserver<Paging<CouponEntity>>(mView){
            @Override
            public void onSuccess(Paging<CouponEntity> entity) {
                if (mView != null)
                {
                    mView.loadAvailableCoupon(entity);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // After the base error handling, getCouponFailed lets the view react to the failed
                // lookup.
                super.onError(throwable);
                if (mView != null)
                    mView.getCouponFailed();
            }
        });
    }
}
