// Stand-in for com.tencent.qcloud.tuikit.tuicallkit.config.OfflinePushInfoConfig (call kit, not served here):
// the offline push of a call invitation, titled with the app's name.
package com.tencent.qcloud.tuikit.tuicallkit.config;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

public class OfflinePushInfoConfig {
    public static TUICallDefine.OfflinePushInfo createOfflinePushInfo(Context context) {
        TUICallDefine.OfflinePushInfo info = new TUICallDefine.OfflinePushInfo();
        info.title = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        info.desc = "邀请您通话";
        return info;
    }
}
