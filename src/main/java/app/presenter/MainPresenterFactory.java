/*
 * Dagger factory whose get() and static create() each return a new MainPresenter.
 */
package app.presenter;

import dagger.internal.Factory;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  public static MainPresenter create() {
    return new MainPresenter();
  }

  @Override
  public MainPresenter get() {
    return create();
  }
}
