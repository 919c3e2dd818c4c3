/*
 * Holds a bitmap, an optional path and a selection flag; both constructors leave select false.
 */
package com.beldetia.pack.entitys;

import android.graphics.Bitmap;

public class MyGifInfo {
    private Bitmap bitmap;
    private boolean select;
    private String path;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPath() {
        return path;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Leaves path null, so getPath returns null until setPath is called or the two-argument
     * constructor is used.
     */
    public MyGifInfo(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.select = false;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public MyGifInfo(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
        this.select = false;
    }
}
