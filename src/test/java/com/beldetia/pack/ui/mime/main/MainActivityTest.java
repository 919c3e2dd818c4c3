/*
 * Tests MainActivity's GIF grid, its empty state and its navigation buttons. It also hosts
 * store(), the seeding helper that other test classes import statically. store() writes
 * GifSavePathInfo records under the Paper key "gif_save_path", each pointing into the app's cache
 * directory. assertGrid checks the adapter count, and that the empty-state view is visible only
 * when that count is zero. Tests seed or clear the key before building the activity, since the
 * page reads it when created and again on resume.
 */
package com.beldetia.pack.ui.mime.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.pack.RobolectricSupport;
import com.beldetia.pack.entitys.GifSavePathInfo;
import com.beldetia.pack.ui.mime.gif.GifNewAddActivity;
import com.beldetia.pack.ui.mime.gif.MyGifAllActivity;
import com.migua.tiegylgj.R;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends RobolectricSupport {
    /** Stores records for small PNG files with the given names; a null name stands for a missing file. */
    public static void store(String... names) throws Exception {
        ArrayList<GifSavePathInfo> list = new ArrayList<>();
        for (String n : names) {
            // Each name becomes a path in the cache directory. A null name points at "gone.gif",
            // which is never written, so that record exists without its file.
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), n == null ? "gone.gif" : n);
            if (n != null) try (FileOutputStream o = new FileOutputStream(f)) {
                // A 4x4 ARGB bitmap compressed to PNG at quality 100 gives a small real image file
                // rather than an empty one.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            // Every record gets the same title "t"; only the path varies.
            list.add(new GifSavePathInfo("t", f.getPath()));
        }
        // The write replaces the whole list, so store() with no names stores an empty list rather
        // than deleting the key.
        Paper.book().write("gif_save_path", list);
    }

    private static void assertGrid(Activity a, int n) {
        // Counts adapter items rather than laid-out children, so rows that are off screen still
        // count.
        assertEquals(n, ((RecyclerView) a.findViewById(R.id.rv_mine_gif)).getAdapter().getItemCount());
        assertEquals(n > 0 ? View.GONE : View.VISIBLE, a.findViewById(R.id.cl_gif_is_null).getVisibility());
    }

    @Test
    public void gridShowsStoredGifsSkippingMissing() throws Exception {
        // Three records with the middle file missing must give a grid of 2, with the record whose
        // file is absent skipped.
        store("a.png", null, "b.png");
        assertGrid(Robolectric.buildActivity(MainActivity.class).setup().get(), 2);
        // The same inherited isOpen check that MyGifAllActivityTest makes must be false for a.png
        // once the grid is built.
        assertFalse(isOpen(new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png")));
    }

    @Test
    public void emptyStateAndRereadOnResume() throws Exception {
        Paper.book().delete("gif_save_path");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        assertGrid(c.get(), 0);
        store("a.png");
        // Pause then resume must make the page read the store again: one record gives 1 item, then
        // the later empty list gives 0.
        c.pause().resume();
        assertGrid(c.get(), 1);
        store();
        c.pause().resume();
        assertGrid(c.get(), 0);
    }

    @Test
    public void buttonsOpenTheirPages() {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row holds the view id, the expected target, and the int-extra key that must equal
        // 1, or null when the intent must carry no extras; tv_item3 and tv_item4 both expect
        // "is_paint".
        Object[][] rows = {{R.id.tv_item1, GifNewAddActivity.class, null}, {R.id.tv_item2, GifNewAddActivity.class, "is_open"},
                {R.id.tv_item3, GifNewAddActivity.class, "is_paint"}, {R.id.tv_item4, GifNewAddActivity.class, "is_paint"},
                {R.id.iv_look_more, MyGifAllActivity.class, null}, {R.id.iv_to_my, MyAcitivity.class, null}};
        for (Object[] r : rows) {
            a.findViewById((Integer) r[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the start caused by its own click.
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) r[1]).getName(), i.getComponent().getClassName());
            if (r[2] == null) assertNull(i.getExtras());
            else assertEquals(1, i.getExtras().getInt((String) r[2]));
        }
    }
}
