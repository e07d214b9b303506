/*
 * Reads the app's own version from the package manager and compares a date string with today's
 * date. Failures in the version lookup become fixed fallback strings instead of exceptions.
 */
package com.evvalio.oa.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evvalio.oa.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 版本号、日期等字符串工具
 */
public class StringUtils {

    /**
     * Looks up this application's own package with flags 0, which is enough for the version
     * fields.
     */
    private static PackageInfo packageInfo() throws PackageManager.NameNotFoundException {
        BaseApplication app = BaseApplication.getInstance();
        return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    }

    /**
     * 版本名称，如 "1.4.3"；取不到时为 ""
     */
    public static String getVersion() {
        try {
            return packageInfo().versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 版本号（versionCode）的字符串；取不到时为 "0"
     */
    public static String getVersionCode() {
        try {
            // versionCode is the integer code, so a code of 5 becomes "5".
            return String.valueOf(packageInfo().versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /**
     * date 为 yyyy-MM-dd 格式，是今天时返回 true
     */
    public static boolean isToday(String date) {
        // Uses the default locale and time zone and needs an exact match. Month and day are
        // zero-padded, so a single-digit day written without its leading zero never matches.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        return today.equals(date);
    }
}
