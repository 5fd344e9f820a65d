/*
 * Requests the card rule and hands its card bag rule to the view through setCardRelu.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.CardActivityContract;
import com.telvito.qyyz.entity.CardRuleEntity;

import app.net.SuccessObserver;

public class CardActivityPresenter extends BasePresenter<CardActivityContract.View> implements CardActivityContract.Presenter {

    @Override
    public void getCardRule() {
        addObservable(dataManager.getCardRule(), new SuccessObserver<CardRuleEntity>(mView) {
            @Override
            public void onSuccess(CardRuleEntity entity) {
                // The response may arrive after the view detaches, so the update is skipped when
                // no view is attached.
                if (mView != null) {
                    mView.setCardRelu(entity.getCardBagRule());
                }
            }
        });
    }
}
