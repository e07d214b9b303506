/*
 * Turns every broadcast it receives into a NetWorkChangeEvent on the default EventBus, carrying
 * whether NetUtil currently sees a WiFi connection.
 */
package com.evvalio.oa.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvalio.oa.event.NetWorkChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络/WiFi 变化时发出 NetWorkChangeEvent("network_change", 是否连着 WiFi)
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A disconnected state and a mobile connection both give false.
        boolean isWifi = NetUtil.getNetWorkState(context) == NetUtil.NETWORK_WIFI;
        EventBus.getDefault().post(new NetWorkChangeEvent("network_change", isWifi));
    }
}
