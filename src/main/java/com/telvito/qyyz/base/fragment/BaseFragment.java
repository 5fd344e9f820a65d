/*
 * Fragment counterpart of BaseActivity: onCreateView inflates and binds the layout, and
 * onViewCreated takes the app component, runs initInjector, attaches the presenter and registers
 * on the EventBus before the init hooks run. onDestroyView releases all of this again. The loading
 * dialog is built on the host activity saved in onAttach. There is no error overlay, so onError
 * and onData only close the dialog. lifecycleSubject follows the fragment's own lifecycle, so
 * bindToLife ends streams at the fragment's ON_DESTROY, not when its view is destroyed.
 */
package com.telvito.qyyz.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.store.app.App;
import com.telvito.store.app.Navigator;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.inject.AppComponent;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds it, gets the presenter from the
 * component and attaches it; initViews, initEvents(View), initEvents follow.
 */
public abstract class BaseFragment<P extends BaseContract.BasePresenter> extends Fragment
        implements BaseContract.BaseView, EasyPermissions.PermissionCallbacks {

    /**
     * Filled during initInjector; it may stay null, and both attach and detach are skipped then.
     */
    public P mPresenter;

    public AppComponent mFragmentComponent;

    public Activity mActivity;

    /**
     * Root view from onCreateView, which is passed on to initEvents(View).
     */
    public View mContentView;

    public Unbinder unbinder;

    public Dialog loadingDialog;

    /**
     * Fed from the constructor, so it receives every lifecycle event of the fragment, including
     * ON_DESTROY after the view is gone.
     */
    public final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();

    public BaseFragment() {
        // Observing from the constructor, rather than from onCreate, means no early lifecycle
        // event is missed.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> lifecycleSubject.onNext(event));
    }

    public abstract int getLayoutId();

    public abstract void initInjector();

    public abstract void initEvents();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context is cast to Activity; toasts, the dialog and navigation all use it.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mContentView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection waits until the view exists; since onDestroyView detaches the presenter, a
        // recreated view injects and attaches it again.
        mFragmentComponent = App.getInstance().getAppComponent();
        initInjector();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Registration is guarded because this runs again each time the view is recreated for the
        // same fragment instance.
        if (supportEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        initEvents(mContentView);
        initEvents();
    }

    @Override
    public void onDestroyView() {
        // Subclass cleanup runs first, then EventBus, presenter, dialog and bindings are released
        // before super.
        releaseEvents();
        if (supportEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Closes the dialog so it does not stay on screen after the view is gone.
        onDismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void initViews() {
    }

    public void initEvents(View view) {
    }

    public void releaseEvents() {
    }

    /** A fragment with @Subscribe methods returns true to be registered on the EventBus. */
    public boolean supportEventBus() {
        return false;
    }

    @Override
    public void onShow() {
        // No dialog can be built before onAttach has set the host activity.
        if (mActivity == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(mActivity);
            loadingDialog.setContentView(new ProgressBar(mActivity));
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLoad() {
        onShow();
    }

    @Override
    public void onData() {
        // Only the dialog is closed; the fragment has no error view to hide.
        onDismiss();
    }

    /** Retry after an error; fragments override it to request again. */
    @Override
    public void onReload() {
    }

    @Override
    public void onError() {
        // Only the dialog is closed; showing the error is left to each fragment.
        onDismiss();
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(int msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpToLogin() {
        Navigator.openLoginInNewTask(mActivity);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Uses the fragment's ON_DESTROY, which arrives after onDestroyView.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to the granted and denied callbacks below, which are
        // empty here for fragments to override.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
