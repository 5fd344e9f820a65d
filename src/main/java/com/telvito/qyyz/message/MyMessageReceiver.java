/*
 * Turns push SDK callbacks into app navigation; only an opened notification does real work, and
 * the other callbacks log or do nothing. onNotificationOpened parses the extra JSON into a
 * MessageEntity and requires params, the parsed box and an event. It then maps the event string to
 * a number and dispatches on that number to a Navigator call. A missing piece, an unknown event or
 * an exception sends the user to the main screen instead. The sign-in event also needs a logged-in
 * session and a network fetch before its screen opens.
 */
package com.telvito.qyyz.message;

import app.prefs.UserSession;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.blankj.utilcode.util.GsonUtils;
import com.telvito.store.app.App;
import com.telvito.store.app.Navigator;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.MessageEntity;
import com.telvito.qyyz.entity.response.ClockEntity;

import app.net.SuccessObserver;
import app.net.ResponseTransformer;

import java.util.Map;

import rx.android.scheduler.MainThreadScheduler;
import logging.Logger;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 消息接收服务
 * 点击、展示通知的回调
 */
public class MyMessageReceiver extends MessageReceiver {

    /**
     * Left empty, so the arrival of a notification triggers no work here; only opening it does.
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        //收到通知的回调
    }

    /**
     * Pass-through messages are only logged; nothing is shown, stored or navigated.
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.e(" ----- ", "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * Only logs; a click without an action never reaches the routing in onNotificationOpened.
     */
    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.e(" ----- ", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    /**
     * Works in two stages: guards that each fall back to the main screen, then an event-to-screen
     * dispatch. Example: an extra whose event is page_goods_detail passes every guard, maps to 2
     * and opens the preview for its box id.
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // With no extras there is nothing to route on, so the main screen opens in a new task.
        if (TextUtils.isEmpty(extraMap)) {
            Navigator.openMainInNewTask(context);
            Logger.debug(" ------------ 1111 --- "  );
            return;
        }

        try {
            // Malformed JSON that throws here is caught by the outer catch, which also opens the
            // main screen.
            MessageEntity messageEntity = GsonUtils.fromJson(extraMap, MessageEntity.class);
            if (messageEntity == null) {
                Logger.debug(" ------------ 222 --- "  );
                Navigator.openMainInNewTask(context);
                return;
            }

            // Both the raw params string and its parsed getParamsBox must be present, even for
            // events that never read them (seckill, sign-in, activity). Those pushes still need a
            // non-empty params.
            if (TextUtils.isEmpty(messageEntity.getParams())) {
                Logger.debug(" ------------ 333 --- "  );
                Navigator.openMainInNewTask(context);
                return;
            }

            if (messageEntity.getParamsBox() == null) {
                Logger.debug(" ------------ 444 --- "  );
                Navigator.openMainInNewTask(context);
                return;
            }

            // A switch on a null String throws NullPointerException, so a missing event is
            // rejected before the switch below.
            if (messageEntity.getEvent() == null) {
                Logger.debug(" ------------ 555 --- "  );
                Navigator.openMainInNewTask(context);
                return;
            }

            Logger.debug(" ------------ 666 --- " + messageEntity.getEvent() + " \n" + messageEntity.getParams());

            // Stays -1 for any event not listed, and the second switch sends that to the default
            // main screen. Example: page_sign_index becomes 3, page_seckill_box becomes 1.
            int type = -1;
            switch (messageEntity.getEvent()) {
                case "page_box_detail":
                    type = 0;
                    break;
                case "page_seckill_box":
                    type = 1;
                    break;
                case "page_goods_detail":
                    type = 2;
                    break;
                case "page_sign_index":
                    type = 3;
                    break;
                case "page_activity_index":
                    type = 4;
                    break;
            }

            switch (type) {
                case 0:
                    Navigator.openCommodity(context, messageEntity.getParamsBox());
                    break;
                case 1:
                    Navigator.openSecondKillInNewTask(context);
                    break;
                // Uses the box parsed from params. An exception while reading its id is caught
                // here, so a failed preview still lands on the main screen without reaching the
                // outer catch.
                case 2:

                    try {
                        BoxEntity boxEntity;
                        boxEntity = messageEntity.getParamsBox();

                        Logger.debug(" ------------ 777 --- " + messageEntity.getEvent() + " \n" + messageEntity.getParams());
                        Navigator.openPreviewInNewTask(context, boxEntity.getId());
                    }
                    catch (Exception e) {
                        Logger.debug(" ------------ 888 --- " + messageEntity.getEvent() + " \n" + e.getMessage());
                        Navigator.openMainInNewTask(context);
                    }


                    break;
                case 3:

                    // Sign-in data needs a session, so logged-out users go to login instead; the
                    // return changes nothing else because the method has no work after the switch.
                    if (!UserSession.getInstance().isLoggedIn()) {
                        Navigator.openLoginInNewTask(context);
                        return;
                    }

                    // Fetches punch-clock data on the io scheduler and handles the result on the
                    // main thread, where onSuccess opens the sign screen with the fetched
                    // ClockEntity and the constant 1. This call returns before the request ends,
                    // and only success handling is set here.
                    App.getInstance().getAppComponent().getApi()
                            .getPunchClockData()
                            .compose(ResponseTransformer.handleResult())
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.mainThread())
                            .subscribe(new SuccessObserver<ClockEntity>() {
                                @Override
                                public void onSuccess(ClockEntity response) {
                                    Navigator.openSign(context, response, 1);
                                }
                            });
                    break;
                case 4:
                    // Opens main with mode 3. params and its box were checked above but are not
                    // read for this event.
                    Navigator.openMainInNewTaskWithMode(context, 3);
                    break;
                default:
                    Navigator.openMainInNewTask(context);
            }
        }
        catch (Exception e) {
            // Any exception from parsing or navigation in the block above ends on the main screen
            // rather than leaving the tap unanswered.
            Navigator.openMainInNewTask(context);
        }
    }

    /**
     * Both remaining callbacks only log; neither changes navigation or state.
     */
    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.e(" ----- ", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.e(" ----- ", "onNotificationRemoved");
    }
}
