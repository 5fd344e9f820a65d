package app.presenter;

public final class RecordPresenterFactory implements z4.a_2 {

  /**
   * Each call returns a new MenuPresenter; nothing is shared.
   */
  public static MenuPresenter create() {
    return new MenuPresenter();
  }
}
