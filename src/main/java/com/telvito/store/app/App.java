package com.telvito.store.app;

import android.app.Application;
import android.widget.ProgressBar;

import com.umeng.commonsdk.UMConfigure;

import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import org.litepal.LitePal;

import util.ActivityStack;

import app.inject.AppComponent;
import app.inject.AppModule;
import app.inject.DaggerAppComponent;
import module.ContextModule;

/**
 * The application: holds the one AppComponent. Analytics start only after the user has accepted
 * the privacy terms (SplashActivity calls initAnalytics).
 */
public class App extends Application {
    public static App instance;

    public AppComponent appComponent;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        LitePal.initialize(this);
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        // the refresh kernel starts a refresh only with a header, and ends a load-more only with a footer; the layouts give none
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new ProgressBar(context)));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new ProgressBar(context)));
        // Umeng's key and channel come from the manifest; nothing is sent before init.
        UMConfigure.preInit(this, null, null);
        appComponent = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .appModule(new AppModule())
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void initAnalytics() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
