/*
 * Lists saved images in a three-column grid, lets the user mark items by tapping, and deletes the
 * marked files. Each onResume runs resumeGif, which reads the stored GifSavePathInfo list from
 * Paper on an io thread and decodes every readable path into a bitmap. On the main thread it
 * replaces myGifList and the adapter contents. The delete button splits myGifList by each item's
 * select flag, deletes the marked files on an io thread, then writes only the unmarked paths back
 * under GifSavePathInfo.GIF_KEY and closes the screen. Tap handling and deletion share the select
 * flags stored on the MyGifInfo elements of myGifList.
 */
package com.beldetia.pack.ui.mime.gif;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.beldetia.pack.databinding.ActivityMyGifAllBinding;
import com.beldetia.pack.entitys.GifSavePathInfo;
import com.beldetia.pack.entitys.MyGifInfo;
import com.beldetia.pack.ui.adapter.MyGIFInAdapter;
import com.beldetia.pack.utils.VTBTimeUtils;
import com.migua.tiegylgj.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;

import io.paperdb.Paper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MyGifAllActivity extends BaseActivity<ActivityMyGifAllBinding, BasePresenter> {
    /**
     * Starts as the empty list handed to the adapter and is reassigned to the loaded list when a
     * load returns entries; deleteSelectedItems reads the select flags from whatever list it holds
     * then.
     */
    private List<MyGifInfo> myGifList;
    private MyGIFInAdapter myGIFInAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_my_gif_all);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        myGifList=new ArrayList<>();
        myGIFInAdapter = new MyGIFInAdapter(mContext, myGifList, R.layout.my_gif_info);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        binding.rvMyGifAll.setLayoutManager(layoutManager);
        binding.rvMyGifAll.setAdapter(myGIFInAdapter);

        myGIFInAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
               // Indexes myGifList by adapter position, so both must hold the same entries in the
               // same order; each tap flips the flag, so a second tap unmarks the item.
               myGifList.get(position).setSelect(!myGifList.get(position).isSelect());
               myGIFInAdapter.notifyDataSetChanged();
            }
        });
        CoreManager.getInstance().showOnGifListPage(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_my_gif_all_back:
                finish();
                break;
            case R.id.iv_title_gif_right:
               deleteSelectedItems();
                break;
        }
    }

    /**
     * 删除item
     */

    private void deleteSelectedItems() {
        // With no entries at all, the delete button is hidden and nothing touches storage. For
        // three entries with only the middle one marked, one path goes to deletePaths and two go
        // to gifSavePathInfos.
        if(myGifList.size()>0){
            List<String> deletePaths=new ArrayList<>();
            List<GifSavePathInfo> gifSavePathInfos=new ArrayList<>();
            for (int i = 0; i < myGifList.size(); i++) {
                if(myGifList.get(i).isSelect()){
                    deletePaths.add(myGifList.get(i).getPath());
                } else {
                    // Kept entries are rebuilt with the current time, so every surviving item's
                    // stored timestamp is reset by a delete.
                    gifSavePathInfos.add(new GifSavePathInfo(VTBTimeUtils.getCurrentTime(),myGifList.get(i).getPath()));
                }
            }
            // When nothing is marked, no file is deleted and the stored list is left unchanged.
            if (deletePaths.size()>0){
                ToastUtils.showShort("删除中...");
                Observable.create(new ObservableOnSubscribe<ArrayList<Bitmap>>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<ArrayList<Bitmap>> emitter) throws Throwable {
                        // 删除选中的文件
                        for (int i = 0; i < deletePaths.size(); i++) {
                            // The boolean result of delete() is not checked, so the path is
                            // dropped from storage whether or not the file was removed.
                            new File(deletePaths.get(i)).delete();
                        }
                        // The empty list carries no data; it only signals that the deletes have
                        // run, so that the subscriber can persist and finish.
                        emitter.onNext(new ArrayList<>());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ArrayList<Bitmap>>() {
                            @Override
                            public void accept(ArrayList<Bitmap> bitmaps) throws Throwable {
                                // Runs after the file deletes, on the main thread, and overwrites
                                // the whole stored list with the kept entries.
                                Paper.book().write(GifSavePathInfo.GIF_KEY,gifSavePathInfos);
                                ToastUtils.showShort("删除成功");
                                finish();
                            }
                        });
            } else {
                ToastUtils.showShort("未选择");
            }
        } else {
            binding.ivTitleGifRight.setVisibility(View.GONE);
            ToastUtils.showShort("暂无数据");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up images saved by other screens since this one was last
        // shown.
        resumeGif();
    }

    private void resumeGif(){
        Observable.create(new ObservableOnSubscribe<List<MyGifInfo>>() {
            @SuppressLint({"CheckResult", "NotifyDataSetChanged"})
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<MyGifInfo>> emitter) throws Throwable {
               List<MyGifInfo>gifInfoList=new ArrayList<>();
                // 读取已保存路径中的图片
                List<GifSavePathInfo> gifSavePathInfos = Paper.book().read(GifSavePathInfo.GIF_KEY, new ArrayList<GifSavePathInfo>());
                for (int i = 0; i < gifSavePathInfos.size(); i++) {
                    String sdpath = gifSavePathInfos.get(i).getPath();
                    FileInputStream fileInputStream = null;
                    try {
                        // A path whose file no longer exists is skipped for display but stays in
                        // the stored list.
                        fileInputStream = new FileInputStream(sdpath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        continue;
                    }
                    // A file that cannot be decoded gives a null bitmap, and that entry is still
                    // added with its path.
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    fileInputStream.close();
                    gifInfoList.add(new MyGifInfo(bitmap,sdpath));
                }
                emitter.onNext(gifInfoList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MyGifInfo>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void accept(List<MyGifInfo> gifInfos) throws Throwable {
                        // An empty result leaves the empty-state view and the current adapter
                        // contents as they were.
                        if(gifInfos.size()>0){
                            myGifList = gifInfos;
                            binding.clGifIsNull.setVisibility(View.GONE);
                            myGIFInAdapter.addAllAndClear(myGifList);
                        }
                    }
                });
    }
}
