/*
 * Holds typed references to the drawing board layout's views so callers skip repeated lookups: the
 * DrawingBoardView canvas, a ColorImageView, a row of TextView and ImageView buttons and the
 * LinearLayout llPen. A concrete subclass fills the final fields through the protected
 * constructor, and it decides in setOnClickListener which views receive the single shared
 * listener.
 */
package com.beldetia.pack.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beldetia.pack.widget.ColorImageView;
import com.beldetia.pack.widget.DrawingBoardView;

/**
 * Binding of the activity_drawing_board layout (the drawing board).
 */
public abstract class ActivityDrawingBoardBinding extends ViewDataBinding {
    /**
     * The board gets no shared click listener from the concrete binding; its input arrives through
     * its own onTouchEvent.
     */
    @NonNull
    public final DrawingBoardView drawBoardView;

    /**
     * iv01 is the only ColorImageView here, unlike the TextView and ImageView buttons around it.
     */
    @NonNull
    public final ColorImageView iv01;

    @NonNull
    public final TextView iv02;

    @NonNull
    public final ImageView iv03;

    @NonNull
    public final TextView iv04;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView ivClear;

    @NonNull
    public final TextView ivEraser;

    @NonNull
    public final TextView ivLeft;

    @NonNull
    public final TextView ivPen;

    @NonNull
    public final TextView ivRight;

    @NonNull
    public final TextView ivSave;

    /**
     * A container, not a button; the concrete binding attaches no listener to it.
     */
    @NonNull
    public final LinearLayout llPen;

    /**
     * The last listener handed to setOnClickListener, kept for subclasses; it is null until the
     * first call.
     */
    protected View.OnClickListener mOnClickListener;

    /**
     * Each view argument is stored in the field of the same name. Most of them share the TextView
     * type, so a swapped argument in a subclass still compiles but mixes up the fields.
     */
    protected ActivityDrawingBoardBinding(Object _bindingComponent,
                                          View _root,
                                          int _localFieldCount,
                                          DrawingBoardView drawBoardView,
                                          ColorImageView iv01,
                                          TextView iv02,
                                          ImageView iv03,
                                          TextView iv04,
                                          TextView ivBack,
                                          TextView ivClear,
                                          TextView ivEraser,
                                          TextView ivLeft,
                                          TextView ivPen,
                                          TextView ivRight,
                                          TextView ivSave,
                                          LinearLayout llPen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawBoardView = drawBoardView;
        this.iv01 = iv01;
        this.iv02 = iv02;
        this.iv03 = iv03;
        this.iv04 = iv04;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivEraser = ivEraser;
        this.ivLeft = ivLeft;
        this.ivPen = ivPen;
        this.ivRight = ivRight;
        this.ivSave = ivSave;
        this.llPen = llPen;
    }

    /**
     * Subclasses store the listener and choose which views receive it; passing null detaches it
     * from those views.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
