package app.presenter;

public final class SharePresenterFactory implements z4.a_2 {

  /**
   * Each call returns a new SharePresenter; nothing is shared.
   */
  public static SharePresenter create() {
    return new SharePresenter();
  }
}
