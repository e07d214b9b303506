// Stand-in for com.tencent.imsdk.v2.V2TIMManager (chat SDK, not served here; no chat service is reachable).
// login / logout keep the logged-in user and answer through their callbacks on the main thread (login fails
// with an empty user id or signature). sendC2CTextMessage records each message asked for (getSentMessages,
// in order) and answers success when logged in, else error 6014.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager sInstance = new V2TIMManager();
    private static final V2TIMMessageManager sMessageManager = new V2TIMMessageManager();
    private static final List<V2TIMMessage> sSentMessages = new ArrayList<>();

    private String mLoginUser;

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return sMessageManager;
    }

    /** Every message passed to a send call, oldest first. */
    public static List<V2TIMMessage> getSentMessages() {
        return sSentMessages;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            main(() -> {
                if (callback != null) callback.onError(6017, "userID or userSig is empty");
            });
            return;
        }
        mLoginUser = userID;
        main(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public void logout(V2TIMCallback callback) {
        mLoginUser = null;
        main(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    /** The logged-in user id, null when logged out. */
    public String getLoginUser() {
        return mLoginUser;
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = sMessageManager.createTextMessage(text);
        msg.setUserID(userID);
        sSentMessages.add(msg);
        final boolean loggedIn = mLoginUser != null;
        main(() -> {
            if (callback == null) return;
            if (loggedIn) callback.onSuccess(msg);
            else callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        });
        return msg.getMsgID();
    }
}
