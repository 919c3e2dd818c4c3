/*
 * Exercises the drawing tool popups from a live DrawingBoardActivity, anchored at its content
 * view. Each popup gets got::add as its callback, so got holds every reported value in order. The
 * newest popup window is read back through the application shadow to reach its views. Seek-bar
 * callbacks are driven by calling the bar's registered listener directly.
 */
package com.beldetia.pack.popup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.*;

import com.beldetia.pack.RobolectricSupport;
import com.beldetia.pack.ui.mime.edit.DrawingBoardActivity;
import com.migua.tiegylgj.R;

import java.util.*;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ToolPopupWindowsTest extends RobolectricSupport {
    private Activity a;
    private ToolPopupWindows pop;
    private View anchor;
    private final List<Object> got = new ArrayList<>();

    @Before
    public void open() {
        a = Robolectric.buildActivity(DrawingBoardActivity.class).setup().get();
        pop = new ToolPopupWindows(a);
        anchor = a.findViewById(android.R.id.content);
    }

    /**
     * Always the latest popup, so after a popup is reopened this refers to the new window.
     */
    private PopupWindow shown() {
        return shadowOf(a.getApplication()).getLatestPopupWindow();
    }

    private <T extends View> T find(int id) {
        return shown().getContentView().findViewById(id);
    }

    /**
     * Robolectric keeps the listener the popup set, so tests can call its callbacks with any
     * fromUser value.
     */
    private SeekBar.OnSeekBarChangeListener seek() {
        return shadowOf((SeekBar) find(R.id.seekBar)).getOnSeekBarChangeListener();
    }

    @Test
    public void thicknessReportedOnReleaseAndPreviewResized() {
        pop.showThicknessPopup(anchor, 5, got::add);
        SeekBar bar = find(R.id.seekBar);
        assertEquals(5, bar.getProgress());
        seek().onStartTrackingTouch(bar);
        bar.setProgress(20);
        seek().onProgressChanged(bar, 20, true);
        // Progress changes while tracking are not reported. Only onStopTrackingTouch delivers the
        // value, and the preview view's height becomes that value: 20 gives a height of 20.
        assertTrue(got.isEmpty());
        seek().onStopTrackingTouch(bar);
        assertEquals(List.of(20), got);
        assertEquals(20, find(R.id.view_thickness).getLayoutParams().height);
    }

    @Test
    public void alphaReportsUserChangesAsPercentLabel() {
        pop.showAlphaPopup(anchor, got::add);
        SeekBar bar = find(R.id.seekBar);
        TextView label = find(R.id.textView5);
        CharSequence before = label.getText();
        // A programmatic setProgress neither reports nor relabels.
        bar.setProgress(128);
        assertTrue(got.isEmpty());
        assertEquals(before, label.getText());
        // A user change to 128 is reported as 128 and shown as 50%.
        seek().onProgressChanged(bar, 128, true);
        assertEquals(List.of(128), got);
        assertEquals("50%", label.getText().toString());
    }

    @Test
    public void textOkRefusesEmptyThenReportsAndCloses() {
        pop.showTextInputPopup(anchor, "", got::add);
        find(R.id.iv_ok).performClick();
        idle();
        // With empty text, OK shows a custom toast, reports nothing and leaves the popup open.
        assertTrue(ShadowToast.showedCustomToast("请先输入内容", android.R.id.message));
        assertTrue(got.isEmpty());
        assertTrue(shown().isShowing());
        ((EditText) find(R.id.et_text)).setText("hi");
        find(R.id.iv_ok).performClick();
        assertEquals(List.of("hi"), got);
        assertFalse(shown().isShowing());
    }

    @Test
    public void penPickReportsItsViewAndCancelCloses() {
        pop.showPenPopup(anchor, got::add);
        View pen = find(R.id.iv_pen_04);
        pen.performClick();
        // The pen callback receives the clicked view itself and closes the popup; cancel closes it
        // without reporting, so got keeps one entry.
        assertEquals(List.of(pen), got);
        assertFalse(shown().isShowing());
        pop.showPenPopup(anchor, got::add);
        find(R.id.iv_cancle).performClick();
        assertFalse(shown().isShowing());
        assertEquals(1, got.size());
    }
}
