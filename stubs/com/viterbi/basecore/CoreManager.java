// Stand-in for the maker's ad and statistics SDK manager com.viterbi.basecore.CoreManager. Ads and
// statistics are not rebuilt: every step reports done at once and shows no ad; only the
// personalised-content setting is real (kept in SharedPreferences, on until switched off).
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager instance = new CoreManager();

    public interface ReadyCallback {
        void onReady();
    }

    public interface LaunchCallback {
        void onFinish();
    }

    public interface ActionCallback {
        void onAction();
    }

    public static CoreManager getInstance() {
        return instance;
    }

    public void prepare(Activity activity, String channel, ReadyCallback callback) {
        callback.onReady();
    }

    public void showLaunchView(Activity activity, ViewGroup container, LaunchCallback callback) {
        callback.onFinish();
    }

    public boolean shouldBlockTouch() {
        return false;
    }

    public void showOnMainPage(Activity activity) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void attach(Activity activity) {
    }

    public void showOnGifListPage(Activity activity) {
    }

    public void runAction(Activity activity, ActionCallback callback) {
        callback.onAction();
    }

    public boolean isPersonalizedOn(Context context) {
        return context.getSharedPreferences("vtb_core", Context.MODE_PRIVATE).getBoolean("personalized_on", true);
    }

    public void setPersonalizedOn(Context context, boolean on) {
        context.getSharedPreferences("vtb_core", Context.MODE_PRIVATE).edit().putBoolean("personalized_on", on).apply();
    }
}
