/*
 * Starts BadgeIntentService with the count in the "badgeCount" extra, so the service has to read
 * that exact key.
 */
package com.evvalio.oa.utils;

import android.content.Context;
import android.content.Intent;

import com.evvalio.oa.BadgeIntentService;

/**
 * 桌面角标：把未读总数交给 BadgeIntentService，由它发出带角标数的通知。
 */
public class BadgerManger {

    public static void addBadgerNum(Context context, int badgeCount) {
        context.startService(new Intent(context, BadgeIntentService.class).putExtra("badgeCount", badgeCount));
    }
}
