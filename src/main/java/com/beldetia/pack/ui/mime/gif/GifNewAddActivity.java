/*
 * Builds an animated GIF from an ordered list of frames, where each frame is a background bitmap
 * plus movable text and image stickers edited on a StickerView. Three parallel lists share the
 * frame index: backgroundPhoto holds the backgrounds, stickerViewList holds each frame's stickers,
 * and listData holds the strip thumbnails. nowItemId marks the frame being edited. Before the
 * shown frame changes, its stickers and a snapshot of the canvas are stored back under that index,
 * and then the new frame is loaded. On export, the thumbnails are encoded into a GIF on a
 * background thread, and the file path is appended to a list kept in Paper storage.
 */
package com.beldetia.pack.ui.mime.gif;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.beldetia.pack.popup.ToolPopupWindows;
import com.beldetia.pack.databinding.ActivityGifNewAddBinding;
import com.beldetia.pack.entitys.GifSavePathInfo;
import com.beldetia.pack.entitys.ListPhotoInfo;
import com.beldetia.pack.entitys.StickerListEntity;
import com.beldetia.pack.ui.adapter.ItemListPhotoAdapter;
import com.beldetia.pack.ui.mime.edit.DrawingBoardActivity;
import com.beldetia.pack.ui.mime.edit.IconSeActivity;
import com.beldetia.pack.utils.VTBStringUtils;
import com.beldetia.pack.utils.VTBTimeUtils;
import com.migua.tiegylgj.R;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import io.paperdb.Paper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GifNewAddActivity extends BaseActivity<ActivityGifNewAddBinding, BasePresenter> {
    //相册选择
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    private List<List<StickerListEntity>> photoViewList;
    /**
     * Stickers for each frame, at the same index as backgroundPhoto and listData. Each new frame
     * adds an empty list here.
     */
    private List<List<Sticker>> stickerViewList = new ArrayList<>();
    /**
     * Background bitmap for each frame. The strip tap, delete and copy code reads it by frame
     * index.
     */
    private List<Bitmap> backgroundPhoto;
    /**
     * Strip entries, one per frame. Each holds a thumbnail, a 1-based bitId and a selected flag.
     * saveNowBitmap replaces the thumbnail with a canvas snapshot, and saveGif encodes these
     * thumbnails in order.
     */
    private List<ListPhotoInfo> listData;
    private ItemListPhotoAdapter listPhotoAdapter;
    /**
     * Searched when a sticker is deleted, so that entries holding that sticker are removed.
     */
    private List<StickerListEntity> viewList;
    private ToolPopupWindows pop;
    /**
     * Index of the frame being edited. -1 means no frame exists yet, and the sticker actions
     * refuse to run while it is negative.
     */
    private int nowItemId = -1;
    private Sticker pickedSticker;
    /**
     * gif每帧时长（毫秒）
     */
    private static final int FRAME_DELAY_MS = 200;
    /**
     * Receives the DrawingBoardActivity result. It expects a file path in the "image" extra, loads
     * it as a Drawable and adds it as a sticker tagged with the current frame index.
     */
    private ActivityResultLauncher drawingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    String image = result.getData().getStringExtra("image");
                    if(!StringUtils.isEmpty(image)){
                        VtbLogUtil.e("----------------",image);
                        Drawable drawable = VTBStringUtils.path2Drawable(mContext, image);
                        if(drawable != null ){
                            // Guards against a result arriving while no frame exists. In that case
                            // the drawing is dropped.
                            if(nowItemId>=0){
                                DrawableSticker drawableSticker = new DrawableSticker(drawable);
                                drawableSticker.setStickerId(nowItemId);
                                binding.sticker.addSticker(drawableSticker);
                            }
                        }
                    }
                }
            }
        }});
    /**
     * Receives the IconSeActivity result. It expects an assets file name in the "icon" extra and
     * adds that asset as a sticker on the current frame.
     */
    private ActivityResultLauncher iconLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    String icon = result.getData().getStringExtra("icon");
                    if(!StringUtils.isEmpty(icon)){
                        Drawable drawableFromAssetsFile = VTBStringUtils.getDrawableFromAssetsFile(mContext, icon);
                        if(drawableFromAssetsFile != null ){
                            if(nowItemId>=0){
                                DrawableSticker drawableSticker = new DrawableSticker(drawableFromAssetsFile);
                                drawableSticker.setStickerId(nowItemId);
                                binding.sticker.addSticker(drawableSticker);
                            }
                        }
                    }
                }
            }
        }});
    /**
     * 是否绘画
     */
    private int paint;

    /**
     * Appends frames: one blank white frame when isBlank is true, in which case bitmaps is not
     * read, or every bitmap in the list otherwise. In the second case the list must be non-empty,
     * because its first element becomes the shown background.
     */
    private void addGifItem(List<Bitmap> bitmaps,boolean isBlank){
        // The shown frame's stickers and snapshot are stored first, as a frame tap does. The new
        // current index is the position the first appended frame will take: 0 for the first add,
        // otherwise the old size. Example: with 3 frames, adding 2 makes nowItemId 3, and the new
        // frames land at 3 and 4.
        if(nowItemId<0) nowItemId=0;
        else {
            saveNowFrame();
            nowItemId = backgroundPhoto.size();
        }
        if(isBlank){
            // The blank canvas is decoded from a drawable resource, so every blank frame gets its
            // own bitmap.
            Bitmap blankBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.shape_bg_white);
            backgroundPhoto.add(blankBitmap);
            binding.ivBg.setImageBitmap(backgroundPhoto.get(nowItemId));
            stickerViewList.add(new ArrayList<>());
            // bitId is the list size before the add plus one, so ids stay 1-based. Example: with 2
            // entries, the new one gets bitId 3.
            listData.add(new ListPhotoInfo(backgroundPhoto.get(nowItemId),listData.size()+1));
        }else {
            backgroundPhoto.addAll(bitmaps);
            binding.ivBg.setImageBitmap(bitmaps.get(0));
            for (Bitmap bitmap : bitmaps) {
                stickerViewList.add(new ArrayList<>());
                listData.add(new ListPhotoInfo(bitmap,listData.size()+1));
            }
        }

        // The new frame shows its own, empty, sticker list. Mark the current frame as selected in
        // the strip. The else branch selects frame 0.
        binding.sticker.setStickers(new ArrayList<>(stickerViewList.get(nowItemId)));
        if(listData.size()>nowItemId)
            listPhotoAdapter.addAllAndClear(selectListData(listData,nowItemId));
        else listPhotoAdapter.addAllAndClear(selectListData(listData,0));
        // Scrolls to the strip's end so the newly appended frames are visible.
        binding.rvPhotoShow.scrollToPosition(listData.size()-1);
    }
    /**
     * Builds new sticker objects for a copied frame. Text stickers carry over their text, color,
     * alpha and alignment, and image stickers carry over their drawable object and alpha. Stickers
     * of any other type are not added to the result.
     */
    private List<Sticker> backupStickers(List<Sticker> stickers) {
        List<Sticker> backup = new ArrayList<>();
        for (Sticker sticker : stickers) {
            if (sticker instanceof TextSticker) {
                TextSticker ts = (TextSticker) sticker;
                TextSticker clonedTs = new TextSticker(mContext);
                clonedTs.setText(ts.getText());
                clonedTs.setTextColor(ts.getTextColor());
                clonedTs.setAlpha(ts.getAlpha());
                clonedTs.setTextAlign(ts.getTextAlign());
                backup.add(clonedTs);
            } else if (sticker instanceof DrawableSticker) {

                DrawableSticker ds = (DrawableSticker) sticker;
                Drawable drawable = ds.getDrawable();
                // 创建一个新的DrawableSticker实例
                DrawableSticker clonedDs = new DrawableSticker(drawable);
                clonedDs.setAlpha(ds.getAlpha());
                backup.add(clonedDs);
            }
        }
        return backup;
    }

    @Override
    public void bindEvent() {
        // Every clickable view in the layout reports to onClickCallback, which switches on the
        // view id.
        binding.setOnClickListener(this::onClickCallback);
        binding.sticker.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.e("---------------", "onStickerAdded");
                // pickedSticker is the target of the color, alpha and text-edit actions. It
                // follows the last added or clicked sticker and is cleared on delete.
                pickedSticker = sticker;

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Log.e("---------------", "onStickerClicked");
                pickedSticker = sticker;
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.e("---------------", "onStickerDeleted");
                pickedSticker = null;
                // Walks backward so that removing an entry does not shift the indexes still to be
                // checked. Stickers are matched by identity, not equality.
                if(viewList.size()>0){
                    for (int i = viewList.size()-1; i >=0; i--) {
                        if(viewList.get(i).getSticker() == sticker)
                            viewList.remove(i);
                    }
                }
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.e("---------------", "onStickerDragFinished");

            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                Log.e("---------------", "onStickerTouchedDown");

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.e("---------------", "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.e("---------------", "onStickerFlipped");

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.e("---------------", "onDoubleTapped: double tap will be with two click");
                pickedSticker = sticker;
                // A double tap on a text sticker opens the text popup filled with its current
                // text. Resizing before replace makes the sticker box fit the new text.
                if (pickedSticker != null && stickerIsText())
                    pop.showTextInputPopup(binding.sticker, ((TextSticker) pickedSticker).getText(), o -> {
                        ((TextSticker) pickedSticker).setText(o.toString());
                        ((TextSticker) pickedSticker).resizeText();
                        binding.sticker.replace(pickedSticker);
                    });
            }
        });
    }

    @Override
    public void initView() {
        // An is_open value of 1 opens the gallery picker as soon as the screen starts.
        int is_open = getIntent().getIntExtra("is_open",0);
        // An is_paint value of 1 switches the add button to blank canvases instead of the gallery
        // and changes the empty-state message for the paint button.
        paint = getIntent().getIntExtra("is_paint",0);
        pop = new ToolPopupWindows(mContext);
        viewList = new ArrayList<>();
        photoViewList = new ArrayList<>();

        stickerViewList = new ArrayList<>();
        backgroundPhoto = new ArrayList<>();
        listData=new ArrayList<>();
        listPhotoAdapter = new ItemListPhotoAdapter(mContext, listData, R.layout.item_list_photo);
        binding.rvPhotoShow.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        binding.rvPhotoShow.setAdapter(listPhotoAdapter);

        // Enables vertical drags on strip items with no swipe directions. The drag is used as a
        // delete gesture: once a downward drag passes the threshold, the dragged frame is removed.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP|ItemTouchHelper.DOWN,0) {

            private float lastDy = 0;
            private static final int MIN_DISTANCE_TO_DELETE = 200;
            private boolean isClickPerformed = false;
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Accepts every move but does not reorder the frame lists, so the strip order and
                // frame order stay tied to the three lists only.
                return true;
            }
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                int position = viewHolder.getAdapterPosition();
                // Compares the previous draw's dY, not the current one, so deletion happens on the
                // first redraw after the item has been pulled at least 200 pixels down. Upward
                // drags give a negative dY and never reach it.
                if(lastDy>=MIN_DISTANCE_TO_DELETE){
                    if(position==RecyclerView.NO_POSITION){
                        lastDy=0;
                        return;
                    }
                    // Store the shown frame's stickers and snapshot, then remove the same index
                    // from all three parallel lists so they keep the same length and order.
                    saveNowFrame();
                    stickerViewList.remove(position);
                    backgroundPhoto.remove(position);
                    listData.remove(position);
                    // With no frames left, go back to the empty state: nowItemId -1, fresh lists,
                    // no stickers and a blank background.
                    if(listData.size()<1){
                        nowItemId=-1;
                        stickerViewList=new ArrayList<>();
                        backgroundPhoto=new ArrayList<>();
                        binding.sticker.setStickers(new ArrayList<>());
                        binding.ivBg.setImageResource(R.drawable.shape_bg_white);
                        listPhotoAdapter.addAllAndClear(new ArrayList<>());
                    }
                    else {
                        // After a delete the first frame becomes current and is marked in the
                        // strip. bitIds are renumbered so they stay 1..n.
                        nowItemId=0;
                        binding.sticker.setStickers(new ArrayList<>(stickerViewList.get(nowItemId)));
                        binding.ivBg.setImageBitmap(backgroundPhoto.get(nowItemId));
                        listPhotoAdapter.addAllAndClear(selectListData(renumberListData(listData),nowItemId));
                    }
                }
                // The deleter area is shown while any drag is drawn. Clicking it hides it again.
                if(binding.clItemDeleter.getVisibility()==View.INVISIBLE)binding.clItemDeleter.setVisibility(View.VISIBLE);
                // Kept for the next onChildDraw call, which uses it as the threshold test above.
                lastDy=dY;
                Log.i("onChildDraw","lastDy:"+lastDy+"\tMath:"+Math.abs(dY-lastDy));
            }
        }).attachToRecyclerView(binding.rvPhotoShow);
        binding.rvPhotoShow.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private float startX = 0;
            private float startY = 0;
            private boolean isItemClick = false;
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Detects plain taps on strip items by hand. A press that stays within the touch
                // slop until release is treated as a tap and switches frames.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = e.getX();
                        startY = e.getY();
                        isItemClick = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Movement past the system touch slop on either axis turns the gesture
                        // into a scroll or drag, so the release will not select a frame.
                        if (Math.abs(e.getX() - startX) > ViewConfiguration.get(rv.getContext()).getScaledTouchSlop() ||
                                Math.abs(e.getY() - startY) > ViewConfiguration.get(rv.getContext()).getScaledTouchSlop()) {
                            isItemClick = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (isItemClick) {

                            View childView = rv.findChildViewUnder(e.getX(), e.getY());
                            if (childView != null) {
                                int adapterPosition = rv.getChildAdapterPosition(childView);
                                // The upper bound also rejects positions from a strip that is
                                // briefly out of step with listData after a delete.
                                if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition<listData.size()) {
                                    // Tapping the frame that is already selected does nothing, so
                                    // the canvas is not stored and reloaded onto itself.
                                    if(!listData.get(adapterPosition).isSelect()) {
                                        saveNowFrame();
                                        Log.e("stickerViewList","nowItemId:"+nowItemId+"\tsize:"+stickerViewList.get(nowItemId).size());
                                        nowItemId=adapterPosition;
                                        showFrame(adapterPosition);
                                    }
                                    // Intercepting the release keeps the tap from reaching the
                                    // item views after the frame has been switched.
                                    return true; // 返回true表示已处理点击事件
                                }
                            }
                        }
                        break;
                }
                // Returning false for every other event lets the RecyclerView and ItemTouchHelper
                // handle scrolling and dragging.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // 处理触摸事件，如果需要的话
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
                // 请求不拦截触摸事件，一般不需要重写此方法
            }
        });
        if (is_open==1) {
            pickImagesFromGallery();
        }

        CoreManager.getInstance().attach(this);
    }

    private boolean stickerIsText() {
        return pickedSticker instanceof TextSticker;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null) {

            List<Uri> uris = new ArrayList<>();
            // With multiple selection the picker returns ClipData, while a single pick may only
            // set getData. Both are gathered into one uri list.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri imageUri = clipData.getItemAt(i).getUri();
                    uris.add(imageUri);
                }
            } else {
                Uri imageUri = data.getData();
                uris.add(imageUri);
            }
            List<Bitmap> bitmaps=new ArrayList<>();
            if(uris.size()>0){
                for (Uri uri : uris) {
                    // A null uri ends the loop, so any uris after it are not read.
                    if(uri==null) break;
                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                        // The try-with-resources block closes each stream. If a uri fails with
                        // IOException, that image is skipped and the rest are still read.
                        bitmaps.add(BitmapFactory.decodeStream(in));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Frames are added only if at least one image decoded, so a fully failed pick
                // leaves the frame state as it was.
                if(bitmaps.size()>0)
                    addGifItem(bitmaps,false);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.cl_item_deleter:
                binding.clItemDeleter.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_title_gif_right:
                // Export needs at least one frame. nowItemId is -1 only when none exist.
                if(nowItemId<0){
                    ToastUtils.showShort("请先添加一张图片");
                    return;
                }
                // Storage permissions are requested first. After they are granted, the save runs
                // through CoreManager.runAction, and a refusal does nothing.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isOk) {
                        if (isOk) {
                            CoreManager.getInstance().runAction(GifNewAddActivity.this, new CoreManager.ActionCallback() {
                                @Override
                                public void onAction() {
                                    saveGif();
                                }
                            });
                        }
                    }
                },Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_add_item:
                // In paint mode each add creates one blank frame. Otherwise the gallery picker
                // opens, and its result arrives in onActivityResult.
                if( paint == 1){
                        addGifItem(null,true);
                }else {
                    pickImagesFromGallery();
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_text:
                if(nowItemId<0){
                    ToastUtils.showShort("请先添加一张图片");
                    return;
                }
                // New text stickers start black and left-aligned, then are resized to fit the
                // entered text and tagged with the current frame index.
                pop.showTextInputPopup(v, "", o -> {
                    TextSticker textSticker = new TextSticker(mContext);
                    textSticker.setText(o.toString());
                    textSticker.setTextColor(Color.BLACK);
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                    textSticker.resizeText();
                    if(nowItemId>=0){
                        textSticker.setStickerId(nowItemId);
                        binding.sticker.addSticker(textSticker);
                    }
                });
                break;
            case R.id.tv_color:
                // Color and alpha act on pickedSticker, so a sticker must be added, clicked or
                // double-tapped first.
                if (pickedSticker == null) {
                    ToastUtils.showShort("请选择需要更改的贴纸再操作");
                    return;
                }
                ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(this, R.style.MyDialog)
                        .setTitle("填充颜色")
                        .setPreferenceName("MyColorPickerDialog")
                        .setPositiveButton("确定",
                                (ColorEnvelopeListener) (envelope, fromUser) -> {
                                    // Checked again because deleting a sticker while the dialog is
                                    // open clears pickedSticker.
                                    if (pickedSticker == null) return;
                                    if (stickerIsText()) {
                                        ((TextSticker) pickedSticker).setTextColor(envelope.getColor());
                                        binding.sticker.replace(pickedSticker);
                                    } else {
                                        // Image stickers are recolored by wrapping their drawable
                                        // with a tint and setting the wrapped drawable back on the
                                        // sticker.
                                        Drawable drawable = ((DrawableSticker) pickedSticker).getDrawable();
                                        ((DrawableSticker) pickedSticker).setDrawable(tintDrawable(drawable, envelope.getColor()));
                                        binding.sticker.replace(pickedSticker);
                                    }
                                })
                        .setNegativeButton("取消",
                                (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                })
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12);
                builder.show();
                break;
            case R.id.tv_clarity:
                if (pickedSticker == null) {
                    ToastUtils.showShort("请选择需要更改的贴纸再操作");
                    return;
                }
                // The popup's value is cast to int and used as the sticker alpha. Text and image
                // stickers each take it through their own setter.
                pop.showAlphaPopup(v, o -> {
                    if (stickerIsText()) {
                        ((TextSticker) pickedSticker).setAlpha((int) o);
                    } else {
                        ((DrawableSticker) pickedSticker).setAlpha((int) o);
                    }
                    binding.sticker.replace(pickedSticker);
                });
                break;
            // Paint and icon share the empty-state check. Only the message differs, and only for
            // the paint button in paint mode.
            case R.id.tv_add_paint: //绘画
            case R.id.tv_add_icon:
                if(nowItemId<0){
                    if(v.getId()==R.id.tv_add_paint && paint == 1)
                        ToastUtils.showShort("请先添加一张画布");
                    else
                        ToastUtils.showShort("请先添加一张图片");
                    return;
                }
                if(v.getId()==R.id.tv_add_paint)
                    drawingLauncher.launch(new Intent(mContext,DrawingBoardActivity.class));
                else
                    iconLauncher.launch(new Intent(mContext,IconSeActivity.class));

                break;
            case R.id.tv_add_copy:
                if(nowItemId<0){
                    ToastUtils.showShort("请先添加一张图片");
                    return;
                }
                // The shown frame's stickers and snapshot are stored first, as a frame tap does.
                // The copy is inserted at nowItemId, which shifts the original to nowItemId+1. The
                // copy shares the original's background bitmap and snapshot, gets copies of its
                // stickers, and becomes the shown frame. Example: copying frame 2 of 4 gives 5
                // frames, and the original moves to index 3.
                saveNowFrame();
                backgroundPhoto.add(nowItemId,backgroundPhoto.get(nowItemId));
                stickerViewList.add(nowItemId,backupStickers(stickerViewList.get(nowItemId)));
                listData.add(nowItemId, new ListPhotoInfo(listData.get(nowItemId)));
                listData=renumberListData(listData);
                showFrame(nowItemId);
                break;
        }
    }

    /**
     * Opens the system image picker with multiple selection. Its result comes back in
     * onActivityResult under REQUEST_CODE_PICK_IMAGE.
     */
    private void pickImagesFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true); // 允许多选
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /** Stores the shown frame's stickers and snapshot under nowItemId, before it changes. */
    private void saveNowFrame() {
        // nowItemId must be a valid index here. Callers run this only once at least one frame
        // exists.
        stickerViewList.set(nowItemId,binding.sticker.getStickers());
        saveNowBitmap();
    }

    /**
     * Snapshots the whole editing area, background plus stickers as they are drawn. The drawing
     * cache is copied with createBitmap before the cache is turned off, so the thumbnail does not
     * depend on it.
     */
    private void saveNowBitmap() {
        binding.conRoot.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(binding.conRoot.getDrawingCache());
        binding.conRoot.setDrawingCacheEnabled(false);
        // The entry is replaced rather than changed, keeping its bitId, and the new entry starts
        // with its selected flag unset until selectListData runs.
        listData.set(nowItemId,new ListPhotoInfo(bitmap,listData.get(nowItemId).getBitId()));
    }

    /**
     * Loads frame id into the editor. The StickerView gets a new list holding that frame's
     * stickers, the strip marks and scrolls to the frame, and the background is swapped.
     */
    private void showFrame(int id){
        binding.sticker.setStickers(new ArrayList<>(stickerViewList.get(id)));
        listPhotoAdapter.addAllAndClear(selectListData(listData,id));
        binding.rvPhotoShow.scrollToPosition(id);
        binding.ivBg.setImageBitmap(backgroundPhoto.get(id));
        // Forces a redraw so the new sticker set appears at once.
        binding.sticker.invalidate();
    }

    /**
     * Builds the GIF from the strip thumbnails, in strip order. Frames that were never shown and
     * left still hold their original bitmap, with no stickers drawn in.
     */
    private void saveGif() {
        ToastUtils.showShort("保存中...");
        // Refreshes the current frame's thumbnail first, so edits made since the last frame switch
        // are included.
        saveNowBitmap();

        List<Bitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            bitmaps.add(listData.get(i).getThumbnail());
        }
        if (bitmaps.size() > 0) {
            //异步保存文件路径
            Observable.<List<GifSavePathInfo>>create(emitter -> {
                String path = null;
                try {
                    // FRAME_DELAY_MS is passed to createGif as is.
                    path = VTBStringUtils.createGif(VTBTimeUtils.getCurrentDate(), bitmaps,FRAME_DELAY_MS ,mContext);
                    Log.i("GifNewAddActivity",path);
                    // Reads the stored path list, with an empty list if none exists yet, appends
                    // the new file with the current date, and passes the whole list to the main
                    // thread.
                    List<GifSavePathInfo> savedPaths = Paper.book().read(GifSavePathInfo.GIF_KEY, new ArrayList<>());
                    savedPaths.add(new GifSavePathInfo(VTBTimeUtils.getCurrentDate(),path));
                    emitter.onNext(savedPaths);
                } catch (IOException e) {
                    ToastUtils.showShort("保存失败");
                    e.printStackTrace();
                }

            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((savedPaths)->{
                if(savedPaths.size()>0) {
                    Paper.book().write(GifSavePathInfo.GIF_KEY, savedPaths);
                    Log.i("gif_save_path",""+savedPaths.size());
                    ToastUtils.showShort("保存成功:"+savedPaths.get(savedPaths.size()-1).getPath());
                }
                else
                    ToastUtils.showShort("保存失败,数据为空");
                // The screen closes after a save, whether or not the list held entries.
                finish();
            }, e -> {
                ToastUtils.showShort("保存失败");
                e.printStackTrace();
            });
        }else
            ToastUtils.showShort("保存失败");
    }

    /**
     * Wraps the drawable with DrawableCompat so setTint works on all API levels, and returns the
     * wrapper, which must replace the original to show the color.
     */
    public static Drawable tintDrawable(@NonNull Drawable inputDrawable, @ColorInt int tintColor) {
        Drawable drawable = DrawableCompat.wrap(inputDrawable);
        DrawableCompat.setTint(drawable, tintColor);
        return drawable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_gif_new_add);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only logs the size of viewList. The null check covers a resume before initView has
        // created it.
        if(viewList!=null) Log.i("viewList.size",""+viewList.size());

    }
    /**
     * Marks only the entry at index as selected and clears the others in place, returning the same
     * list. An index outside the list leaves every entry unselected.
     */
    public List<ListPhotoInfo> selectListData(List<ListPhotoInfo> list,int index){
        for (int i = 0; i < list.size(); i++) {
            if(index==i){
                list.get(i).setSelect(true);
            }else {
                if(list.get(i).isSelect())
                    list.get(i).setSelect(false);
            }
        }
        return list;
    }
    /**
     * Sets bitIds to 1..n in list order, in place. Example: after removing the second of three
     * entries, the remaining two become 1 and 2.
     */
    public List<ListPhotoInfo> renumberListData(List<ListPhotoInfo> list){
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setBitId(i+1);
        }
        return list;
    }

}
