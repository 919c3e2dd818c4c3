/*
 * Tests MyAcitivity. Its switch must reflect and write the personalised-content setting read
 * through CoreManager. Its rows must open their pages, and its back icon must finish it. Each
 * helper call to open() builds a fresh page, which is how the test checks that the switch's value
 * was stored rather than only toggled in place.
 */
package com.beldetia.pack.ui.mime.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import com.beldetia.pack.RobolectricSupport;
import com.beldetia.pack.common.App;
import com.beldetia.pack.ui.mime.gif.MyGifAllActivity;
import com.migua.tiegylgj.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyAcitivityTest extends RobolectricSupport {
    private static Activity open() {
        return Robolectric.buildActivity(MyAcitivity.class).setup().get();
    }

    @Test
    public void switchStartsFromAndStoresSetting() {
        Activity a = open();
        Switch s = a.findViewById(R.id.st_gxh);
        // With nothing stored the setting reads as on, so the switch must start checked.
        assertTrue(s.isChecked());
        s.performClick();
        assertFalse(CoreManager.getInstance().isPersonalizedOn(a));
        // A newly opened page must read the stored value back, so it shows unchecked after the
        // single tap.
        assertFalse(((Switch) open().findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void rowsOpenTheirPagesAndBackFinishes() {
        Activity a = open();
        // The columns are: view id, target, expected "type" extra, the extra key to read, and that
        // key's expected value. For rows without a URL, the key "x" paired with null means no
        // string may be stored under "x". For example, the yinsi row expects type "privacy" and
        // App.privacyUrl under "app_privacy".
        Object[][] rows = {{R.id.ll_mine_about_us, AboutActivity.class, null, "x", null},
                {R.id.bt_mine_gif, MyGifAllActivity.class, null, "x", null},
                {R.id.ll_mine_tiaokuan, UserPrivacyOrAgreementActivity.class, "agreement", "app_terms", App.termsUrl},
                {R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class, "privacy", "app_privacy", App.privacyUrl},
                {R.id.ll_mine_message, FeedbackActivity.class, null, "x", null}};
        for (Object[] r : rows) {
            a.findViewById((Integer) r[0]).performClick();
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) r[1]).getName(), i.getComponent().getClassName());
            assertEquals(r[2], i.getStringExtra("type"));
            assertEquals(r[4], i.getStringExtra((String) r[3]));
        }
        // Opening the five pages leaves this page running; only the back icon finishes it.
        assertFalse(a.isFinishing());
        a.findViewById(R.id.ivback).performClick();
        assertTrue(a.isFinishing());
    }
}
