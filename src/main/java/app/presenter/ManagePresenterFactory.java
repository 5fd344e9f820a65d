package app.presenter;

import z4.a_2;

public final class ManagePresenterFactory implements a_2 {
    public ManagePresenterFactory() {
    }

    /**
     * Returns a new presenter on every call; nothing is cached or shared.
     */
    public static ManagePresenter create() {
        return new ManagePresenter();
    }
}
