/*
 * Presenter for the order list screen. It pages orders by status, deletes an order, confirms
 * receipt, and fetches a target box by count. Most calls go through addObservable with a
 * SuccessObserver and pass results to the view only while mView is non-null. getTargetBox builds
 * its own lifecycle-bound Rx chain instead. lastClickTime throttles repeated delete taps.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.OrderContract;
import com.telvito.qyyz.entity.CancelOrderEntity;
import com.telvito.qyyz.entity.OrderEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.Map;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {
    /**
     * Time in milliseconds of the last accepted delete tap, checked against a 1000 ms window.
     */
    public long lastClickTime = 0;

    /**
     * 删除订单
     */
    @Override
    public void postDeleteOrder(OrderEntity.DataBean order) {
        long time = System.currentTimeMillis();
        // A tap within 1000 ms of the last accepted one is ignored. The stamp is set before the
        // request, so it applies whether or not the request succeeds.
        if ((time - lastClickTime) > 1000) {
            //防止多次点击
            lastClickTime = time;
            Map<String, String> map = getMap();
            // The order's own box flag and id are sent as they are. The view removes the order
            // locally only after the server confirms.
            map.put("isBoxGoods", order.getIsBoxOrder());
            map.put("orderId", order.getId());
            addObservable(dataManager.applyForm(map), new SuccessObserver<String>(mView,SuccessObserver.LOADING) {
                @Override
                public void onSuccess(String data) {
                    if(mView!=null){
                        mView.postDeleteOrder(order); // 真正删除
                    }
                }
            });
        }
    }

    @Override
    public void getOrderList(String orderStatus, String pageNo) {
        Map<String, String> map = getMap();
        // orderStatus and pageNo are passed as strings without checks. The page size is fixed at
        // 20.
        map.put("orderStatus", orderStatus);
        map.put("pageNo", pageNo);
        map.put("pageSize", "20");
        addObservable(dataManager.getOrder(map), new SuccessObserver<OrderEntity>(mView,true) {
            @Override
            public void onSuccess(OrderEntity o) {
                if(mView!=null){
                    mView.setOrderList(o.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure goes through super.onError first, then onErrors lets the view end its
                // loading or paging state.
                if(mView!=null){
                    mView.onErrors();
                }
            }
        });
    }

    @Override
    public void postConfirmReceive(String id, String orderNo) {
        // The id and order number are wrapped in a CancelOrderEntity and sent to
        // confirmCancelOrder. The view's ConfirmReceive is called only on success.
        addObservable(dataManager.confirmCancelOrder(new CancelOrderEntity(id, orderNo)), new SuccessObserver<String>(mView,SuccessObserver.LOADING) {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.ConfirmReceive();
                }
            }
        });
    }

    @Override
    public void getTargetBox(int count){
        // This uses the same chain as the config request: bound to the view's lifecycle, unwrapped
        // by handleResult, run on io, and delivered on the main thread.
        dataManager.getTargetBox(count)
                .compose( mView.bindToLife())  //auto unsubscribe
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new SuccessObserver<CaseEntity>(mView) {
                    @Override
                    public void onSuccess(CaseEntity data) {
                        if(mView!=null){
                            mView.loadTargetBox(data);
                        }
                    }
                });
    }
}
