/*
 * Builds a new mutable list of the two icon categories on every call, each pairing a drawable id,
 * a display label and an assets path, so callers may change their copy freely.
 */
package com.beldetia.pack.common;

import com.beldetia.pack.entitys.IconTitleEntity;
import com.migua.tiegylgj.R;

import java.util.ArrayList;
import java.util.List;

public class IconTitleProvider {
    public static List<IconTitleEntity> getIconTitles() {
        List<IconTitleEntity> list = new ArrayList<>();
        list.add(new IconTitleEntity(R.drawable.ic_icon_title_1, "表情", "icon_face"));
        list.add(new IconTitleEntity(R.drawable.ic_icon_title_2, "形状", "icon_shape"));
        return list;
    }
}
