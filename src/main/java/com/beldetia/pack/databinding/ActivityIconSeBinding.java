/*
 * Typed holder for the icon picker layout: a back TextView, a title TextView and two
 * RecyclerViews, recycler and recyclerTitle. A subclass supplies the views through the protected
 * constructor and decides which of them get the click listener.
 */
package com.beldetia.pack.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the activity_icon_se layout (the icon picker).
 */
public abstract class ActivityIconSeBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RecyclerView recyclerTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * The last listener set; it is null until setOnClickListener runs.
     */
    protected View.OnClickListener mOnClickListener;

    /**
     * The views are stored in the order given. Both lists are RecyclerViews, so swapping them in a
     * subclass call would go unnoticed by the compiler.
     */
    protected ActivityIconSeBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    TextView ivBack,
                                    RecyclerView recycler,
                                    RecyclerView recyclerTitle,
                                    TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recycler = recycler;
        this.recyclerTitle = recyclerTitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
