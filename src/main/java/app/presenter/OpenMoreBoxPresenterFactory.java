package app.presenter;

/**
 * Returns a new OpenMoreBoxPresenter on every call; nothing is shared.
 */
public final class OpenMoreBoxPresenterFactory implements z4.a_2 {
  public static OpenMoreBoxPresenter create() {
    return new OpenMoreBoxPresenter();
  }
}
