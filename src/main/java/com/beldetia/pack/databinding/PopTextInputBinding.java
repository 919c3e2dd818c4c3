/*
 * Holds typed references to the text input popup: its root, an edit text and an OK image. inflate
 * builds the layout and passes its root to bind, which finds both children once and throws if
 * either is missing. A returned binding therefore never has a null field.
 */
package com.beldetia.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.migua.tiegylgj.R;

public final class PopTextInputBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etText;

    @NonNull
    public final ImageView ivOk;

    private PopTextInputBinding(@NonNull ConstraintLayout rootView,
                                @NonNull EditText etText,
                                @NonNull ImageView ivOk) {
        this.rootView = rootView;
        this.etText = etText;
        this.ivOk = ivOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root comes back detached and without layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTextInputBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // A given parent only supplies layout params here; attaching happens in the addView call
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTextInputBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If the edit text is missing, the block is left with id still set to et_text, and the OK
        // image is never looked up.
        missingId:
        {
            id = R.id.et_text;
            EditText etText = rootView.findViewById(id);
            if (etText == null) {
                break missingId;
            }

            id = R.id.iv_ok;
            ImageView ivOk = rootView.findViewById(id);
            if (ivOk == null) {
                break missingId;
            }

            return new PopTextInputBinding((ConstraintLayout) rootView, etText, ivOk);
        }
        // id holds the id of the first missing child, and its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
