/*
 * Immutable value holding a drawable resource id, a display name and an assets path. All three are
 * set once in the constructor and read through getters.
 */
package com.beldetia.pack.entitys;

public class IconTitleEntity {
    private final int resId;
    private final String name;
    private final String assetsPath;

    public IconTitleEntity(int resId, String name, String assetsPath) {
        this.resId = resId;
        this.name = name;
        this.assetsPath = assetsPath;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public String getAssetsPath() {
        return assetsPath;
    }
}
