/*
 * Stores app-wide settings and counters in the default SPUtils preferences, each behind a static
 * getter or setter keyed by a fixed string. Most getters supply a default when the key is absent,
 * so feature switches read as on and text fields as empty until a setter runs. A few methods
 * combine stored values: the rule check joins the price-limit flag with a two-hour window from a
 * first-recorded timestamp, the demo counter restarts each calendar day, and the init slot allows
 * one success per 2.5 seconds. Push registration links the device to the user id from UserSession
 * and stores the resulting notification state.
 */
package app.prefs;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.SPUtils;
import com.telvito.store.app.App;

import app.net.SuccessObserver;
import app.net.ResponseTransformer;

import java.util.Date;
import java.util.HashMap;

import util.PriceFormatter;

import logging.Logger;

import app.api.ForwardingApiService;

public class AppPrefs {
    /**
     * Returns false whenever the price-limit flag is set, whatever the time window says; only
     * otherwise does the two-hour check decide.
     */
    public static boolean isHuaWeiRuleActive() {
        if (isLimitPrice()) {
            return false;
        }
        return isHuaWeiTimeValid();
    }

    public static void setCardEmptyImages(String cardEmptyImages) {
        // The third put argument makes SPUtils commit synchronously, as in every write here, so
        // the value is stored before the call returns.
        SPUtils.getInstance().put("CARD_EMPTY_IMAGES", cardEmptyImages, true);
    }

    public static void setCouponEmptyImages(String couponEmptyImages) {
        SPUtils.getInstance().put("COUPON_EMPTY_IMAGES", couponEmptyImages, true);
    }

    public static void setDemoAllNumber(int i) {
        SPUtils.getInstance().put("DEMO_ALL_NUMBER", i, true);
    }

    public static boolean isTestMode() {
        // Hard-coded to false; no stored key backs it.
        return false;
    }

    public static void recordDemoUse() {
        // Keeps a per-day count: a stored date equal to today's increments the count, any other
        // date restarts it at 1. Example: DEMO_TIME equal to today with DEMO_NUMBER 3 gives 4; a
        // stored earlier date sets DEMO_TIME to today and DEMO_NUMBER to 1.
        String demoUseTime = SPUtils.getInstance().getString("DEMO_TIME");
        String nowTime = PriceFormatter.currentDate();
        if (demoUseTime.equals(nowTime)) {
            int number = SPUtils.getInstance().getInt("DEMO_NUMBER");
            SPUtils.getInstance().put("DEMO_NUMBER", (number + 1), true);
        } else {
            SPUtils.getInstance().put("DEMO_TIME", nowTime, true);
            SPUtils.getInstance().put("DEMO_NUMBER", 1, true);
        }
    }

    public static void setFirstOpenApp(boolean firstOpenApp) {
        SPUtils.getInstance().put("FIRST_OPEN_APP", firstOpenApp, true);
    }

    public static void setHomeMusicPath(String homeMusicPath) {
        // Null or empty paths are ignored, which leaves any earlier stored path in place.
        if (TextUtils.isEmpty(homeMusicPath)) return;
        SPUtils.getInstance().put("HOME_MUSIC_PATH", homeMusicPath, true);
    }

    public static void setHuaWeiRule(String huaWeiRule) {
        SPUtils.getInstance().put("HUA_WEI_RULE", huaWeiRule, true);
    }

    public static void recordHuaWeiTime() {
        long startTime = SPUtils.getInstance().getLong("HUA_WEI_TIME", 0);
        // Only the first call stores a time. The default 0, or anything under 100, counts as
        // unset, so later calls keep the original start of the two-hour window.
        if (startTime < 100) {
            SPUtils.getInstance().put("HUA_WEI_TIME", System.currentTimeMillis(), true);
        }
    }

    public static void setLimitBoxMoney(String limitBoxMoney) {
        SPUtils.getInstance().put("LIMIT_BOX_MONEY", limitBoxMoney, true);
    }

    public static void setLimitPrice(boolean limitPrice) {
        SPUtils.getInstance().put("LIMIT_PRICE", limitPrice, true);
    }

    public static void setSpmanagerLoginFirst(boolean spmanagerLoginFirst) {
        SPUtils.getInstance().put("SPMANAGER_LOGIN_FIRST", spmanagerLoginFirst, true);
    }


    public static void setInitReYun(String initReYun) {
        SPUtils.getInstance().put("INIT_RE_YUN", initReYun, true);
    }

