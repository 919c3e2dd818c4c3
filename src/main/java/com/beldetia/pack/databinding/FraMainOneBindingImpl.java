/*
 * Binding for a layout with no bound views. The constructor passes only the root with zero local
 * fields, and setOnClickListener just stores the listener without wiring it to any view.
 */
package com.beldetia.pack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FraMainOneBindingImpl extends FraMainOneBinding {

    public FraMainOneBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // There are no child views to look up and nothing is observed, hence the count of 0.
        super(bindingComponent, root, 0);
        root.setTag(null);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
