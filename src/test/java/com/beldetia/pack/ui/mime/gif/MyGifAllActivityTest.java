/*
 * Drives MyGifAllActivity under Robolectric against GIF records kept under the Paper key
 * "gif_save_path", which are seeded through MainActivityTest.store. The first test taps rows to
 * toggle their selection marks. It then taps the title's right icon to delete the picked GIFs and
 * checks the stored list, the files on disk and that the page finishes. The second test checks
 * that delete is refused with a toast when nothing is stored or nothing is picked, leaving the
 * store as it was.
 */
package com.beldetia.pack.ui.mime.gif;

import static com.beldetia.pack.ui.mime.main.MainActivityTest.store;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.pack.RobolectricSupport;
import com.beldetia.pack.entitys.GifSavePathInfo;
import com.migua.tiegylgj.R;

import io.paperdb.Paper;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyGifAllActivityTest extends RobolectricSupport {
    /**
     * Idles after setup() so that work the page queues while loading has run before its views are
     * read.
     */
    private static Activity open() {
        Activity a = Robolectric.buildActivity(MyGifAllActivity.class).setup().get();
        idle();
        return a;
    }

    /**
     * Expects one laid-out child per flag, with each mark visible. The mark shows the check
     * drawable when the flag is true and the empty-circle drawable otherwise. It compares the
     * resource id the drawable was created from through Robolectric's shadow, so it only works for
     * drawables set from a resource.
     */
    private static void assertMarks(RecyclerView rv, boolean... picked) {
        // getChildCount counts laid-out rows only, so this assumes every stored row fits on
        // screen.
        assertEquals(picked.length, rv.getChildCount());
        for (int i = 0; i < picked.length; i++) {
            ImageView mark = rv.getChildAt(i).findViewById(R.id.iv_is_select);
            assertEquals(View.VISIBLE, mark.getVisibility());
            assertEquals(picked[i] ? R.drawable.ic_baseline_check_ok_ : R.drawable.ic_baseline_lens_check_no,
                    shadowOf(mark.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapTogglesAndDeleteKeepsTheRest() throws Exception {
        store("a.png", "b.png", "c.png");
        List<GifSavePathInfo> before = Paper.book().read("gif_save_path");
        Activity a = open();
        assertFalse(isOpen(new File(before.get(0).getPath())));
        RecyclerView rv = a.findViewById(R.id.rv_my_gif_all);
        assertMarks(rv, false, false, false);
        // Row 0 is picked, row 2 is picked and then unpicked, and row 1 is picked, so the marks
        // must end as true, true, false; a second tap on a row must clear it.
        for (int i : new int[] {0, 2, 2, 1}) {
            rv.getChildAt(i).performClick();
            idle();
        }
        assertMarks(rv, true, true, false);
        // The right title icon deletes the picked rows: only c.png's record may remain, and the
        // page must finish.
        a.findViewById(R.id.iv_title_gif_right).performClick();
        idle();
        List<GifSavePathInfo> after = Paper.book().read("gif_save_path");
        assertEquals(1, after.size());
        assertEquals(before.get(2).getPath(), after.get(0).getPath());
        // i == 2 holds only for c.png, so the a.png and b.png files must be deleted from disk and
        // c.png's file kept.
        for (int i = 0; i < 3; i++) assertEquals(i == 2, new File(before.get(i).getPath()).exists());
        assertTrue(a.isFinishing());
    }

    @Test
    public void deleteRefusedWhenNonePickedOrNothingStored() throws Exception {
        // With the key deleted, the page loads no rows.
        Paper.book().delete("gif_save_path");
        Activity a = open();
        a.findViewById(R.id.iv_title_gif_right).performClick();
        // Nothing idles between the click and the check, so the toast must be raised within the
        // click itself.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // With no data the icon is hidden, yet performClick still runs its listener, which is
        // where the "no data" toast comes from.
        assertEquals(View.GONE, a.findViewById(R.id.iv_title_gif_right).getVisibility());
        store("a.png");
        a = open();
        a.findViewById(R.id.iv_title_gif_right).performClick();
        // With one row and none tapped, delete gives a "not selected" toast, the page stays open,
        // and the single record is kept.
        assertEquals("未选择", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(1, Paper.book().<List<?>>read("gif_save_path").size());
    }
}
