// Stand-in for com.tencent.qcloud.tuikit.TUICommonDefine (call engine, not served here): the plain result callback.
package com.tencent.qcloud.tuikit;

public class TUICommonDefine {
    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }
}
