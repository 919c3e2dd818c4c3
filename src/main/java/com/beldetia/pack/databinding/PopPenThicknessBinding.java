/*
 * Holds typed references to the views of the pen thickness popup: a cancel image, a seek bar,
 * three text views and a thickness view. Callers get an instance from inflate, which builds the
 * layout and hands its root to bind, or from bind on a view that is already inflated. bind finds
 * every child once, so later code reads the public fields instead of searching the tree. If any
 * child is absent, it throws before an instance exists, so no field of a built binding is null.
 */
package com.beldetia.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.migua.tiegylgj.R;

public final class PopPenThicknessBinding implements ViewBinding {

    /**
     * Root of the inflated layout, kept private and exposed only through getRoot with its
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCancle;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final View viewThickness;

    private PopPenThicknessBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView ivCancle,
                                   @NonNull SeekBar seekBar,
                                   @NonNull TextView textView3,
                                   @NonNull TextView textView5,
                                   @NonNull TextView textView6,
                                   @NonNull View viewThickness) {
        this.rootView = rootView;
        this.ivCancle = ivCancle;
        this.seekBar = seekBar;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.viewThickness = viewThickness;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopPenThicknessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopPenThicknessBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater always gets false, so a given parent only supplies layout params. Attaching
        // happens only through the addView call below, when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_pen_thickness, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopPenThicknessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step writes its id before searching, so when a break leaves this block, id names
        // the first missing child. For example, if seekBar is absent, the lookups stop there and
        // textView3 onward are never searched.
        missingId:
        {
            id = R.id.iv_cancle;
            ImageView ivCancle = rootView.findViewById(id);
            if (ivCancle == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = rootView.findViewById(id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.view_thickness;
            View viewThickness = rootView.findViewById(id);
            if (viewThickness == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of any other view type fails here
            // with a ClassCastException.
            return new PopPenThicknessBinding((ConstraintLayout) rootView, ivCancle, seekBar,
                    textView3, textView5, textView6, viewThickness);
        }
        // Reached only through a break. It turns the numeric id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
