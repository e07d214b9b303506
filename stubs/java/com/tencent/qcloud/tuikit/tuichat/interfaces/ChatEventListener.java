// Stand-in for com.tencent.qcloud.tuikit.tuichat.interfaces.ChatEventListener (chat UI kit, not served here):
// taps on a message's avatar; returning true means the app handled it.
package com.tencent.qcloud.tuikit.tuichat.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class ChatEventListener {
    public boolean onUserIconClicked(View view, TUIMessageBean messageBean) {
        return false;
    }

    public boolean onUserIconLongClicked(View view, TUIMessageBean messageBean) {
        return false;
    }
}
