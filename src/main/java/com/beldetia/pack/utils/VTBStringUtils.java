/*
 * Static helpers for images and text: a fixed permission-denied prompt, loading a Drawable from a
 * file path or from the app's assets, and encoding a list of bitmaps into a GIF file. The two
 * loaders return null when decoding fails rather than throwing.
 */
package com.beldetia.pack.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;
import com.viterbi.common.utils.VtbFileUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VTBStringUtils {

    public static String getPersmissionsPrompt(Context context) {
        return "存储权限被拒绝，无法保存作品。请在系统设置中为本应用开启存储权限后再试";
    }

    public static Drawable path2Drawable(Context context, String path) {
        // BitmapFactory returns null for a missing or undecodable file, which becomes a null
        // Drawable rather than an exception.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public static Drawable getDrawableFromAssetsFile(Context context, String assetPath) {
        // Try-with-resources closes the asset stream. A missing asset throws IOException, which is
        // turned into a null result.
        try (InputStream in = context.getAssets().open(assetPath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        } catch (IOException e) {
            return null;
        }
    }

    // Looping GIF, delayMs a frame; every frame is scaled to the first one's size.
    public static String createGif(String name, List<Bitmap> frames, int delayMs, Context context) throws IOException {
        // The file goes into the gif folder under VtbFileUtil's base path, named after name with a
        // .gif suffix. FileOutputStream overwrites any existing file of that name.
        File file = new File(VtbFileUtil.getBaseFilePath(context, "gif") + "/" + name + ".gif");
        // The output size comes from the first frame. An empty frames list fails here, before any
        // file is opened.
        int w = frames.get(0).getWidth(), h = frames.get(0).getHeight();
        // One pixel buffer is reused for every frame; for example, 320x240 frames need 76,800
        // ints.
        int[] pixels = new int[w * h];
        ImageOptions options = new ImageOptions().setDelay(delayMs, TimeUnit.MILLISECONDS);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            GifEncoder encoder = new GifEncoder(out, w, h, 0);
            for (Bitmap frame : frames) {
                // Scaling each frame to w by h first means getPixels always fills the whole
                // buffer, with a row stride of w.
                Bitmap.createScaledBitmap(frame, w, h, true).getPixels(pixels, 0, w, 0, 0, w, h);
                encoder.addImage(pixels, w, options);
            }
            // finishEncoding must run while the stream is still open, so it stays inside the try
            // block that closes it.
            encoder.finishEncoding();
        }
        return file.getPath();
    }
}
