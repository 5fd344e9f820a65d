package app.presenter;

import app.inject.PresenterProvider;

public final class WishPresenterProvider implements PresenterProvider {
  public static WishPresenter newInstance() {
    return new WishPresenter();
  }
}
