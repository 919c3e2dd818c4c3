package com.beldetia.pack.ui.adapter;

import android.content.Context;

import com.beldetia.pack.entitys.IconTitleEntity;
import com.migua.tiegylgj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class IconTitleAdapter extends BaseRecylerAdapter<IconTitleEntity> {
    /**
     * Starts at 0, so the first row is highlighted before any call to setSelectedPosition.
     */
    private int selectedPosition = 0;

    public IconTitleAdapter(Context mContext, List<IconTitleEntity> mDatas, int mlayout) {
        super(mContext, mDatas, mlayout);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageResource(R.id.iv_icon, mDatas.get(position).getResId());
        holder.setText(R.id.tv_name, mDatas.get(position).getName());

        // Both branches set a background because recycled rows keep their old one. A
        // selectedPosition that matches no position highlights nothing.
        if (selectedPosition == position){
            holder.getView(R.id.con_layout).setBackgroundResource(R.drawable.shape_bg_line_yellow);
        } else {
            holder.getView(R.id.con_layout).setBackgroundResource(R.drawable.shape_bg_line_grey);
        }
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the previously highlighted row also drops back to grey.
        notifyDataSetChanged();
    }
}
