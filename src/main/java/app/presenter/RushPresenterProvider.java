package app.presenter;

import app.inject.PresenterProvider;

public final class RushPresenterProvider implements PresenterProvider {
  public static RushPresenter newInstance() {
    return new RushPresenter();
  }
}
