/*
 * Eagerly created singleton holding a Stack of activities and a single click timestamp. The stack
 * keeps insertion order, which is why currentActivity reads the last element and finishActivityOne
 * scans from the end. isDoubleCheck uses one timestamp for every caller, so taps on two different
 * buttons within the window also count as a double click.
 */
package com.evvalio.oa.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 记录已打开的 Activity（BaseActivity 在 onCreate/onDestroy 中登记/移除），并提供防重复点击判断
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();
    private long lastClickTime;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前（最后加入的）Activity，没有时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束指定类的一个 Activity（最近打开的那个）
     */
    public void finishActivityOne(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            // The classes must match exactly, so an instance of a subclass of cls is not finished.
            if (activity.getClass().equals(cls)) {
                // Removing the activity before finish() means a later removeActivity for it finds
                // nothing and changes nothing.
                activityStack.remove(i);
                activity.finish();
                return;
            }
        }
    }

    /**
     * 500 毫秒内的第二次点击返回 true
     */
    public boolean isDoubleCheck() {
        long time = System.currentTimeMillis();
        // Taps at 1000 ms and 1400 ms give a gap of 400, which is at most 500, so the second
        // returns true; a tap at 2000 ms gives 600 and returns false.
        boolean isFastClick = time - lastClickTime <= 500;
        lastClickTime = time;
        return isFastClick;
    }
}
