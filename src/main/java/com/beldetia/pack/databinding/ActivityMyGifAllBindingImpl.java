/*
 * Looks up the four views by id in the root and passes them to the base class in parameter order.
 * Only ivMyGifAllBack and ivTitleGifRight get the shared click listener; the container and the
 * list stay unwired.
 */
package com.beldetia.pack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.migua.tiegylgj.R;

public class ActivityMyGifAllBindingImpl extends ActivityMyGifAllBinding {

    public ActivityMyGifAllBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        super(bindingComponent, root, 0
            , root.findViewById(R.id.cl_gif_is_null)
            , root.findViewById(R.id.iv_my_gif_all_back)
            , root.findViewById(R.id.iv_title_gif_right)
            , root.findViewById(R.id.rv_my_gif_all));
        root.setTag(null);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // With a null listener, both views stop reporting taps.
        this.mOnClickListener = onClickListener;
        this.ivMyGifAllBack.setOnClickListener(onClickListener);
        this.ivTitleGifRight.setOnClickListener(onClickListener);
    }
}
