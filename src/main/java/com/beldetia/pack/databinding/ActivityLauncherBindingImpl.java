/*
 * Looks up the container and masker views by id in the root and passes them to the base class. Its
 * setOnClickListener only stores the listener and wires no view, so taps never reach it through
 * this binding.
 */
package com.beldetia.pack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.migua.tiegylgj.R;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {

    public ActivityLauncherBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        super(bindingComponent, root, 0
            , root.findViewById(R.id.container)
            , root.findViewById(R.id.masker));
        root.setTag(null);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
