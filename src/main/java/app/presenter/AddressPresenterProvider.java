/*
 * Dagger factory that returns a new AddressPresenter on each get call, with nothing injected.
 */
package app.presenter;

import dagger.internal.Factory;

public final class AddressPresenterProvider implements Factory<AddressPresenter> {
  public static AddressPresenter newInstance() {
    return new AddressPresenter();
  }

  @Override
  public AddressPresenter get() {
    return newInstance();
  }
}
