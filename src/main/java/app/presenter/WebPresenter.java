package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.WebContract;
import com.telvito.qyyz.entity.NoticeDetailsEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;

import java.util.Map;

import app.net.SuccessObserver;

/**
 * 网页 (agreements, rules, notice details)
 */
public class WebPresenter extends BasePresenter<WebContract.View> implements WebContract.Presenter {

    @Override
    public void getConfig() {
        addObservable(dataManager.getConfig(), new SuccessObserver<ConfigEntity>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(ConfigEntity entity) {
                if (mView != null) {
                    mView.loadConfig(entity);
                }
            }
        });
    }

    @Override
    public void getNoticeDetails(String ids) {
        Map<String, String> map = getMap();
        map.put("ids", ids);
        addObservable(dataManager.getNoticeDetails(map), new SuccessObserver<NoticeDetailsEntity>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(NoticeDetailsEntity entity) {
                if (mView != null) {
                    mView.setNoticeDetails(entity);
                }
            }
        });
    }

    @Override
    public void getPlayInstructions() {
        addObservable(dataManager.getPlayInstructions(), new SuccessObserver<String>(mView, SuccessObserver.LOADING) {
            @Override
            public void onSuccess(String content) {
                if (mView != null) {
                    mView.loadPlayInstructions(content);
                }
            }
        });
    }
}
