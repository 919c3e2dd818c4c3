/*
 * Typed holder for the home screen layout: a ConstraintLayout clGifIsNull, a FrameLayout
 * container5, a RecyclerView rvMineGif and six TextView buttons (ivLookMore, ivToMy and tvItem1 to
 * tvItem4). The protected constructor stores the views a subclass found. setOnClickListener is
 * left to subclasses, which route one listener to the buttons.
 */
package com.beldetia.pack.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the activity_main layout (the home screen).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * The concrete binding attaches no click listener to this container.
     */
    @NonNull
    public final ConstraintLayout clGifIsNull;

    @NonNull
    public final FrameLayout container5;

    @NonNull
    public final TextView ivLookMore;

    @NonNull
    public final TextView ivToMy;

    /**
     * The list is not wired to the shared listener; taps on its rows must be handled by whatever
     * sets up its items.
     */
    @NonNull
    public final RecyclerView rvMineGif;

    @NonNull
    public final TextView tvItem1;

    @NonNull
    public final TextView tvItem2;

    @NonNull
    public final TextView tvItem3;

    @NonNull
    public final TextView tvItem4;

    /**
     * The last listener passed in; it is null before setOnClickListener is called.
     */
    protected View.OnClickListener mOnClickListener;

    /**
     * Fields are filled positionally. Six of the parameters are TextViews, so their order in the
     * subclass call must match this list exactly.
     */
    protected ActivityMainBinding(Object _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  ConstraintLayout clGifIsNull,
                                  FrameLayout container5,
                                  TextView ivLookMore,
                                  TextView ivToMy,
                                  RecyclerView rvMineGif,
                                  TextView tvItem1,
                                  TextView tvItem2,
                                  TextView tvItem3,
                                  TextView tvItem4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGifIsNull = clGifIsNull;
        this.container5 = container5;
        this.ivLookMore = ivLookMore;
        this.ivToMy = ivToMy;
        this.rvMineGif = rvMineGif;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvItem3 = tvItem3;
        this.tvItem4 = tvItem4;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
