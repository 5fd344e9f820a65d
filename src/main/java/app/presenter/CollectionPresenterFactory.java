package app.presenter;

/**
 * Returns a new CollectionPresenter on every call; nothing is shared.
 */
public final class CollectionPresenterFactory implements z4.a_2 {
  public static CollectionPresenter create() {
    return new CollectionPresenter();
  }
}
