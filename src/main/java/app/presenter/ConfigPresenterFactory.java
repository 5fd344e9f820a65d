package app.presenter;

/**
 * Returns a new ConfigPresenter on every call; nothing is shared.
 */
public final class ConfigPresenterFactory implements z4.a_2 {
  public static ConfigPresenter create() {
    return new ConfigPresenter();
  }
}
