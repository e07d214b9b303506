// Stand-in for com.tencent.qcloud.tuicore.util.ScreenUtil (chat UI kit, not served here): screen size helpers.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
