/*
 * Loads the mall tab's mixed list. Page 1 fetches header data (banners, second types, notices,
 * seckill boxes), keeps it in bannerEntity as a type-0 row, then fetches the first 20 goods as
 * type-1 rows behind it; later pages fetch goods only. Goods rows are copied field by field from
 * RecommendEntity.DataBean into MallListEntity, and an empty first page ends with a type-5 row.
 * Other entry points submit a wish, check point data and run name or category searches, each
 * reporting to the view only while it is attached.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.MallChildContract;
import com.telvito.qyyz.entity.MallListEntity;
import com.telvito.qyyz.entity.RecommendEntity;
import com.telvito.qyyz.entity.response.PointEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import app.prefs.AppPrefs;

public class MallChildPresenter extends BasePresenter<MallChildContract.View> implements MallChildContract.Presenter{

    /**
     * Header row from the latest banner load; getListData puts it first when asked for page "1",
     * so it stays null until a banner load has set it.
     */
    public MallListEntity bannerEntity = null;

    /**
     * 创建心愿
     * @param boxId
     * @param brand
     * @param goodsName
     * @param type
     */
    @Override
    public void addWish(String boxId, String brand, String goodsName, String type) {

        // boxId is sent only when non-empty, while brand, goodsName and type are put as given; the
        // wish goes through submitFeedback and success only shows a toast.
        Map<String, String> map = getMap();

        if (!TextUtils.isEmpty(boxId)){
            map.put("boxId", boxId);
        }
        map.put("brand", brand);
        map.put("goodsName", goodsName);
        map.put("type", type);

        addObservable(dataManager.submitFeedback(map), new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(String response) {
                if (mView != null)
                    mView.toast("您的心愿我们已经收到");
            }
        });
    }

    /**
     * 第一页先加载轮播图，其余页只加载商品列表
     * @param typeId
     * @param pageNo
     */
    @Override
    public void getData(String typeId, int pageNo,String startFb,String endFb) {
        // Example: pageNo 1 runs the banner request and then loadListData for page 1, while pageNo
        // 3 calls getListData with "3" and no header.
        if (pageNo== 1)
            getBannerListData(typeId, pageNo,startFb,endFb);
        else
            getListData(typeId, pageNo+"",startFb,endFb);
    }

    @Override
    public void getListData(String typeId, String pageNo, String startFb, String endFb) {
        // Requests one page of 20 goods with sort "1" and the given startFb and endFb bounds.
        Map<String, String> map = getMap();
        map.put("typeId", typeId);
        map.put("pageNo", pageNo);
        map.put("pageSize", 20+"");
        map.put("sort", "1");
        map.put("startFb", startFb);
        map.put("endFb", endFb);

        addObservable(dataManager.getRecommend(map), new SuccessObserver<RecommendEntity>(mView, true) {
            @Override
            public void onSuccess(RecommendEntity response) {
                ArrayList<MallListEntity> listData = new ArrayList<>();

                // bannerEntity is added as is, so the first row is whatever the last banner load
                // left, or null before any.
                if (pageNo.equals("1"))
                    listData.add(bannerEntity);
                List<RecommendEntity.DataBean> data = response.getData();

                for (RecommendEntity.DataBean entity: data) {

                    // Type 1 marks a plain goods row; the same field copy is repeated in
                    // loadListData and in the search overload.
                    MallListEntity dataBean = new MallListEntity(1);
                    dataBean.setFragmentId(entity.getFragmentId());
                    dataBean.setFragmentIdName(entity.getFragmentIdName());
                    dataBean.setGoodsAttrKeyVos(entity.getGoodsAttrKeyVos());
                    dataBean.setGoodsBannerVos(entity.getGoodsBannerVos());
                    dataBean.setIcon(entity.getIcon());
                    dataBean.setId(entity.getId());
                    dataBean.setIsShow(entity.getIsShow());
                    dataBean.setName(entity.getName());
                    dataBean.setPriceCash(entity.getPriceCash());
                    dataBean.setPriceFb(entity.getPriceFb());
                    dataBean.setPriceFragment(entity.getPriceFragment());
                    dataBean.setSales(entity.getSales());
                    dataBean.setSortNum(entity.getSortNum());
                    dataBean.setStatus(entity.getStatus());
                    dataBean.setUpdateDate(entity.getUpdateDate());
                    dataBean.setUpdateUser(entity.getUpdateUser());
                    dataBean.setCount(entity.getCount());
                    dataBean.setCreateDate(entity.getCreateDate());
                    dataBean.setCreateUser(entity.getCreateUser());
                    dataBean.setCsFragment(entity.getCsFragment());
                    dataBean.setCsFb(entity.getCsFb());
                    dataBean.setDetails(entity.getDetails());
                    dataBean.setShowFbDiscount(entity.isShowFbDiscount());
                    listData.add(dataBean);

                }

                if (mView != null)
                    mView.setListData(listData, true);


            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null)
                    mView.onErrors();
            }
        });
    }

    /**
     * 获取轮播图
     * @param typeId
     * @param pageNo
     */
    @Override
    public void getBannerListData(String typeId,int pageNo,String startFb,String endFb) {
        // Only goodsTypeId is sent here; startFb and endFb are just forwarded to the goods request
        // that follows.
        Map<String, String> map = getMap();
        map.put("goodsTypeId", typeId);
        addObservable(dataManager.getRecommendDetail(map), new SuccessObserver<RecommendEntity>(mView) {
            @Override
            public void onSuccess(RecommendEntity response) {

                ArrayList<MallListEntity> arrayList = new ArrayList<>();
                // Each success replaces bannerEntity with a new type-0 row, which later page-1
                // getListData calls reuse.
                bannerEntity = new MallListEntity(0);
                bannerEntity.setBannerList(response.getBannerList());
                bannerEntity.setSecondTypeList(response.getSecondTypeList());
                bannerEntity.setSliderNotifyList(response.getSliderNotifyList());
                List<RecommendEntity.SeckillBoxVoListBean> seckillBoxVoListBeans = response.getSeckillBoxList();
                // With the seckill switch off the list is emptied, so every branch below ends with
                // an empty seckill list.
                if (!AppPrefs.isSwitchSeckill()) {
                    List<RecommendEntity.SeckillBoxVoListBean> seckillBoxVoListBeans2 = new ArrayList<>();
                    seckillBoxVoListBeans = seckillBoxVoListBeans2;
                }

                // Under the Huawei rule or test mode only boxes priced below 200 are kept, for
                // example prices "199.9" and "250" keep only the first; a price that is not a
                // number makes parseDouble throw. Otherwise the boxes show only when the HOME_TAB
                // preference is true, and an empty list is set if it is not.
                if (AppPrefs.isHuaWeiRuleActive() || AppPrefs.isTestMode()) {
                    ArrayList<RecommendEntity.SeckillBoxVoListBean> arrayList2 = new ArrayList<>();
                    for (RecommendEntity.SeckillBoxVoListBean next : seckillBoxVoListBeans) {
                        if (Double.parseDouble(next.getBoxPrice()) < 200.0d) {
                            arrayList2.add(next);
                        }
                    }
                    bannerEntity.setSeckillBoxVoListBeans(arrayList2);
                } else if (Boolean.valueOf(SPUtils.getInstance().getBoolean("HOME_TAB")).booleanValue()) {
                    bannerEntity.setSeckillBoxVoListBeans(seckillBoxVoListBeans);
                } else {
                    bannerEntity.setSeckillBoxVoListBeans(new ArrayList<>());
                }
                arrayList.add(bannerEntity);
                // Goods are fetched only after the header is built, so the header row is always
                // first in the list handed to the view.
                loadListData(typeId, arrayList, startFb, endFb);
            }

            @Override
            public void onError(Throwable error) {
                // With a non-empty typeId, or a detached view, an empty header row stands in and
                // goods still load; only an empty typeId with an attached view reports onErrors
                // and stops there.
                if (!TextUtils.isEmpty(typeId) || mView == null) {
                    ArrayList<MallListEntity> arrayList = new ArrayList<>();
                    MallListEntity mallListEntity = new MallListEntity(0);
                    bannerEntity = mallListEntity;
                    mallListEntity.setBannerList(new ArrayList<>());
                    bannerEntity.setSecondTypeList(new ArrayList<>());
                    bannerEntity.setSeckillBoxVoListBeans(new ArrayList<>());
                    arrayList.add(bannerEntity);
                    loadListData(typeId, arrayList, startFb, endFb);
                    return;
                }
                mView.onErrors();
            }
        });

    }

    /**
     * Appends page 1 of goods to the caller's list, which already holds the header row, and passes
     * the whole list to the view.
     */
    public void loadListData(String typeId, ArrayList<MallListEntity> list, String startFb, String endFb) {
        Map<String, String> map = getMap();
        map.put("typeId", typeId);
        map.put("pageNo", 1+"");
        map.put("pageSize", 20+"");
        map.put("sort", "1");
        map.put("endFb", endFb);
        map.put("startFb", startFb);

        addObservable(dataManager.getRecommend(map), new SuccessObserver<RecommendEntity>(mView) {
            @Override
            public void onSuccess(RecommendEntity response) {
                List<RecommendEntity.DataBean> data = response.getData();
                for (RecommendEntity.DataBean entity: data) {

                    MallListEntity dataBean = new MallListEntity(1);
                    dataBean.setFragmentId(entity.getFragmentId());
                    dataBean.setFragmentIdName(entity.getFragmentIdName());
                    dataBean.setGoodsAttrKeyVos(entity.getGoodsAttrKeyVos());
                    dataBean.setGoodsBannerVos(entity.getGoodsBannerVos());
                    dataBean.setIcon(entity.getIcon());
                    dataBean.setId(entity.getId());
                    dataBean.setIsShow(entity.getIsShow());
                    dataBean.setName(entity.getName());
                    dataBean.setPriceCash(entity.getPriceCash());
                    dataBean.setPriceFb(entity.getPriceFb());
                    dataBean.setPriceFragment(entity.getPriceFragment());
                    dataBean.setSales(entity.getSales());
                    dataBean.setSortNum(entity.getSortNum());
                    dataBean.setStatus(entity.getStatus());
                    dataBean.setUpdateDate(entity.getUpdateDate());
                    dataBean.setUpdateUser(entity.getUpdateUser());
                    dataBean.setCount(entity.getCount());
                    dataBean.setCreateDate(entity.getCreateDate());
                    dataBean.setCreateUser(entity.getCreateUser());
                    dataBean.setCsFragment(entity.getCsFragment());
                    dataBean.setCsFb(entity.getCsFb());
                    dataBean.setDetails(entity.getDetails());
                    dataBean.setShowFbDiscount(entity.isShowFbDiscount());
                    list.add(dataBean);

                }

                // An empty result adds a type-5 row after the header; both branches then pass the
                // list on in the same way.
                if (data.size() == 0)
                {
                    list.add(new MallListEntity(5));
                    if (mView != null)
                        mView.setListData(list, true);
                }else {
                    if (mView != null)
                        mView.setListData(list, true);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.onErrors();
                    // On failure the view still gets the list if it has rows, which for a
                    // banner-chained call means the header row alone.
                    if (list.size() > 0)
                        mView.setListData(list, true);
                }
            }

        });
    }

    @Override
    public void getPointData() {
        // Unlike the other requests this builds its chain directly: bindToLife ties it to the
        // view's lifecycle, handleResult unwraps the response, work runs on the io scheduler and
        // results arrive on the main thread. mView is dereferenced before subscribing, so the view
        // must be attached when this is called.
        dataManager.getPointData()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<PointEntity>>(mView) {

                    @Override
                    public void onSuccess(List<PointEntity> response) {
                        // The view learns only whether the point list is null or empty, never its
                        // contents.
                        boolean isNull = response == null || response.size() == 0;
                        if (mView != null)
                            mView.loadPointData(isNull);

                    }
                });
    }

    @Override
    public void getListData(String typeId, String pageNo, String sort, String goodsName, boolean secondItemType) {
        // With no goodsName, typeId is sent only when non-empty, so both empty means no filter.
        // Example: goodsName "cup" with typeId "7" sends goodsName alone.
        Map<String, String> map = getMap();
        // 有商品名时按名称搜索，否则按分类查询
        if (TextUtils.isEmpty(goodsName)) {
            if (!TextUtils.isEmpty(typeId)) {
                map.put("typeId", typeId);
            }
        } else {
            map.put("goodsName", goodsName);
        }
        map.put("pageNo", pageNo);
        map.put("pageSize", 20+"");
        map.put("sort", sort);

        addObservable(dataManager.getRecommend(map), new SuccessObserver<RecommendEntity>(mView, true) {
            @Override
            public void onSuccess(RecommendEntity response) {
                ArrayList<MallListEntity> listData = new ArrayList<>();
                List<RecommendEntity.DataBean> data = response.getData();

                for (RecommendEntity.DataBean entity: data) {

                    // secondItemType switches every row to type 2 instead of 1; unlike the paged
                    // feed, no header row is added here.
                    MallListEntity dataBean = new MallListEntity(secondItemType ? 2 : 1);
                    dataBean.setFragmentId(entity.getFragmentId());
                    dataBean.setFragmentIdName(entity.getFragmentIdName());
                    dataBean.setGoodsAttrKeyVos(entity.getGoodsAttrKeyVos());
                    dataBean.setGoodsBannerVos(entity.getGoodsBannerVos());
                    dataBean.setIcon(entity.getIcon());
                    dataBean.setId(entity.getId());
                    dataBean.setIsShow(entity.getIsShow());
                    dataBean.setName(entity.getName());
                    dataBean.setPriceCash(entity.getPriceCash());
                    dataBean.setPriceFb(entity.getPriceFb());
                    dataBean.setPriceFragment(entity.getPriceFragment());
                    dataBean.setSales(entity.getSales());
                    dataBean.setSortNum(entity.getSortNum());
                    dataBean.setStatus(entity.getStatus());
                    dataBean.setUpdateDate(entity.getUpdateDate());
                    dataBean.setUpdateUser(entity.getUpdateUser());
                    dataBean.setCount(entity.getCount());
                    dataBean.setCreateDate(entity.getCreateDate());
                    dataBean.setCreateUser(entity.getCreateUser());
                    dataBean.setCsFragment(entity.getCsFragment());
                    dataBean.setCsFb(entity.getCsFb());
                    dataBean.setDetails(entity.getDetails());
                    dataBean.setShowFbDiscount(entity.isShowFbDiscount());
                    listData.add(dataBean);

                }

                if (mView != null)
                    mView.setListData(listData, true);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (mView != null)
                    mView.onErrors();
            }
        });
    }
}
