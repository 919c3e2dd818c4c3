/*
 * Shows a picker of icon images taken from the app's asset folders, with a horizontal row of
 * folder titles above a three-column grid. On start it lists each title's asset folder on an IO
 * thread, keeps the results in a map keyed by folder path, and fills the grid with the first
 * title's icons. Tapping a title swaps the grid to that folder's list, and tapping an icon returns
 * its asset path to the caller under the "icon" key and closes the screen.
 */
package com.beldetia.pack.ui.mime.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.pack.common.IconTitleProvider;
import com.beldetia.pack.databinding.ActivityIconSeBinding;
import com.beldetia.pack.entitys.IconTitleEntity;
import com.beldetia.pack.ui.adapter.IconSeAdapter;
import com.beldetia.pack.ui.adapter.IconTitleAdapter;
import com.migua.tiegylgj.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 图标选择
 */
public class IconSeActivity extends BaseActivity<ActivityIconSeBinding, BasePresenter> {

    private IconSeAdapter adapter;
    /**
     * Backing list for the grid adapter. It is cleared and refilled in place on each folder
     * change, so a tapped grid position indexes straight into it.
     */
    private List<String> iconPaths;
    /**
     * Maps each asset folder path to the full asset paths inside it. It is filled once when the
     * listing finishes and is null until then.
     */
    private Map<String, List<String>> iconPathsByFolder;
    private IconTitleAdapter adapterTitle;
    private List<IconTitleEntity> listTitle;
    /** The asset listing, disposed when the screen is destroyed. */
    private Disposable listing;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapterTitle.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                iconPaths.clear();
                // Relies on iconPathsByFolder having been filled by showImage.
                iconPaths.addAll(iconPathsByFolder.get(listTitle.get(position).getAssetsPath()));
                adapter.addAllAndClear(iconPaths);
                adapterTitle.setSelectedPosition(position);
                binding.tvTitle.setText(listTitle.get(position).getName());
            }
        });
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                Intent intent =new Intent();
                // The returned value is an asset path (folder plus file name), not a file on disk.
                intent.putExtra("icon",iconPaths.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        iconPaths = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3,GridLayoutManager.VERTICAL,false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(15));
        adapter = new IconSeAdapter(mContext,iconPaths,R.layout.item_icon);
        binding.recycler.setAdapter(adapter);

        // The title list must hold at least one entry, because the first title's name and folder
        // are read here and again in showImage.
        listTitle= IconTitleProvider.getIconTitles();
        LinearLayoutManager layoutManagerTitle = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        binding.recyclerTitle.setLayoutManager(layoutManagerTitle);
        binding.recyclerTitle.addItemDecoration(new ItemDecorationPading(25));
        adapterTitle = new IconTitleAdapter(mContext,listTitle,R.layout.item_icon_title);
        binding.recyclerTitle.setAdapter(adapterTitle);
        binding.tvTitle.setText(listTitle.get(0).getName());

        showImage();
    }

    private void showImage() {
        // The loading dialog stays up until the listing result arrives on the main thread.
        showLoadingDialog();
        listing = Observable.create(new ObservableOnSubscribe<Map<String, List<String>>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, List<String>>> emitter) throws Exception {
                Map<String, List<String>> map = new HashMap<>();
                // Builds one map entry per title, keyed by its asset folder path; titles that
                // share a folder share one entry.
                for (int i = 0; i < listTitle.size(); i++) {
                    String path = listTitle.get(i).getAssetsPath();
                    List<String> list = new ArrayList<>();
                    try {
                        // AssetManager.list returns bare entry names, so each one is prefixed with
                        // the folder and separator. For example, folder "a" holding "b.png" gives
                        // "a/b.png".
                        String[] files = mContext.getAssets().list(path);
                        for (String file : files) {
                            list.add(path + File.separator + file);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    map.put(path, list);
                }
                // Emits the whole map once and calls no onComplete; the single value is all the
                // subscriber uses.
                emitter.onNext(map);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, List<String>>>() {
                    @Override
                    public void accept(Map<String, List<String>> pathsByFolder) throws Exception {
                        // Runs on the main thread because of observeOn, so updating the adapter
                        // and views here is allowed.
                        hideLoadingDialog();
                        iconPaths.clear();
                        iconPaths.addAll(pathsByFolder.get(listTitle.get(0).getAssetsPath()));
                        adapter.addAllAndClear(iconPaths);
                        // Stored last, after the first folder is shown; a title tap before this
                        // point finds the map unset.
                        iconPathsByFolder=pathsByFolder;
                    }
                });
    }

    @Override
    public void onClickCallback(final View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_icon_se);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late listing result from being delivered to a destroyed screen.
        listing.dispose();
        super.onDestroy();
    }
}
