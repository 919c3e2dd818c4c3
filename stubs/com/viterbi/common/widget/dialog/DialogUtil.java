// Stand-in for the maker's base library class com.viterbi.common.widget.dialog.DialogUtil: a confirm dialog
// with 取消/确定.
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

public class DialogUtil {
    public static AlertDialog showConfirmRreceiptDialog(Context context, String title, String message, ConfirmDialog.OnDialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("取消", (d, w) -> listener.cancel())
                .setPositiveButton("确定", (d, w) -> listener.confirm())
                .setOnCancelListener(d -> listener.cancel());
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        return builder.show();
    }
}
