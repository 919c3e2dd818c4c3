/*
 * Home screen whose buttons open the add screen with different extras, the full saved-image list,
 * or the personal page. A three-column grid previews saved images. Each onResume runs resumeGif,
 * which reads the stored GifSavePathInfo list from Paper on the main thread, decodes each readable
 * file into a bitmap and loads the result into the adapter. The empty-state view is shown only
 * when no file could be opened.
 */
package com.beldetia.pack.ui.mime.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CloseUtils;
import com.beldetia.pack.databinding.ActivityMainBinding;
import com.beldetia.pack.entitys.GifSavePathInfo;
import com.beldetia.pack.ui.adapter.MyGIFAdapter;
import com.beldetia.pack.ui.mime.gif.GifNewAddActivity;
import com.beldetia.pack.ui.mime.gif.MyGifAllActivity;
import com.migua.tiegylgj.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BaseView;

import io.paperdb.Paper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements BaseView {
    /**
     * Replaced with a new list on every resumeGif, so it holds only the bitmaps from the latest
     * load.
     */
    private List<Bitmap> myGif;

    private MyGIFAdapter myGIFAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);

    }


    @Override
    public void initView() {
        myGif = new ArrayList<> ();
        // The adapter starts with the initial empty list; later loads reach it through
        // addAllAndClear.
        myGIFAdapter = new MyGIFAdapter(mContext, myGif, R.layout.my_gif_info);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        binding.rvMineGif.setLayoutManager(layoutManager);
        binding.rvMineGif.setAdapter(myGIFAdapter);
        CoreManager.getInstance().showOnMainPage(this);
        CoreManager.getInstance().showInContainer(this,binding.container5);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        myGIFAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // A new bundle is made for each click, so extras from one button never carry over to
        // another.
        Bundle bundle=new Bundle();
        switch (view.getId()){
            case R.id.tv_item2:
                // tv_item2 sends is_open=1, tv_item3 and tv_item4 both send is_paint=1, and
                // tv_item1 opens the same screen with no extras.
                bundle.putInt("is_open",1);
                skipAct(GifNewAddActivity.class,bundle);
                break;
            case R.id.iv_look_more:
                skipAct(MyGifAllActivity.class);
                break;
            case R.id.tv_item1:
                skipAct(GifNewAddActivity.class);
                break;
            case R.id.tv_item4:
                bundle.putInt("is_paint",1);
                skipAct(GifNewAddActivity.class,bundle);
                break;
            case R.id.tv_item3:
                bundle.putInt("is_paint",1);
                skipAct(GifNewAddActivity.class,bundle);
                break;
            case R.id.iv_to_my:
                startActivity(new Intent(this, MyAcitivity.class));
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        resumeGif();
    }

    private void resumeGif(){
        myGif = new ArrayList<> ();
            // 读取已保存路径中的图片
            List<GifSavePathInfo> gifSavePathInfos = Paper.book().read(GifSavePathInfo.GIF_KEY, new ArrayList<GifSavePathInfo>());
            for (int i = 0; i < gifSavePathInfos.size(); i++) {
                String sdpath = gifSavePathInfos.get(i).getPath();
                FileInputStream fileInputStream = null;
                try {
                    // A missing file is skipped without removing its stored path.
                    fileInputStream = new FileInputStream(sdpath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    continue;
                }
                // An undecodable file gives a null bitmap, which is still added to the list.
                Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                // Closes the stream and suppresses any exception from close.
                CloseUtils.closeIOQuietly(fileInputStream);
                myGif.add(bitmap);
            }
            // The visibility is set in both branches, because an earlier resume may have hidden
            // it.
            if(myGif.size()>0){
                binding.clGifIsNull.setVisibility(View.GONE);
            } else {
                binding.clGifIsNull.setVisibility(View.VISIBLE);
            }
        myGIFAdapter.addAllAndClear(myGif);
            myGIFAdapter.notifyDataSetChanged();
            Log.i("resumeGif", "myGif size:" + myGif.size());
    }
    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as registerForActivityResult requires.
     */
    private ActivityResultLauncher launcher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Only RESULT_OK results are handled.
            if (result.getResultCode()== RESULT_OK){
                Intent data = result.getData();
            }
        }
    });
}
