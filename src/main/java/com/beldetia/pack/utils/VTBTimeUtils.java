package com.beldetia.pack.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {
    private static long last;

    // File names: millisecond time, moved one ms past the last one handed out so no two repeat.
    private static synchronized String uniqueStamp() {
        last = Math.max(System.currentTimeMillis(), last + 1);
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date(last));
    }

    public static String getNowDate() {
        return uniqueStamp();
    }

    public static String getCurrentDate() {
        return uniqueStamp();
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
