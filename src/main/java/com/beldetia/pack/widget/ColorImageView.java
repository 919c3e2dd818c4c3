/*
 * Each setColor call swaps in a new ColorDrawable, replacing any image set in the layout. The
 * colour is an ARGB int, so a colour with alpha 0 shows nothing.
 */
package com.beldetia.pack.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Colour swatch: shows the colour given to setColor. */
public class ColorImageView extends AppCompatImageView {
    public ColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setImageDrawable(new ColorDrawable(color));
    }
}
