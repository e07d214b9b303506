// Stand-in for com.tencent.qcloud.tuikit.tuichat.bean.AppStatusManager (chat UI kit, not served here): whether
// the app went through its launch screen in this process (STATUS_NORMAL) or was restored after being killed
// (STATUS_FORCE_KILLED, the value until set).
package com.tencent.qcloud.tuikit.tuichat.bean;

public class AppStatusManager {
    public static final int STATUS_FORCE_KILLED = -1;
    public static final int STATUS_NORMAL = 1;

    private static final AppStatusManager sInstance = new AppStatusManager();
    private int appStatus = STATUS_FORCE_KILLED;

    public static AppStatusManager getInstance() {
        return sInstance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
