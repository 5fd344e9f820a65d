package app.presenter;

public final class SignPresenterFactory implements z4.a_2 {

  /**
   * Each call returns a new SignPresenter; nothing is shared.
   */
  public static SignPresenter create() {
    return new SignPresenter();
  }
}
