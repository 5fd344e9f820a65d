package app.presenter;

import z4.a_2;

public final class SellGoodsPresenterFactory implements a_2 {
    public SellGoodsPresenterFactory() {
    }

    /**
     * Returns a new presenter on every call; nothing is cached or shared.
     */
    public static SellGoodsPresenter create() {
        return new SellGoodsPresenter();
    }
}
