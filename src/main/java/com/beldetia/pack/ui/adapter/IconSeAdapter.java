package com.beldetia.pack.ui.adapter;

import android.content.Context;

import com.bumptech.glide.ILil_2;
import com.bumptech.glide.Iu4e28iL;
import com.bumptech.glide.LlLI1.iIu4e28LLL1;
import com.bumptech.glide.load.Lil.ILL;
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
        iIu4e28LLL1 options = new iIu4e28LLL1()
                .I1I()
                .I1L丨11L(R.drawable.ic_base_error)
                .I丨iL(R.drawable.ic_base_error)
                .ILL丨Ii(Iu4e28iL.HIGH)
                .l丨Li1LL(ILL.IL1Iii);
        ILil_2.iIlLiL(context).ll丨L1ii("file:///android_asset/"+ mDatas.get(position)).IL1Iii(options).i丨1I1I1l(holder.getImageView(R.id.iv_icon));
    }
}
