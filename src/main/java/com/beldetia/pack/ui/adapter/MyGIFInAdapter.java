/*
 * Binds MyGifInfo items to rows that show the bitmap and a selection marker. The marker's image
 * follows each item's select flag.
 */
package com.beldetia.pack.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.beldetia.pack.entitys.MyGifInfo;
import com.migua.tiegylgj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MyGIFInAdapter extends BaseRecylerAdapter<MyGifInfo> {

    private Context context;

    public MyGIFInAdapter(Context mContext, List<MyGifInfo> mDatas, int mlayout) {
        super(mContext, mDatas, mlayout);
        this.context = mContext;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setImageBitmap(R.id.iv_my_gif_item,mDatas.get(position).getBitmap());
        ImageView isSelectImg=holder.itemView.findViewById(R.id.iv_is_select);
        // Whatever visibility a recycled row had, the marker ends up visible, so every row shows
        // either the checked or the unchecked image.
        if (isSelectImg.getVisibility()!=View.VISIBLE){
            isSelectImg.setVisibility(View.VISIBLE);
        }

        // Setting the image in both branches keeps a recycled row from showing the previous item's
        // selection state.
        if (mDatas.get(position).isSelect()) {
            isSelectImg.setImageResource(R.drawable.ic_baseline_check_ok_);
        } else {
            isSelectImg.setImageResource(R.drawable.ic_baseline_lens_check_no);
        }
    }
}
