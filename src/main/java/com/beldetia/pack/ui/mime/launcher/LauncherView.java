/*
 * Callback contract for the launch screen; toMain continues toward the main screen.
 */
package com.beldetia.pack.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();
}
