package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;

import java.util.List;

import app.net.SuccessObserver;
import com.telvito.qyyz.contract.BoxListView;

/**
 * HomePresenter's getBox / getBoxParams for the gdw box list tab.
 */
public class BoxListPresenter extends BasePresenter<BoxListView> {

    public void getBoxList(String boxType) {
        addObservable(dataManager.getBox(boxType), new SuccessObserver<List<BoxEntity>>(mView) {
            @Override
            public void onSuccess(List<BoxEntity> data) {
                if (mView != null) {
                    mView.loadBoxList(data);
                }
            }
        });
    }

    public void getBoxParams(BoxEntity box) {
        addObservable(dataManager.getHomeBoxParams(box.getId()), new SuccessObserver<List<HomeBoxParamsEntity>>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(List<HomeBoxParamsEntity> data) {
                if (mView != null) {
                    mView.loadBoxParams(box, data);
                }
            }
        });
    }
}
