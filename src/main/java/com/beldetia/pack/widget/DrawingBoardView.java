/*
 * Touch events build Stroke objects in a list, and every draw rebuilds one cached ARGB bitmap from
 * that list, which both onDraw and getImageBitmap use. Mode, colour and widths are read only when
 * a touch starts, so changing them affects the next stroke. A new touch empties the redo list,
 * while undo and redo move the last stroke between the two lists.
 */
package com.beldetia.pack.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch drawing board. Modes: 1 free pen, 3 straight line, 4 rectangle, 5 oval, 9 eraser. Each
 * touch is one stroke (path + paint), so undo and redo work on whole strokes. Strokes are drawn on
 * a bitmap layer of their own, where the eraser clears what lies under it.
 */
public class DrawingBoardView extends View {
    /**
     * Committed strokes, drawn oldest first. The order matters because an eraser stroke only
     * clears what was drawn before it.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Redo stack: the last entry is the stroke most recently undone.
     */
    private final List<Stroke> undone = new ArrayList<>();
    /**
     * The stroke being drawn. It is already in strokes, so it shows live while the finger moves.
     */
    private Stroke current;
    private Bitmap layer;
    /**
     * Defaults are pen mode, black and widths of 5 and 10 pixels. A mode value other than 3, 4, 5
     * or 9 draws freehand, like 1.
     */
    private int mode = 1, color = Color.BLACK, lineWidth = 5, eraserWidth = 10;
    /**
     * The touch-down point, which stays the fixed corner for line, rectangle and oval shapes.
     */
    private float startX, startY;

    /**
     * Each stroke owns its Paint, so later changes to colour or width leave finished strokes as
     * they were.
     */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public DrawingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect from the next touch-down; the stroke in progress keeps its paint.
     */
    public void setDrawMode(int mode) {
        this.mode = mode;
    }

    public void setDrawTextColor(int color) {
        this.color = color;
    }

    public void setLineStrokeWidth(int width) {
        lineWidth = width;
    }

    public void setEraserStrokeWidth(int width) {
        eraserWidth = width;
    }

    public void undo() {
        // Moves the newest stroke onto the redo stack. On an empty list it only redraws.
        if (!strokes.isEmpty()) undone.add(strokes.remove(strokes.size() - 1));
        invalidate();
    }

    public void redo() {
        if (!undone.isEmpty()) strokes.add(undone.remove(undone.size() - 1));
        invalidate();
    }

    public void clear() {
        strokes.clear();
        // Redo history is dropped as well, so redo after clear does nothing.
        undone.clear();
        invalidate();
    }

    /** What is drawn, on a transparent ground, at the view's size. */
    public Bitmap getImageBitmap() {
        // Returns a copy, so later redraws of the shared layer do not change the returned bitmap.
        return drawLayer().copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Eraser strokes have cleared pixels in the layer only, so the view's background shows
        // through them.
        canvas.drawBitmap(drawLayer(), 0, 0, null);
    }

    private Bitmap drawLayer() {
        // Sizes are clamped to 1 because createBitmap rejects zero, which getWidth returns before
        // layout.
        int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        // The bitmap is reused and reallocated only when the view size changes.
        if (layer == null || layer.getWidth() != w || layer.getHeight() != h) {
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        // The layer is cleared and redrawn in full each time, so undo takes effect just by
        // dropping a stroke from the list.
        layer.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(layer);
        for (Stroke stroke : strokes) canvas.drawPath(stroke.path, stroke.paint);
        return layer;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke();
                Paint paint = current.paint;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(color);
                paint.setStrokeWidth(mode == 9 ? eraserWidth : lineWidth);
                // CLEAR ignores the paint colour and zeroes the layer pixels that the path covers.
                if (mode == 9) paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                current.path.moveTo(x, y);
                startX = x;
                startY = y;
                // The stroke is added at touch-down so it renders while drawing. Clearing undone
                // then drops redo history, because a new stroke starts a new branch.
                strokes.add(current);
                undone.clear();
                // Falls through, so a tap leaves a dot.
            case MotionEvent.ACTION_MOVE:
                // Guards against a move event that arrives with no preceding touch-down.
                if (current == null) break;
                Path path = current.path;
                if (mode == 3 || mode == 4 || mode == 5) {
                    // Shapes are rebuilt from the start point on every move, so only the latest
                    // finger position counts. Freehand drawing instead appends a segment each
                    // time.
                    path.reset();
                    RectF rect = new RectF(startX, startY, x, y);
                    // sort swaps coordinates so left is at most right and top at most bottom. For
                    // example, dragging from (100,80) to (40,20) gives the rect 40,20,100,80, so
                    // addRect and addOval get a proper rectangle.
                    rect.sort();
                    if (mode == 3) {
                        path.moveTo(startX, startY);
                        path.lineTo(x, y);
                    } else if (mode == 4) {
                        path.addRect(rect, Path.Direction.CW);
                    } else {
                        path.addOval(rect, Path.Direction.CW);
                    }
                } else {
                    path.lineTo(x, y);
                }
                invalidate();
                break;
        }
        // Returning true for every event keeps the view receiving the gesture's move events after
        // the touch-down.
        return true;
    }
}
