package app.net;

import com.telvito.qyyz.base.mvp.BaseContract;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer for one server call. The view (may be null) gets the loading dialog when loadType is
 * LOADING, the content state back on success when isShowErrorPage, and errors go to ErrorHandler.
 */
public abstract class SuccessObserver<T> implements Observer<T> {
    /** loadType: no loading dialog. */
    public static final int NONE = 0;
    /** loadType: show the loading dialog while the call runs. */
    public static final int LOADING = 1;

    private final BaseContract.BaseView view;
    private final boolean isShowErrorPage;
    private final int loadType;

    public SuccessObserver() {
        this(null, false, NONE);
    }

    public SuccessObserver(BaseContract.BaseView view) {
        this(view, false, NONE);
    }

    public SuccessObserver(BaseContract.BaseView view, int loadType) {
        this(view, false, loadType);
    }

    public SuccessObserver(BaseContract.BaseView view, boolean isShowErrorPage) {
        this(view, isShowErrorPage, NONE);
    }

    public SuccessObserver(BaseContract.BaseView view, boolean isShowErrorPage, int loadType) {
        this.view = view;
        this.isShowErrorPage = isShowErrorPage;
        this.loadType = loadType;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        if (view != null && loadType == LOADING) {
            view.onShow();
        }
    }

    @Override
    public void onNext(T t) {
        if (view != null) {
            view.onDismiss();
            if (isShowErrorPage) {
                view.onData();
            }
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        ErrorHandler.handleError(e, view, isShowErrorPage);
    }

    @Override
    public void onComplete() {
    }
}
