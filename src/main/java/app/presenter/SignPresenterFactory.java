/*
 * Supplies a new SignPresenter to Dagger on every get call, with no injected dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class SignPresenterFactory implements Factory<SignPresenter> {

  public static SignPresenter create() {
    return new SignPresenter();
  }

  @Override
  public SignPresenter get() {
    return create();
  }
}
