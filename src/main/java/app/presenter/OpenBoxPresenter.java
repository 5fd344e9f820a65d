/*
 * Sends an open-box update for the order id and passes the returned order box to the view.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.OpenBoxContract;
import com.telvito.qyyz.entity.OrderBoxEntity;

import app.net.SuccessObserver;

public class OpenBoxPresenter extends BasePresenter<OpenBoxContract.View> implements OpenBoxContract.Presenter {
    @Override
    public void openBox(String id) {
        // The id travels inside a new OrderBoxEntity rather than as a bare string.
        addObservable(dataManager.updateOrderBox(new OrderBoxEntity(id)), new SuccessObserver<OrderBoxEntity>(mView) {
            @Override
            public void onSuccess(OrderBoxEntity entity) {
                if (mView != null) {
                    mView.openBox(entity);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (mView != null) {
                    // Failure reaches the view as onError with an empty message, after the base
                    // error handling.
                    mView.onError("");
                }
            }
        });
    }
}
