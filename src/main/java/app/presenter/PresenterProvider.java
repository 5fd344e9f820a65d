/*
 * Dagger Factory that builds a new PresenterImpl on every get() call, injecting nothing into it.
 */
package app.presenter;

import dagger.internal.Factory;

public final class PresenterProvider implements Factory<PresenterImpl> {

  public static PresenterImpl create() {
    return new PresenterImpl();
  }

  @Override
  public PresenterImpl get() {
    return create();
  }
}
