/*
 * Launch-screen presenter contract: proceedToNext moves past the consent step.
 */
package com.beldetia.pack.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    void proceedToNext();
}
