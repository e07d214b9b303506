// Stand-in for com.tencent.qcloud.tuicore.TUIConfig (chat UI kit, not served here): the application context the
// kit works with (the one given at login, else the running Application).
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIConfig {
    private static Context sAppContext;

    public static void setAppContext(Context context) {
        if (context != null) sAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        if (sAppContext == null) {
            try {
                sAppContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return sAppContext;
    }
}
