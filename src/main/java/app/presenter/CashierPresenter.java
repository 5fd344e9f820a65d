package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.CashierContract;
import com.telvito.qyyz.core.http.BaseResponse;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.BusinessEntity;
import com.telvito.qyyz.entity.ZSPayEntity;
import com.telvito.qyyz.entity.response.BoxResponse;
import com.telvito.qyyz.entity.response.PayEntity;
import com.telvito.qyyz.entity.response.PaymentEntity;
import com.telvito.qyyz.entity.response.SecResponse;

import java.util.List;
import java.util.Map;

import app.net.SuccessObserver;
import io.reactivex.rxjava3.core.Observable;

/**
 * 收银台: creates box, seckill-box, goods and postage orders and pays them. Payment types 4, 5
 * and 7 go through the ZS (招行) channel and come back as cmbPayResult, 2 as wechatPayResult,
 * the others as alipayResult. Order types: 1 pick-up, 2 box, 3 goods in cash, 4 goods in beans.
 */
public class CashierPresenter extends BasePresenter<CashierContract.View> implements CashierContract.Presenter {

    @Override
    public void getBoxDetail(int orderId) {
        Map<String, String> map = getMap();
        map.put("orderId", orderId + "");
        addObservable(dataManager.getBoxDetails(map), new SuccessObserver<BoxDetailsEntity>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(BoxDetailsEntity entity) {
                if (mView != null) {
                    mView.loadBoxDetail(entity);
                }
            }
        });
    }

    @Override
    public void getOrderDetail(int orderId) {
        Map<String, String> map = getMap();
        map.put("orderId", orderId + "");
        addObservable(dataManager.getBoxDetailsByOrder(map), new SuccessObserver<BoxDetailsEntity>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(BoxDetailsEntity entity) {
                if (mView != null) {
                    mView.loadOrderDetail(entity);
                }
            }
        });
    }

    @Override
    public void getPaymentMethod() {
        addObservable(dataManager.getPaymentMethod(), new SuccessObserver<List<PaymentEntity>>(mView, true) {
            @Override
            public void onSuccess(List<PaymentEntity> list) {
                if (mView != null) {
                    mView.loadPaymentMethod(list);
                }
            }
        });
    }

    // ---- box orders ----

    @Override
    public void getBoxOrder(int paymentId, int boxId, Integer count, String orderId) {
        getCreateBoxOrder(paymentId, boxId, count, null, orderId);
    }

    @Override
    public void getBoxOrderByCmb(int paymentId, int boxId, Integer count, String orderId, int bankno) {
        getCreateBoxOrder(bankno, boxId, count, null, orderId);
    }

    @Override
    public void getBoxOrderByHsty(int paymentId, int boxId, Integer count, String orderId, int bankno) {
        getCreateBoxOrder(bankno, boxId, count, null, orderId);
    }

    @Override
    public void getBoxOrderByWeChatPay(int paymentId, int boxId, Integer count, String orderId) {
        getCreateBoxOrder(2, boxId, count, null, orderId);
    }

    /**
     * Called as (payType, boxId, count, userCouponId or null, isMultiOpen "1"/"0"). The order id
     * is handed to the view first, so a retry pays this order instead of making a new one.
     */
    @Override
    public void getCreateBoxOrder(int payType, int boxId, int count, Integer userCouponId, String isMultiOpen) {
        addObservable(dataManager.openBox(boxId, count, userCouponId, isMultiOpen), new SuccessObserver<BoxResponse>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(BoxResponse response) {
                if (mView == null) return;
                mView.saveOrderId(response.getOrderId());
                BusinessEntity entity = new BusinessEntity(2, response.getOrderId());
                entity.setBoxId(boxId + "");
                entity.setCount(count + "");
                entity.setMultipleOpen("1".equals(isMultiOpen));
                startPay(payType, 2, entity, dataManager.setUserInfo(response.getOrderId(), payType + ""));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.payFailed();
            }
        });
    }

    /**
     * Pays an existing box order, called as (payType, orderId).
     */
    @Override
    public void nextPay(int payType, int orderId) {
        startPay(payType, 2, new BusinessEntity(2, orderId), dataManager.setUserInfo(orderId, payType + ""));
    }

    @Override
    public void payOddBoxOrder(int type) {
        nextPay(1, type);
    }

    @Override
    public void payOddBoxOrderByWeChatPay(int type) {
        nextPay(2, type);
    }

    @Override
    public void payOddBoxOrderByCmbPay(int type, int bankNumber) {
        nextPay(bankNumber, type);
    }

    @Override
    public void payOddBoxOrderByHstyPay(int type, int bankno) {
        nextPay(bankno, type);
    }

    // ---- seckill box orders ----

    /**
     * Called as (boxId, activityId, segmentId, 1). The order is paid by the next click
     * (payOddSecBoxOrder), so the pay button comes back here.
     */
    @Override
    public void createSecBoxOrder(int boxId, int activityId, int segmentId, int count) {
        addObservable(dataManager.getSecInfo(boxId, activityId, segmentId), new SuccessObserver<SecResponse>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(SecResponse response) {
                if (mView == null) return;
                mView.saveOrderId(response.getOrderId());
                mView.payFailed();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.payFailed();
            }
        });
    }

    /**
     * Called as (orderId, payType).
     */
    @Override
    public void payOddSecBoxOrder(int orderId, int payType) {
        nextPay(payType, orderId);
    }

    // ---- goods and postage orders ----

    /**
     * Creates a goods order, called as (addressId, count, skuId, orderType, remark). The order id
     * goes to the view first: payResult pays its postage by that id.
     */
    @Override
    public void pay(int addressId, int count, long skuId, int orderType, String remark) {
        addObservable(dataManager.pay(addressId, count, skuId, orderType, remark), new SuccessObserver<PayEntity>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(PayEntity entity) {
                if (mView != null) {
                    mView.saveOrderId(entity.getId());
                    mView.payResult(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.payFailed();
            }
        });
    }

    /**
     * Creates a goods order and pays it, called as (payType, addressId, count, skuId, orderType,
     * remark).
     */
    @Override
    public void createPay(int payType, int addressId, int count, long skuId, int orderType, String remark) {
        addObservable(dataManager.pay(addressId, count, skuId, orderType, remark), new SuccessObserver<PayEntity>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(PayEntity entity) {
                if (mView == null) return;
                mView.saveOrderId(entity.getId());
                payOddOrder(payType, entity.getId(), orderType);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.payFailed();
            }
        });
    }

    /**
     * Pays an existing goods order, called as (payType, orderId, orderType). The entity keeps type
     * 1, which the view reads as a goods order; the pay requests name the order's own type.
     */
    @Override
    public void payOddOrder(int payType, int orderId, int orderType) {
        startPay(payType, orderType, new BusinessEntity(1, orderId), dataManager.reportIssue(orderId, orderType + "", payType + ""));
    }

    /**
     * Pays an existing postage or goods order, called as (payType, orderId, orderType).
     */
    @Override
    public void payForFBPostage(int payType, int orderId, int orderType) {
        payOddOrder(payType, orderId, orderType);
    }

    @Override
    public void payOddCommodityOrder(int type) {
        payOddOrder(1, type, 1);
    }

    @Override
    public void payOddCommodityOrderByWeChatPay(int type) {
        payOddOrder(2, type, 1);
    }

    @Override
    public void payOddCommodityOrderByCmbPay(int addressId, int bankNumber) {
        payOddOrder(bankNumber, addressId, 1);
    }

    @Override
    public void payOddCommodityOrderByHtsyPay(int addressId, int bankNumber) {
        payOddOrder(bankNumber, addressId, 1);
    }

    @Override
    public void payForPostage(int id, int addressId) {
        payOddOrder(1, id, 4);
    }

    @Override
    public void payForPostageByWeChatPay(int id, int addressId) {
        payOddOrder(2, id, 4);
    }

    @Override
    public void payForPostageByCmb(int id, int addressId) {
        payOddOrder(4, id, 4);
    }

    @Override
    public void payForPostageByHsty(int id, int addressId) {
        payOddOrder(5, id, 4);
    }

    // ---- channels ----

    @Override
    public void alipay(int clientType, int boxId, long clickTime, int orderId, String goodsIds) {
        nextPay(1, orderId);
    }

    @Override
    public void cmbPay(int clientType, int boxId, long clickTime, int orderId, String goodsIds, int bankno) {
        nextPay(bankno, orderId);
    }

    @Override
    public void hstypay(int clientType, int boxId, long clickTime, int orderId, String goodsIds, int bankno) {
        nextPay(bankno, orderId);
    }

    @Override
    public void wechatPay(int clientType, int boxId, long clickTime, int orderId, String goodsIds) {
        nextPay(2, orderId);
    }

    /**
     * ZS types ask the ZS channel for the mini-program / code urls; the others take the pay
     * licence the order call returns.
     */
    private void startPay(int payType, int orderType, BusinessEntity entity, Observable<BaseResponse<String>> licenceCall) {
        if (payType == 4 || payType == 5 || payType == 7) {
            Map<String, String> map = getMap();
            map.put("orderId", entity.getOrderId() + "");
            map.put("orderType", orderType + "");
            map.put("payType", payType + "");
            addObservable(dataManager.getZsPay(map), new SuccessObserver<ZSPayEntity>(mView, SuccessObserver.LOADING) {
                @Override
                public void onSuccess(ZSPayEntity zsPayEntity) {
                    if (mView == null) return;
                    entity.setZsPayEntity(zsPayEntity);
                    mView.cmbPayResult(entity, payType);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (mView != null) mView.payFailed();
                }
            });
            return;
        }
        addObservable(licenceCall, new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(String payLicense) {
                if (mView == null) return;
                entity.setPayLicense(payLicense);
                if (payType == 2) {
                    mView.wechatPayResult(entity);
                } else {
                    mView.alipayResult(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.payFailed();
            }
        });
    }

    // ---- result queries ----

    /**
     * Called as (orderNo or orderId, orderType, payType, flag). An answer re-reads the order
     * (loadQueryResult true), which then tells paid from unpaid.
     */
    @Override
    public void queryForPay(String orderNo, String orderType, int payType, boolean five) {
        Map<String, String> map = getMap();
        map.put("orderNo", orderNo);
        map.put("orderType", orderType);
        map.put("payType", payType + "");
        addObservable(dataManager.getZsPayResult(map), new SuccessObserver<ZSPayEntity>(mView) {
            @Override
            public void onSuccess(ZSPayEntity entity) {
                if (mView != null) {
                    mView.loadQueryResult(true, five);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.loadQueryError();
                }
            }
        });
    }

    @Override
    public void queryForCmb(String goodsPropertyIds, String platform, String account, boolean five) {
        queryForPay(goodsPropertyIds, platform, 4, five);
    }

    @Override
    public void queryForHtsy(String goodsPropertyIds, String platform, String account, boolean five) {
        queryForPay(goodsPropertyIds, platform, 5, five);
    }
}
