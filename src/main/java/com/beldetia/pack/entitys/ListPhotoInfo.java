/*
 * Pairs a thumbnail bitmap with an int id and a selection flag; both constructors start the item
 * unselected.
 */
package com.beldetia.pack.entitys;

import android.graphics.Bitmap;

public class ListPhotoInfo {
    private Bitmap thumbnail;
    private int bitId;
    private boolean select;

    /**
     * Copies the thumbnail reference, not its pixels, so both objects share one Bitmap. select is
     * reset to false rather than copied from the source.
     */
    public ListPhotoInfo(ListPhotoInfo listPhotoInfo) {
        this.thumbnail = listPhotoInfo.thumbnail;
        this.bitId = listPhotoInfo.getBitId();
        this.select = false;
    }

    public int getBitId() {
        return bitId;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBitId(int bitId) {
        this.bitId = bitId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ListPhotoInfo(Bitmap bitmap, int bitId) {
        this.thumbnail = bitmap;
        this.bitId = bitId;
        this.select = false;
    }
}
