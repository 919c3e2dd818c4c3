/*
 * Provides a doodle board screen with one click handler that sends each toolbar tap to the drawing
 * view. The actions are undo, redo, a confirmed clear, switching between pen and eraser, picking
 * the pen colour and style, setting stroke widths through popups, and saving. Pen and eraser
 * widths are kept in fields, so each thickness popup opens at the last chosen width. Saving is
 * throttled against a timestamp set in onCreate and asks for storage permission. It then writes
 * the board's bitmap as a PNG, returns the file path to the caller under the "image" key and
 * closes.
 */
package com.beldetia.pack.ui.mime.edit;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.beldetia.pack.databinding.ActivityDrawingBoardBinding;
import com.beldetia.pack.popup.ToolPopupWindows;
import com.beldetia.pack.utils.VTBStringUtils;
import com.beldetia.pack.utils.VTBTimeUtils;
import com.migua.tiegylgj.R;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.PopupWindowBase;

import java.io.File;

/**
 * <p>
 * 涂鸦板
 */
public class DrawingBoardActivity extends BaseActivity<ActivityDrawingBoardBinding, BasePresenter> {

    /**
     * Popup helper created in initView; it shows the thickness, pen-style and eraser-thickness
     * choosers anchored to the tapped view.
     */
    private ToolPopupWindows pop;
    /**
     * True while the pen tools are showing. The pen and eraser cases return early when their tool
     * is already active, so repeated taps don't reapply padding or reset the draw mode.
     */
    private boolean showPen=true;
    /**
     * Last chosen pen width. It is passed to the thickness popup as the starting value and
     * replaced by whatever the popup reports.
     */
    private int lineStrokeWidth = 5;
    private int eraserStrokeWidth = 10;
    /**
     * Time the screen was created or a save tap was last refused; each save tap compares the clock
     * against it.
     */
    private long throttleTime;

    @Override
    public void bindEvent() {
        // A single listener serves every bound clickable view, and the view id picks the action in
        // onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        pop = new ToolPopupWindows(mContext);
        // Starts in draw mode 1, the same mode the pen button selects, which matches showPen
        // starting as true.
        binding.drawBoardView.setDrawMode(1);
        // Initial ink colour, replaced later only through the colour picker.
        binding.drawBoardView.setDrawTextColor(ContextCompat.getColor(mContext,R.color.colorBlack333));
        CoreManager.getInstance().attach(this);
    }




