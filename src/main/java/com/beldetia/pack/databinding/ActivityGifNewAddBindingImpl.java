/*
 * Looks up the GIF editor views by id in the inflated root and passes them to
 * ActivityGifNewAddBinding in its constructor order. setOnClickListener then attaches one listener
 * to ten views: clItemDeleter, ivAddItem, ivBack, ivTitleGifRight and the six tvAdd and tv
 * buttons.
 */
package com.beldetia.pack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.migua.tiegylgj.R;

public class ActivityGifNewAddBindingImpl extends ActivityGifNewAddBinding {

    public ActivityGifNewAddBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // No observable variables, hence 0 local fields. Each id must sit at the same position as
        // its field in the base constructor.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.cl_item_deleter)
            , root.findViewById(R.id.con_root)
            , root.findViewById(R.id.iv_add_item)
            , root.findViewById(R.id.iv_back)
            , root.findViewById(R.id.iv_bg)
            , root.findViewById(R.id.iv_title_gif_right)
            , root.findViewById(R.id.rv_photo_show)
            , root.findViewById(R.id.sticker)
            , root.findViewById(R.id.tv_add_copy)
            , root.findViewById(R.id.tv_add_icon)
            , root.findViewById(R.id.tv_add_paint)
            , root.findViewById(R.id.tv_add_text)
            , root.findViewById(R.id.tv_clarity)
            , root.findViewById(R.id.tv_color));
        root.setTag(null);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The listener is stored in the field as well. conRoot, ivBg, rvPhotoShow and sticker are
        // not wired, so taps on them never reach this listener.
        this.mOnClickListener = onClickListener;
        this.clItemDeleter.setOnClickListener(onClickListener);
        this.ivAddItem.setOnClickListener(onClickListener);
        this.ivBack.setOnClickListener(onClickListener);
        this.ivTitleGifRight.setOnClickListener(onClickListener);
        this.tvAddCopy.setOnClickListener(onClickListener);
        this.tvAddIcon.setOnClickListener(onClickListener);
        this.tvAddPaint.setOnClickListener(onClickListener);
        this.tvAddText.setOnClickListener(onClickListener);
        this.tvClarity.setOnClickListener(onClickListener);
        this.tvColor.setOnClickListener(onClickListener);
    }
}
