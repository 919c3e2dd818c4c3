/*
 * Drives the app's real start-up flow in Robolectric and prints the visible text of each screen.
 * It does not extend RobolectricSupport, so the launcher's Rx countdown runs on real time, and the
 * run has to poll for the permission dialog.
 */
package com.beldetia.pack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldetia.pack.ui.mime.launcher.LauncherActivity;
import com.beldetia.pack.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: does the host's part only. It launches LauncherActivity as a first-time user, waits
 * out the countdown, taps agree, follows the launcher to MainActivity and prints each screen.
 * Not a test (surefire's default includes skip the name); run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void start() throws InterruptedException {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        print("LauncherActivity", launcher.getWindow().getDecorView());
        // Polls for up to 10 s of wall time, idling the main looper after each 100 ms sleep so
        // that results the countdown posts there can run; if no dialog shows in time, dialog below
        // is null and the run stops with a NullPointerException.
        long end = System.currentTimeMillis() + 10000;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        print("PermissionsDialog", dialog.getWindow().getDecorView());
        click(dialog.getWindow().getDecorView(), "同意");
        // Runs what the click posted, including the launcher's start of the next activity, before
        // that intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("launcher finished: " + launcher.isFinishing() + ", next: " + next.getComponent().getClassName());
        // Reusing the launcher's intent gives MainActivity whatever extras the launcher put on it.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        print("MainActivity", main.getWindow().getDecorView());
    }

    /**
     * Depth-first search for a TextView whose text equals text. The first match whose performClick
     * returns true ends the search, so a match with no click listener lets the search go on to
     * later views. Visibility is not checked here.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void print(String screen, View root) {
        System.out.println("== " + screen);
        printTexts(root);
    }

    /**
     * A gone or invisible view is skipped along with its whole subtree. A TextView with an id
     * prints as its entry name, a colon and its text; one without an id prints its text alone.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println("  " + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
