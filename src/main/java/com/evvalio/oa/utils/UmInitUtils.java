/*
 * Configures the Umeng SDK for social sharing and for push messages, with all settings read from
 * string resources. umShareInit initializes UMConfigure and registers the share platforms' app
 * credentials. initPush starts a TextToSpeech engine, initializes UMConfigure with the same
 * arguments, and installs a message handler and a notification-click handler on the PushAgent
 * before it calls register. The static handler, tts and ttsOK are shared state that initPush sets.
 * A successful registration stores the device token in SPUtils and AppCache.
 */
package com.evvalio.oa.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.event.MessageEvent;
import com.evvalio.oa.model.ExtraResult;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class UmInitUtils {

    /**
     * A null context returns before anything is read, so the SDK and the platforms stay
     * unconfigured.
     */
    public static void umShareInit(Context context) {
        if (context == null) {
            return;
        }
        String wx_app_id = context.getResources().getString(R.string.wx_app_id);
        String wx_app_secret = context.getResources().getString(R.string.wx_app_secret);
        String qq_app_id = context.getResources().getString(R.string.qq_app_id);
        String qq_app_key = context.getResources().getString(R.string.qq_app_key);
        // Uses the same key, channel "Umeng", device type and secret as the init call in initPush.
        UMConfigure.init(context, context.getString(R.string.umeng_appkey), "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE, context.getString(R.string.umeng_secret));
        // Both platforms share one authority, for example "com.evvalio.oa.fileprovider". It has to
        // match a provider the app declares, or sharing files through it fails.
        String fileProviderAuthority = context.getPackageName() + ".fileprovider";
        PlatformConfig.setWeixin(wx_app_id, wx_app_secret);
        PlatformConfig.setWXFileProvider(fileProviderAuthority);
        PlatformConfig.setQQZone(qq_app_id, qq_app_key);
        PlatformConfig.setQQFileProvider(fileProviderAuthority);
    }

    /**
     * Created on the context's main looper in initPush before setMessageHandler, so
     * dealWithCustomMessage always finds it set when it posts.
     */
    private static Handler handler;
    private static TextToSpeech tts;
    /**
     * Turns true only inside the TextToSpeech onInit callback when status is SUCCESS, and stays
     * false if engine setup fails.
     */
    private static boolean ttsOK = false;

    /**
     * Built from the fixed package name, not from context.getPackageName(), so it names a raw
     * resource only for that package.
     */
    public static final String SOUND_PATH = "android.resource://com.evvalio.oa/raw/umeng_push_notification_default_sound";

    /**
     * Order matters: UMConfigure.init runs before PushAgent.getInstance, and both handlers are set
     * before register, so no early message or click reaches default handlers.
     */
    public static void initPush(Context context) {
        if (context == null) {
            return;
        }
        // onInit runs asynchronously after the constructor returns, so the static tts it touches
        // is already assigned; pitch 1 is normal, and rate 0.8 is slower than the normal 1.0.
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    ttsOK = true;
                    // 音调
                    tts.setPitch(1);
                    // 语速
                    tts.setSpeechRate(0.8f);
                }
            }
        });
        UMConfigure.init(context, context.getString(R.string.umeng_appkey), "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE, context.getString(R.string.umeng_secret));
        PushAgent mPushAgent = PushAgent.getInstance(context);
        handler = new Handler(context.getMainLooper());

        // 通知声音
        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setNotificationPlaySound(0);
        // 呼吸灯
        mPushAgent.setNotificationPlayLights(0);
        // 震动
        mPushAgent.setNotificationPlayVibrate(0);

        // Handles arriving pushes. Notification messages update the badge, custom messages show a
        // toast, and getNotification builds the displayed notification.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 通知的回调方法（通知送达时会回调）
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // super runs first, so default handling still happens when the extras cannot be
                // parsed.
                super.dealWithNotificationMessage(context, msg);
                // Posted on every notification before the extras are read, carrying an empty
                // payload, so subscribers only learn that a push arrived.
                EventBus.getDefault().post(new MessageEvent("push_info", ""));//收到推送后发通知
                Map map = msg.extra;
                RDZLog.i("通知消息来了：" + map.toString());
                Set set = map.entrySet();
                Iterator itor = set.iterator();
                while (itor.hasNext()) {
                    Map.Entry entry = (Map.Entry) itor.next();
                    // Only "approval_dealing_totals" is used; its value is a JSON array of
                    // ExtraResult items, each holding a token and a total.
                    if (entry.getKey().equals("approval_dealing_totals")) {
                        String total = (String) entry.getValue();
                        if (!TextUtils.isEmpty(total)) {
                            try {
                                Gson gson = new Gson();
                                Type listType = new TypeToken<List<ExtraResult>>() {
                                }.getType();
                                List<ExtraResult> beanList = gson.fromJson(total, listType);
                                // Picks the entry for the signed-in token: with entries for tokens
                                // A and B and a saved token B, only B's total goes to
                                // addBadgerNum, and break stops at the first match, so a repeated
                                // token adds once.
                                String token = (String) SPUtils.get("token", "");
                                if (beanList != null && beanList.size() > 0) {
                                    for (int i = 0; i < beanList.size(); i++) {
                                        if (token.equals(beanList.get(i).getToken())) {
                                            BadgerManger.addBadgerNum(context, beanList.get(i).getTotal());
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }

                    }
                }
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Runs on the main looper; it records a click through UTrack and shows msg.custom
                // as a long toast.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        //自定义消息的点击统计
                        UTrack.getInstance(context).trackMsgClick(msg);
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // On API 26 and above the channel's IMPORTANCE_HIGH decides how the notification
                // is presented, and the builder priority applies only below 26.
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification build;
                if (Build.VERSION.SDK_INT >= 26) {
                    // Calling createNotificationChannel again with id "default" keeps the existing
                    // channel's settings, so creating it on each message does not reset user
                    // changes.
                    NotificationChannel mChannel = new NotificationChannel("default", "推送消息", NotificationManager.IMPORTANCE_HIGH);
                    mChannel.setShowBadge(true);
                    mChannel.enableLights(true);
                    mNotificationManager.createNotificationChannel(mChannel);
                    // setDefaults replaces the earlier value, so DEFAULT_ALL wins over
                    // DEFAULT_LIGHTS here.
                    build = new NotificationCompat.Builder(context, "default")
                            .setContentTitle(msg.title)
                            .setContentText(msg.text)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(getSmallIconId(context, msg))
                            .setDefaults(Notification.DEFAULT_LIGHTS)
                            .setPriority(4)
                            .setAutoCancel(true)
                            .setTicker(msg.ticker)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .build();
                } else {
                    // Below API 26 the channel id "default" is ignored and the notification uses
                    // only DEFAULT_SOUND.
                    build = new NotificationCompat.Builder(context, "default")
                            .setContentTitle(msg.title)
                            .setContentText(msg.text)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(getSmallIconId(context, msg))
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setTicker(msg.ticker)
                            .setAutoCancel(true)
                            .build();
                }
                return build;
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
        /**
         * 通知点击的回调处理
         */
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                //获取自定义参数

                String id = "";
                Iterator<Map.Entry<String, String>> entryIterator = msg.extra.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry<String, String> next = entryIterator.next();
                    RDZLog.i("收到推送：" + "Key = " + next.getKey() + ", Value = " + next.getValue());
                    if (next.getKey().equals("id")) {
                        // id starts empty and the loop breaks on the first match, so id equals
                        // that single value.
                        id = id + next.getValue();
                        RDZLog.i("id=" + id);
                        break;
                    }
                }
                RDZLog.i("点击跳转：" + id);
                try {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("id", Integer.parseInt(id));
                    mBundle.putString("type", "2");
                    UIUtils.intentActivity(EmployeeApprovalDetailActivity.class, mBundle);
                } catch (Exception e) {
                    RDZLog.i("跳转失败~！+" + e.getMessage());
                    e.printStackTrace();
                    try {
                        UIUtils.intentActivity((Class) Class.forName(msg.custom), null);
                    } catch (ClassNotFoundException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        // 注册推送服务
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                RDZLog.i("lmrl友盟推送注册成功：" + "deviceToken：-------->  " + deviceToken);
                SPUtils.put("push_id", deviceToken);
                AppCache.setDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                RDZLog.i("lmrl友盟推送注册失败：-------->  " + "s:" + s + "," + "s1:" + s1);
            }
        });
    }

}
