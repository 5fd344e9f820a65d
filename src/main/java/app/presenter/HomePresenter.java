/*
 * Loads the home screen's data. Each method starts one request from dataManager, ties it to the
 * view's lifecycle and unwraps it with ResponseTransformer.handleResult. The request runs on the
 * IO scheduler, and the result goes to one mView load method on the Android main thread through a
 * SuccessObserver. When the AppPrefs rule flag is set, box, point, draw and discount lists are cut
 * to prices under 200. getDraw and getDiscount chain two requests: the first one's success
 * notifies the view, then a first page of 500 items is fetched and shown. The class declares no
 * fields and works only through the inherited mView and dataManager.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.HomeContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.DrawEntity;
import com.telvito.qyyz.entity.response.LanternEntity;
import com.telvito.qyyz.entity.response.PointEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Unlike most methods here, the observer gets SuccessObserver.LOADING as well as the view, and
     * the config goes to loadConfig unchanged.
     */
    @Override
    public void getConfig() {
        dataManager.getConfig()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<ConfigEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(ConfigEntity data) {
                        // mView is read again when the result reaches the main thread, so if it is
                        // null by then the result is dropped. Every callback below uses the same
                        // guard.
                        if (mView != null) {
                            mView.loadConfig(data);
                        }
                    }
                });
    }

    @Override
    public void getPunchClockData() {
        // Hands the request and an observer built without the view to the base class's
        // addObservable. Threading, unwrapping and lifecycle binding are whatever that helper
        // applies, not the explicit chain the other methods build.
        addObservable(dataManager.getPunchClockData(), new SuccessObserver<ClockEntity>() {
            @Override
            public void onSuccess(ClockEntity clockEntity) {
                if (mView != null) {
                    mView.setLabel(clockEntity);
                }
            }
        });
    }

    @Override
    public void getCardCount() {
        // The count arrives as a boxed Integer and goes straight to loadCardCount; the observer is
        // built without the LOADING argument.
        dataManager.getCardCount()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Integer>(mView) {
                    @Override
                    public void onSuccess(Integer data) {
                        if (mView != null) {
                            mView.loadCardCount(data);
                        }
                    }
                });
    }

    @Override
    public void getFirstLevel() {
        // Uses the same addObservable path as getPunchClockData, with an observer that is not
        // given the view.
        addObservable(dataManager.getFirstLevel(), new SuccessObserver<FreeExtractEntity>() {
            @Override
            public void onSuccess(FreeExtractEntity freeExtractEntity) {
                if (mView != null) {
                    mView.setFirstLevel(freeExtractEntity);
                }
            }
        });
    }

    @Override
    public void getPointData() {
        // The map below sits after subscribeOn and before observeOn, so the price filter runs on
        // the IO thread and only the filtered list crosses to the main thread.
        dataManager.getPointData()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    // 展示200以下的任务
                    if (app.prefs.AppPrefs.isHuaWeiRuleActive()) {
                        // The rule flag is read when each list arrives, not when getPointData is
                        // called. When the flag is off, the server list is passed on as the same
                        // object.
                        List<PointEntity> filtered = new java.util.ArrayList<>();
                        for (PointEntity entity : list) {
                            // getBoxPrice is a String parsed as a double. Any text
                            // Double.parseDouble rejects throws NumberFormatException, which ends
                            // the stream and goes to the observer's onError instead of
                            // loadPointData. For example, prices "120" and "350" leave only the
                            // first entry, and order is kept.
                            if (Double.parseDouble(entity.getBoxPrice()) < 200) {
                                filtered.add(entity);
                            }
                        }
                        return filtered;
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<PointEntity>>(mView) {
                    @Override
                    public void onSuccess(List<PointEntity> data) {
                        if (mView != null) {
                            mView.loadPointData(data);
                        }
                    }
                });
    }

    @Override
    public void getUserTreasure() {
        dataManager.getUserTreasure()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<TreasureEntity>(mView) {
                    @Override
                    public void onSuccess(TreasureEntity data) {
                        if (mView != null) {
                            mView.loadUserTreasure(data);
                        }
                    }
                });
    }

    @Override
    public void getLanternData() {
        dataManager.getLanternData()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<LanternEntity>>(mView) {
                    @Override
                    public void onSuccess(List<LanternEntity> data) {
                        if (mView != null) {
                            mView.loadLanternData(data);
                        }
                    }
                });
    }

    @Override
    public void getBox(String category) {
        // Same request-and-filter shape as getPointData, but the price comes from getPrice. For
        // example, boxes priced "99", "200" and "480" reach loadBoxList as only the "99" box.
        dataManager.getBox(category)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    // 展示200以下的盲盒
                    if (app.prefs.AppPrefs.isHuaWeiRuleActive()) {
                        List<BoxEntity> filtered = new java.util.ArrayList<>();
                        for (BoxEntity entity : list) {
                            if (Double.parseDouble(entity.getPrice()) < 200) {
                                filtered.add(entity);
                            }
                        }
                        return filtered;
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<BoxEntity>>(mView) {
                    @Override
                    public void onSuccess(List<BoxEntity> data) {
                        if (mView != null) {
                            mView.loadBoxList(data);
                        }
                    }
                });
    }

    @Override
    public void getBoxParams(BoxEntity box) {
        // box must be non-null because getId is called before anything is sent. The same box
        // object is passed back with the params so the view can match the result to the box it
        // asked about.
        dataManager.getHomeBoxParams(box.getId())
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<HomeBoxParamsEntity>>(mView,SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(List<HomeBoxParamsEntity> data) {
                        if (mView != null) {
                            mView.loadBoxParams(box, data);
                        }
                    }
                });
    }

    @Override
    public void getMediaData(String position) {
        // position is sent as the request argument and also captured, so loadMediaData receives it
        // next to the returned string.
        dataManager.getMediaData(position)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<String>(mView,SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            mView.loadMediaData(position, data);
                        }
                    }
                });
    }

    @Override
    public void getAllBox(String category, BoxEntity box) {
        // Sends the same getBox request and applies the same under-200 filter as getBox. The only
        // difference is that the caller's box is passed through to loadAllBoxList with the list.
        dataManager.getBox(category)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    // 展示200以下的盲盒
                    if (app.prefs.AppPrefs.isHuaWeiRuleActive()) {
                        List<BoxEntity> filtered = new java.util.ArrayList<>();
                        for (BoxEntity entity : list) {
                            if (Double.parseDouble(entity.getPrice()) < 200) {
                                filtered.add(entity);
                            }
                        }
                        return filtered;
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<BoxEntity>>(mView) {
                    @Override
                    public void onSuccess(List<BoxEntity> data) {
                        if (mView != null) {
                            mView.loadAllBoxList(data, box);
                        }
                    }
                });
    }

    @Override
    public void getCouponCount() {
        dataManager.getCouponCount()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Integer>(mView) {
                    @Override
                    public void onSuccess(Integer data) {
                        if (mView != null) {
                            mView.loadCouponCount(data);
                        }
                    }
                });
    }

    @Override
    public void getDraw(List<Integer> labels) {
        // The first request's String result is used only as a trigger; its content is never read.
        // If that request fails, loadDraw and the list fetch are both skipped and the error goes
        // to the final observer.
        dataManager.getDraw(labels)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Throwable {
                        if (mView != null) {
                            mView.loadDraw();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .delay(1500L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .flatMap(new Function<String, ObservableSource<Paging<DrawEntity>>>() {
                    @Override
                    public ObservableSource<Paging<DrawEntity>> apply(String json) throws Throwable {
                        // Always asks for page 1 with size 500, and binds and unwraps the inner
                        // request the same way as the outer one. An error here also ends the whole
                        // chain at the final observer.
                        return dataManager.getDraws(1, 500)
                                .compose(mView.bindToLife())
                                .compose(ResponseTransformer.handleResult());
                    }
                })
                .map(paging -> {
                    // 展示200以下的盲盒抽奖
                    if (app.prefs.AppPrefs.isHuaWeiRuleActive()) {
                        // Filters in place: setData replaces the page's items and leaves the rest
                        // of the Paging object as returned. The list shown can therefore hold
                        // fewer items than were requested.
                        List<DrawEntity> all = paging.getData();
                        List<DrawEntity> filtered = new java.util.ArrayList<>();
                        for (DrawEntity d : all) {
                            if (Double.parseDouble(d.getBoxPrice()) < 200) {
                                filtered.add(d);
                            }
                        }
                        paging.setData(filtered);
                    }
                    return paging;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Paging<DrawEntity>>(mView,SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(Paging<DrawEntity> data) {
                        if (mView != null) {
                            // Passes false and true as the two flags; these are the isRefresh and
                            // isLoad values that getDrawList forwards to the same method.
                            mView.loadDrawList(data, false, true);
                        }
                    }
                });
    }

    @Override
    public void getDrawList(boolean isRefresh, boolean isLoad, int page, int size) {
        // isRefresh and isLoad are not sent to the server; they are captured and returned with the
        // page so the view can tell a refresh from a load-more.
        dataManager.getDraws(page, size)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .map(paging -> {
                    // 展示200以下的盲盒抽奖
                    if (app.prefs.AppPrefs.isHuaWeiRuleActive()) {
                        // Same in-place filter as in getDraw. For example, a page of size 20 with
                        // 5 entries priced 200 or more reaches the view with 15 items.
                        List<DrawEntity> all = paging.getData();
                        List<DrawEntity> filtered = new java.util.ArrayList<>();
                        for (DrawEntity d : all) {
                            if (Double.parseDouble(d.getBoxPrice()) < 200) {
                                filtered.add(d);
                            }
                        }
                        paging.setData(filtered);
                    }
                    return paging;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Paging<DrawEntity>>(mView,SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(Paging<DrawEntity> data) {
                        if (mView != null) {
                            mView.loadDrawList(data, isRefresh, isLoad);
                        }
                    }
                });
    }

    @Override
    public void getDiscount(List<Integer> labels) {
        // Follows the getDraw pattern: loadDiscount runs on the main thread after the first call
        // succeeds, then page 1 of 500 is fetched with "1" as the third argument. Unlike getDraw,
        // there is no delay between the two requests.
        dataManager.getDiscount(labels)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        if (mView != null) {
                            mView.loadDiscount();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Paging<DiscountEntity>>>() {
                    @Override
                    public ObservableSource<Paging<DiscountEntity>> apply(String json) throws Throwable {
                        return dataManager.getDiscountPage(1, 500, "1")
                                .compose(mView.bindToLife())
                                .compose(ResponseTransformer.handleResult());
                    }
                })
                .map(paging -> {
                    // 展示200以下的优惠券
                    if (app.prefs.AppPrefs.isHuaWeiRuleActive()) {
                        // Same under-200 rule applied to each coupon's getBoxPrice. Paging's other
                        // contents are kept while its item list is replaced.
                        List<DiscountEntity> all = paging.getData();
                        List<DiscountEntity> filtered = new java.util.ArrayList<>();
                        for (DiscountEntity d : all) {
                            // Strict: 199.99 is kept and 200 is dropped.
                            if (Double.parseDouble(d.getBoxPrice()) < 200) {
                                filtered.add(d);
                            }
                        }
                        paging.setData(filtered);
                    }
                    return paging;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Paging<DiscountEntity>>(mView,SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(Paging<DiscountEntity> data) {
                        if (mView != null) {
                            // Delivered as a first, non-refresh load, just as getDraw does for
                            // draws.
                            mView.loadDiscountList(data, false, true);
                        }
                    }
                });
    }

    @Override
    public void getDiscountList(boolean isRefresh, boolean isLoad, int page, int size) {
        // When the AppPrefs coupon switch is off, no request is made and requestFailed is called
        // right away, for refresh and load-more alike. mView is not touched if it is null.
        if (!app.prefs.AppPrefs.isSwitchCoupon()) {
            if (mView != null) {
                mView.requestFailed();
            }
            return;
        }
        // "1" is the same third argument getDiscount uses, so both paths ask for the same kind of
        // discount page.
        dataManager.getDiscountPage(page, size, "1")
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .map(paging -> {
                    // 展示200以下的优惠券
                    if (app.prefs.AppPrefs.isHuaWeiRuleActive()) {
                        List<DiscountEntity> all = paging.getData();
                        List<DiscountEntity> filtered = new java.util.ArrayList<>();
                        for (DiscountEntity d : all) {
                            if (Double.parseDouble(d.getBoxPrice()) < 200) {
                                filtered.add(d);
                            }
                        }
                        paging.setData(filtered);
                    }
                    return paging;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Paging<DiscountEntity>>(mView,SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(Paging<DiscountEntity> data) {
                        if (mView != null) {
                            mView.loadDiscountList(data, isRefresh, isLoad);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isRefresh) {
                            if (mView != null) {
                                mView.requestFailed();
                            }
                        }
                    }
                });
    }

    @Override
    @Deprecated
    public void isNewUser() {
        dataManager.hasNewNotice()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<Boolean>(mView) {
                    @Override
                    public void onSuccess(Boolean data) {
                    }
                });
    }

    @Override
    public void getTargetBox(boolean isButton, int targetId, int position) {
        // Only targetId is sent. isButton and position are captured and returned with the
        // CaseEntity so the view knows which action produced the result.
        dataManager.getTargetBox(targetId)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<CaseEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(CaseEntity data) {
                        if (mView != null) {
                            mView.loadTargetBox(data, isButton, position);
                        }
                    }
                });
    }
}
