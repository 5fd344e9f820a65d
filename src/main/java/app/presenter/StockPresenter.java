/*
 * Backs the stock screen with paged lists of unopened and opened items, opening a box, selling
 * goods and checking free extraction. Every method sends its request through the base class's
 * addObservable with a SuccessObserver. Each success callback checks mView again before calling
 * the view. The two page loaders send pageNo with a fixed pageSize and report failures through
 * onErrors(). openBox instead reports through onErrors("") after first letting SuccessObserver's
 * own onError run.
 */
package app.presenter;

import app.net.SuccessObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.StockContract;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.SellGoodsEntity;
import com.telvito.qyyz.entity.StockEntity;

import java.util.Map;

/**
 * 库存 页面 Presenter
 */
public class StockPresenter extends BasePresenter<StockContract.View> implements StockContract.Presenter {
    /**
     * 获取未开箱商品列表
     *
     * @param pageId 分页
     */
    @Override
    public void getBoxPage(String pageId) {
        Map<String, String> map = getMap();
        map.put("pageNo", pageId+"");
        // The page size of 20 is repeated in getGoodsPage, so change both together to keep the two
        // lists paging alike.
        map.put("pageSize", 20+"");
        addObservable(dataManager.getStock(map), new SuccessObserver<StockEntity>() {
            @Override
            public void onSuccess(StockEntity entity) {
                if (mView == null) return;
                mView.setBoxPage(entity.getData());
            }

            @Override
            public void onError(Throwable error) {
                if (mView == null) return;
                mView.onErrors();
            }
        });
    }

    /**
     * 获取已开箱商品列表
     *
     * @param pageId 分页
     */
    @Override
    public void getGoodsPage(String pageId) {
        Map<String, String> map = getMap();
        map.put("pageNo", pageId+"");
        map.put("pageSize", 20+"");
        addObservable(dataManager.getStockDetail(map), new SuccessObserver<StockEntity>(mView, true) {
            @Override
            public void onSuccess(StockEntity entity) {
                if (mView == null) return;
                mView.setGoodsPage(entity.getData());
            }
            @Override
            public void onError(Throwable error) {
                if (mView == null) return;
                mView.onErrors();
            }
        });
    }

    /**
     * 开盒
     */
    @Override
    public void openBox(String orderId) {
        addObservable(dataManager.updateOrderBox(new OrderBoxEntity(orderId)), new SuccessObserver<OrderBoxEntity>(mView, true, SuccessObserver.LOADING) {
            @Override
            public void onError(Throwable error) {
                // Unlike the page loaders, this calls super.onError first, so SuccessObserver's
                // own handling runs before the view gets onErrors("").
                super.onError(error);
                if (mView == null) return;
                mView.onErrors("");
            }
            @Override
            public void onSuccess(OrderBoxEntity entity) {
                if (mView == null) return;
                mView.box(entity);
            }
        });
    }
    /**
     * 出售
     */
    @Override
    public void sellGoods(String goodsId, String quantity, int position, String boxId) {
        // The constructor takes its arguments in the order quantity, goodsId, boxId, which differs
        // from this method's parameter order.
        SellGoodsEntity entity = new SellGoodsEntity(quantity, goodsId, boxId);
        addObservable(dataManager.sellGoods(entity), new SuccessObserver<String>(mView, true, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(String string) {
                if (mView == null) return;
                // position and quantity are passed back so the view can update the sold row.
                mView.onSellGoodsOk(position, quantity);
            }
        });
    }

    @Override
    public void getCanFreeExtract(StockEntity.DataBean data) {
        addObservable(dataManager.getFreeExtract(), new SuccessObserver<FreeExtractEntity>() {
            @Override
            public void onSuccess(FreeExtractEntity entity) {
                if (mView == null) return;
                // data is captured from the call and passed back, so setCanFreeExtract receives
                // the item together with the server's answer.
                mView.setCanFreeExtract(data, entity);
            }
        });
    }
}
