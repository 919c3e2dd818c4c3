/*
 * Finds the profile screen's seven views by id and passes them to the base class in parameter
 * order. One listener is attached to btMineGif, ivback and the four LinearLayout rows; the Switch
 * is skipped.
 */
package com.beldetia.pack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.migua.tiegylgj.R;

public class ActivityMyBindingImpl extends ActivityMyBinding {

    public ActivityMyBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        super(bindingComponent, root, 0
            , root.findViewById(R.id.bt_mine_gif)
            , root.findViewById(R.id.ivback)
            , root.findViewById(R.id.ll_mine_about_us)
            , root.findViewById(R.id.ll_mine_message)
            , root.findViewById(R.id.ll_mine_tiaokuan)
            , root.findViewById(R.id.ll_mine_yinsi)
            , root.findViewById(R.id.st_gxh));
        root.setTag(null);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Setting a listener makes each LinearLayout row clickable, so a tap anywhere in a row
        // reaches the shared listener.
        this.mOnClickListener = onClickListener;
        this.btMineGif.setOnClickListener(onClickListener);
        this.ivback.setOnClickListener(onClickListener);
        this.llMineAboutUs.setOnClickListener(onClickListener);
        this.llMineMessage.setOnClickListener(onClickListener);
        this.llMineTiaokuan.setOnClickListener(onClickListener);
        this.llMineYinsi.setOnClickListener(onClickListener);
    }
}
