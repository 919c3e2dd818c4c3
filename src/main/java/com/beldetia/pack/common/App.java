/*
 * Application entry point that runs the base class setup and then initialises the Paper key-value
 * store and the utility library with this context. It also holds static channel and policy-link
 * strings for other code to read.
 */
package com.beldetia.pack.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

import io.paperdb.Paper;

public class App extends VTBApplication {
    public static String channelName = "official";
    public static String privacyUrl = "https://example.com/privacy";
    public static String termsUrl = "https://example.com/terms";

    @Override
    public void onCreate() {
        super.onCreate();
        // Paper needs this context before any of its books are read or written, so it is set up at
        // process start.
        Paper.init(this);
        Utils.init(this);
    }
}
