/*
 * Submits, deletes and lists wishes for the view, building each request's parameters in the map
 * from getMap and handing the call to addObservable.
 */
package app.presenter;

import android.text.TextUtils;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.WishContract;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.WishEntity;

import java.util.ArrayList;
import java.util.Map;

import app.net.SuccessObserver;

/**
 * 心愿
 */
public class WishPresenter extends BasePresenter<WishContract.View> implements WishContract.Presenter {

    @Override
    public void addItem(String boxId, String brand, String goodsName, String type) {
        Map<String, String> map = getMap();
        // boxId is optional and left out when null or empty; brand, goodsName and type are always
        // sent.
        if (!TextUtils.isEmpty(boxId)) {
            map.put("boxId", boxId);
        }
        map.put("brand", brand);
        map.put("goodsName", goodsName);
        map.put("type", type);
        addObservable(dataManager.submitFeedback(map), new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.toast("您的心愿我们已经收到");
                    mView.onAddOk();
                }
            }
        });
    }

    @Override
    public void delItem(ArrayList<WishEntity> entities) {
        Map<String, String> map = getMap();

        // Joins the ids with commas and no trailing separator: ids 3, 8 and 12 become "3,8,12",
        // and an empty list sends an empty idList.
        String ids = "";
        for (WishEntity entity : entities) {
            if (TextUtils.isEmpty(ids)) {
                ids += entity.getId();
            } else {
                ids = ids + "," + entity.getId();
            }
        }
        map.put("idList", ids);

        // Success only tells the view that the deletion finished; the response string is not read.
        addObservable(dataManager.removeRecord(map), new SuccessObserver<String>(mView, true, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(String s) {
                mView.onDelOk();
            }
        });
    }

    @Override
    public void getListData(int pageNo) {
        Map<String, String> map = getMap();
        // Page size is fixed at 50 per request; only pageNo varies between calls.
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "50");
        addObservable(dataManager.getWishes(map), new SuccessObserver<Paging<WishEntity>>() {
            @Override
            public void onSuccess(Paging<WishEntity> paging) {
                // A null page returns without touching the view.
                if (paging == null) {
                    return;
                }
                if (mView != null) {
                    mView.setListData(paging.getData());
                }
            }
        });
    }
}
