// Stand-in for the sticker library's TextSticker (com.xiaopo.flying.sticker), written from its callers.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private final int maxWidth;
    private String text = "";
    private int textColor = Color.BLACK;
    private Layout.Alignment textAlign = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;
    private int width;
    private int height;

    public TextSticker(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, dm));
        padding = Math.round(6 * dm.density);
        maxWidth = Math.max(1, dm.widthPixels * 4 / 5);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        layout = null;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public Layout.Alignment getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Layout.Alignment textAlign) {
        this.textAlign = textAlign;
        layout = null;
    }

    /** Fits the box to the text: as wide as its longest line (wrapped at 4/5 of the screen), as tall as its lines. */
    public void resizeText() {
        // The library's TextSticker keeps its drawable's fixed box and shrinks the text size to
        // fit it. This stub keeps the 24sp size and grows the box to fit the text.
        int w = Math.max(1, Math.min(maxWidth, (int) Math.ceil(Layout.getDesiredWidth(text, paint))));
        layout = new StaticLayout(text, paint, w, textAlign, 1f, 0f, false);
        width = w + 2 * padding;
        height = layout.getHeight() + 2 * padding;
    }

    private void fit() {
        if (layout == null) resizeText();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        fit();
        paint.setColor(textColor);
        paint.setAlpha(Color.alpha(textColor) * getAlpha() / 255);
        canvas.save();
        canvas.concat(getMatrix());
        canvas.translate(padding, padding);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        fit();
        return width;
    }

    @Override
    public int getHeight() {
        fit();
        return height;
    }
}
