/*
 * Base activity that finds the device position and turns it into an address for subclasses.
 * checkLocation walks a fixed chain. First it checks location permissions, asking through a dialog
 * and remembering a refusal in the "location_permission" preference. Next it checks the system
 * location switch, sending the user to settings and resuming in onResume. Last it registers with
 * LocationUtils. Each fix is stored through SPUtils, reverse-geocoded in getLocationMsg and
 * delivered on the UI thread through the getLocationOk hook. A WebView map page can also report
 * its center through a JavaScript bridge, which falls back to an HTTP geocoder only while the
 * address field is still empty.
 */
package com.evvalio.oa.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.R;
import com.evvalio.oa.dialog.PermissionDialog;
import com.evvalio.oa.model.LngLatListModel;
import com.evvalio.oa.model.LocationModle;
import com.evvalio.oa.model.SelMapAddrResult;
import com.evvalio.oa.utils.LocationUtils;
import com.evvalio.oa.utils.MyLog;
import com.evvalio.oa.utils.PermissionUtils;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.ToastUtil;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseGpsLocationActivity extends BaseActivity {
    /**
     * Request code matched in onRequestPermissionsResult; this class ignores results for any other
     * code.
     */
    private final int LOCATION_PERMISSION_REQUEST = 1238;        // gps定位
    /**
     * When true, every location change also runs the full geocoding in getLocationMsg; otherwise a
     * change only updates the stored coordinates and calls getLocationChangeMsg.
     */
    protected boolean getLocationChangedMsg = false;      // 是否需要在定位变化时回调 getLocationMsg
    /**
     * onRequestPermissionsResult reads these by position, index 0 as coarse and index 1 as fine,
     * so the order matters.
     */
    private String[] permissionsLocation = new String[]{    // 定位需要的权限
            Manifest.permission.ACCESS_COARSE_LOCATION,//位置权限
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Last geocoder reply parsed by showCurrenrAddr.
     */
    private SelMapAddrResult currentAddrResult;
    /**
     * Set on the UI thread from the GPS result (feature name, else full address) or from the
     * geocoder reply; once it is non-empty, showCurrenrAddr makes no more requests.
     */
    private String address;
    /**
     * Set when the user is sent to location settings, so onResume knows to start registration on
     * return.
     */
    protected boolean jumpGps = false;
    /**
     * Replaced in onPageFinished by the saved map center or the fixed default, in "lng,lat" form.
     */
    private String lngLat = "116.48016,39.93136";         // 地图初始化中心点
    /**
     * JSON of the map center handed to the page's onLoad function.
     */
    private String jsonCenterLngLat;
    /**
     * Must be set through checkLocation(WebView) or setWebView before initWebView runs, because
     * initWebView dereferences it.
     */
    private WebView webView;

    /**
     * Stores the map WebView, then runs the same permission and location chain as checkLocation().
     */
    public void checkLocation(WebView webView) {
        this.webView = webView;
        checkLocation();
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * Step one of the chain. Example: on first run with nothing granted, the preference defaults
     * to true, so the dialog path is taken. If the user cancels, the flag becomes false and later
     * calls only show the manual-settings message. This lasts until a call finds every permission
     * granted and resets the flag to true.
     */
    protected void checkLocation() {
        // A non-empty result sends control to the request path, and its entries are exactly what
        // the dialog later requests.
        List<String> permissions = PermissionUtils.checkMorePermissions(this, permissionsLocation);        // 第一步 检查定位权限
        if (permissions.size() > 0) {
            // When PermissionUtils reports a refusal, return silently, with no message and no
            // dialog.
            if (PermissionUtils.isRefusePermission(this, permissionsLocation)) {
                return;
            }
            if (!SPUtils.getBoolean("location_permission", true)) {
                showMessage("权限被拒绝,请手动在手机设置中打开");
                return;
            }
            PermissionDialog mPermissionDialog = new PermissionDialog(BaseGpsLocationActivity.this);
            mPermissionDialog.setTitle(getResources().getString(R.string.permisson_title_location));
            mPermissionDialog.setContent(getResources().getString(R.string.permisson_content_location));
            mPermissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                @Override
                public void OnOkItemClick() {
                    // Requests only the permissions returned by the check; the answer arrives in
                    // onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST.
                    ActivityCompat.requestPermissions(BaseGpsLocationActivity.this, permissions.toArray(new String[permissions.size()]), LOCATION_PERMISSION_REQUEST);
                }

                @Override
                public void OnCancelItemClick() {
                    // Remembering the refusal makes the next checkLocation show a message instead
                    // of this dialog.
                    SPUtils.putBoolean("location_permission", false);
                    ToastUtil.getInstance(BaseGpsLocationActivity.this, getResources().getString(R.string.permisson_no_location)).show();
                }
            });
        } else {            // 第二步 检查GPS是否打开
            SPUtils.putBoolean("location_permission", true);
            getLocation();  //开始定位
        }
    }

    /**
     * Re-reads both permissions with checkSelfPermission instead of using grantResults. Location
     * starts only when coarse and fine are both granted; a partial grant counts as a refusal and
     * clears the preference flag.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST) {       //定位权限申请被点击
            int checkCallPhonePermission = ActivityCompat.checkSelfPermission(this, permissionsLocation[0]);
            int checkCallPhonePermission1 = ActivityCompat.checkSelfPermission(this, permissionsLocation[1]);
            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED && checkCallPhonePermission1 == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else {  //权限拒绝
                showMessage("权限被拒绝");
                SPUtils.putBoolean("location_permission", false);
            }
        }
    }

    /**
     * Step two: confirms the activity is alive and fine permission is held, then either starts
     * registration or opens location settings.
     */
    private void getLocation() {
        if (isFinishing()) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(BaseGpsLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            MyLog.i("没有定位权限");
            return;
        }
        boolean locationEnabled = LocationUtils.isLocationEnabled();   //判断GPS是否打开
        if (!locationEnabled) {
            showMessage("请先打开定位服务");
            // The flag must be set before leaving for settings, since onResume uses it to continue
            // once the user comes back.
            jumpGps = true;
            LocationUtils.openGpsSettings();   //跳到开启GPS的页面
        } else {
            registerLocation();
        }
    }


    /**
     * Continues after the settings detour. Clearing jumpGps first stops later resumes from
     * registering again. If fine permission is missing, the flag stays set and is checked again on
     * the next resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (jumpGps) {
            if (ActivityCompat.checkSelfPermission(BaseGpsLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                jumpGps = false;
                registerLocation();
            }
        }
    }

    /**
     * Step three: registers a listener with LocationUtils, passing 2000 and 1. The last known
     * location always goes to getLocationMsg, while a change goes there only when
     * getLocationChangedMsg is true.
     */
    private void registerLocation() {         // 第三步 开始定位
        MyLog.i("开始gps去定位");
        LocationUtils.register(2000, 1, new LocationUtils.OnLocationChangeListener() {
            // 获取到定位信息，在这里去经纬度转换
            @Override
            public void getLastKnownLocation(Location location) {
                MyLog.i("获取到定位：");
                getLocationMsg(location);
            }

            @Override
            public void onLocationChanged(Location location) {
                MyLog.i("定位发生变化：");         // 定位变化时才执行回调
                // Coordinates are saved and the subclass notified only for a non-null fix while
                // the activity is alive.
                if (location != null && !isFinishing()) {
                    SPUtils.put("latitude", location.getLatitude());       // 保存当前定位信息
                    SPUtils.put("longitude", location.getLongitude());
                    getLocationChangeMsg(location);        // 定位变化时通知子类
                }

                // Passed on even when location is null, since getLocationMsg does its own null
                // check.
                if (getLocationChangedMsg) {
                    getLocationMsg(location);
                }


            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                MyLog.i("定位发生变化 onStatusChanged（）：");
            }
        });
    }


    /**
     * Reverse-geocodes a fix with LocationUtils.getAddress, builds a LocationModle, saves it and
     * hands it to getLocationOk on the UI thread. Nothing is delivered when the fix is null, the
     * activity is finishing or no Address comes back.
     */
    private void getLocationMsg(Location location) {
        if (location != null && !isFinishing()) {
            SPUtils.put("latitude", location.getLatitude());         // 保存当前定位信息
            SPUtils.put("longitude", location.getLongitude());

            Address addressS = LocationUtils.getAddress(location.getLatitude(), location.getLongitude());   // 通过经纬度获取地址信息

            if (addressS != null) {
                String adminArea = addressS.getAdminArea();     // 省级
                String locality = addressS.getLocality();       // 市级
                // Missing lower-level parts become empty strings so they can be joined and used in
                // replace; adminArea and locality keep their raw values.
                String subAdminArea = TextUtils.isEmpty(addressS.getSubAdminArea()) ? "" : addressS.getSubAdminArea();      // 区级
                String featureName = TextUtils.isEmpty(addressS.getFeatureName()) ? "" : addressS.getFeatureName();     // 地址
                String subthoroughfare = TextUtils.isEmpty(addressS.getSubThoroughfare()) ? "" : addressS.getSubThoroughfare();      // 门牌
                String mCountryCode = TextUtils.isEmpty(addressS.getCountryCode()) ? "" : addressS.getCountryCode();
                String mPostalCode = TextUtils.isEmpty(addressS.getPostalCode()) ? "" : addressS.getPostalCode();
                // A local that hides the address field; after the loop it holds the last address
                // line, which may be null.
                String address = "";
                for (int i = 0; i <= addressS.getMaxAddressLineIndex(); i++) {
                    MyLog.i("===========");
                    address = addressS.getAddressLine(i);
                    if (address == null) {
                        MyLog.i("// null  //");
                    } else {
                        MyLog.i("// " + address + " //");
                    }
                    MyLog.i("===========");
                }

                String mDistrictName = "";
                // Derives the district by stripping known parts from the last address line.
                // Example: take "甲省乙市丙区丁路8号" with admin area "甲省", locality "乙市", feature "丁路" and
                // number "8号". Stripping them in turn leaves "丙区". An empty feature name forces
                // the result back to empty.
                if (!TextUtils.isEmpty(address) && address.contains("区")) {
                    mDistrictName = address.replace(TextUtils.isEmpty(adminArea) ? "" : adminArea, "").replace(TextUtils.isEmpty(locality) ? "" : locality, "");
                    if (!TextUtils.isEmpty(featureName)) {
                        mDistrictName = mDistrictName.replace(featureName, "");
                    } else {
                        mDistrictName = "";
                    }
                    if (!TextUtils.isEmpty(subthoroughfare)) {
                        mDistrictName = mDistrictName.replace(subthoroughfare, "");
                    }
                }
                MyLog.i("区域名称：" + mDistrictName);

                MyLog.i("编码 mCountryCode：" + mCountryCode);
                MyLog.i("编码 mPostalCode：" + mPostalCode);

                MyLog.i("打印位置信息 addressS：" + addressS);
                MyLog.i("打印位置信息 adminArea：" + adminArea);
                MyLog.i("打印位置信息 locality：" + locality);
                MyLog.i("打印位置信息 subAdminArea：" + subAdminArea);
                MyLog.i("打印位置信息 featureName：" + featureName);
                MyLog.i("打印位置信息 subthoroughfare：" + subthoroughfare);


                // Falls back to joining the components when no address line was found.
                if (TextUtils.isEmpty(address)) address = adminArea + locality + subAdminArea + featureName + subthoroughfare;
                if (!address.contains("省") || address.contains("市")) {
                    if (addressS != null && !TextUtils.isEmpty(addressS.getAddressLine(0))) {
                        address = addressS.getAddressLine(0);
                    }
                    if (addressS != null && !TextUtils.isEmpty(addressS.getAddressLine(1))) {
                        address += addressS.getAddressLine(1);
                    }
                }

                LocationModle modle = new LocationModle(location.getLatitude(), location.getLongitude(), adminArea, locality, mDistrictName, featureName, address);     // 位置信息
                SPUtils.saveLocationMsg(modle);       // 保存当前位置信息

                // runOnUiThread posts the field update and the hook call to the UI thread,
                // whichever thread delivered the fix.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Prefers the feature name; this non-empty value also stops later
                        // showCurrenrAddr requests.
                        BaseGpsLocationActivity.this.address = TextUtils.isEmpty(modle.getFeatureName()) ? modle.getAddress() : modle.getFeatureName();
                        getLocationOk(modle);
                    }
                });
            }
        }
    }

    /**
     * Subclass hook for every non-null location change; empty here.
     */
    protected void getLocationChangeMsg(Location location) {

    }

    /**
     * Subclass hook, called on the UI thread with either a full model from GPS geocoding or one
     * built from only the geocoder address string.
     */
    protected void getLocationOk(LocationModle modle) {

    }

    /**
     * Unregisters the LocationUtils listener only when coarse location permission is held.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ActivityCompat.checkSelfPermission(BaseGpsLocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationUtils.unregister();
    }


    /**
     * 初始化WebView
     */
    @SuppressWarnings("deprecation")
    private void initWebView() {
        // Sets up the map page: JavaScript and DOM storage on, file access for the asset page,
        // built-in zoom with hidden controls, and the page fitted to the screen width.
        WebSettings websetting = webView.getSettings();
        websetting.setJavaScriptCanOpenWindowsAutomatically(true);
        websetting.setUseWideViewPort(true);
        websetting.setLoadWithOverviewMode(true);
        websetting.setDisplayZoomControls(false);
        websetting.setJavaScriptEnabled(true);
        websetting.setAllowFileAccess(true);
        websetting.setBuiltInZoomControls(true);
        websetting.setSupportZoom(true);
        websetting.setDomStorageEnabled(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Default zoom follows screen density: 120 gives CLOSE; 160 and any unlisted density give
        // MEDIUM; 213, 240 and 320 give FAR.
        if (metrics.densityDpi == 240) {
            websetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (metrics.densityDpi == 160) {
            //中等像素密度－中等分辨率
            websetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (metrics.densityDpi == 120) {
            // 低像素密度
            websetting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (metrics.densityDpi == 320) {
            //超高像素密度－超高分辨率
            websetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (metrics.densityDpi == 213) {
            websetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            websetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW; the method exists only from API 21, hence
        // the guard.
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以上开启混合模式加载
            websetting.setMixedContentMode(0);
        }
        webView.setWebChromeClient(new WebChromeClient());
        websetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // On each page load the map is centered on the saved center or the fixed default,
                // and Gson's JSON for it is passed inside single quotes to the page's onLoad.
                LngLatListModel locationMapCenter = SPUtils.getLocationMapCenter();       // 上次打开定位的经纬度
                if (locationMapCenter != null) {
                    lngLat = locationMapCenter.getCenterLng() + "," + locationMapCenter.getCenterLat();
                    RDZLog.i("WebView 页面加载完成 经纬度：" + lngLat);
                    jsonCenterLngLat = new Gson().toJson(locationMapCenter, LngLatListModel.class);
                } else {
                    lngLat = "115.860779,28.691168";
                    RDZLog.i("WebView 页面加载完成 经纬度：" + lngLat);
                    locationMapCenter = new LngLatListModel("115.860779", "28.691168");        // 默认中心点
                    jsonCenterLngLat = new Gson().toJson(locationMapCenter, LngLatListModel.class);
                }
                RDZLog.i("WebView 页面加载完成 上传字符串：" + jsonCenterLngLat);
                webView.loadUrl("javascript:onLoad('" + jsonCenterLngLat + "')");
            }
        });
        // Registers the bridge under the name "android" before the page loads, so the page's
        // script can call android.getLocation.
        webView.addJavascriptInterface(new JsInteration(), "android");
        webView.loadUrl("file:///android_asset/selMapAddr.html");
    }

    //供js调用的方法需要添加该注解
    public class JsInteration {
        /**
         * Called by the page with the map center as strings; isClick is false, so network failures
         * show no message.
         */
        @JavascriptInterface
        public void getLocation(String centerLng, String centerLat) {
            showCurrenrAddr(centerLng, centerLat, false);
        }
    }

    /**
     * 通过经纬度获取当前地址
     *
     * @param centerLng
     * @param centerLat
     */
    public void showCurrenrAddr(String centerLng, String centerLat, final boolean isClick) {
        // Returns at once while an address is known, so only the first usable reply is applied.
        // Example: a GPS fix with feature name "X" sets address, and later map-center calls make
        // no request. The coordinates are joined into the query string as given.
        if (!TextUtils.isEmpty(address)) return;        // 如果已经有地址，就不请求
        String url = "http://api.tianditu.gov.cn/geocoder?postStr={'lon':" + centerLng + ",'lat':" + centerLat + ",'ver':1}&type=geocode&tk=" + "YOUR_TIANDITU_KEY";
        RDZLog.i("请求地址:" + url);
        // Builds a new client for each call, with 15-second connect and read timeouts; enqueue
        // runs the request asynchronously on OkHttp's threads.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().get().url(url).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a user-triggered request reports the failure and hides the progress
                        // dialog.
                        if (isClick) {
                            showMessage("请求失败，请重试");
                            hideProgressDialog();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Closes the response and stops when the activity is finishing.
                if (isFinishing() || response == null) {
                    if (response != null) {
                        response.close();
                    }
                    return;
                }
                // The body is read here on the network thread; only parsing and callbacks run on
                // the UI thread.
                final String responseStr = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            RDZLog.i("请求数据：" + responseStr);
                            currentAddrResult = new Gson().fromJson(responseStr, new TypeToken<SelMapAddrResult>() {
                            }.getType());
                            // A reply is used only when status is "0", the info field is empty and
                            // no address arrived in the meantime. A null result or component
                            // throws, and the catch below handles it.
                            if (currentAddrResult != null && !TextUtils.isEmpty(currentAddrResult.getStatus()) && currentAddrResult.getStatus().equals("0") && TextUtils.isEmpty(currentAddrResult.getResult().getAddressComponent().getInfo()) && TextUtils.isEmpty(address)) {
                                // 接口返回正常且尚无地址时，取当前地址
                                address = currentAddrResult.getResult().getAddressComponent().getAddress();
                                // Builds a model holding only the address and passes it to the
                                // same getLocationOk hook as the GPS path.
                                LocationModle modle = new LocationModle(address);
                                getLocationOk(modle);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            RDZLog.i("解析错误：" + e.getMessage());
                        }
                    }
                });
            }
        });
    }

}
