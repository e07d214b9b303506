/*
 * Static helpers around the Tencent Cloud IM and TUIKit libraries: loginIm signs in once, and its
 * success callback registers the custom message type, applies chat styling and listeners, and
 * posts an im_login_ok event. The static flags isLoginIm and login are the shared state; they stop
 * repeated or overlapping logins, and imLoginOut resets both so a later login can run.
 * SettingsConfig.userId, written on login success, is what startCall compares against to refuse
 * calls to oneself. The other helpers start calls, send one-to-one text, open chat screens, and
 * compute the app certificate fingerprint.
 */
package com.evvalio.oa.tuim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evvalio.oa.R;
import com.evvalio.oa.activity.ReportActivity;
import com.evvalio.oa.event.MessageEvent;
import com.evvalio.oa.tuim.custommsg.ApprovalShareMessageBean;
import com.evvalio.oa.tuim.custommsg.ApprovalShareMessageHolder;
import com.evvalio.oa.utils.DensityUtils;
import com.evvalio.oa.utils.MyLog;
import com.evvalio.oa.utils.UIUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.util.SPUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.config.classicui.TUIConfigClassic;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloud.tuikit.tuicallkit.config.OfflinePushInfoConfig;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreItem;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;
import com.tencent.qcloud.tuikit.tuichat.interfaces.ChatEventListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MyImUtil {
    //腾讯云IM SDKAppID
    private static final int IM_SDK_APP_ID = 0;
    /**
     * Media type for every call made by startCall; nothing in this class changes it, so calls
     * placed here are video calls.
     */
    private static TUICallDefine.MediaType mMediaType = TUICallDefine.MediaType.Video;
    /**
     * True from a successful login callback until imLoginOut or a failed login; setImUserMsg does
     * nothing while it is false.
     */
    public static boolean isLoginIm = false;//是否已经登录过IM
    /**
     * Set while a login request is in flight so that concurrent loginIm calls return early; both
     * login callbacks clear it.
     */
    public static boolean login = false;


    /**
     * Starts an IM login unless id is empty, a login already succeeded, or one is in progress; in
     * those cases it returns silently. The sign is only ever logged masked.
     */
    public static void loginIm(Context context, String id, String sign) {
        MyLog.i("腾讯 IM 登录 id:" + id);
        MyLog.i("腾讯 IM 登录 sign:" + (TextUtils.isEmpty(sign) ? "" : "***"));
        MyLog.i("腾讯 IM 登录 login:" + login + ";isLoginIm:" + isLoginIm);

        if (TextUtils.isEmpty(id))
            return;
        //已经登录过
        if (isLoginIm)
            return;
        //其他页面正在登录
        if (login)
            return;

        // Set before the asynchronous call so a second caller arriving before either callback sees
        // the in-progress flag and backs off.
        login = true;
        MyLog.i("登录成功，IM登录中...");
        TUILogin.login(context, IM_SDK_APP_ID, id, sign, new TUICallback() {
            @Override
            public void onSuccess() {
                // Flags are updated before the user id is stored and UI setup runs, so
                // setImUserMsg, which checks isLoginIm, goes ahead instead of returning.
                isLoginIm = true;
                login = false;
                SettingsConfig.userId = id;
                MyLog.i("腾讯 IM 登录成功");
                // Custom message registration and UI setup run only after a successful login, and
                // they run again on every later successful login.
                setMyMsg();
                setImUserMsg(context);

                //更新消息界面数据
                EventBus.getDefault().post(new MessageEvent("im_login_ok",""));

                // Stores false for the reply-guide key in the chat library's own chat_settings_sp
                // preferences, not the app's preferences.
                SPUtils.getInstance("chat_settings_sp").put("chat_reply_guide_show",false);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Clearing both flags lets a later loginIm call retry.
                isLoginIm = false;
                login = false;
                // Only this exact error text clears the stored token and posts a restart_app event
                // with a message; any other error is just logged.
                if (!TextUtils.isEmpty(errorMsg) && errorMsg.equals("UserSig 校验失败")) {
                    com.evvalio.oa.utils.SPUtils.putString(context, "token", "");

                    EventBus.getDefault().post(new MessageEvent("restart_app","IM签名失效，请重新登录!"));
                }
                MyLog.i("腾讯 IM 登录失败 errorCode: " + errorCode + " errorMessage:" + errorMsg);

            }
        });
    }


    /**
     * Applies the user's call profile and the chat styling and listeners; it needs a non-null
     * context and a completed login, otherwise it returns without changing anything.
     */
    public static void setImUserMsg(Context context) {
        if (context == null || !isLoginIm)
            return;


        // Name and avatar come from the app's preferences and default to empty strings when
        // absent; the result is only logged.
        TUICallKit.createInstance(context).setSelfInfo(com.evvalio.oa.utils.SPUtils.getString(context,"user_name",""), com.evvalio.oa.utils.SPUtils.getString(context,"avatar",""),
                new TUICommonDefine.Callback() {
                    @Override
                    public void onSuccess() {
                        MyLog.i("腾讯IM 设置昵称&头像 成功");
                        MyLog.i("腾讯IM 用户id:"+SettingsConfig.userId);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        MyLog.i("腾讯IM 设置昵称&头像 失败：" + errMsg);
                    }
                });
        //设置背景颜色
        TUIChatConfigClassic.setBackground(new ColorDrawable(0xFFF5F6FA));
        //设置头像大小
        TUIConfigClassic.setMessageListAvatarSize(DensityUtils.dip2px(context,40));
        //设置头像圆角
        TUIConfigClassic.setMessageListAvatarRadius(DensityUtils.dip2px(context,40));

        TUIConfigClassic.setEnableGroupGridAvatar(true);//设置是否可以用群头像

        TUIChatConfigClassic.hideItemsWhenLongPressMessage(8, 11, 10, 9, 2, 1, 7, 3);//隐藏长按菜单项

        TUIConfigClassic.setEnableMessageBubbleStyle(true); //设置背景样式
        TUIChatConfigClassic.setSendTextMessageColor(Color.parseColor("#ffffff"));
        TUIChatConfigClassic.setSendTextMessageFontSize(16);//设置字体大小
        TUIChatConfigClassic.setReceiveTextMessageColor(Color.parseColor("#262626"));
        TUIChatConfigClassic.setReceiveTextMessageFontSize(16);//设置字体大小

        TUIConfigClassic.setSendBubbleBackground(context.getResources().getDrawable(R.drawable.chat_bubble_self_bg_lively));
        TUIConfigClassic.setReceiveBubbleBackground(context.getResources().getDrawable(R.drawable.chat_bubble_other_bg_lively));

        TUIChatConfigClassic.setChatEventListener(new ChatEventListener() {

            @Override
            public boolean onUserIconClicked(View view, TUIMessageBean messageBean) {

                // Only avatars on group messages open a one-to-one chat with the sender; for other
                // messages nothing happens, yet true is returned either way.
                if(messageBean.isGroup())
                {
                    //群聊中
                    toChat(false,messageBean.getV2TIMMessage().getSender());
                }
                return true;
            }

            @Override
            public boolean onUserIconLongClicked(View view, TUIMessageBean messageBean) {
                // A long press only shows a toast with the callback's name.
                ToastUtil.toastShortMessage("onUserIconLongClicked");
                return true;
            }
        });

        TUIChatConfigClassic.setChatInputMoreDataSource(new TUIChatConfigClassic.ChatInputMoreDataSource() {
            @Override
            public List<InputMoreItem> inputBarShouldAddNewItemToMoreMenuOfInfo(ChatInfo chatInfo) {
                // The action ignores both arguments and opens ReportActivity, whichever chat it
                // was tapped in.
                InputMoreItem inputMoreItem = new InputMoreItem() {
                    @Override
                    public void onAction(String chatInfoId, int type) {
                        //举报
                        UIUtils.intentActivity(ReportActivity.class,null);
                    }
                };

                inputMoreItem.setName("举报");
                inputMoreItem.setPriority(10);
                inputMoreItem.setIconResId(R.drawable.custom);
                inputMoreItem.setActionId(3);
                // Every chat gets this same single extra item; chatInfo is not consulted.
                return Arrays.asList(inputMoreItem);
            }
        });
    }



    /**
     * Refuses to call when userIds equals the logged-in IM user id; SettingsConfig.userId is set
     * by loginIm on success.
     */
    public static void startCall(Context context, String userIds) {
        if (SettingsConfig.userId.equals(userIds))
        {
            ToastUtil.toastShortMessage("不能和自己通话");
            return;
        }
        TUICallDefine.CallParams callParams = new TUICallDefine.CallParams();
        callParams.offlinePushInfo = OfflinePushInfoConfig.createOfflinePushInfo(context);
        // Timeout and user data are the same fixed values for every call.
        callParams.timeout = 30;
        callParams.userData = "324343";


        MyLog.i("腾讯IM 通话call 2");
        // Success is ignored; on error the library's message is shown as a toast.
        TUICallKit.createInstance(context).call(userIds, mMediaType, callParams, new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    //IM单人聊天
    public static String sendTIMsg(String msg, String userId) {
        // Returns whatever the SDK send call returns right away; whether delivery succeeded is
        // only logged in the callbacks and never reported to the caller.
        return V2TIMManager.getInstance().sendC2CTextMessage(msg, userId,
                new V2TIMValueCallback<V2TIMMessage>() {
                    //发送消息回调
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) { //发送消息成功
                        MyLog.i("发送单聊文本消息成功");
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) { //发送消息失败
                        MyLog.i("发送单聊文本消息失败：" + errorCode + ";" + errorMsg);
                    }
                });
    }

    /**
     * Hashes the first signing certificate with SHA256 and formats it as uppercase hex pairs
     * joined by colons; returns null if the package or algorithm lookup fails.
     */
    public static String getHuaWeiSignatures(Context mContext) {
        try {
            @SuppressLint("PackageManagerGetSignatures") PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA256"); //签名证书的SHA256指纹
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF maps a negative byte into 0 to 255, so byte -1 gives 255 and
                // then "FF"; a single-digit result gets a leading zero, so 0x0A becomes "0A".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                // A colon follows every pair, including the last, so bytes 0x0A and 0xFF build
                // "0A:FF:".
                hexString.append(":");
            }
            String result = hexString.toString();
            // The trailing colon is dropped; the logged form adds a "SHA256:" prefix, but the
            // returned value has none, for example "0A:FF".
            String fingerprint = "SHA256:" + result.substring(0, result.length() - 1);
            MyLog.i("华为证书:" + fingerprint);

            return result.substring(0, result.length() - 1);
        } catch (NoSuchAlgorithmException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            MyLog.i("华为证书 失败" + e.getMessage());
        }
        return null;
    }

    /**
     * Maps the custom message key text_detail to ApprovalShareMessageBean and its holder; loginIm
     * calls this on each successful login.
     */
    public static void setMyMsg() {
        //注册自定义消息发送实体
        TUIChatConfigs.registerCustomMessage("text_detail", ApprovalShareMessageBean.class,
                ApprovalShareMessageHolder.class);
    }

    /**
     * Clears both flags at once, before logout completes, so loginIm can start again even if the
     * logout callback reports an error.
     */
    public static void imLoginOut() {
        isLoginIm = false;
        login = false;
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                MyLog.i("腾讯IM 登出成功");
            }

            @Override
            public void onError(int code, String desc) {
                MyLog.i("腾讯IM 登出失败, code:" + code + ", desc:" + desc);

            }
        });
    }



    //跳转聊天 单聊  群聊
    public static void toChat(boolean groupChat, String id) {
        // chatType selects group or one-to-one, and the activity is then chosen by name to match;
        // chatId is the group or user id.
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", groupChat ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", id);
        if (groupChat) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        } else {
            TUICore.startActivity("TUIC2CChatActivity", bundle);

        }
    }
}
