/*
 * Tests the privacy-consent dialog of LauncherActivity. Agreeing stores the consent and moves on
 * to MainActivity, disagreeing closes every open activity, and the two links open the privacy and
 * terms pages. launch() builds the activity, advances the inherited clock `time` by two seconds
 * and idles, so delayed launch work has run before the dialog is looked up. Preferences persist
 * across launches within one test, and the second launch in the agree test relies on that.
 */
package com.beldetia.pack.ui.mime.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.beldetia.pack.RobolectricSupport;
import com.beldetia.pack.common.App;
import com.beldetia.pack.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LauncherActivityTest extends RobolectricSupport {
    private Activity launch() {
        Activity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        time.advanceTimeBy(2, TimeUnit.SECONDS);
        idle();
        return a;
    }

    private static View dialog() {
        // Reads the decor view of the most recently created dialog so that the inherited tap can
        // find a control by its text.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void assertMainStarted(Activity a) {
        // Requires that the next started intent targets MainActivity and that the launcher
        // finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void agreeOpensMainAndLaterLaunchSkipsDialog() {
        Activity a = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(dialog(), "同意");
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(a));
        assertMainStarted(a);
        // After consent, a second launch must go straight to MainActivity, and the shown-dialog
        // count staying at one proves no dialog was raised again.
        assertMainStarted(launch());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void disagreeFinishesEveryActivity() {
        // MainActivity is opened first so that the disagree choice must finish it as well, not
        // only the launcher.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity a = launch();
        tap(dialog(), "不同意");
        assertTrue(main.isFinishing() && a.isFinishing());
        // Refusing must leave the consent flag false.
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(a));
    }

    @Test
    public void linksOpenPrivacyAndTerms() {
        Activity a = launch();
        // Both links are tapped on the same latest dialog, and the launcher is still not finishing
        // at the end. Each link passes its own type and URL under a type-specific key: "privacy"
        // with app_privacy, and "agreement" with app_terms.
        tap(dialog(), "《隐私政策》");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("privacy", i.getStringExtra("type"));
        assertEquals(App.privacyUrl, i.getStringExtra("app_privacy"));
        tap(dialog(), "《用户协议》");
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("agreement", i.getStringExtra("type"));
        assertEquals(App.termsUrl, i.getStringExtra("app_terms"));
        assertFalse(a.isFinishing());
    }
}
