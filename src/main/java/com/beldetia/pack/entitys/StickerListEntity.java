/*
 * Mutable holder for one sticker entry: a show flag, a bitmap, a Sticker object, text with its
 * color, and a saved alpha value. It declares no constructor, so a new instance starts with false,
 * null references and zero ints until the setters fill it.
 */
package com.beldetia.pack.entitys;

import android.graphics.Bitmap;

import com.xiaopo.flying.sticker.Sticker;

public class StickerListEntity {
    private boolean showSticker;
    private Bitmap drawable;
    private Sticker sticker;
    private String text;
    private int textColor;
    /**
     * Stays 0 when never set; setAlphaSave enforces no range.
     */
    private int alphaSave;

    public int getAlphaSave() {
        return alphaSave;
    }

    public Bitmap getDrawable() {
        return drawable;
    }

    public Sticker getSticker() {
        return sticker;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isShowSticker() {
        return showSticker;
    }

    public void setAlphaSave(int alphaSave) {
        this.alphaSave = alphaSave;
    }

    public void setDrawable(Bitmap drawable) {
        this.drawable = drawable;
    }

    public void setShowSticker(boolean showSticker) {
        this.showSticker = showSticker;
    }

    public void setSticker(Sticker sticker) {
        this.sticker = sticker;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
