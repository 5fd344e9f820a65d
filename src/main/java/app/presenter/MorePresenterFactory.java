package app.presenter;

public final class MorePresenterFactory implements z4.a_2 {

  /**
   * Each call returns a new MoreBoxPresenter; nothing is shared.
   */
  public static MoreBoxPresenter create() {
    return new MoreBoxPresenter();
  }
}
