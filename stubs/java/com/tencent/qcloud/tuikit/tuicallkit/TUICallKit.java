// Stand-in for com.tencent.qcloud.tuikit.tuicallkit.TUICallKit (call kit, not served here; no calls can be made).
// setSelfInfo keeps the caller's name and avatar; call records each call asked for (getCalls: callee, media
// type, parameters) and answers success when logged in to chat, else error -1001. Callbacks come on the main
// thread.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

import java.util.ArrayList;
import java.util.List;

public class TUICallKit {
    public static class Call {
        public final String userId;
        public final TUICallDefine.MediaType mediaType;
        public final TUICallDefine.CallParams params;

        Call(String userId, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params) {
            this.userId = userId;
            this.mediaType = mediaType;
            this.params = params;
        }
    }

    private static TUICallKit sInstance;
    private static final List<Call> sCalls = new ArrayList<>();
    private String mNickname, mAvatar;

    public static synchronized TUICallKit createInstance(Context context) {
        TUIConfig.setAppContext(context);
        if (sInstance == null) sInstance = new TUICallKit();
        return sInstance;
    }

    public static List<Call> getCalls() {
        return sCalls;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getAvatar() {
        return mAvatar;
    }

    private static void answer(TUICommonDefine.Callback callback) {
        final boolean loggedIn = TUILogin.isUserLogined();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (loggedIn) callback.onSuccess();
            else callback.onError(-1001, "not logged in");
        });
    }

    public void setSelfInfo(String nickname, String avatar, TUICommonDefine.Callback callback) {
        mNickname = nickname;
        mAvatar = avatar;
        answer(callback);
    }

    public void call(String userId, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params,
                     TUICommonDefine.Callback callback) {
        sCalls.add(new Call(userId, mediaType, params));
        answer(callback);
    }
}
