/*
 * Gives every screen one lifecycle: onCreate mirrors lifecycle events into lifecycleSubject, binds
 * views, hands out the app component so initInjector can fill mPresenter, attaches the presenter
 * and registers on the EventBus before initEvents runs, and onDestroy undoes this. The BaseView
 * callbacks drive a shared loading dialog and an error overlay laid over the content view: onLoad
 * shows the dialog, onData hides both, onError hides the dialog and shows the overlay, whose click
 * calls onReload. Rx streams composed with bindToLife end at ON_DESTROY.
 */
package com.telvito.qyyz.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.store.app.App;
import com.telvito.store.app.Navigator;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;
import java.util.List;

import app.inject.AppComponent;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's screens (the injector calls it DaggerActivity): binds the layout, gets the
 * presenter from the component, attaches it, and detaches it when the screen goes.
 * Order: initBeforeBindLayout, setContentView(getLayoutId()), ButterKnife, initStatusBar,
 * initInjector, attachView, initEvents; releaseEvents and detachView on destroy.
 */
public abstract class BaseActivity<P extends BaseContract.BasePresenter> extends AppCompatActivity
        implements BaseContract.BaseView, View.OnClickListener,
        EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Expected to be filled in initInjector; it may stay null, and both attachView and detachView
     * are skipped then.
     */
    public P mPresenter;

    /**
     * Taken from App just before initInjector, so subclasses can use it there to inject
     * themselves.
     */
    public AppComponent mActivityComponent;

    public Activity mActivity;

    public Unbinder unbinder;

    /**
     * Created lazily by onShow and reused for every later load; onDestroy dismisses it if it is
     * showing.
     */
    public Dialog loadingDialog;

    /**
     * Error overlay built by initStateController; it stays null when supportStateController
     * returns false, and every use checks for that.
     */
    public View errorView;

    /**
     * A BehaviorSubject keeps the latest lifecycle event, which bindToLife watches to end streams
     * at ON_DESTROY.
     */
    public final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();

    public abstract int getLayoutId();

    public abstract void initInjector();

    public abstract void initEvents();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> lifecycleSubject.onNext(event));
        mActivity = this;
        setScreenOrientation();
        // Hook that runs before the layout is set, so no views can be found in it.
        initBeforeBindLayout();
        setContentView(getLayoutId());
        // Runs after setContentView so the overlay is added to android.R.id.content on top of the
        // layout.
        if (supportStateController()) {
            initStateController();
        }
        unbinder = ButterKnife.bind(this);
        // Unbinder.EMPTY means ButterKnife found no generated binding for this class, so @OnClick
        // methods are wired by reflection instead.
        if (unbinder == Unbinder.EMPTY) {
            bindClicks();
        }
        initStatusBar();
        // The component must be set before initInjector, which relies on it to fill mPresenter.
        mActivityComponent = App.getInstance().getAppComponent();
        initInjector();
        // Attaching after injection and before initEvents lets initEvents already call the
        // presenter.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (supportEventBus()) {
            EventBus.getDefault().register(this);
        }
        initEvents();
    }

    /**
     * Kotlin screens carry ButterKnife's @OnClick but get no generated binding: their click
     * methods are wired here.
     */
    private void bindClicks() {
        // getDeclaredMethods returns only methods declared on the concrete class, so @OnClick
        // methods inherited from a parent screen are not wired here.
        for (Method method : getClass().getDeclaredMethods()) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick == null) {
                continue;
            }
            method.setAccessible(true);
            for (int id : onClick.value()) {
                View view = findViewById(id);
                // Ids missing from the layout are skipped without error.
                if (view != null) {
                    view.setOnClickListener(v -> {
                        try {
                            // A method with no parameter is called bare; otherwise the clicked
                            // view is passed, so each method must take either nothing or one View.
                            if (method.getParameterTypes().length == 0) {
                                method.invoke(this);
                            } else {
                                method.invoke(this, v);
                            }
                        } catch (ReflectiveOperationException e) {
                            // Reflection failures surface as an unchecked exception thrown from
                            // the click.
                            throw new IllegalStateException(e);
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Subclass cleanup runs first, while the presenter is still attached and the bindings
        // still hold.
        releaseEvents();
        if (supportEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // super.onDestroy comes last, after all of this screen's own cleanup.
        super.onDestroy();
    }

    public void initBeforeBindLayout() {
    }

    public void initStatusBar() {
    }

    public void releaseEvents() {
    }

    /** Portrait unless a screen says otherwise. */
    public void setScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** A screen that returns true shows an error view over its content when loading fails. */
    public boolean supportStateController() {
        // Defaults to true, so every screen gets the overlay unless it overrides this.
        return true;
    }

    /** A screen with @Subscribe methods returns true to be registered on the EventBus. */
    public boolean supportEventBus() {
        return false;
    }

    /** Target of android:onClick="onClicks" and of this screen as click listener. */
    public void onClicks(View view) {
    }

    @Override
    public void onClick(View view) {
        // Screens that pass this as a click listener handle clicks by overriding onClicks.
        onClicks(view);
    }

    public void initStateController() {
        ViewGroup content = findViewById(android.R.id.content);
        TextView error = new TextView(this);
        error.setText("加载失败，点击重试");
        error.setGravity(Gravity.CENTER);
        error.setBackgroundColor(Color.WHITE);
        error.setTextColor(Color.DKGRAY);
        // Starts hidden; onError shows it, while onData and onReload hide it.
        error.setVisibility(View.GONE);
        error.setOnClickListener(v -> onReload());
        content.addView(error, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        errorView = error;
    }

    @Override
    public void onShow() {
        // Built once: a non-cancelable dialog holding only a spinner on a transparent window.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Nothing is shown while the activity is finishing, and a visible dialog is not shown
        // again.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Closes the loading dialog; screens call it when an answer is in. */
    public void dismiss() {
        onDismiss();
    }

    @Override
    public void onLoad() {
        onShow();
    }

    @Override
    public void onData() {
        // Hides both the dialog and the overlay, so a successful reload clears the error state.
        onDismiss();
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /** Retry after an error; screens override it to request again. */
    @Override
    public void onReload() {
        // Overrides that skip super leave the overlay visible.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {
        // The overlay appears only if supportStateController let initStateController create it.
        onDismiss();
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void jumpToLogin() {
        Navigator.openLoginInNewTask(this);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Streams composed with this transformer end when ON_DESTROY is emitted, whenever they
        // were subscribed.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to the granted, denied and rationale callbacks below,
        // which are empty here for screens to override.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }
}
