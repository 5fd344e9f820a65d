package app.presenter;

import app.inject.PresenterProvider;

public final class AddressPresenterProvider implements PresenterProvider {
  public static AddressPresenter newInstance() {
    return new AddressPresenter();
  }
}
