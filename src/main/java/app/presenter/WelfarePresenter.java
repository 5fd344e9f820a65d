package app.presenter;

import app.net.SuccessObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.WelfareContract;
import com.telvito.qyyz.entity.response.WelfareCenterEntity;
import app.net.ResponseTransformer;

public class WelfarePresenter extends BasePresenter<WelfareContract.View> implements WelfareContract.Presenter {

    @Override
    public void getWelfareCenterData(int page) {
        // page is not part of the request. It only goes to SuccessObserver, so every page value
        // fetches the same welfare center data.
        dataManager.getWelfareCenter()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(x4.a_2.b())
                .observeOn(c4.b_2.c())
                .subscribe(new SuccessObserver<WelfareCenterEntity>(mView, true, page) {
                    @Override
                    public void onSuccess(WelfareCenterEntity welfareCenterEntity) {
                        if (mView != null) {
                            mView.loadWelfareCenterData(welfareCenterEntity);
                        }
                    }
                });
    }
}
