// Stand-in for com.umeng.message.PushAgent (push SDK, not served; no push service here). register() answers
// through its callback on the main thread with this install's device token (a random id kept in the app's
// preferences). The message and notification-click handlers the app sets are kept (getMessageHandler /
// getNotificationClickHandler) so that a push can be handed to them (handler.handleMessage(context, msg)).
// The notification switches are only stored.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    private static PushAgent sInstance;

    private final Context mContext;
    private UmengMessageHandler mMessageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler mNotificationClickHandler = new UmengNotificationClickHandler();
    private int mPlaySound, mPlayLights, mPlayVibrate;
    private boolean mPackageListenerEnable = true;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) sInstance = new PushAgent(context);
        return sInstance;
    }

    public void register(final UPushRegisterCallback callback) {
        final String token = getRegistrationId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onSuccess(token);
        });
    }

    public String getRegistrationId() {
        SharedPreferences sp = mContext.getSharedPreferences("upush_standin", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + "00000000";
            sp.edit().putString("device_token", token).apply();
        }
        return token;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mNotificationClickHandler;
    }

    /** MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE (1) / _SERVER (0) / _SDK_DISABLE (2). */
    public void setNotificationPlaySound(int mode) {
        mPlaySound = mode;
    }

    public void setNotificationPlayLights(int mode) {
        mPlayLights = mode;
    }

    public void setNotificationPlayVibrate(int mode) {
        mPlayVibrate = mode;
    }

    public void setPackageListenerEnable(boolean enable) {
        mPackageListenerEnable = enable;
    }

    public void onAppStart() {
    }
}
