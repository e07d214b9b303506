/*
 * Builds an Intent that opens the system installer for an APK already on disk; the caller still
 * has to start it.
 */
package com.evvalio.oa.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装下载好的 apk
 */
public class ApkInstallUtil {

    /**
     * 打开系统安装界面的 Intent。Android 7.0 起通过 FileProvider（authority 为 包名 + ".fileprovider"）授予读权限。
     */
    public static Intent getInstallApkIntent(Context context, String apkPath) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context, such as a service or the application, start this
        // Intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android 7.0, exposing a file Uri to another app raises FileUriExposedException, so
        // the file is shared as a content Uri with a one-off read grant. The FileProvider must be
        // declared with exactly this authority, and its paths must cover apkPath's folder, or
        // getUriForFile throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }
}
