package app.presenter;

/**
 * Returns a new MallTypePresenter on every call; nothing is shared.
 */
public final class MallTypePresenterFactory implements z4.a_2 {
  public static MallTypePresenter create() {
    return new MallTypePresenter();
  }
}
