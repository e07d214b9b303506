/*
 * Launch screen that holds back third-party SDK start-up until privacy consent, then routes to the
 * login or main screen. While the stored consent flag is false, onCreate builds the privacy
 * dialog. Cancelling closes the activity; accepting stores the flag, starts the SDKs through the
 * application and continues. With consent already stored it continues at once. toNext waits 100
 * ms, opens LoginActivity when no token is saved and otherwise MainActivity with a login type
 * taken from the saved rule, then finishes.
 */
package com.evvalio.oa;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.oa.activity.LoginActivity;
import com.evvalio.oa.activity.MainActivity;
import com.evvalio.oa.dialog.PrivacyDialog;
import com.evvalio.oa.utils.AppCache;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.utils.UmInitUtils;
import com.tencent.qcloud.tuikit.tuichat.bean.AppStatusManager;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

/**
 * 开屏
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 1)
                .init();
        boolean isUserCheck = SPUtils.getBoolean("isUserCheck", false);
        if (!isUserCheck) {//用户还没有同意
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.setOnCancelClickListener(new PrivacyDialog.OnCancelClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
            privacyDialog.setOnCheckClickListener(new PrivacyDialog.OnCheckClickListener() {
                @Override
                public void onClick() {
                    // Stored before the SDKs start, so on later launches the application's
                    // onCreate starts them itself and the dialog branch is skipped.
                    SPUtils.putBoolean("isUserCheck", true);
                    BaseApplication.getInstance().initOtherSdk();
                    toNext();
                }
            });
        } else {
            toNext();
        }
    }


    /**
     * Registers for push, keeping a returned device token both in preferences under push_id and in
     * AppCache; a failure is only logged.
     */
    private void initPush() {
        UmInitUtils.initPush(getApplicationContext());
        //消息推送注册
        PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                RDZLog.i("初始化友盟推送注册成功：deviceToken：-------->  " + deviceToken);
                SPUtils.put("push_id", deviceToken);
                AppCache.setDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                RDZLog.i("初始化友盟推送注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
    }

    private void toNext() {
        // Uses the calling thread's looper; toNext runs from onCreate or a dialog click, so that
        // is the main thread.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                // Skips navigation when the activity is already finishing after the 100 ms delay.
                if (!isFinishing()) {
                    AppStatusManager.getInstance().setAppStatus(1);
                    // A missing or empty token means there is no saved session.
                    if (TextUtils.isEmpty(SPUtils.getString(SplashActivity.this, "token", ""))) {
                        UIUtils.intentActivity(LoginActivity.class, null, SplashActivity.this);
                    } else {
                        // A missing rule defaults to "2", which gives login_type "1"; any other
                        // value gives login_type "2". Both branches open MainActivity.
                        String rule = SPUtils.getString(SplashActivity.this, "rule", "2");
                        if (rule.equals("2")) {
                            SPUtils.putString(SplashActivity.this, "login_type", "1");
                            UIUtils.intentActivity(MainActivity.class, null, SplashActivity.this);
                        } else {
                            SPUtils.putString(SplashActivity.this, "login_type", "2");
                            UIUtils.intentActivity(MainActivity.class, null, SplashActivity.this);
                        }
                    }
                    // Removes the splash from the back stack, so Back does not return to it.
                    finish();
                }
            }
        }, 100);
    }

}
