/*
 * Drives the GIF editor. Frames come from a gallery pick or from the add button, each frame keeps
 * its own stickers, and saving writes a GIF whose bytes the test parses back. Results the activity
 * asks for are answered through the activity shadow, touches are dispatched as down/up pairs at
 * computed coordinates, and each action idles the main looper before the checks. With the is_open
 * extra the editor starts by opening a gallery pick, and iv_add_item picks again. With is_paint it
 * starts empty, and iv_add_item adds frames directly.
 */
package com.beldetia.pack.ui.mime.gif;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.*;
import com.beldetia.pack.RobolectricSupport;
import com.beldetia.pack.entitys.GifSavePathInfo;
import com.migua.tiegylgj.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.xiaopo.flying.sticker.*;
import io.paperdb.Paper;
import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

public class GifNewAddActivityTest extends RobolectricSupport {
    private Activity a;

    private void start(String extra) {
        // The chosen extra is set to 1, and idle lets start-up work posted to the main looper
        // finish.
        a = Robolectric.buildActivity(GifNewAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), GifNewAddActivity.class).putExtra(extra, 1)).setup().get();
        idle();
    }

    private <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    private void click(int id) {
        v(id).performClick();
        idle();
    }

    private static String toast() {
        // A custom toast is read from the first TextView in its view, a plain toast from its text.
        View t = ShadowToast.getLatestToast().getView();
        return t == null ? ShadowToast.getTextOfLatestToast() : find(t, TextView.class).getText().toString();
    }

    /**
     * Writes a blank w by h ARGB PNG into the cache directory and returns its path.
     */
    private static String png(int w, int h) throws IOException {
        File f = File.createTempFile("frm", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f.getPath();
    }

    private void answer(Intent data) {
        // Answers the latest request by reusing its intent, so the result carries that request's
        // code; with no pending request this throws a NullPointerException.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, data);
        idle();
    }

    /** Answers the gallery pick with n images (n > 1 as ClipData). */
    private void pick(int n) throws IOException {
        assertEquals(Intent.ACTION_PICK, shadowOf(a).peekNextStartedActivity().getAction());
        Intent data = new Intent();
        for (int k = 0; k < n; k++) {
            // Image k is 4 + k pixels wide, so frames differ: with n = 2, a 4×4 and a 5×4 image.
            Uri u = Uri.fromFile(new File(png(4 + k, 4)));
            // A single image goes in the data URI. With two or more, the first creates the
            // ClipData and the rest are appended to it.
            if (n == 1) data.setData(u);
            else if (k == 0) data.setClipData(ClipData.newRawUri("", u));
            else data.getClipData().addItem(new ClipData.Item(u));
        }
        answer(data);
    }

    private RecyclerView strip() {
        return v(R.id.rv_photo_show);
    }

    /** The strip as "1*,2": numbers, the marked frame starred. */
    private String frames() {
        StringJoiner s = new StringJoiner(",");
        // Only laid-out children are read, so frames scrolled out of the strip would be missing;
        // two frames with the first marked read "1*,2".
        for (int k = 0; k < strip().getChildCount(); k++) {
            View c = strip().getChildAt(k);
            s.add(((TextView) c.findViewById(R.id.tv_number)).getText()
                    + (c.findViewById(R.id.iv_select).getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return s.toString();
    }

    private static void touch(View t, float x, float y) {
        // A down and an up at the same point and time make a tap, followed by idle.
        long now = SystemClock.uptimeMillis();
        t.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        t.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private void tapFrame(int k) {
        View c = strip().getChildAt(k);
        // getX and getY are in the strip's coordinates, so the tap lands at the centre of child k
        // through the strip's own touch handling.
        touch(strip(), c.getX() + c.getWidth() / 2f, c.getY() + c.getHeight() / 2f);
    }

    private StickerView sv() {
        return v(R.id.sticker);
    }

    /** The shown stickers: texts, "D" for a picture. */
    private String stickers() {
        StringBuilder s = new StringBuilder();
        // A text sticker "Yo" followed by two pictures reads "YoDD".
        for (Sticker st : sv().getStickers()) s.append(st instanceof TextSticker ? ((TextSticker) st).getText() : "D");
        return s.toString();
    }

    /** Touches st at x of the way down its diagonal: 0 its delete corner, .5 its centre. */
    private void touchSticker(Sticker st, float x) {
        // p starts in the sticker's own coordinates, and its matrix maps it into the sticker
        // view's. So x = 0 hits the mapped top-left corner and x = .5 the mapped centre, however
        // the sticker was moved or scaled.
        float[] p = {x * st.getWidth(), x * st.getHeight()};
        st.getMatrix().mapPoints(p);
        touch(sv(), p[0], p[1]);
    }

    private static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null once the latest popup is dismissed, so enter fails with a NullPointerException if
        // no popup is showing.
        return p.isShowing() ? p.getContentView() : null;
    }

    /** Types text into the text popup and taps OK. */
    private void enter(String text) {
        ((EditText) popup().findViewById(R.id.et_text)).setText(text);
        click(popup(), R.id.iv_ok);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private void addText(String text) {
        click(R.id.tv_add_text);
        enter(text);
    }

    /** Drags frame k 250 px down, as the strip's ItemTouchHelper reports it on each draw. */
    private void dragDown(int k) throws Exception {
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        // The strip's first item decoration is its ItemTouchHelper, and the helper's private
        // mCallback is the drag callback the activity supplied.
        ItemTouchHelper.Callback cb = (ItemTouchHelper.Callback) f.get(strip().getItemDecorationAt(0));
        for (int n = 0; n < 2; n++) {
            // Two draws with dX 0, dY 250 and the drag action state, the call the helper makes
            // while a frame is held; the tests expect the frame to be removed after this.
            cb.onChildDraw(new Canvas(), strip(), strip().findViewHolderForAdapterPosition(k), 0, 250, ItemTouchHelper.ACTION_STATE_DRAG, true);
        }
        idle();
    }

    @Test
    public void framesAddSwitchCopyDelete() throws Exception {
        start("is_open");
        pick(2);
        // Two picked images make two frames with the first marked, and text A goes onto that
        // frame.
        assertEquals("1*,2", frames());
        addText("A");
        click(R.id.iv_add_item);
        pick(1);
        // The new frame is appended and marked. Stickers belong to frames, so it shows none, and A
        // returns only when frame 1 is marked again.
        assertEquals("1,2,3*", frames());
        assertEquals("", stickers());
        tapFrame(1);
        assertEquals("1,2*,3", frames());
        assertEquals("", stickers());
        tapFrame(0);
        assertEquals("A", stickers());
        click(R.id.tv_add_copy);
        // Copying the marked frame adds one frame and keeps frame 1 marked, and the copy shows
        // sticker A.
        assertEquals("1*,2,3,4", frames());
        assertEquals("A", stickers());
        tapFrame(1);
        assertEquals("A", stickers());

        addText("B");
        // Dragging the fourth frame down removes it and marks frame 1; the copied frame then shows
        // A and B.
        dragDown(3);
        assertEquals("1*,2,3", frames());
        assertEquals("A", stickers());
        tapFrame(1);
        assertEquals("AB", stickers());
        assertEquals(View.VISIBLE, v(R.id.cl_item_deleter).getVisibility());
        click(R.id.cl_item_deleter);
        // Clicking cl_item_deleter hides it.
        assertEquals(View.INVISIBLE, v(R.id.cl_item_deleter).getVisibility());
        click(R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void stickersTextColourAlphaIconDrawingDelete() throws Exception {
        start("is_paint");
        click(R.id.tv_add_text);
        // With no frames, text and drawing stickers are refused with toasts.
        assertEquals("请先添加一张图片", toast());
        click(R.id.tv_add_paint);
        assertEquals("请先添加一张画布", toast());
        click(R.id.iv_add_item);
        click(R.id.iv_add_item);
        assertEquals("1,2*", frames());
        click(R.id.tv_color);
        assertEquals("请选择需要更改的贴纸再操作", toast());
        // Empty text is refused with a toast and the popup stays open, so enter can retry in it.
        addText("");
        assertEquals("请先输入内容", toast());
        enter("Hi");
        assertNull(popup());
        TextSticker t = (TextSticker) sv().getStickers().get(0);
        assertEquals("Hi", stickers());
        // Two centre touches on the sticker reopen the text popup filled with its text, and the
        // new text replaces it in the same sticker object.
        touchSticker(t, .5f);
        touchSticker(t, .5f);
        assertEquals("Hi", ((EditText) popup().findViewById(R.id.et_text)).getText().toString());
        enter("Yo");
        assertEquals("Yo", stickers());

        recolour(Color.RED);
        assertEquals(Color.RED, t.getTextColor());

        click(R.id.tv_clarity);
        SeekBar bar = popup().findViewById(R.id.seekBar);
        // A tap at the bar's middle sets alpha 128 and the label to 50%.
        touch(bar, bar.getWidth() / 2f, bar.getHeight() / 2f);
        assertEquals(128, t.getAlpha());
        assertEquals("50%", ((TextView) popup().findViewById(R.id.textView5)).getText().toString());

        click(R.id.tv_add_icon);
        // The icon result carries an asset path and the paint result a file path; each adds one
        // picture sticker.
        answer(new Intent().putExtra("icon", "icon_face/face_1.png"));
        click(R.id.tv_add_paint);
        answer(new Intent().putExtra("image", png(8, 8)));
        assertEquals("YoDD", stickers());
        // Touching the third sticker's delete corner removes it, and afterwards a colour change
        // again asks for a sticker to be selected.
        touchSticker(sv().getStickers().get(2), 0);
        assertEquals("YoD", stickers());
        click(R.id.tv_color);
        assertEquals("请选择需要更改的贴纸再操作", toast());
    }

    @Test
    public void deletingTheLastFrameLeavesNoFrame() throws Exception {
        start("is_paint");
        click(R.id.iv_add_item);
        addText("A");
        // Deleting the only frame empties the strip and the sticker view, and text is refused
        // again as when no frame exists.
        dragDown(0);
        assertEquals("", frames());
        assertEquals("", stickers());
        click(R.id.tv_add_text);
        assertEquals("请先添加一张图片", toast());
    }

    /** Picks the colour in the colour picker dialog and confirms. */
    private void recolour(int color) throws Exception {
        click(R.id.tv_color);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker is the first ColorPickerView in the dialog's view tree.
        find(d.getWindow().getDecorView(), ColorPickerView.class).selectByHsvColor(color);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void saveWritesGifAndRecordsPath() throws Exception {
        start("is_open");
        // Saving with no frames is refused with a toast.
        click(R.id.iv_title_gif_right);
        assertEquals("请先添加一张图片", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        pick(2);
        click(R.id.iv_title_gif_right);
        // Paper's gif_save_path list gains the saved file's path, so its last entry belongs to
        // this save.
        List<GifSavePathInfo> saved = Paper.book().read("gif_save_path");
        String path = saved.get(saved.size() - 1).getPath();
        assertEquals("保存成功:" + path, toast());
        assertTrue(a.isFinishing());
        // The root's laid-out size is the expected GIF size.
        int w = v(R.id.con_root).getWidth(), h = v(R.id.con_root).getHeight();
        // Both frames at the first's (the snapshot's) size, 20/100 s each.
        assertEquals(Arrays.asList(w, h, 20, w, h, 20, w, h), gif(path));
    }

    /** A GIF's screen width, height, then per image its delay (1/100 s), width, height. */
    private static List<Integer> gif(String path) throws IOException {
        byte[] b = Files.readAllBytes(new File(path).toPath());
        // After the 6-byte signature come the logical screen width and height, little-endian at
        // offsets 6 and 8.
        List<Integer> r = new ArrayList<>(Arrays.asList(u16(b, 6), u16(b, 8)));
        // Blocks start after the 13-byte header and screen descriptor, plus the global colour
        // table sized from the packed byte at 10.
        int p = 13 + table(b[10]);
        // 0x3B is the GIF trailer.
        while (b[p] != 0x3B) {
            // 0x21 starts an extension. In a graphic control extension (label 0xF9) the delay
            // follows the introducer, label, block size and packed byte. Skipping two bytes leaves
            // p on the first sub-block length.
            if (b[p] == 0x21) {
                if ((b[p + 1] & 0xFF) == 0xF9) r.add(u16(b, p + 4));
                p += 2;
            } else {
                r.add(u16(b, p + 5));
                r.add(u16(b, p + 7));
                p += 11 + table(b[p + 9]);
            }
            while (b[p] != 0) p += (b[p] & 0xFF) + 1;
            p++;
        }
        return r;
    }

    private static int table(byte flags) {
        // Bit 7 flags a colour table of 2^(N+1) three-byte entries, N being the low three bits:
        // 0xF7 gives 3 << 8 = 768 bytes.
        return (flags & 0x80) != 0 ? 3 << ((flags & 7) + 1) : 0;
    }

    private static int u16(byte[] b, int p) {
        // Little-endian: the bytes 0x2C, 0x01 read as 300.
        return (b[p] & 0xFF) | (b[p + 1] & 0xFF) << 8;
    }

    private static <T> T find(View root, Class<T> c) {
        // Depth-first with the root checked first; returns the first instance of c, or null.
        if (c.isInstance(root)) return c.cast(root);
        for (int k = 0; root instanceof ViewGroup && k < ((ViewGroup) root).getChildCount(); k++) {
            T f = find(((ViewGroup) root).getChildAt(k), c);
            if (f != null) return f;
        }
        return null;
    }
}
