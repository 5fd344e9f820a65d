/*
 * Handles a system notification opened through the push SDK's popup activity. onSysNoticeOpened
 * hands the extras to handleEvent on the UI thread, which reads the event and params entries and
 * opens the matching screen through Navigator. Unlike the receiver, params are parsed straight
 * into a BoxEntity for the events that need one. A missing map, an empty or unknown event, or a
 * parse failure leads to the main screen. Every branch finishes this activity after launching the
 * next screen; the sign-in branch does so only from its request callbacks.
 */
package com.telvito.qyyz.message;

import app.prefs.UserSession;

import android.text.TextUtils;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.blankj.utilcode.util.GsonUtils;
import com.telvito.store.app.App;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.response.ClockEntity;

import app.net.SuccessObserver;
import app.net.ResponseTransformer;

import java.util.Map;

import rx.android.scheduler.MainThreadScheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PopupPushActivity extends AndroidPopupActivity {

    private void handleEvent(Map<String, String> extraMap) {
        if (extraMap == null) {
            Navigator.openMainInNewTask(this);
            finish();
            return;
        }

        // TextUtils.isEmpty covers both a missing key and an empty value, which also keeps null
        // out of the String switch below.
        String event = extraMap.get("event");
        if (TextUtils.isEmpty(event)) {
            Navigator.openMainInNewTask(this);
            finish();
            return;
        }

        switch (event) {
            case "page_box_detail":
                try {
                    String param = extraMap.get("params");
                    // The params entry must hold BoxEntity JSON; a parse exception falls to the
                    // catch and the main screen.
                    BoxEntity boxEntity = GsonUtils.fromJson(param, BoxEntity.class);

                    Navigator.openCommodity(this, boxEntity);
                    finish();
                }
                catch (Exception e) {
                    Navigator.openMainInNewTask(this);
                    finish();
                }
                break;
            case "page_seckill_box":
                Navigator.openSecondKill(this);
                finish();
                break;
            case "page_goods_detail":
                try {
                    String param = extraMap.get("params");
                    // If parsing yields null, getId throws and the catch opens main instead of the
                    // preview.
                    BoxEntity boxEntity = GsonUtils.fromJson(param, BoxEntity.class);

                    Navigator.openPreview(this, boxEntity.getId());
                    finish();
                }
                catch (Exception e) {
                    Navigator.openMainInNewTask(this);
                    finish();
                }
                break;
            case "page_sign_index":
                // Logged-out users are sent to login, and the activity finishes at once because no
                // request is made.
                if (!UserSession.getInstance().isLoggedIn()) {
                    Navigator.openLoginInNewTask(this);
                    finish();
                    return;
                }

                // finish runs on success or error, so this activity stays open while the request is
                // running.
                App.getInstance().getAppComponent().getApi()
                        .getPunchClockData()
                        .compose(ResponseTransformer.handleResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .doOnError(throwable -> {
                            Navigator.openMainInNewTask(PopupPushActivity.this);
                            PopupPushActivity.this.finish();
                        })
                        .subscribe(new SuccessObserver<ClockEntity>() {
                            @Override
                            public void onSuccess(ClockEntity response) {
                                Navigator.openSign(PopupPushActivity.this, response, 1);
                                PopupPushActivity.this.finish();
                            }
                        });
                break;
            case "page_activity_index":
                // Opens main with mode 3 from this activity's own context; params are not read.
                Navigator.openMainWithLaunchMode(this, 3);
                finish();
                break;
            default:
                Navigator.openMainInNewTask(this);
                finish();
        }
    }

    @Override
    public void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        // handleEvent runs on the UI thread rather than on the thread that delivers the callback,
        // so navigation and finish happen there.
        runOnUiThread(() -> handleEvent(extraMap));
    }
}
