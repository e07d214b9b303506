// Stand-in for com.tencent.qcloud.tuicore.TUICore (chat UI kit, not served here; its chat screens are not
// part of this build): startActivity records each request (kit page name and its parameters) in order, for a
// test to read (getStartedActivities).
package com.tencent.qcloud.tuicore;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class TUICore {
    private static final List<Pair<String, Bundle>> sStarted = new ArrayList<>();

    public static void startActivity(String activityName, Bundle param) {
        sStarted.add(new Pair<>(activityName, param));
    }

    public static List<Pair<String, Bundle>> getStartedActivities() {
        return sStarted;
    }
}
