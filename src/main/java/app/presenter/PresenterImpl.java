package app.presenter;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.base.mvp.BasePresenter;

/**
 * The plain presenter PresenterProvider hands out: the base members only.
 */
public class PresenterImpl extends BasePresenter<BaseContract.BaseView> {
}
