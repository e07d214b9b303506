// Stand-in for com.tencent.imsdk.v2.V2TIMCallback (chat SDK, not served here): the answer to a call without a value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
