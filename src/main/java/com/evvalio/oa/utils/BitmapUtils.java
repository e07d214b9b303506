/*
 * Writes a bitmap to a new PNG file in the app's cache directory and hands back that file.
 */
package com.evvalio.oa.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Bitmap 存成文件
 */
public class BitmapUtils {

    /**
     * 以 PNG 存到应用缓存目录（文件名为当前毫秒数），失败时为 null
     */
    public static File BitmapToFile3(Context context, Bitmap bitmap) {
        // The name comes from the clock, so two saves in the same millisecond share one file name.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // PNG is lossless, so the encoder ignores the quality value 100. Try-with-resources
            // closes the stream on both the success and the failure path.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return file;
        } catch (Exception e) {
            MyLog.i("BitmapToFile3 error=" + e.getMessage());
            return null;
        }
    }
}
