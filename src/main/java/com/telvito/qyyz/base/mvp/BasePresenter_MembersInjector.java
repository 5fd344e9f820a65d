/*
 * Dagger members injector for BasePresenter: it keeps a provider of the API service and, on
 * injectMembers, takes one instance from it and writes it into the presenter's public dataManager
 * field.
 */
package com.telvito.qyyz.base.mvp;

import app.api.ForwardingApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends BaseContract.BaseView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<ForwardingApiService> dataManagerProvider;

  public BasePresenter_MembersInjector(Provider<ForwardingApiService> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static <V extends BaseContract.BaseView> MembersInjector<BasePresenter<V>> create(Provider<ForwardingApiService> dataManagerProvider) {
    return new BasePresenter_MembersInjector<V>(dataManagerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // get() runs on every injection, so whether presenters share one service depends on the
    // provider's scope.
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Static so a service can also be written into a presenter without the provider.
   */
  public static <V extends BaseContract.BaseView> void injectDataManager(BasePresenter<V> instance, ForwardingApiService dataManager) {
    instance.dataManager = dataManager;
  }
}
