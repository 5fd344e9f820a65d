/*
 * Fetches order detail data for boxes and turns it into a list of label/value rows plus a title
 * and subtitle, chosen by the order status string, before handing both to the BoxContract view. It
 * also loads a target box, cancels orders and confirms receipt. The two detail methods go through
 * the base class's addObservable; getTargetBox builds its Rx chain inline.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.content.res.Resources;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import com.telvito.store.app.App;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.BoxContract;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.CancelOrderEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.dtw.mw.R;

import java.util.ArrayList;
import java.util.Map;

public class BoxPresenter extends BasePresenter<BoxContract.View> implements BoxContract.Presenter {

    @Override
    public void getOrderBoxDetails(String orderId) {
        // getMap comes from BasePresenter, and orderId is the only key this method adds to it.
        Map<String, String> params = getMap();
        params.put("orderId", orderId);
        // The endpoint and the observer both go to addObservable from the base class, so no
        // scheduler or lifecycle chain is written here.
        addObservable(dataManager.getBoxDetails(params), new SuccessObserver<BoxDetailsEntity>(mView) {
            @Override
            public void onSuccess(BoxDetailsEntity data) {
                if (mView != null) {
                    ArrayList<BoxDetailsEntity> list = new ArrayList<>();
                    // Resources are read from the application instance inside onSuccess, so string
                    // lookups happen only when a response arrives.
                    Resources resources = App.getInstance().getResources();
                    // The serial-number row is always first, whatever the status.
                    list.add(new BoxDetailsEntity(resources.getString(R.string.text_serial), data.getOrderNo()));
                    // Only "1", "2" and "5" are handled. For any other status the list holds just
                    // the serial row, and the title and subtitle keep whatever the server sent.
                    // For example, status "5" gives five rows: serial, time, pay state, pay time
                    // and method.
                    switch (data.getOrderStatus()) {
                        case "1": //待支付
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_time), data.getCreateDate()));
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_pay_state), resources.getString(R.string.text_pending_payment)));
                            // The failure time is formatted into the text_pay_hint string as its
                            // argument.
                            data.setTitle(resources.getString(R.string.text_pay_hint, data.getFailureTime()));
                            data.setSubtitle(data.getUpdateDate());
                            break;
                        case "2": //已取消
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_time), data.getCreateDate()));
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_pay_state), resources.getString(R.string.text_canceled)));
                            data.setTitle(resources.getString(R.string.text_canceled));
                            data.setSubtitle(data.getUpdateDate());
                            break;
                        case "5": //已支付
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_time), data.getCreateDate()));
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_pay_state), resources.getString(R.string.text_paid_n)));
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_pay_time), data.getPayTime()));
                            // This path always shows money-buy as the method, without looking at
                            // orderType, unlike getOrderDetails.
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_method_n), resources.getString(R.string.text_money_buy)));
                            data.setTitle(resources.getString(R.string.text_pay_ok));
                            data.setSubtitle(data.getUpdateDate());
                            break;
                    }
                    // data now carries the title and subtitle set above, and is passed together
                    // with the rows.
                    mView.setOrderDetails(data, list);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only delegates, so errors get the same handling as in SuccessObserver.
                super.onError(t);
            }
        });
    }

    @Override
    public void getOrderDetails(String orderId) {
        // Resources are read once before the request is sent and captured by the observer.
        Resources resources = App.getInstance().getResources();
        Map<String, String> params = getMap();
        params.put("orderId", orderId);
        // This uses a different endpoint from getOrderBoxDetails and passes the LOADING flag to
        // SuccessObserver.
        addObservable(dataManager.getBoxDetailsByOrder(params), new SuccessObserver<BoxDetailsEntity>(mView, SuccessObserver.LOADING) {

            @Override
            public void onSuccess(BoxDetailsEntity data) {
                if (mView != null) {
                    ArrayList<BoxDetailsEntity> list = new ArrayList<>();
                    list.add(new BoxDetailsEntity(resources.getString(R.string.text_serial), data.getOrderNo()));
                    // Here the time row is added before the switch, so every status, including
                    // unhandled ones, gets serial and time rows.
                    list.add(new BoxDetailsEntity(resources.getString(R.string.text_time), data.getCreateDate()));
                    // Statuses "3", "4" and "5" produce the same three rows and differ only in
                    // title: menu_deliver, menu_receive or text_pay_ok. No subtitle is set in any
                    // case here.
                    switch (data.getOrderStatus()) {
                        case "1": //待支付
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_pay_state), resources.getString(R.string.text_pending_payment)));
                            data.setTitle(resources.getString(R.string.text_pay_hint, data.getFailureTime()));
                            break;
                        case "2": //已取消
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_pay_state), resources.getString(R.string.text_canceled)));
                            data.setTitle(resources.getString(R.string.text_canceled));
                            break;
                        case "3":
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_pay_state), resources.getString(R.string.text_paid_n)));
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_pay_time), data.getPayTime()));
                            // Method label from orderType: "1" gives text_box_extraction, "3"
                            // gives text_money_buy, and any other value gives text_coin_buy. For
                            // example, orderType "2" shows the coin-buy label.
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_method_n), data.getOrderType().equals("1") ? resources.getString(R.string.text_box_extraction) : data.getOrderType().equals("3") ? resources.getString(R.string.text_money_buy) : resources.getString(R.string.text_coin_buy)));
                            data.setTitle(resources.getString(R.string.menu_deliver));
                            break;
                        case "4":
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_pay_state), resources.getString(R.string.text_paid_n)));
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_pay_time), data.getPayTime()));
                            // Same orderType mapping as case "3".
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_method_n), data.getOrderType().equals("1") ? resources.getString(R.string.text_box_extraction) : data.getOrderType().equals("3") ? resources.getString(R.string.text_money_buy) : resources.getString(R.string.text_coin_buy)));
                            data.setTitle(resources.getString(R.string.menu_receive));
                            break;
                        case "5":
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_pay_state), resources.getString(R.string.text_paid_n)));
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_pay_time), data.getPayTime()));
                            // Same orderType mapping as case "3". Only the title differs.
                            list.add(new BoxDetailsEntity(resources.getString(R.string.text_method_n), data.getOrderType().equals("1") ? resources.getString(R.string.text_box_extraction) : data.getOrderType().equals("3") ? resources.getString(R.string.text_money_buy) : resources.getString(R.string.text_coin_buy)));
                            data.setTitle(resources.getString(R.string.text_pay_ok));
                            break;
                    }
                    mView.setOrderDetails(data, list);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    @Override
    public void getTargetBox(int letterId) {  //请求目标盒子
        // This chain does not use addObservable: it binds to the view lifecycle and handles the
        // response itself, then delivers on the main thread.
        dataManager.getTargetBox(letterId)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<CaseEntity>(mView) {
                    @Override
                    public void onSuccess(CaseEntity entity) {
                        if (mView != null) {
                            mView.loadTargetBox(entity);
                        }
                    }
                });
    }

    @Override
    public void postCancelOrder(String orderId, String memberId) {
        // orderId and memberId are wrapped in one CancelOrderEntity body. On success only the
        // view's CancelOrder callback runs, and the returned String is ignored.
        addObservable(dataManager.cancelOrder(new CancelOrderEntity(orderId, memberId)), new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.CancelOrder();
                }
            }
        });
    }

    @Override
    public void postConfirmReceive(String orderId, String memberId) {
        // Confirm-receive sends the same CancelOrderEntity body type, but to the
        // confirmCancelOrder endpoint. Success triggers ConfirmReceive.
        addObservable(dataManager.confirmCancelOrder(new CancelOrderEntity(orderId, memberId)), new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.ConfirmReceive();
                }
            }
        });
    }
}
