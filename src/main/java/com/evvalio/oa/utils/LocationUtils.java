/*
 * Wraps the system LocationManager in static state. register picks the best enabled provider for
 * fine accuracy at low power, subscribes one shared MyLocationListener and reports the last known
 * fix. MyLocationListener forwards updates and status changes to whichever mListener is current at
 * the time. unregister removes the subscription and clears all three fields, after which register
 * can run again from scratch.
 */
package com.evvalio.oa.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.evvalio.oa.BaseApplication;

import java.util.List;
import java.util.Locale;

/**
 * 系统定位：一次只登记一个监听（再次 register 会替换前一个）
 */
public class LocationUtils {
    /**
     * Set before the provider lookup, so a register that fails on a missing provider has still
     * replaced the earlier listener.
     */
    private static OnLocationChangeListener mListener;
    /**
     * Created once and reused across register calls until unregister clears it; the system
     * identifies the subscription by this object.
     */
    private static MyLocationListener myLocationListener;
    private static LocationManager mLocationManager;

    private static Context context() {
        return BaseApplication.getInstance();
    }

    private static LocationManager manager() {
        return (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * GPS 或网络定位是否开启
     */
    public static boolean isLocationEnabled() {
        LocationManager lm = manager();
        // Either GPS or network being on counts; other providers are not checked here.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * 打开系统定位设置页
     */
    public static void openGpsSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK lets startActivity work when context() is not an Activity.
        context().startActivity(intent);
    }

    /**
     * 开始定位：按 minTime 毫秒 / minDistance 米回调位置变化，登记后先回调上次已知位置（有的话）。
     * 没有可用的定位方式时返回 false。需要已有定位权限。
     */
    @SuppressLint("MissingPermission")
    public static boolean register(long minTime, long minDistance, OnLocationChangeListener listener) {
        if (listener == null) {
            return false;
        }
        mLocationManager = manager();
        if (mLocationManager == null) {
            return false;
        }
        mListener = listener;
        // With enabledOnly set to true, only switched-on providers are considered, and the result
        // is null when none is available.
        String provider = mLocationManager.getBestProvider(getCriteria(), true);
        if (provider == null) {
            MyLog.i("无可用的定位方式");
            return false;
        }
        // Passing the same listener object to requestLocationUpdates again replaces its earlier
        // request instead of adding a second one.
        if (myLocationListener == null) {
            myLocationListener = new MyLocationListener();
        }
        // This overload delivers callbacks on the calling thread's Looper, so register has to run
        // on a Looper thread such as the main thread. minDistance is widened to the float of
        // metres the call expects.
        mLocationManager.requestLocationUpdates(provider, minTime, minDistance, myLocationListener);
        // 最后回调：监听者可能在回调里就 unregister
        Location location = mLocationManager.getLastKnownLocation(provider);
        if (location != null) {
            // The cached fix can be of any age. It is delivered once, on the calling thread,
            // before register returns.
            listener.getLastKnownLocation(location);
        }
        return true;
    }

    /**
     * 停止定位
     */
    public static void unregister() {
        // When nothing was registered this only resets fields; a second call finds them already
        // null.
        if (mLocationManager != null && myLocationListener != null) {
            mLocationManager.removeUpdates(myLocationListener);
        }
        myLocationListener = null;
        mListener = null;
        mLocationManager = null;
    }

    /**
     * 经纬度转地址（系统 Geocoder），失败时为 null
     */
    public static Address getAddress(double latitude, double longitude) {
        try {
            // The lookup blocks on disk or network, so it should run off the main thread. An
            // IOException, or an IllegalArgumentException for out-of-range coordinates, is logged
            // and gives null.
            List<Address> addresses = new Geocoder(context(), Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0);
            }
        } catch (Exception e) {
            MyLog.i("getAddress error=" + e.getMessage());
        }
        return null;
    }

    /**
     * Asks for fine accuracy at low power with no cost, speed, bearing or altitude needs;
     * getBestProvider loosens these criteria when no provider meets them exactly.
     */
    private static Criteria getCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(false);
        criteria.setBearingRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    private static class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // Reads the static mListener when each update arrives, so after unregister updates go
            // nowhere, and after a new register they go to the new listener.
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (mListener != null) {
                // Status changes are forwarded, but enable and disable events below are not passed
                // on.
                mListener.onStatusChanged(provider, status, extras);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    /**
     * Callers receive the cached fix once per register, then ongoing updates until unregister.
     */
    public interface OnLocationChangeListener {
        /**
         * 上次已知的位置
         */
        void getLastKnownLocation(Location location);

        /**
         * 位置变化
         */
        void onLocationChanged(Location location);

        /**
         * Forwarded provider status; Android 10 and later no longer deliver this callback.
         */
        void onStatusChanged(String provider, int status, Bundle extras);
    }
}
