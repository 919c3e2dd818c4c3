// Stand-in for the maker's base library class com.viterbi.common.utils.VtbFileUtil: folders in the app's
// own storage.
package com.viterbi.common.utils;

import android.content.Context;

import java.io.File;

public class VtbFileUtil {
    /** The folder dir under the app's external files folder (its internal one when there is none), made if missing. */
    public static String getBaseFilePath(Context context, String dir) {
        File base = context.getExternalFilesDir(null);
        File folder = new File(base != null ? base : context.getFilesDir(), dir);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }
}
