/*
 * Requests the user's treasure through the inherited data manager and, on success, stores its fb
 * count in the UserSession singleton.
 */
package treasure;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.entity.response.TreasureEntity;

import app.net.SuccessObserver;
import app.prefs.UserSession;

/**
 * 兑换金豆提示: reads the user's treasure and keeps the bean count in the session.
 */
public class TreasurePresenter extends BasePresenter<BaseContract.BaseView> {

    public void getUserTreasure() {
        // addObservable ties the request to this presenter; the observer gets mView, and only the
        // success path is handled here.
        addObservable(dataManager.getUserTreasure(), new SuccessObserver<TreasureEntity>(mView) {
            @Override
            public void onSuccess(TreasureEntity entity) {
                UserSession.getInstance().updateFbCount(entity.getFbCount());
            }
        });
    }
}
