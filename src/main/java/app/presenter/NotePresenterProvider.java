package app.presenter;

import app.inject.PresenterProvider;

public final class NotePresenterProvider implements PresenterProvider {
  public static NotePresenter newInstance() {
    return new NotePresenter();
  }
}
