/*
 * Presenter that fetches the coupons usable for a box and, when there are any, frames them with a
 * head row and a tail row for the selector list. On failure the view's onErrors is called.
 */
package app.presenter;

import app.net.SuccessObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.SelectorCouponContract;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.Paging;

import java.util.List;
import java.util.Map;

public class SelectorCouponPresenter extends BasePresenter<SelectorCouponContract.View> implements SelectorCouponContract.Presenter {

    @Override
    public void getEffectiveCoupon(int boxType, int count) {
       Map<String, String> map = getMap();
        // boxType is sent under the boxId key. multiCount is sent only for a positive count, so 0
        // or a negative count leaves it out.
        map.put("boxId", String.valueOf(boxType));
        if (count > 0) {
            map.put("multiCount", String.valueOf(count));
        }

        addObservable(dataManager.getCoupons(map), new SuccessObserver<Paging<CouponEntity>>(mView) {

            @Override
            public void onSuccess(Paging<CouponEntity> data) {

                if (mView != null){
                    List<CouponEntity> coupons = data.getData();
                    // With no coupons the empty list goes to the view unchanged, with no head or
                    // tail row.
                    if (coupons.size() > 0) {
                        //加首部 item
                        CouponEntity head = new CouponEntity();
                        head.setIndex(CouponEntity.HEAD);
                        // The head label is built from the size before the head is inserted, so it
                        // counts only real coupons. With 3 coupons it reads "3张", and the list
                        // becomes head, 3 coupons, tail: 5 entries.
                        head.setCouponName(data.getData().size()+"张");
                        // The head and tail rows are added to the list returned by getData, and
                        // that same list is passed to the view.
                        coupons.add(0,head);

                        //tail
                        CouponEntity tail = new CouponEntity();
                        tail.setIndex(CouponEntity.TAIL);
                        coupons.add(tail);
                    }
                    mView.loadAvailableCoupon(coupons);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(mView!=null){
                    mView.onErrors();
                }
            }
        });
    }
}
