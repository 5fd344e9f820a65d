/*
 * Dagger factory returning a new WishPresenter on every get, with no dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class WishPresenterProvider implements Factory<WishPresenter> {
  public static WishPresenter newInstance() {
    return new WishPresenter();
  }

  @Override
  public WishPresenter get() {
    return newInstance();
  }
}
