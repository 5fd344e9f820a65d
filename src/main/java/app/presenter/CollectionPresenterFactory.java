/*
 * Dagger factory that builds a new CollectionPresenter on each get call, with no injected
 * dependencies.
 */
package app.presenter;

import dagger.internal.Factory;

public final class CollectionPresenterFactory implements Factory<CollectionPresenter> {
  public static CollectionPresenter create() {
    return new CollectionPresenter();
  }

  @Override
  public CollectionPresenter get() {
    return create();
  }
}
