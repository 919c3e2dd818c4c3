// Stand-in for the maker's base library class com.viterbi.common.utils.XXPermissionManager (a wrapper of
// the XXPermissions library, not served): asks for runtime permissions after a confirm popup.
package com.viterbi.common.utils;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class XXPermissionManager {
    private static final AtomicInteger nextKey = new AtomicInteger();

    public interface PermissionListener {
        void requestResult(boolean isGranted);
    }

    /**
     * Reports true at once when every permission is granted. Otherwise shows message in a confirm
     * popup (when confirmFirst) and asks the platform; the listener gets whether all were granted,
     * false on cancel. When refused and promptOnRefuse, prompt is shown as a toast.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(ComponentActivity activity, boolean confirmFirst, boolean cancelable,
                                                               String title, String message, boolean promptOnRefuse, String prompt,
                                                               PermissionListener listener, String... permissions) {
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.requestResult(true);
            return;
        }
        ConfirmDialog.OnDialogClickListener ask = new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void cancel() {
                listener.requestResult(false);
            }

            @Override
            public void confirm() {
                AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
                launcher.set(activity.getActivityResultRegistry().register("XXPermissionManager#" + nextKey.incrementAndGet(),
                        new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                            launcher.get().unregister();
                            boolean all = true;
                            for (String p : permissions) all &= Boolean.TRUE.equals(result.get(p));
                            if (!all && promptOnRefuse && !TextUtils.isEmpty(prompt)) ToastUtils.showShort(prompt);
                            listener.requestResult(all);
                        }));
                launcher.get().launch(permissions);
            }
        };
        if (confirmFirst) DialogUtil.showConfirmRreceiptDialog(activity, title, message, ask).setCancelable(cancelable);
        else ask.confirm();
    }
}
