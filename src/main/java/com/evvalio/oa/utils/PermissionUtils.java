/*
 * Checks runtime permissions through the AndroidX compat calls. One method collects the
 * permissions not yet granted, and the other asks whether the system would show a rationale for
 * any of them. Neither method requests permissions itself.
 */
package com.evvalio.oa.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限检查
 */
public class PermissionUtils {

    /**
     * 返回尚未授予的权限，全部已授予时为空列表
     */
    public static List<String> checkMorePermissions(Context context, String[] permissions) {
        List<String> list = new ArrayList<>();
        // An empty array gives an empty list, and a permission listed twice is added once for each
        // occurrence.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        return list;
    }

    /**
     * 用户之前拒绝过其中某个权限（系统建议给出说明）时返回 true
     */
    public static boolean isRefusePermission(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that wants a rationale, so the rest are not checked.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
