// Stand-in for com.tencent.qcloud.tuikit.tuichat.TUIChatService (chat UI kit, not served here): the kit's
// application context.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUIConfig;

public class TUIChatService {
    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }
}
