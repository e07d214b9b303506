// Stand-in for com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog (chat UI kit, not served here): the kit's log.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

public class TUIChatLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
