/*
 * Presenter for the collection (favourites) screen. It loads the user's saved goods and a paged
 * recommendation list, and maps both to MallListEntity rows of different item types for one list
 * view. It can also remove a saved item and re-check whether an item is still saved. Each request
 * goes through addObservable with a SuccessObserver, and every callback checks mView for null
 * because the view may be gone by the time the response arrives. The lastClickTime field is shared
 * state that throttles repeated cancel taps.
 */
package app.presenter;

import app.net.SuccessObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.CollectionContract;
import com.telvito.qyyz.entity.MallListEntity;
import com.telvito.qyyz.entity.RecommendEntity;
import com.telvito.qyyz.entity.response.CollectionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionPresenter extends BasePresenter<CollectionContract.View> implements CollectionContract.Presenter {
    /**
     * Time in milliseconds of the last accepted cancel tap. Starting at 0 lets the first tap
     * always pass the 1000 ms check.
     */
    public long lastClickTime = 0;

    @Override
    public void cancelCommodity(int position, MallListEntity mallListBean) {
        long time = System.currentTimeMillis();
        // Taps closer than 1000 ms apart are dropped. For example, a tap at 5000 is accepted, a
        // tap at 5800 (gap 800) is ignored, and a tap at 6100 (gap 1100) is accepted. The stamp is
        // updated before the request runs, so a failed request still blocks taps for a second.
        if ((time - lastClickTime) > 1000) {
            //防止多次点击
            lastClickTime = time;
            // On success the view is told the position and the entity, so it can drop that exact
            // row and show the confirmation toast.
            addObservable(dataManager.cancelCommodity(mallListBean.getGoodsId()), new SuccessObserver<String>(mView,SuccessObserver.LOADING){
                @Override
                public void onSuccess(String data) {
                    if(mView!=null){
                        mView.toast("已取消收藏");
                        mView.cancelSuccessful(position,mallListBean);
                    }
                }
            });
        }
    }

    @Override
    public void getCollectionData(int pageNo) {
        getListData(pageNo);
    }

    @Override
    public void getIsCollection(int position ,MallListEntity mallListBean) {
        // goodsId is turned into a String by appending "" because the request map holds only
        // strings.
        Map<String, String> map = getMap();
        map.put("goodsId", mallListBean.getGoodsId() + "");
        addObservable(dataManager.isFavorite(map), new SuccessObserver<Boolean>(mView){
            @Override
            public void onSuccess(Boolean data) {
                if(mView!=null){
                    // An item no longer collected is removed; otherwise it stays in place.
                    if(!data){
                        mView.cancelSuccessful(position,mallListBean);
                    }
                }
            }
        });
    }

    public final void getListData(int page) {
        // Requests page `page` of the user's collection with a fixed page size of 20. The true
        // flag goes to SuccessObserver together with the view.
        addObservable(dataManager.getCollection(page, 20), new SuccessObserver<CollectionEntity>(mView,true) {
            @Override
            public void onSuccess(CollectionEntity o) {
                List<CollectionEntity.DataBean> dataBeans = o.getData();
                ArrayList<MallListEntity> newList = new ArrayList<>();
                for (int i = 0; i < dataBeans.size(); i++) {
                    CollectionEntity.DataBean bean = dataBeans.get(i);
                    // Saved goods become item type 0. Only icon, id, both prices, name and goodsId
                    // are copied, and the entity's goodsName becomes the row name.
                    MallListEntity item = new MallListEntity(0);
                    item.setIcon(bean.getIcon());
                    item.setId(bean.getId());
                    item.setPriceCash(bean.getPriceCash());
                    item.setPriceFb(bean.getPriceFb());
                    item.setName(bean.getGoodsName());
                    item.setGoodsId(bean.getGoodsId());
                    newList.add(item);
                }
                if(mView!=null){
                    mView.setListData(newList);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first for the shared error handling, then the view gets a
                // plain error() call so it can end loading or show an empty state.
                super.onError(e);
                if(mView!=null){
                    mView.error();
                }
            }
        });
    }


    @Override
    public void getRecommendListData(int page) {
        Map<String, String> map = getMap();
        map.put("pageNo", page + "");
        //调接口的时候 加一条假数据 代表栏目
        map.put("pageSize", "" + 20);
        // Recommendation rows use item type 1. Unlike collection rows, they also carry the
        // fragment price and count.
        addObservable(dataManager.getRecommendByParams(map), new SuccessObserver<RecommendEntity>(mView) {
            @Override
            public void onSuccess(RecommendEntity o) {
                ArrayList<MallListEntity> newList = new ArrayList<>();
                List<RecommendEntity.DataBean> dataBeans = o.getData();
                // Only the first page gets a type 3 row at the top, so paging does not repeat it.
                // Page 1 with 4 goods gives 5 rows: the type 3 row, then the 4 goods.
                if (page == 1) {
                    MallListEntity title = new MallListEntity(3);
                    newList.add(title);
                }
                for (RecommendEntity.DataBean bean : dataBeans) {
                    MallListEntity item = new MallListEntity(1);
                    item.setIcon(bean.getIcon());
                    item.setId(bean.getId());
                    item.setName(bean.getName());
                    item.setPriceCash(bean.getPriceCash());
                    item.setPriceFb(bean.getPriceFb());
                    item.setPriceFragment(bean.getPriceFragment());
                    item.setCount(bean.getCount());
                    newList.add(item);
                }
                // When page 1 returns exactly one good, a type 4 row is added after it. Page 1
                // with 1 good gives rows of type 3, 1, 4.
                if (page == 1 && dataBeans.size() == 1) {
                    MallListEntity item = new MallListEntity(4);
                    newList.add(item);
                }
                if(mView!=null){
                    mView.setListData(newList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(mView!=null){
                    mView.error();
                }
            }
        });
    }
}
