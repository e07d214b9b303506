/*
 * Turns a picked Uri into a path on local storage. A file Uri is returned as its own path; any
 * other scheme is copied into files/upload under the provider's display name, or a fallback name,
 * and the copy's path is returned. The folder is fixed, so a later pick with the same name
 * replaces the earlier copy.
 */
package com.evvalio.oa.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件选择结果（Uri）转成本地文件路径
 */
public class FilesUtils {

    /**
     * file:// 直接返回路径；content:// 复制到应用的 files/upload 目录（保留原文件名）后返回路径；失败时为 null
     */
    public static String getFilePathForN(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        // A failed name query is only logged, and the fallback name below is used instead.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            MyLog.i("getFilePathForN query error=" + e.getMessage());
        }
        if (name != null) {
            // getName keeps only the last path part, so a display name like "a/b.pdf" becomes
            // "b.pdf" and the copy stays inside the upload folder. "." and ".." are dropped for
            // the same reason.
            name = new File(name).getName();
            if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
                name = null;
            }
        }
        if (name == null) {
            // The fallback is the last part of the Uri's final segment, or the current
            // milliseconds when the Uri has no path segments.
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : String.valueOf(System.currentTimeMillis());
        }
        File dir = new File(context.getFilesDir(), "upload");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null. The output file has already been opened by this
            // point, and both streams close when the method returns.
            if (in == null) {
                return null;
            }
            // Copies in 8 KB chunks until read returns -1; any exception during the copy makes the
            // method return null.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            MyLog.i("getFilePathForN copy error=" + e.getMessage());
            return null;
        }
        return file.getAbsolutePath();
    }
}
