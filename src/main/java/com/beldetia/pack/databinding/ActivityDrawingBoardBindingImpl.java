/*
 * Finds each view of the drawing board layout by id inside the given root and hands them to the
 * base constructor in its parameter order. One click listener is then attached to all eleven
 * button views, from iv01 to ivSave. The board view and the pen container are left without it.
 */
package com.beldetia.pack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.migua.tiegylgj.R;

public class ActivityDrawingBoardBindingImpl extends ActivityDrawingBoardBinding {

    public ActivityDrawingBoardBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // A local field count of 0 means this binding observes no variables. The id list must stay
        // aligned with the base constructor's parameters.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.draw_board_view)
            , root.findViewById(R.id.iv_01)
            , root.findViewById(R.id.iv_02)
            , root.findViewById(R.id.iv_03)
            , root.findViewById(R.id.iv_04)
            , root.findViewById(R.id.iv_back)
            , root.findViewById(R.id.iv_clear)
            , root.findViewById(R.id.iv_eraser)
            , root.findViewById(R.id.iv_left)
            , root.findViewById(R.id.iv_pen)
            , root.findViewById(R.id.iv_right)
            , root.findViewById(R.id.iv_save)
            , root.findViewById(R.id.ll_pen));
        root.setTag(null);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The listener is kept in the field and set on every button. Passing null therefore clears
        // the listener on all of them at once.
        this.mOnClickListener = onClickListener;
        this.iv01.setOnClickListener(onClickListener);
        this.iv02.setOnClickListener(onClickListener);
        this.iv03.setOnClickListener(onClickListener);
        this.iv04.setOnClickListener(onClickListener);
        this.ivBack.setOnClickListener(onClickListener);
        this.ivClear.setOnClickListener(onClickListener);
        this.ivEraser.setOnClickListener(onClickListener);
        this.ivLeft.setOnClickListener(onClickListener);
        this.ivPen.setOnClickListener(onClickListener);
        this.ivRight.setOnClickListener(onClickListener);
        this.ivSave.setOnClickListener(onClickListener);
    }
}
