/*
 * Declares the checkout contract: the presenter loads box and order details and the payment
 * methods, creates orders, and starts payment through several channels as parallel methods with
 * shared leading parameters; the view receives details, payment methods, per-channel result
 * entities, query outcomes and failure calls.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.BusinessEntity;
import com.telvito.qyyz.entity.response.PayEntity;
import com.telvito.qyyz.entity.response.PaymentEntity;

import java.util.List;

public interface CashierContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBoxDetail(int boxId);
        void getOrderDetail(int orderId);
        /**
         * The four getBoxOrder variants share paymentId, boxId, count and orderId; the Cmb and
         * Hsty forms add an int bankno, and count is a boxed Integer, so null may be passed.
         */
        void getBoxOrder(int paymentId, int boxId, Integer count, String orderId);
        void getBoxOrderByCmb(int paymentId, int boxId, Integer count, String orderId,int bankno);
        void getBoxOrderByHsty(int paymentId, int boxId, Integer count, String orderId,int bankno);
        void getBoxOrderByWeChatPay(int paymentId, int boxId, Integer count, String orderId);
        /**
         * swop is boxed and may be null, while count here is a primitive int; goodIds is one
         * String, not a list.
         */
        void getCreateBoxOrder(int boxId, int count, int clientType, Integer swop, String goodIds);
        /**
         * paymentId is a long here but an int in the getBoxOrder family, so a long value must be
         * narrowed before it can go there.
         */
        void createPay(int clientType, int boxId, int orderId, long paymentId, int count, String goodIds);
        void getPaymentMethod();
        /**
         * alipay through pay share clientType, boxId, a long clickTime, orderId and goodsIds; only
         * cmbPay and hstypay add bankno.
         */
        void alipay(int clientType,int boxId,long clickTime,int orderId,String goodsIds);
        void cmbPay(int clientType,int boxId,long clickTime,int orderId,String goodsIds,int bankno);
        void hstypay(int clientType,int boxId,long clickTime,int orderId,String goodsIds,int bankno);
        void wechatPay(int clientType,int boxId,long clickTime,int orderId,String goodsIds);
        void pay(int clientType,int boxId,long clickTime,int orderId,String goodsIds);
        /**
         * The three query methods all end in the boolean five; queryForPay takes an int orderId,
         * the other two a String account.
         */
        void queryForPay(String goodsPropertyIds, String platform, int orderId,boolean five);
        void queryForCmb(String goodsPropertyIds, String platform, String account,boolean five);
        void queryForHtsy(String goodsPropertyIds, String platform, String account,boolean five);
        void createSecBoxOrder(int boxId, int count, int clientType, int editionId);
        void payOddOrder(int clientType, int addressId, int orderId);
        /**
         * The payOdd methods split by channel: commodity and box forms take a type or addressId,
         * and the Cmb, Htsy and Hsty forms add a bank number.
         */
        void payOddCommodityOrder(int type);
        void payOddCommodityOrderByWeChatPay(int type);
        void payOddCommodityOrderByCmbPay(int addressId,int bankNumber);
        void payOddCommodityOrderByHtsyPay(int addressId,int bankNumber);
        void payOddBoxOrder(int type);
        void payOddSecBoxOrder(int type,int addressId);
        void payOddBoxOrderByWeChatPay(int type);
        void payOddBoxOrderByCmbPay(int type,int bankNumber);
        void payOddBoxOrderByHstyPay(int type,int bankno);
        /**
         * Every postage method takes id and addressId, and nextPay does as well; only
         * payForFBPostage adds a number.
         */
        void payForPostage(int id,int addressId);
        void payForFBPostage(int id,int addressId, int number);
        void payForPostageByWeChatPay(int id,int addressId);
        void payForPostageByCmb(int id,int addressId);
        void payForPostageByHsty(int id,int addressId);
        void nextPay(int id,int addressId);
    }

    interface View extends BaseContract.BaseView {
        void loadBoxDetail(BoxDetailsEntity entity);
        void loadOrderDetail(BoxDetailsEntity entity);
        void loadPaymentMethod(List<PaymentEntity> list);
        /**
         * Reports two separate flags, payment and failed, rather than one status.
         */
        void loadQueryResult(boolean payment,boolean failed);
        void alipayResult(BusinessEntity entity);
        /**
         * Only this result carries bankno back; alipayResult and wechatPayResult get the entity
         * alone, and payResult takes a PayEntity instead.
         */
        void cmbPayResult(BusinessEntity entity, int bankno);
        void wechatPayResult(BusinessEntity entity);
        void payResult(PayEntity entity);
        void loadQueryError();
        void saveOrderId(int orderId);
        void payFailed();
    }
}
