// Stand-in for the maker's base library class com.viterbi.common.widget.dialog.PermissionsDialog: the
// privacy-consent dialog of the first launch, built in code.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends Dialog {
    private final Callback callback;

    public interface Callback {
        void onNo();

        void onYes();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        addText(root, "温馨提示").setTextSize(18);
        addText(root, "欢迎使用本应用！我们依照法律法规保护您的个人信息。请您阅读并同意以下协议后开始使用：");
        addLink(root, "《隐私政策》").setOnClickListener(v -> callback.onYinsi());
        addLink(root, "《用户协议》").setOnClickListener(v -> callback.onXieyi());
        LinearLayout buttons = new LinearLayout(getContext());
        addButton(buttons, "不同意").setOnClickListener(v -> {
            dismiss();
            callback.onNo();
        });
        addButton(buttons, "同意").setOnClickListener(v -> {
            dismiss();
            callback.onYes();
        });
        root.addView(buttons);
        setContentView(root);
    }

    private TextView addText(LinearLayout parent, String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setPadding(0, 8, 0, 8);
        parent.addView(tv);
        return tv;
    }

    private TextView addLink(LinearLayout parent, String text) {
        TextView tv = addText(parent, text);
        tv.setTextColor(Color.BLUE);
        return tv;
    }

    private View addButton(LinearLayout parent, String text) {
        Button b = new Button(getContext());
        b.setText(text);
        parent.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return b;
    }
}
