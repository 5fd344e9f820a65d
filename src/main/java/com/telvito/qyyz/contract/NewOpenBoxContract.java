package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.widget.SVGAImageViewS;

import java.util.List;

public interface NewOpenBoxContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBoxList(String orderBoxId, boolean isCaryall);
        void openBox(String goodId,String obdCode, boolean isRegain, int count);
        void repeatOpenBox(String targetId, String goodId, String obdCode, int count);
        void clickStop();
        /**
         * clickStart is the only presenter call that receives a widget. clickStop takes nothing.
         */
        void clickStart(SVGAImageViewS svgaImageView);
        void getCardBoxId(String orderBoxId);
        /**
         * Start and stop calls come in pairs: tickLong, tickSlow, winning and the timer. stopTime
         * and twoSeconds also exist on the View.
         */
        void tickLongStart();
        void tickLongStop();
        void tickSlowStart();
        void tickSlowStop();
        void winningStart();
        void winningStop();
        void startTime();
        void stopTime();
        void twoSeconds();
        void sellGoodsData(String goodTitle, String target, String specsId);
    }

    interface View extends BaseContract.BaseView {
        void clickError();
        void loadBoxList(List<GiftEntity.GoodsVosBean> boxList);
        void openBox(OrderBoxEntity orderBox, int count, OrderBoxEntity targetBox);
        void setImage(int type);
        void showReBtn(int type);
        void stopTime();
        void twoSeconds();
        /**
         * This overloads BaseView.onError() with a message version, so implementations must
         * provide both.
         */
        void onError(String error);
        void onSellGoodsData(String msg);
    }
}
