/*
 * Routes a failed request's Throwable to user feedback: it logs the message, calls onDismiss on
 * the view, then branches on the error type. An ApiException shows the server's message as a
 * toast, and codes 401 or 402 also send the top activity back to the main screen through
 * Navigator. HTTP, socket, timeout and unknown-host errors show either the view's error page or a
 * fixed maintenance toast, depending on isShowErrorPage. Any other throwable gets only the log
 * line and dismissal. A null view is allowed and skips every view call.
 */
package app.net;

import android.app.Activity;

import com.telvito.store.app.Navigator;
import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.core.http.ApiException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import util.ActivityStack;
import logging.Logger;

/**
 * 进行网络错误异常处理的分发逻辑
 **/
public class ErrorHandler {
    public static void handleError(Throwable throwable, BaseContract.BaseView view, boolean isShowErrorPage) {
        Logger.log("------handleError--------" + (view != null) +throwable.getMessage());

        if (view != null) {
            // Runs before any branching, so the view is dismissed even for throwable types that
            // match no branch.
            view.onDismiss();
        }

        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            if (view != null) {
                view.toast(exception.getErrMsg());
            }

            // 401、402 时交由 Navigator 处理当前栈顶页面
            switch (exception.getErrCode()) {
                case 401:
                case 402:
                    Activity topActivity = ActivityStack.getInstance().currentActivity();
                    if (topActivity != null) {
                        // Skipped when ActivityStack has no current activity, so a 401 with no
                        // screen open ends after the toast.
                        Navigator.openMainAfterClear(topActivity);
                    }
                    break;
                default:
                    break;
            }

        } else if (throwable instanceof HttpException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof SocketException
                || throwable instanceof UnknownHostException) {
            if (view != null) {
                if (isShowErrorPage) {
                    view.onError();
                } else {
                    view.toast("后台服务维护中，请耐心等候");
                }

            }
        }
    }
}
