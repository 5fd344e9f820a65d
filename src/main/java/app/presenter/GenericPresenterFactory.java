package app.presenter;

/**
 * Returns a new ChangeNamePresenter on every call; nothing is shared.
 */
public final class GenericPresenterFactory implements z4.a_2 {
  public static ChangeNamePresenter create() {
    return new ChangeNamePresenter();
  }
}
