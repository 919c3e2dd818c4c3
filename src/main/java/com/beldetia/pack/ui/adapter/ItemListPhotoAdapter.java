/*
 * Shows each ListPhotoInfo as a row with its thumbnail, its id as text and a selection mark.
 */
package com.beldetia.pack.ui.adapter;

import android.content.Context;
import android.view.View;

import com.beldetia.pack.entitys.ListPhotoInfo;
import com.migua.tiegylgj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ItemListPhotoAdapter extends BaseRecylerAdapter<ListPhotoInfo> {
    private Context context;

    public ItemListPhotoAdapter(Context mContext, List<ListPhotoInfo> mDatas, int mlayout) {
        super(mContext, mDatas, mlayout);
        this.context = mContext;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageBitmap(R.id.iv_icon,mDatas.get(position).getThumbnail());
        // Concatenating with an empty string turns the int id into decimal text; for example, 7
        // becomes "7".
        holder.setText(R.id.tv_number,mDatas.get(position).getBitId()+"");

        // Both branches set visibility because recycled rows keep the previous row's state; GONE
        // also frees the mark's space.
        if (mDatas.get(position).isSelect()){
            holder.itemView.findViewById(R.id.iv_select).setVisibility(View.VISIBLE);
        }else {
            holder.itemView.findViewById(R.id.iv_select).setVisibility(View.GONE);
        }
    }
}