    public static void updatePushRegistration(boolean isRegister) {
        boolean isOpen = false;
        if (isRegister) {
            // PUSH_STATE can end up true only on this branch, and only when the system allows
            // notifications; the unregister branch always stores false.
            isOpen = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
            final CloudPushService pushService = PushServiceFactory.getCloudPushService();

            // Both register callbacks only log; the outcome does not affect the alias step or the
            // stored state.
            pushService.register(App.getInstance(), new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Logger.log("  注册推送6  --- success" + response);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Logger.log("  注册推送5  --- onFailed" + errorCode + errorMessage);
                }
            });
            // The alias is the current user's id as a string, so the session must hold an account
            // here. It is requested right after register, without waiting for the register
            // callback.
            pushService.addAlias("" + UserSession.getInstance().getLoginEntity().getAccountVo().getUserId(), new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Logger.log("  注册推送4  --- " + response);
                    // The device id is sent to the backend with type ANDROID only after the alias
                    // succeeds.
                    String device = pushService.getDeviceId();
                    ForwardingApiService service = App.getInstance().getAppComponent().getApiService();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("deviceId", device);
                    params.put("deviceType", "ANDROID");
                    // The request passes through ResponseTransformer.handleResult, runs on the io
                    // scheduler and is observed on the main thread. The empty onSuccess discards
                    // the response.
                    service.queryString(params)
                            .compose(ResponseTransformer.handleResult())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SuccessObserver<String>() {
                                @Override
                                public void onSuccess(String entity) {

                                }
                            });
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Logger.log("  注册推送3  --- " + errorCode + errorMessage);

                }
            });
        } else {
            final CloudPushService pushService = PushServiceFactory.getCloudPushService();
            // The alias is removed only for a logged-in user, because the id comes from the
            // session's entity.
            if (UserSession.getInstance().isLoggedIn()) {
                pushService.removeAlias("" + UserSession.getInstance().getLoginEntity().getAccountVo().getUserId(), new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.log("  注册推送2  --- " + response);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        Logger.log("  注册推送1  --- " + errorCode + errorMessage);
                    }
                });
            }
        }
        // Written after either branch; the state is stored at once, while the push SDK calls above
        // finish later.
        SPUtils.getInstance().put("PUSH_STATE", isOpen, true);
    }

    public static void setSurprisedShareImags(String surprisedShareImags) {
        SPUtils.getInstance().put("SURPRISED_SHARE_IMAGS", surprisedShareImags, true);
    }

    public static void setShareSeckillImags(String shareSeckillImags) {
        SPUtils.getInstance().put("SHARE_SECKILL_IMAGS", shareSeckillImags, true);
    }

    public static void setSignEmptyImages(String signEmptyImages) {
        SPUtils.getInstance().put("SIGN_EMPTY_IMAGES", signEmptyImages, true);
    }

    public static void setSwitchBox(boolean switchBox) {
        SPUtils.getInstance().put("SWITCH_BOX", switchBox, true);
    }

    public static void setSwitchCoupon(boolean switchCoupon) {
        SPUtils.getInstance().put("SWITCH_COUPON", switchCoupon, true);
    }

    public static void setSwitchPicked(boolean switchPicked) {
        SPUtils.getInstance().put("SWITCH_PICKED", switchPicked, true);
    }

    public static void setSwitchSeckill(boolean switchSeckill) {
        SPUtils.getInstance().put("SWITCH_SECKILL", switchSeckill, true);
    }

    public static void setSwitchSign(boolean switchSign) {
        SPUtils.getInstance().put("SWITCH_SIGN", switchSign, true);
    }

    public static void setSwitchSurprised(boolean switchSurprised) {
        SPUtils.getInstance().put("SWITCH_SURPRISED", switchSurprised, true);
    }

    public static void setSwitchWish(boolean switchWish) {
        SPUtils.getInstance().put("SWITCH_WISH", switchWish, true);
    }

    public static void setSwitchWishImage(String WISH_IMAGE) {
        SPUtils.getInstance().put("SWITCH_WISH_IMAGE", WISH_IMAGE, true);
    }

    public static void resetDemoNumber() {
        // UserSession.login calls this, so each login starts with zero recorded demo uses.
        SPUtils.getInstance().put("DEMO_NUMBER", 0, true);
    }

    public static void setInitReYunTime(long initReYunTime) {
        SPUtils.getInstance().put("INIT_RE_YUN_T", initReYunTime, true);
    }

    public static String getCardEmptyImages() {
        return SPUtils.getInstance().getString("CARD_EMPTY_IMAGES", "");
    }

    public static void setWaitingPayTime(float i) {
        SPUtils.getInstance().put("WAITING_PAY_TIME", i, true);
    }


    public static String getCouponEmptyImages() {
        return SPUtils.getInstance().getString("COUPON_EMPTY_IMAGES", "");
    }

    public static boolean isDemoAvailable() {
        // Demo use is allowed while the counter is below the limit, and the limit is 1000 when
        // never set. Example: a limit of 5 with a count of 5 returns false.
        int number = SPUtils.getInstance().getInt("DEMO_ALL_NUMBER", 1000);
        Logger.log("试玩总次数 -- " + number + " -- 试玩次数" + SPUtils.getInstance().getInt("DEMO_NUMBER"));
        return SPUtils.getInstance().getInt("DEMO_NUMBER") < number;
    }

    public static boolean isFirstOpenApp() {
        return SPUtils.getInstance().getBoolean("FIRST_OPEN_APP", true);
    }

    public static String getHomeMusicPath() {
        return SPUtils.getInstance().getString("HOME_MUSIC_PATH", "");
    }

    public static String getHuaWeiRule() {
        // The built-in multi-line text is returned only when no rule has been stored.
        return SPUtils.getInstance().getString("HUA_WEI_RULE",
                "1．本平台禁止未成年消费。\n" +
                        "2．开盒后不支持退款，但可7折回收后自动兑换成奇豆用于兑换商品，奇豆不支持提现。\n" +
                        "3．发货若不满足包邮规则将另支付20元邮费。\n" +
                        "4．概率：参考盲盒详情。\n" +
                        "5．开盒必出盒中商品，商品抽奖存在概率性，付费请谨慎！");
    }

    // true within two hours of the recorded start time
    public static boolean isHuaWeiTimeValid() {
        long startTime = SPUtils.getInstance().getLong("HUA_WEI_TIME", 0);
        // 2 * 3600000 ms is two hours. With no recorded start, the stored 0 makes the difference
        // far larger than that, so the result is false.
        long targetTime = 2 * 3600000;
        return System.currentTimeMillis() - startTime < targetTime;
    }

    public static int getLimitBoxMoney() {
        String money = SPUtils.getInstance().getString("LIMIT_BOX_MONEY", "1000");
        // A missing key yields the default "1000", and an empty stored string also yields 1000. A
        // non-numeric stored value makes Integer.parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(money)) return 1000;
        return Integer.parseInt(money);
    }

    public static boolean isLimitPrice() {
        return SPUtils.getInstance().getBoolean("LIMIT_PRICE", false);
    }

    public static boolean isSpmanagerLoginFirst() {
        return SPUtils.getInstance().getBoolean("SPMANAGER_LOGIN_FIRST", false);
    }

    public static String getInitReYun() {
        return SPUtils.getInstance().getString("INIT_RE_YUN", "");
    }

    public static boolean isPushEnabled() {
        // Reads true until updatePushRegistration first writes the state.
        return SPUtils.getInstance().getBoolean("PUSH_STATE", true);
    }

    public static String getSurprisedShareImags() {
        return SPUtils.getInstance().getString("SURPRISED_SHARE_IMAGS", "https://www.share-one.example/shareH5.html");
    }

    public static String getShareSeckillImags() {
        return SPUtils.getInstance().getString("SHARE_SECKILL_IMAGS", "https://www.share-two.example/shareH5.html");
    }

    public static String getSignEmptyImages() {
        return SPUtils.getInstance().getString("SIGN_EMPTY_IMAGES", "");
    }

    public static boolean isSwitchBox() {
        // This and the other switch getters default to true, so each feature counts as enabled
        // until a false value is stored.
        return SPUtils.getInstance().getBoolean("SWITCH_BOX", true);
    }

    public static boolean isSwitchCoupon() {
        return SPUtils.getInstance().getBoolean("SWITCH_COUPON", true);
    }

    public static boolean isSwitchPicked() {
        return SPUtils.getInstance().getBoolean("SWITCH_PICKED", true);
    }

    public static boolean isSwitchSeckill() {
        return SPUtils.getInstance().getBoolean("SWITCH_SECKILL", true);
    }

    public static boolean isSwitchSign() {
        return SPUtils.getInstance().getBoolean("SWITCH_SIGN", true);
    }

    public static boolean isSwitchSurprised() {
        return SPUtils.getInstance().getBoolean("SWITCH_SURPRISED", true);
    }

    public static boolean isSwitchWish() {
        return SPUtils.getInstance().getBoolean("SWITCH_WISH", true);
    }

    public static String getSwitchWishImage() {
        return SPUtils.getInstance().getString("SWITCH_WISH_IMAGE", "");
    }

    // true at most once per 2.5 seconds; records the time when it succeeds
    public static boolean tryAcquireInitReYunSlot() {
        long now = new Date().getTime();
        // Example: a last success at 10,000 ms and now at 12,000 gives 2,000, which is not over
        // 2500, so it returns false and stores nothing; at 13,000 it returns true and stores
        // 13,000.
        boolean v = now - SPUtils.getInstance().getLong("INIT_RE_YUN_T", 0L) > 2500;
        if (v) {
            setInitReYunTime(now);
        }
        return v;
    }

    public static long getWaitingPayTime() {
        // The stored float is truncated toward zero by the cast, so 2.9f gives 2; the default is
        // 1.
        return (long) SPUtils.getInstance().getFloat("WAITING_PAY_TIME", 1f);
    }
}
