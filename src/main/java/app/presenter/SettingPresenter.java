/*
 * Fills the settings screen from the stored session and the server. getUserData shows an empty
 * state when no user is logged in. Otherwise it shows the session's login entity at once and
 * starts independent treasure and goods-content requests. getUserTreasure refreshes only the
 * treasure data, and both treasure paths store fbCount in UserSession before updating the view.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.SettingFragmentContract;
import com.telvito.qyyz.entity.response.ByGoodsContEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;
import app.prefs.UserSession;
import app.net.SuccessObserver;

public class SettingPresenter extends BasePresenter<SettingFragmentContract.View> implements SettingFragmentContract.Presenter {


    @Override
    public void getUserData() {
        UserSession loginInfo = UserSession.getInstance();
        if (!loginInfo.isLoggedIn()){
            UserSession.getInstance().logout();
            if (mView !=null){
                mView.setEmpty();
            }
        }else{
            if (mView !=null){
                // The session's login entity is shown before the requests start, so the view has
                // user data even if both requests fail.
                mView.setUserData(loginInfo.getLoginEntity());
            }
            // The two requests are not chained, so they complete in either order. If both fail,
            // onErrors is called twice.
            addObservable(dataManager.getUserTreasure(), new SuccessObserver<TreasureEntity>(mView) {
                @Override
                public void onSuccess(TreasureEntity data) {
                    // fbCount is stored in UserSession first, so the session gets the new value
                    // even if mView has been cleared.
                    UserSession.getInstance().updateFbCount(data.getFbCount());
                    if (mView !=null){
                        mView.setUserTreasure(data);
                    }
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (mView !=null){
                        mView.onErrors();
                    }
                }
            });
            addObservable(dataManager.getGoodsContent(), new SuccessObserver<ByGoodsContEntity>(mView) {
                @Override
                public void onSuccess(ByGoodsContEntity data) {
                    if (mView !=null){
                        mView.setOrderData(data);
                    }
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (mView !=null){
                        mView.onErrors();
                    }
                }
            });
        }
    }

    @Override
    public void getUserTreasure() {
        // Unlike the treasure request in getUserData, this observer gets a second true argument.
        // Its onError skips super.onError and only notifies the view.
        addObservable(dataManager.getUserTreasure(), new SuccessObserver<TreasureEntity>(mView,true) {
            @Override
            public void onSuccess(TreasureEntity data) {
                UserSession.getInstance().updateFbCount(data.getFbCount());
                if (mView !=null){
                    mView.setUserTreasure(data);
                }
            }
            @Override
            public void onError(Throwable e) {
                if (mView !=null){
                    mView.onErrors();
                }
            }
        });
    }
}
