/*
 * Loads startup settings before the splash screen moves on. getSplashUrl starts two independent
 * requests. One stores the first login image's dictValue. The version check copies feature
 * switches, share and empty-state images and limits from VersionEntity into AppPrefs on the io
 * thread. Only the version check drives the view: loadSplashUrl to continue, or loadError when it
 * fails and show is true.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.SplashContract;
import com.telvito.qyyz.entity.LoginImageEntity;
import com.telvito.qyyz.entity.response.VersionEntity;

import java.util.List;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import app.prefs.AppPrefs;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    @Override
    public void getSplashUrl(boolean show) {
        // This request is not tied to bindToLife and its observer gets no view, so its result is
        // written to AppPrefs whenever it arrives, whatever the version check does.
        dataManager.getLoginImages().compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<List<LoginImageEntity>>() {
                    @Override
                    public void onSuccess(List<LoginImageEntity> loginImageEntities) {
                        // A null or empty list and any error both store an empty string, so a
                        // value stored by an earlier run is overwritten.
                        if (loginImageEntities != null && loginImageEntities.size() > 0) {
                            AppPrefs.setSwitchWishImage(loginImageEntities.get(0).getDictValue());
                        } else {
                            AppPrefs.setSwitchWishImage("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppPrefs.setSwitchWishImage("");
                    }
                });
        // The platform and version strings are fixed literals.
        dataManager.checkVersion( "oppo","1.0.0")
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .doOnNext(entity -> {
                    // Each switch string becomes true only when it is exactly "1"; "0", "true" or
                    // " 1" all store false. These writes finish before onSuccess runs, so the view
                    // sees the new prefs when loadSplashUrl is called.
                    AppPrefs.setSwitchBox(entity.getSwitchBox().equals("1"));
                    AppPrefs.setSwitchCoupon(entity.getSwitchCoupon().equals("1"));
                    AppPrefs.setSwitchPicked(entity.getSwitchPicked().equals("1"));
                    AppPrefs.setSwitchSeckill(entity.getSwitchSeckill().equals("1"));
                    AppPrefs.setSwitchSurprised(entity.getSwitchSurprised().equals("1"));
                    AppPrefs.setSwitchWish(entity.getSwitchWish().equals("1"));
                    AppPrefs.setSwitchSign(entity.getSwitchSign().equals("1"));
                    AppPrefs.setShareSeckillImags(entity.getShareSeckillImags());
                    AppPrefs.setSurprisedShareImags(entity.getSurprisedShareImags());
                    AppPrefs.setCardEmptyImages(entity.getCardEmptyImags());
                    AppPrefs.setCouponEmptyImages(entity.getCouponEmptyImags());
                    AppPrefs.setSignEmptyImages(entity.getSignEmptyImags());
                    AppPrefs.setHuaWeiRule(entity.getHuaWeiRule());
                    AppPrefs.setLimitBoxMoney(entity.getLimitBoxMoney());
                    AppPrefs.setWaitingPayTime(entity.getWaitingPayTime());
                    // The limit price is written only while isLimitPrice() reports false, so a
                    // later response does not replace it once that check passes.
                    if (!AppPrefs.isLimitPrice()) {
                        AppPrefs.setLimitPrice(entity.getLimitPrice());
                    }
                    if (entity.isBoxShow()) {
                        // This code only ever sets HOME_TAB to true. The third argument makes
                        // SPUtils commit the write synchronously.
                        SPUtils.getInstance().put("HOME_TAB", true, true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<VersionEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(VersionEntity versionEntity) {
                        if (mView != null) mView.loadSplashUrl();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            // With show false, a failed check still lets startup continue:
                            // HOME_TAB is set to true and loadSplashUrl is called as on success,
                            // while the AppPrefs switches keep their previously stored values.
                            if (show) {
                                mView.loadError();
                            } else {
                                SPUtils.getInstance().put("HOME_TAB", true, true);
                                mView.loadSplashUrl();
                            }
                        }
                    }
                });
    }
}
