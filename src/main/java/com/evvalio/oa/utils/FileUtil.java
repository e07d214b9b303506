/*
 * Helpers for taking a snapshot of a view that has been laid out and for preparing files on disk
 * before writing.
 */
package com.evvalio.oa.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.IOException;

/**
 * 文件与视图截图
 */
public class FileUtil {

    /**
     * 把视图当前的内容画成 Bitmap（白色底）；视图还没有尺寸时为 null
     */
    public static Bitmap loadBitmapFromView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill is drawn first so transparent parts of the view come out white instead of
        // clear.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 在目录 dir（不存在时创建）下新建文件 fileName
     */
    public static File newFile(String dir, String fileName) throws IOException {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        // An existing file is returned as it is, without being emptied; createNewFile throws
        // IOException when the folder cannot hold the file.
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * 以 http 开头（含 https）的地址
     */
    public static boolean isUrl(String url) {
        return url != null && url.startsWith("http");
    }
}
