/*
 * Typed holder for the all-GIFs layout: a ConstraintLayout clGifIsNull, two TextView buttons and
 * the RecyclerView rvMyGifAll. A subclass supplies them through the protected constructor. It
 * routes a single click listener to its chosen views through setOnClickListener.
 */
package com.beldetia.pack.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the activity_my_gif_all layout (the all-GIFs screen).
 */
public abstract class ActivityMyGifAllBinding extends ViewDataBinding {
    /**
     * The concrete binding gives this container no listener.
     */
    @NonNull
    public final ConstraintLayout clGifIsNull;

    @NonNull
    public final TextView ivMyGifAllBack;

    @NonNull
    public final TextView ivTitleGifRight;

    @NonNull
    public final RecyclerView rvMyGifAll;

    /**
     * The last listener set; it is null until setOnClickListener runs.
     */
    protected View.OnClickListener mOnClickListener;

    /**
     * Views are stored positionally. The two TextViews must keep their order in the subclass call.
     */
    protected ActivityMyGifAllBinding(Object _bindingComponent,
                                      View _root,
                                      int _localFieldCount,
                                      ConstraintLayout clGifIsNull,
                                      TextView ivMyGifAllBack,
                                      TextView ivTitleGifRight,
                                      RecyclerView rvMyGifAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGifIsNull = clGifIsNull;
        this.ivMyGifAllBack = ivMyGifAllBack;
        this.ivTitleGifRight = ivTitleGifRight;
        this.rvMyGifAll = rvMyGifAll;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
