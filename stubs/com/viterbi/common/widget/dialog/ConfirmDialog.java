// Stand-in for the maker's base library class com.viterbi.common.widget.dialog.ConfirmDialog: only its
// click listener is used; DialogUtil builds the dialog itself.
package com.viterbi.common.widget.dialog;

public class ConfirmDialog {
    public interface OnDialogClickListener {
        void cancel();

        void confirm();
    }
}
