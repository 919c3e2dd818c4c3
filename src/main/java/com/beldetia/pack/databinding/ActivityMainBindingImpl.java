/*
 * Looks up the home screen's nine views by id and hands them to the base class in parameter order.
 * The shared click listener goes to all six TextView buttons, while clGifIsNull, container5 and
 * rvMineGif stay unwired.
 */
package com.beldetia.pack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.migua.tiegylgj.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // There are zero local fields because nothing is observed. The id order mirrors the
        // constructor parameters one to one.
        super(bindingComponent, root, 0
            , root.findViewById(R.id.cl_gif_is_null)
            , root.findViewById(R.id.container5)
            , root.findViewById(R.id.iv_look_more)
            , root.findViewById(R.id.iv_to_my)
            , root.findViewById(R.id.rv_mine_gif)
            , root.findViewById(R.id.tv_item1)
            , root.findViewById(R.id.tv_item2)
            , root.findViewById(R.id.tv_item3)
            , root.findViewById(R.id.tv_item4));
        root.setTag(null);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // One listener serves six views, so its handler must tell them apart, for example by the
        // clicked view's id.
        this.mOnClickListener = onClickListener;
        this.ivLookMore.setOnClickListener(onClickListener);
        this.ivToMy.setOnClickListener(onClickListener);
        this.tvItem1.setOnClickListener(onClickListener);
        this.tvItem2.setOnClickListener(onClickListener);
        this.tvItem3.setOnClickListener(onClickListener);
        this.tvItem4.setOnClickListener(onClickListener);
    }
}
