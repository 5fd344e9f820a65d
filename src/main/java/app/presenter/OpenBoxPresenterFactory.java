/*
 * Dagger factory whose get() and static create() each return a new OpenBoxPresenter.
 */
package app.presenter;

import dagger.internal.Factory;

public final class OpenBoxPresenterFactory implements Factory<OpenBoxPresenter> {
  public static OpenBoxPresenter create() {
    return new OpenBoxPresenter();
  }

  @Override
  public OpenBoxPresenter get() {
    return create();
  }
}
