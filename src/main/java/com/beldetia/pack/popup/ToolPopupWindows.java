/*
 * Shows bottom-anchored popups for drawing tools: stroke thickness, eraser thickness, pen choice,
 * image alpha and text entry. Every show method follows the same sequence. It inflates its layout
 * into the inherited view field, wraps it in a focusable full-width PopupWindow stored in
 * popWindow, and calls packagePopWindow. It then shows the popup at the bottom of the anchor's
 * window and finally finds child views and attaches listeners. Chosen values go back through the
 * caller's OnClickListener, whose onClick gets an int, the tapped View or a String depending on
 * the popup. The pen and text popups close after a choice only when that callback is non-null; the
 * slider popups stay open until cancel is tapped.
 */
package com.beldetia.pack.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.migua.tiegylgj.R;
import com.viterbi.common.widget.pop.PopupWindowBase;

public class ToolPopupWindows extends PopupWindowBase {


    /**
     * Stores the activity in the inherited mContext, which every show method uses as its
     * LayoutInflater source.
     */
    public ToolPopupWindows(Activity mContext) {
        this.mContext = mContext;
    }


    public void showThicknessPopup(View view, int length, OnClickListener clickListener) {


        // The layout is inflated with a null parent, so the root's own layout params are ignored.
        // The PopupWindow's MATCH_PARENT width and WRAP_CONTENT height set its size instead.
        this.view = LayoutInflater.from(mContext).inflate(R.layout.pop_pen_thickness, null, false);
        // The final true makes the window focusable, so it takes input focus from the activity
        // while shown.
        popWindow = new PopupWindow(this.view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();

        // The anchor is used only to find its window. Gravity.BOTTOM with zero offsets places the
        // popup flush against the bottom of that window.
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);


        ImageView iv_cancle = this.view.findViewById(R.id.iv_cancle);
        SeekBar seekBar = this.view.findViewById(R.id.seekBar);
        View view_thickness = this.view.findViewById(R.id.view_thickness);
        // The cast requires view_thickness to have a ConstraintLayout parent in pop_pen_thickness;
        // any other parent throws ClassCastException here.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view_thickness.getLayoutParams();
        // length serves both as the preview's pixel height and as the slider position. For
        // example, length 20 gives a 20 px tall bar with the thumb at 20.
        lp.height = length;
        view_thickness.setLayoutParams(lp);

        // SeekBar clamps the value to its range. A length above the bar's max leaves the thumb at
        // max while the preview keeps the full length.
        seekBar.setProgress(length);

        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The new value is reported once, when the finger lifts, not on every drag step.
                // The preview is resized only inside this null check, so without a callback the
                // bar keeps its initial height.
                if (clickListener != null) {
                    clickListener.onClick(seekBar.getProgress());
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view_thickness.getLayoutParams();
                    lp.height = seekBar.getProgress();
                    view_thickness.setLayoutParams(lp);

                }
            }
        });
    }


    /**
     * 橡皮
     */
    public void showEraserThicknessPopup(View view, int length, OnClickListener clickListener) {


        // This follows the same flow as showThicknessPopup but inflates pop_eraser_thickness. Its
        // view_thickness must also have a ConstraintLayout parent for the casts below to succeed.
        this.view = LayoutInflater.from(mContext).inflate(R.layout.pop_eraser_thickness, null, false);
        popWindow = new PopupWindow(this.view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();

        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);


        ImageView iv_cancle = this.view.findViewById(R.id.iv_cancle);
        SeekBar seekBar = this.view.findViewById(R.id.seekBar);
        View view_thickness = this.view.findViewById(R.id.view_thickness);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view_thickness.getLayoutParams();
        lp.height = length;
        view_thickness.setLayoutParams(lp);

        seekBar.setProgress(length);

        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // As with the pen width, the eraser width is reported and the preview resized only
                // at the end of a drag, and only when a callback exists.
                if (clickListener != null) {
                    clickListener.onClick(seekBar.getProgress());
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view_thickness.getLayoutParams();
                    lp.height = seekBar.getProgress();
                    view_thickness.setLayoutParams(lp);

                }
            }
        });
    }


    public void showPenPopup(View view, OnClickListener clickListener) {


        // Six pen buttons share one behaviour: the tapped ImageView itself is passed to the
        // callback. Which pen was chosen is therefore carried only by that view.
        this.view = LayoutInflater.from(mContext).inflate(R.layout.pop_pen, null, false);
        popWindow = new PopupWindow(this.view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();

        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);


        ImageView iv_pen_01 = this.view.findViewById(R.id.iv_pen_01);
        ImageView iv_pen_02 = this.view.findViewById(R.id.iv_pen_02);
        ImageView iv_pen_03 = this.view.findViewById(R.id.iv_pen_03);
        ImageView iv_pen_04 = this.view.findViewById(R.id.iv_pen_04);
        ImageView iv_pen_05 = this.view.findViewById(R.id.iv_pen_05);
        ImageView iv_pen_06 = this.view.findViewById(R.id.iv_pen_06);

        ImageView iv_cancle = this.view.findViewById(R.id.iv_cancle);

        // Cancel dismisses regardless of the callback. With a null clickListener the pen buttons
        // do nothing, and cancel is the only button here that closes the popup.
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        iv_pen_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The callback runs before dismiss, so the popup is still showing while the
                    // caller handles the choice.
                    clickListener.onClick(view);
                    popWindow.dismiss();
                }
            }
        });
        iv_pen_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                    popWindow.dismiss();
                }
            }
        });
        iv_pen_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                    popWindow.dismiss();
                }
            }
        });
        iv_pen_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                    popWindow.dismiss();
                }
            }
        });
        iv_pen_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                    popWindow.dismiss();
                }
            }
        });
        iv_pen_06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                    popWindow.dismiss();
                }
            }
        });

    }


    /**
     * 图片透明度
     */
    public void showAlphaPopup(View view, OnClickListener clickListener) {


        // Unlike the thickness popups, no initial progress is set here. The slider opens at
        // whatever the layout defines, and the percent label is not refreshed until the user moves
        // it.
        this.view = LayoutInflater.from(mContext).inflate(R.layout.pop_bitmap_alpha, null, false);
        popWindow = new PopupWindow(this.view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();

        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);


        ImageView iv_cancle = this.view.findViewById(R.id.iv_cancle);
        SeekBar seekBar = this.view.findViewById(R.id.seekBar);
        TextView percentLabel = this.view.findViewById(R.id.textView5);

        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out programmatic setProgress calls, so only user drags and taps
                // are reported. Each step is reported, not just the final one.
                if (fromUser) {
                    if (clickListener != null) {
                        clickListener.onClick(seekBar.getProgress());
                        try {
                            // The label shows an integer percentage of the max. Progress 128 on a
                            // max of 255 gives 12800 / 255 = 50, shown as "50%". A max of 0 would
                            // throw ArithmeticException, which the catch logs instead of letting
                            // it propagate.
                            percentLabel.setText(progress*100/seekBar.getMax()+"%");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    /**
     * 文本输入
     */
    public void showTextInputPopup(View view, String text, OnClickListener clickListener) {


        this.view = LayoutInflater.from(mContext).inflate(R.layout.pop_text_input, null, false);
        popWindow = new PopupWindow(this.view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();

        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);


        ImageView iv_ok = this.view.findViewById(R.id.iv_ok);
        EditText et_text = this.view.findViewById(R.id.et_text);

        // The current text is pre-filled, and the cursor is placed after its last character so
        // that typing appends to it.
        et_text.setText(text);
        et_text.setSelection(et_text.getText().length());

        iv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String str = et_text.getText().toString();
                // StringUtils.isEmpty is true only for null or zero length, so whitespace-only
                // text passes. Empty input shows a toast asking for content and leaves the popup
                // open.
                if (StringUtils.isEmpty(str)) {
                    ToastUtils.showShort("请先输入内容");
                    return;
                }
                // The entered string is passed on, and the popup closed, only when a callback
                // exists. With none, OK does nothing after the empty check.
                if (clickListener != null) {
                    clickListener.onClick(str);
                    popWindow.dismiss();
                }
            }
        });


    }


}
