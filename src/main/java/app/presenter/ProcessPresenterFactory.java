package app.presenter;

public final class ProcessPresenterFactory implements z4.a_2 {

  /**
   * Each call returns a new ProcessPresenter; nothing is shared.
   */
  public static ProcessPresenter create() {
    return new ProcessPresenter();
  }
}
