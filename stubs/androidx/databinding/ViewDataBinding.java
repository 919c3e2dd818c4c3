// Stand-in for androidx.databinding.ViewDataBinding (the data-binding runtime is not served): a
// plain base; generated subclasses look their views up themselves.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }
}
