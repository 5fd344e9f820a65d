package app.presenter;

public final class ProblemPresenterFactory implements z4.a_2 {

  /**
   * Each call returns a new ProblemPresenter; nothing is shared.
   */
  public static ProblemPresenter create() {
    return new ProblemPresenter();
  }
}
