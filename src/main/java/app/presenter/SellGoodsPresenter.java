/*
 * Submits an item for sale. sellGoods wraps the name and price strings in a SellGoodsEntity and
 * sends it through addObservable, then calls the view's onSuccess when the request succeeds.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.SellGoodsContract;
import com.telvito.qyyz.entity.SellGoodsEntity;
import app.net.SuccessObserver;

public class SellGoodsPresenter extends BasePresenter<SellGoodsContract.View> implements SellGoodsContract.Presenter {
    @Override
    public void sellGoods(String name, String price) {
        // The price stays a string; nothing here parses or validates it before the request.
        SellGoodsEntity entity =new SellGoodsEntity(name,price,"");
        addObservable(dataManager.sellGoods(entity),new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(String data) {
                if (mView!=null){
                    mView.onSuccess();
                }
            }
        });
    }
}
