package com.beldetia.pack.ui.adapter;

import android.content.Context;

import com.beldetia.pack.entitys.IconTitleEntity;
import com.migua.tiegylgj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class IconTitleAdapter extends BaseRecylerAdapter<IconTitleEntity> {
    /**
     * Starts at 0, so the first row is highlighted before any call to setSe.
     */
    private int se = 0;

    public IconTitleAdapter(Context mContext, List<IconTitleEntity> mDatas, int mlayout) {
        super(mContext, mDatas, mlayout);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageResource(R.id.iv_icon, mDatas.get(position).getResId());
        holder.setText(R.id.tv_name, mDatas.get(position).getName());

        // Both branches set a background because recycled rows keep their old one. A se that
        // matches no position highlights nothing.
        if (se == position){
            holder.getView(R.id.con_layout).setBackgroundResource(R.drawable.shape_bg_line_yellow);
        } else {
            holder.getView(R.id.con_layout).setBackgroundResource(R.drawable.shape_bg_line_grey);
        }
    }


    public int getSe() {
        return se;
    }

    public void setSe(int se) {
        this.se = se;
        // Rebinds every row, so the previously highlighted row also drops back to grey.
        notifyDataSetChanged();
    }
}
