/*
 * Updates the user's avatar and nickname. postHeaderUrl first uploads the picked image through
 * ImageUploader, wrapped in a hand-built Observable, then submits the uploaded path as headerUrl.
 * postName submits nickName directly. In both paths UserSession is updated only after the server
 * accepts the change, and the new value then goes to the view if it is still attached.
 */
package app.presenter;

import app.net.ImageUploader;
import app.net.SuccessObserver;
import app.prefs.UserSession;
import logging.Logger;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.ChangeNameContract;
import com.telvito.qyyz.core.http.BaseResponse;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import com.google.gson.Gson;

import java.util.Map;

public class ChangeNamePresenter extends BasePresenter<ChangeNameContract.View> implements ChangeNameContract.Presenter {
    @Override
    public void postHeaderUrl(LocalMedia localMedia) {
        Logger.log(" --- "+new Gson().toJson(localMedia));
        // The uploader works through callbacks, so this Observable bridges it into the stream:
        // success emits the media path as the BaseResponse data and completes, and an error
        // message becomes a Throwable.
        addObservable(new Observable<BaseResponse<String>>() {

            @Override
            public void subscribeActual(Observer<? super BaseResponse<String>> emitter) {
                // A no-op Disposable is handed over, so disposing this subscription does not stop
                // an upload already started.
                emitter.onSubscribe(Disposable.empty());
                new ImageUploader(new ImageUploader.UploadCallback() {
                    @Override
                    public void onSuccess(LocalMedia media) {
                        BaseResponse<String> response = new BaseResponse<>();
                        response.setData(media.getPath());
                        emitter.onNext(response);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(String error) {
                        emitter.onError(new Throwable(error));
                    }
                }).upload(localMedia);
            }
        }, new SuccessObserver<String>(mView, true, SuccessObserver.LOADING) {

            @Override
            public void onSuccess(String url) {
                // The submit request is nested inside the upload observer, so it starts only once
                // the upload has produced a URL.
                Map<String, String> map = getMap();
                map.put("headerUrl", url);
                addObservable(dataManager.submitData(map), new SuccessObserver<String>(mView, true, SuccessObserver.LOADING) {

                    @Override
                    public void onSuccess(String response) {
                        // The session keeps the uploaded URL only after submitData succeeds, so a
                        // failed submit leaves the stored avatar unchanged.
                        UserSession.getInstance().updateHeaderUrl(url);
                        if (mView != null)
                            mView.setHeaderUrl(url);
                    }
                });
            }

        });
    }
    @Override
    public void postName(String name) {
        Map<String, String> map = getMap();
        map.put("nickName",name);
        addObservable(dataManager.submitInfo(map), new SuccessObserver<String>(mView, true, SuccessObserver.LOADING) {

            @Override
            public void onSuccess(String response) {
                // The session stores the name as typed, while the view is given the server
                // response string.
                UserSession.getInstance().updateNickName(name);
                if (mView != null)
                mView.setName(response);
            }
        });
    }
}
