/*
 * Typed holder for the profile screen: a TextView btMineGif, a TextView ivback, four LinearLayout
 * rows and a Switch stGxh. A subclass passes the views through the protected constructor and
 * chooses which of them take the shared click listener.
 */
package com.beldetia.pack.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_my layout (the profile screen).
 */
public abstract class ActivityMyBinding extends ViewDataBinding {
    @NonNull
    public final TextView btMineGif;

    @NonNull
    public final TextView ivback;

    @NonNull
    public final LinearLayout llMineAboutUs;

    @NonNull
    public final LinearLayout llMineMessage;

    @NonNull
    public final LinearLayout llMineTiaokuan;

    @NonNull
    public final LinearLayout llMineYinsi;

    /**
     * The concrete binding attaches no click listener to the Switch, so toggling it does not reach
     * the shared listener.
     */
    @NonNull
    public final Switch stGxh;

    /**
     * The last listener given to setOnClickListener; it is null until set.
     */
    protected View.OnClickListener mOnClickListener;

    /**
     * Arguments map to fields by position. The four LinearLayouts share a type, so their order in
     * the subclass call matters.
     */
    protected ActivityMyBinding(Object _bindingComponent,
                                View _root,
                                int _localFieldCount,
                                TextView btMineGif,
                                TextView ivback,
                                LinearLayout llMineAboutUs,
                                LinearLayout llMineMessage,
                                LinearLayout llMineTiaokuan,
                                LinearLayout llMineYinsi,
                                Switch stGxh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btMineGif = btMineGif;
        this.ivback = ivback;
        this.llMineAboutUs = llMineAboutUs;
        this.llMineMessage = llMineMessage;
        this.llMineTiaokuan = llMineTiaokuan;
        this.llMineYinsi = llMineYinsi;
        this.stGxh = stGxh;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
