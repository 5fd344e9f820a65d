/*
 * Dagger factory whose get() and static create() each return a new SearchPresenter.
 */
package app.presenter;

import dagger.internal.Factory;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  public static SearchPresenter create() {
    return new SearchPresenter();
  }

  @Override
  public SearchPresenter get() {
    return create();
  }
}
