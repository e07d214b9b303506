// Stand-in for com.tencent.imsdk.v2.V2TIMValueCallback (chat SDK, not served here): the answer to a call with a
// value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
