// Stand-in for the sticker library's StickerView (com.xiaopo.flying.sticker), written from its callers.
// Holds and draws its own stickers; a touch picks, drags, taps, double-taps or deletes them. No zoom or flip.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<Sticker> unplaced = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerRadius;
    private final int touchSlop;
    private OnStickerOperationListener listener;
    private Sticker picked;
    private Sticker touched;
    private boolean dragging;
    private float downX, downY, lastX, lastY;
    private Sticker lastTapped;
    private long lastTapTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = 10 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.5f * density);
        borderPaint.setColor(Color.GRAY);
        cornerPaint.setStrokeWidth(2 * density);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker centred (shrunk to fit if larger than the view; once laid out if not yet) and picks it. */
    public void addSticker(@NonNull Sticker sticker) {
        stickers.add(sticker);
        picked = sticker;
        if (getWidth() > 0 && getHeight() > 0) centre(sticker);
        else unplaced.add(sticker);
        invalidate();
        if (listener != null) listener.onStickerAdded(sticker);
    }

    private void centre(Sticker sticker) {
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) return;
        for (Sticker sticker : unplaced) centre(sticker);
        unplaced.clear();
    }

    /** Puts the sticker in the place of the picked one, keeping that one's position and scale. */
    public boolean replace(Sticker sticker) {
        invalidate();
        int i = stickers.indexOf(picked);
        if (i < 0) return false;
        if (sticker != picked) sticker.getMatrix().set(picked.getMatrix());
        stickers.set(i, sticker);
        picked = sticker;
        return true;
    }

    public void setStickers(List<Sticker> list) {
        stickers.clear();
        stickers.addAll(list);
        picked = touched = lastTapped = null;
        invalidate();
    }

    @NonNull
    public List<Sticker> getStickers() {
        return new ArrayList<>(stickers);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        if (picked == null) return;
        float w = picked.getWidth(), h = picked.getHeight();
        float[] a = picked.toView(0, 0), b = picked.toView(w, 0), c = picked.toView(w, h), d = picked.toView(0, h);
        canvas.drawLines(new float[]{a[0], a[1], b[0], b[1], b[0], b[1], c[0], c[1],
                c[0], c[1], d[0], d[1], d[0], d[1], a[0], a[1]}, borderPaint);
        // Instead of the library's bitmap delete icon at the top-left corner, this stub draws its
        // own red circle with a white cross there.
        cornerPaint.setColor(Color.RED);
        canvas.drawCircle(a[0], a[1], cornerRadius, cornerPaint);
        cornerPaint.setColor(Color.WHITE);
        float x = cornerRadius / 2.5f;
        canvas.drawLines(new float[]{a[0] - x, a[1] - x, a[0] + x, a[1] + x, a[0] - x, a[1] + x, a[0] + x, a[1] - x}, cornerPaint);
    }

    private boolean onDeleteCorner(Sticker sticker, float x, float y) {
        float[] a = sticker.toView(0, 0);
        return Math.hypot(x - a[0], y - a[1]) <= cornerRadius * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                dragging = false;
                downX = lastX = x;
                downY = lastY = y;
                if (picked != null && onDeleteCorner(picked, x, y)) {
                    Sticker deleted = picked;
                    stickers.remove(deleted);
                    picked = null;
                    invalidate();
                    if (listener != null) listener.onStickerDeleted(deleted);
                    return true;
                }
                for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                    if (stickers.get(i).contains(x, y)) touched = stickers.get(i);
                }
                picked = touched;
                invalidate();
                if (touched == null) return false;
                if (listener != null) listener.onStickerTouchedDown(touched);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touched == null) break;
                if (!dragging) dragging = Math.hypot(x - downX, y - downY) > touchSlop;
                if (dragging) {
                    touched.getMatrix().postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touched == null) break;
                if (dragging) {
                    if (listener != null) listener.onStickerDragFinished(touched);
                } else {
                    if (listener != null) listener.onStickerClicked(touched);
                    long now = event.getEventTime();
                    if (touched == lastTapped && now - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                        lastTapped = null;
                        if (listener != null) listener.onStickerDoubleTapped(touched);
                    } else {
                        lastTapped = touched;
                        lastTapTime = now;
                    }
                }
                touched = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                touched = null;
                break;
        }
        return true;
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        /**
         * Nothing in this stub ever calls this method or onStickerFlipped, because it has no zoom
         * or flip handles; the library's StickerView calls them from its zoom and flip icons.
         */
        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }
}
