/*
 * Binds a list of asset-relative image paths to rows, loading each one into the row's icon view
 * with Glide.
 */
package com.beldetia.pack.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.migua.tiegylgj.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class IconSeAdapter extends BaseRecylerAdapter<String> {
    private Context context;

    public IconSeAdapter(Context mContext, List<String> mDatas, int mlayout) {
        super(mContext, mDatas, mlayout);
        this.context = mContext;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Options are rebuilt on every bind: center-cropped, one error drawable used both as
        // placeholder and on failure, high load priority, and every result cached on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.ic_base_error)
                .placeholder(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load("file:///android_asset/"+ mDatas.get(position)).apply(options).into(holder.getImageView(R.id.iv_icon));
    }
}