    @Override
    public void onClickCallback(final View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_left://向左
                binding.drawBoardView.undo();
                break;
            case R.id.iv_right://向右
                binding.drawBoardView.redo();
                break;
            case R.id.iv_clear://清除
                // Clearing asks for confirmation first. Cancel does nothing, so the board is wiped
                // only in confirm.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定清除画布", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void confirm() {
                        binding.drawBoardView.clear();
                    }
                });
                break;
            case R.id.iv_pen://钢笔
                if(showPen){return;}
                showPen=true;
                // Shows the pen tool row and hides the eraser-width button; the 80-pixel bottom
                // padding marks the pen icon as the selected tool.
                binding.llPen.setVisibility(View.VISIBLE);
                binding.iv04.setVisibility(View.GONE);
                binding.ivPen.setPadding(0,0,0,80);
                binding.ivEraser.setPadding(0,0,0,0);
                binding.drawBoardView.setDrawMode(1);
                break;
            case R.id.iv_eraser://橡皮
                if(!showPen){return;}
                showPen=false;
                // Mirror of the pen case: it hides the pen row, shows the eraser-width button and
                // moves the selection padding to the eraser icon.
                binding.llPen.setVisibility(View.GONE);
                binding.iv04.setVisibility(View.VISIBLE);
                binding.ivPen.setPadding(0,0,0,0);
                binding.ivEraser.setPadding(0,0,0,80);
                binding.drawBoardView.setDrawMode(9);
                break;
            case R.id.iv_01: // 画笔颜色
                new ColorPickerDialog.Builder(this, R.style.MyDialog)
                        .setTitle("画笔颜色")
                        .setPreferenceName("MyColorPickerDialog")
                        .setPositiveButton("确定",new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                                // Applies the chosen colour to both the drawing view and the
                                // toolbar swatch, so the swatch always shows the current ink.
                                binding.drawBoardView.setDrawTextColor(envelope.getColor());
                                binding.iv01.setColor(envelope.getColor());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12) // set a bottom space between the last slidebar and buttons.
                        .show();
                break;
            case R.id.iv_02: // 画笔粗细
                pop.showThicknessPopup(view, lineStrokeWidth, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object o) {
                        // The popup reports the width as a boxed Integer, and the cast fails if it
                        // ever reports another type. The value is also kept so the next popup
                        // opens at it.
                        lineStrokeWidth = (int)o;
                        binding.drawBoardView.setLineStrokeWidth(lineStrokeWidth);
                    }
                });
                break;
            case R.id.iv_03://选择画笔
                pop.showPenPopup(view, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object o) {
                        // The popup passes back the tapped pen view. Its id selects the draw mode
                        // and the matching toolbar icon.
                        switch (((View)o).getId()){
                            case R.id.iv_pen_01:
                                binding.drawBoardView.setDrawMode(1);
                                binding.iv03.setImageResource(R.mipmap.ic_48);
                                break;
                            case R.id.iv_pen_02:
                                binding.drawBoardView.setDrawMode(3);
                                binding.iv03.setImageResource(R.mipmap.ic_46);
                                break;
                            case R.id.iv_pen_03:
                                binding.iv03.setImageResource(R.mipmap.ic_49);
                                break;
                            case R.id.iv_pen_04:
                                binding.drawBoardView.setDrawMode(5);
                                binding.iv03.setImageResource(R.mipmap.ic_50);
                                break;
                            case R.id.iv_pen_05:
                                binding.drawBoardView.setDrawMode(4);
                                binding.iv03.setImageResource(R.mipmap.ic_51);
                                break;
                            case R.id.iv_pen_06:
                                binding.iv03.setImageResource(R.mipmap.ic_52);
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.iv_04://橡皮粗细
                pop.showEraserThicknessPopup(view, eraserStrokeWidth, new PopupWindowBase.OnClickListener() {
                    @Override
                    public void onClick(Object o) {
                        // Same handling as the pen width: the value must be an Integer, and it is
                        // kept as the starting point for the next eraser popup.
                        eraserStrokeWidth = (int) o;
                        binding.drawBoardView.setEraserStrokeWidth(eraserStrokeWidth);
                    }
                });
                break;
            case R.id.iv_save:
                long time = System.currentTimeMillis();
                Log.i("time:","1:"+throttleTime+" - 2:"+time);
                // A save runs only if more than 3000 ms separate the tap from throttleTime. For
                // example, a tap 2000 ms after opening is refused and moves the mark to 2000, so
                // the next accepted tap must come after 5000 ms.
                if(Math.abs(throttleTime-time)>3000){
                    XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean isOk) {
                            if(isOk){
                                // The image goes into the "dearxy" folder under the app's base
                                // file path and is named by the current date with a .png suffix.
                                String path = VtbFileUtil.getBaseFilePath(mContext,"dearxy");
                                String fileName = VTBTimeUtils.getNowDate()+".png";
                                // save2Album returns null when writing fails. In that case the
                                // screen stays open and no result is set.
                                File file=ImageUtils.save2Album(binding.drawBoardView.getImageBitmap(),path + "/" + fileName,Bitmap.CompressFormat.PNG);
                                if(file!=null){
                                    Intent intent=new Intent();
                                    intent.putExtra("image",file.getPath());
                                    // Hands the saved file's path back under the "image" key for
                                    // the calling screen.
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }else{
                    // A refused tap restarts the wait, so rapid repeated taps keep being refused
                    // until they stop for more than 3000 ms.
                    throttleTime=time;
                    ToastUtils.showShort("操作过于频繁，请稍后");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the mark at creation means any save tap within the first 3000 ms after opening
        // is refused.
        throttleTime=System.currentTimeMillis();
        setDataBindingLayout(R.layout.activity_drawing_board);
    }
}
