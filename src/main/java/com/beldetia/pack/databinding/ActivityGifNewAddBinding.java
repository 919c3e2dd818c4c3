/*
 * Typed holder for the GIF editor layout's views: two ConstraintLayouts, a background ImageView,
 * the RecyclerView rvPhotoShow, a StickerView from the sticker library and a set of TextView
 * buttons. The protected constructor stores whatever views a subclass found. Subclasses route one
 * shared click listener to the views they choose through setOnClickListener.
 */
package com.beldetia.pack.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Binding of the activity_gif_new_add layout (the GIF editor).
 */
public abstract class ActivityGifNewAddBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout, yet the concrete binding still attaches the shared click listener to it,
     * so it acts as a button.
     */
    @NonNull
    public final ConstraintLayout clItemDeleter;

    @NonNull
    public final ConstraintLayout conRoot;

    @NonNull
    public final TextView ivAddItem;

    @NonNull
    public final TextView ivBack;

    /**
     * The only ImageView here. The concrete binding gives it no click listener.
     */
    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView ivTitleGifRight;

    @NonNull
    public final RecyclerView rvPhotoShow;

    /**
     * The StickerView gets no shared click listener from the concrete binding.
     */
    @NonNull
    public final StickerView sticker;

    @NonNull
    public final TextView tvAddCopy;

    @NonNull
    public final TextView tvAddIcon;

    @NonNull
    public final TextView tvAddPaint;

    @NonNull
    public final TextView tvAddText;

    @NonNull
    public final TextView tvClarity;

    @NonNull
    public final TextView tvColor;

    /**
     * The most recent listener passed to setOnClickListener; it is null until the first call.
     */
    protected View.OnClickListener mOnClickListener;

    /**
     * Each view argument lands in the field of the same name. The order must match the subclass
     * call exactly, because most parameters share the TextView type and a swap would still
     * compile.
     */
    protected ActivityGifNewAddBinding(Object _bindingComponent,
                                       View _root,
                                       int _localFieldCount,
                                       ConstraintLayout clItemDeleter,
                                       ConstraintLayout conRoot,
                                       TextView ivAddItem,
                                       TextView ivBack,
                                       ImageView ivBg,
                                       TextView ivTitleGifRight,
                                       RecyclerView rvPhotoShow,
                                       StickerView sticker,
                                       TextView tvAddCopy,
                                       TextView tvAddIcon,
                                       TextView tvAddPaint,
                                       TextView tvAddText,
                                       TextView tvClarity,
                                       TextView tvColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItemDeleter = clItemDeleter;
        this.conRoot = conRoot;
        this.ivAddItem = ivAddItem;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivTitleGifRight = ivTitleGifRight;
        this.rvPhotoShow = rvPhotoShow;
        this.sticker = sticker;
        this.tvAddCopy = tvAddCopy;
        this.tvAddIcon = tvAddIcon;
        this.tvAddPaint = tvAddPaint;
        this.tvAddText = tvAddText;
        this.tvClarity = tvClarity;
        this.tvColor = tvColor;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
