/*
 * Shows a list of bitmaps, one per row, in the row's image view. Each bind reads only the bitmap
 * at its position and sets nothing else.
 */
package com.beldetia.pack.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.migua.tiegylgj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MyGIFAdapter extends BaseRecylerAdapter<Bitmap> {

    private Context context;

    public MyGIFAdapter(Context mContext, List<Bitmap> mDatas, int mlayout) {
        super(mContext, mDatas, mlayout);
        this.context = mContext;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setImageBitmap(R.id.iv_my_gif_item,mDatas.get(position));
    }
}
