/*
 * Starts the Tencent X5 web engine for the app and records in isX5 whether its core loaded. isX5
 * stays false until onViewInitFinished runs. The three ID-access switches are set before
 * initX5Environment so they apply from the start.
 */
package com.evvalio.oa.utils;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

public class X5WebViewUtil {
    public static boolean isX5;

    public static void init(Application application) {
        com.tencent.smtt.sdk.QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean loaded) {
                // x5內核初始化完成的回调，记录x5内核是否加载成功
                isX5 = loaded;
            }
        };
        QbSdk.canGetDeviceId(false);
        QbSdk.canGetSubscriberId(false);
        QbSdk.canGetAndroidId(false);
        QbSdk.initX5Environment(application, cb);
    }

}
