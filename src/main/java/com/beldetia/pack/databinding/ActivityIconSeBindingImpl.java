/*
 * Finds the icon picker's four views by id in the root and hands them to the base class. Only the
 * back view gets the shared click listener; both lists and the title get none.
 */
package com.beldetia.pack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.migua.tiegylgj.R;

public class ActivityIconSeBindingImpl extends ActivityIconSeBinding {

    public ActivityIconSeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        super(bindingComponent, root, 0
            , root.findViewById(R.id.iv_back)
            , root.findViewById(R.id.recycler)
            , root.findViewById(R.id.recycler_title)
            , root.findViewById(R.id.tv_title));
        root.setTag(null);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // With a null listener, the back view simply stops reporting taps.
        this.mOnClickListener = onClickListener;
        this.ivBack.setOnClickListener(onClickListener);
    }
}
