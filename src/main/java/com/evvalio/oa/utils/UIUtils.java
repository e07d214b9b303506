/*
 * Starts activities with optional Bundle extras. The context-free form uses the activity that
 * AppManager reports as current, or else the application. Any non-Activity context gets
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from outside an Activity, and the
 * variants ending in 2 forward unchanged.
 */
package com.evvalio.oa.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evvalio.oa.BaseApplication;

/**
 * 页面跳转
 */
public class UIUtils {

    /**
     * 从当前 Activity 打开；没有 Activity 时用 Application 以新任务打开
     */
    public static void intentActivity(Class<?> cls, Bundle bundle) {
        Activity current = AppManager.getInstance().currentActivity();
        intentActivity(cls, bundle, current != null ? current : BaseApplication.getInstance());
    }

    public static void intentActivity(Class<?> cls, Bundle bundle, Context context) {
        Intent intent = new Intent(context, cls);
        // A null bundle just skips the extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Without this flag, starting from the application context throws AndroidRuntimeException.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Behaves exactly like intentActivity with an explicit context.
     */
    public static void intentActivity2(Class<?> cls, Bundle bundle, Context context) {
        intentActivity(cls, bundle, context);
    }

    /**
     * 结果回到 activity 的 onActivityResult（BaseFragmentActivity 再转给其中的 Fragment）
     */
    public static void intentActivityForResult(Class<?> cls, Bundle bundle, int requestCode, Activity activity) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Needs an Activity and has no NEW_TASK handling; the result returns to that activity
        // under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void intentActivityForResult2(Class<?> cls, Bundle bundle, int requestCode, Activity activity) {
        intentActivityForResult(cls, bundle, requestCode, activity);
    }
}
