/*
 * Builds short Toasts in one shared static slot and cancels the previous Toast before making a new
 * one, so messages replace each other instead of queuing. Callers still have to call show().
 */
package com.evvalio.oa.utils;

import android.content.Context;
import android.widget.Toast;

import com.evvalio.oa.BaseApplication;

/**
 * 短提示。同一时间只保留一个 Toast：新的提示会取消上一个。
 */
public class ToastUtil {

    public enum Type {
        SUCCESS, ERROR, WARNING, INFO
    }

    private static Toast toast;

    /**
     * 返回一个短时 Toast，由调用方 show()
     */
    public static Toast getInstance(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // A null context falls back to the application object, and a non-null one is reduced to
        // its application context before it reaches the static Toast.
        Context ctx = context != null ? context.getApplicationContext() : BaseApplication.getInstance();
        toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
        return toast;
    }

    /**
     * 带类型的提示；类型只影响时长：ERROR 显示长一些
     */
    public static Toast Show(Context context, String msg, Type type) {
        Toast t = getInstance(context, msg);
        // Overrides the short duration that getInstance set.
        t.setDuration(type == Type.ERROR ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        return t;
    }
}
