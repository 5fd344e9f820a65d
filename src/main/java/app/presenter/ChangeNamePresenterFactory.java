/*
 * Dagger factory that builds a new ChangeNamePresenter on each get call, with no injected
 * dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class ChangeNamePresenterFactory implements Factory<ChangeNamePresenter> {
  public static ChangeNamePresenter create() {
    return new ChangeNamePresenter();
  }

  @Override
  public ChangeNamePresenter get() {
    return create();
  }
}
