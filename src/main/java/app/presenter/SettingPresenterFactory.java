package app.presenter;

import z4.a_2;

public final class SettingPresenterFactory implements a_2 {
    public SettingPresenterFactory() {
    }

    public static SettingPresenter create() {
        return new SettingPresenter();
    }
}
