/*
 * Drives DrawingBoardActivity's toolbar through its buttons, popups and dialogs, and checks the
 * effect on the drawing board view by reading the board's private fields mode, color, lineWidth
 * and strokes through reflection. Each click idles the main looper so that posted work finishes
 * before the assertions. The save test registers a content provider under the media store
 * authority, so the activity's image insert ends up as a file under Robolectric's external storage
 * directory. It moves Robolectric's clock to get past the save throttle.
 */
package com.beldetia.pack.ui.mime.edit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.database.*;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore.MediaColumns;
import android.view.*;
import android.widget.*;

import com.beldetia.pack.RobolectricSupport;
import com.migua.tiegylgj.R;
import com.skydoves.colorpickerview.ColorPickerView;

import java.io.*;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

// Instrumenting the activity ties its System.currentTimeMillis() to Robolectric's clock.
@Config(instrumentedPackages = "com.beldetia.pack.ui.mime.edit")
public class DrawingBoardActivityTest extends RobolectricSupport {
    private DrawingBoardActivity a;
    private View board;

    @Before
    public void open() {
        a = Robolectric.buildActivity(DrawingBoardActivity.class).setup().get();
        board = a.findViewById(R.id.draw_board_view);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private View inPopup(int id) {
        return shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /**
     * Reads a private field of the board view by name, and a renamed field fails with
     * NoSuchFieldException. Field.get boxes primitives, so assertEquals(3, board("mode")) compares
     * two Integers.
     */
    private Object board(String field) throws Exception {
        java.lang.reflect.Field f = board.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(board);
    }

    private int strokes() throws Exception {
        return ((List<?>) board("strokes")).size();
    }

    @Test
    public void toolsSetModeColourAndWidth() throws Exception {
        // Pens 02 and 03 both leave the board in mode 3 but set different icons on iv_03.
        click(R.id.iv_03);
        inPopup(R.id.iv_pen_02).performClick();
        assertEquals(3, board("mode"));
        ImageView pen = a.findViewById(R.id.iv_03);
        assertEquals(R.mipmap.ic_46, shadowOf(pen.getDrawable()).getCreatedFromResId());
        click(R.id.iv_03);
        inPopup(R.id.iv_pen_03).performClick();
        assertEquals(3, board("mode"));
        assertEquals(R.mipmap.ic_49, shadowOf(pen.getDrawable()).getCreatedFromResId());

        // The eraser hides the pen row, shows iv_04 and sets mode 9; the pen button brings back
        // the row and mode 1.
        click(R.id.iv_eraser);
        assertEquals(View.GONE, a.findViewById(R.id.ll_pen).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_04).getVisibility());
        assertEquals(9, board("mode"));
        click(R.id.iv_pen);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_pen).getVisibility());
        assertEquals(1, board("mode"));

        // Choosing red in the colour dialog and confirming paints iv_01 with a red ColorDrawable
        // and sets the board's colour.
        click(R.id.iv_01);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((ColorPickerView) dialog.findViewById(com.skydoves.colorpickerview.R.id.colorPickerView)).selectByHsvColor(Color.RED);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, ((ColorDrawable) ((ImageView) a.findViewById(R.id.iv_01)).getDrawable()).getColor());
        assertEquals(Color.RED, board("color"));

        click(R.id.iv_02);
        SeekBar bar = (SeekBar) inPopup(R.id.seekBar);
        // The width reaches the board only when tracking stops.
        bar.setProgress(20);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(20, board("lineWidth"));
    }

    @Test
    public void undoRedoAndConfirmedClear() throws Exception {
        // One down at (10,10) and one up at (60,60), with no moves between them, are enough to
        // record one stroke.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 60, 60, 0));
        assertEquals(1, strokes());
        // iv_left undoes the stroke and iv_right redoes it.
        click(R.id.iv_left);
        assertEquals(0, strokes());
        click(R.id.iv_right);
        assertEquals(1, strokes());
        // Clearing asks first: one dialog button keeps the stroke and the other removes it.
        click(R.id.iv_clear);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertEquals(1, strokes());
        click(R.id.iv_clear);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(0, strokes());
    }

    @Test
    public void saveRefusedWithinThreeSecondsThenReturnsPng() throws Exception {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering under the media store authority routes the activity's media inserts, opens
        // and queries to this provider.
        Robolectric.setupContentProvider(MediaStoreHost.class, "media");
        // Robolectric's clock has not moved since the activity opened, so the first save is
        // refused with a toast and the activity stays open. Advancing the clock 4 s lets the
        // second save through.
        click(R.id.iv_save);
        assertEquals("操作过于频繁，请稍后", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        click(R.id.iv_save);
        // The result intent's image extra is a file path, and the file's first four bytes are the
        // PNG signature.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(shadowOf(a).getResultIntent().getStringExtra("image"))) {
            in.read(head);
        }
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
    }

    // Stands in for the device's media store (the host's part).
    public static class MediaStoreHost extends ContentProvider {
        /**
         * Inserted target files; a row's id is its index in this list.
         */
        private final List<File> files = new ArrayList<>();

        private File file(Uri uri) {
            // An id beyond the list throws IndexOutOfBoundsException.
            return files.get((int) ContentUris.parseId(uri));
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            // The target is RELATIVE_PATH and DISPLAY_NAME under external storage. Only the parent
            // folders are made here; the file itself is not created by insert.
            File f = new File(Environment.getExternalStorageDirectory(), v.getAsString(MediaColumns.RELATIVE_PATH) + "/" + v.getAsString(MediaColumns.DISPLAY_NAME));
            f.getParentFile().mkdirs();
            files.add(f);
            // The first insert returns the given uri with /0 appended, the second with /1.
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Every query answers with one row whose _data column is the file path, ignoring the
            // projection and the selection.
            MatrixCursor c = new MatrixCursor(new String[] {"_data"});
            c.addRow(new Object[] {file(uri).getPath()});
            return c;
        }

        /**
         * An update claims one changed row; a delete removes none.
         */
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 1; }
        @Override public boolean onCreate() { return true; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public String getType(Uri u) { return null; }
    }
}
