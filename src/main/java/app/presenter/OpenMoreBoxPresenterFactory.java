/*
 * Dagger factory that builds a new OpenMoreBoxPresenter on each get call, with no injected
 * dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class OpenMoreBoxPresenterFactory implements Factory<OpenMoreBoxPresenter> {
  public static OpenMoreBoxPresenter create() {
    return new OpenMoreBoxPresenter();
  }

  @Override
  public OpenMoreBoxPresenter get() {
    return create();
  }
}
