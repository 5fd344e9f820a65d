/*
 * Supplies a new SharePresenter to Dagger on every get call, with no injected dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class SharePresenterFactory implements Factory<SharePresenter> {

  public static SharePresenter create() {
    return new SharePresenter();
  }

  @Override
  public SharePresenter get() {
    return create();
  }
}
