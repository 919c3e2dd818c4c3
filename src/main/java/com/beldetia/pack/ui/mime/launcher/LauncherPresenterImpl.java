/*
 * Presenter that, when asked to proceed, calls its view's toMain at once, with no checks or delay.
 * It keeps no state besides that view.
 */
package com.beldetia.pack.ui.mime.launcher;

public class LauncherPresenterImpl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void proceedToNext() {
        view.toMain();
    }
}
