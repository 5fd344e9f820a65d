/*
 * Fetches a paged card list and looks up the box for one card, passing each result to a view
 * callback. The list request goes through BasePresenter.addObservable, while the box lookup builds
 * its own chain: bindToLife, handleResult, subscribe on io, observe on the main thread.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.MyCardContract;
import com.telvito.qyyz.entity.MyCardEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.Map;

import app.net.ResponseTransformer;
import app.net.SuccessObserver;

public class MyCardPresenter extends BasePresenter<MyCardContract.View> implements MyCardContract.Presenter {

    @Override
    public void getListData(String status, String tag) {
        // getMap supplies the base request map. The first argument fills pageNo and the second
        // fills status, so getListData("2", tag) asks for page 2 with 50 cards per page.
        Map<String, String> map = getMap();
        map.put("status", tag);
        map.put("pageNo", status);
        map.put("pageSize", "50");
        addObservable(dataManager.getMyCards(map)
                , new SuccessObserver<Paging<MyCardEntity>>(mView, true) {
                    @Override
                    public void onSuccess(Paging<MyCardEntity> myCardEntityPaging) {
                        if (mView != null) mView.setListData(myCardEntityPaging.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the view also receives the
                        // throwable's message, which can be null for exceptions created without
                        // one.
                        super.onError(e);
                        if (mView != null) mView.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void getTargetBox(String itemClickTag) {
        // The click tag must be a decimal integer string; otherwise Integer.parseInt throws before
        // any request is made.
        dataManager.getTargetBox(Integer.parseInt(itemClickTag)).compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<CaseEntity>(mView, SuccessObserver.LOADING) {
                    @Override
                    public void onSuccess(CaseEntity caseEntity) {
                        if (mView != null) mView.getTargetBox(caseEntity);
                    }
                });
    }
}
