/*
 * Typed holder for the launch screen layout: a FrameLayout container and a plain View named
 * masker. A subclass supplies both through the protected constructor. Wiring of the declared
 * click-listener setter is left to subclasses.
 */
package com.beldetia.pack.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_launcher layout (the launch screen).
 */
public abstract class ActivityLauncherBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View masker;

    /**
     * Set by setOnClickListener; it is null until then.
     */
    protected View.OnClickListener mOnClickListener;

    protected ActivityLauncherBinding(Object _bindingComponent,
                                      View _root,
                                      int _localFieldCount,
                                      FrameLayout container,
                                      View masker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.masker = masker;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
