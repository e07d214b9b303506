// Stand-in for com.umeng.message.UTrack (push SDK, not served): click statistics for push messages; the ids of
// the messages reported as clicked are kept in order (getClickedMsgIds).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {
    private static UTrack sInstance;
    private final List<String> mClicked = new ArrayList<>();

    public static synchronized UTrack getInstance(Context context) {
        if (sInstance == null) sInstance = new UTrack();
        return sInstance;
    }

    public void trackMsgClick(UMessage msg) {
        mClicked.add(msg.msg_id);
    }

    public List<String> getClickedMsgIds() {
        return mClicked;
    }
}
