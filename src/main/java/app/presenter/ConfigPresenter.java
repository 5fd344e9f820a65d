/*
 * Presenter that fetches the remote config once and passes the parsed ConfigEntity to the view. It
 * builds its own Rx chain instead of using addObservable. bindToLife ties the subscription to the
 * view's lifecycle. ResponseTransformer.handleResult unwraps the response. The request runs on the
 * io scheduler and the result is delivered on the Android main thread.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.SecContract;
import com.telvito.qyyz.entity.response.ConfigEntity;

public class ConfigPresenter  extends BasePresenter<SecContract.View> implements SecContract.Presenter {
    @Override
    public void getConfig() {
        //拉取配置
        dataManager.getConfig()
                .compose( mView.bindToLife())  //auto unsubscribe
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new SuccessObserver<ConfigEntity>(mView) {
                    @Override
                    public void onSuccess(ConfigEntity data) {
                        // The null check guards a view that has been detached after the chain was
                        // subscribed.
                        if(mView!=null){
                            mView.loadConfig(data);
                        }
                    }
                });

    }
}
