// Stand-in for com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine (call engine, not served here): call media
// types, call parameters and the offline push shown to the callee.
package com.tencent.qcloud.tuikit.tuicallengine;

public class TUICallDefine {
    public enum MediaType {
        Unknown, Audio, Video
    }

    public static class OfflinePushInfo {
        public String title;
        public String desc;
    }

    public static class CallParams {
        public OfflinePushInfo offlinePushInfo;
        /** Seconds before an unanswered call ends. */
        public int timeout = 30;
        public String userData;
    }
}
