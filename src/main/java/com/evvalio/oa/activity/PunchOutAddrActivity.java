/*
 * Lets the user clock in, clock out or record a field clock from their current position. onCreate
 * injects and attaches the presenter, then checks location permission; a granted fix is
 * reverse-geocoded into the address shown on screen, and then the local map page is loaded into
 * the WebView and centred through JavaScript. The photo taken is uploaded first, and its returned
 * URL is what commit sends, together with the address, the remark and, for regular clocks, an SSID
 * from an allowed list. A self-rescheduling runnable refreshes the commit label with the current
 * time every second until onDestroy removes it.
 */
package com.evvalio.oa.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.base.BaseChooseImgPermissionActivity;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.dialog.PermissionDialog;
import com.evvalio.oa.http.Constant;
import com.evvalio.oa.http.OkHttp3Util;
import com.evvalio.oa.model.AttendanceResult;
import com.evvalio.oa.model.AttendanceStatResult;
import com.evvalio.oa.model.FileUploadModle;
import com.evvalio.oa.model.LngLatListModel;
import com.evvalio.oa.model.LocationModle;
import com.evvalio.oa.model.SelMapAddrResult;
import com.evvalio.oa.presenter.AttendancePresenter;
import com.evvalio.oa.pview.AttendanceView;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.utils.LocationUtils;
import com.evvalio.oa.utils.MyLog;
import com.evvalio.oa.utils.NetUtil;
import com.evvalio.oa.utils.PermissionUtils;
import com.evvalio.oa.utils.RDZLog;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.TakePhotoUtil;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.RoundImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/******
 * 选择位置打卡
 */
public class PunchOutAddrActivity extends BaseChooseImgPermissionActivity implements AttendanceView {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rlCurrent)
    RelativeLayout rlCurrent;
    @BindView(R.id.llMap)
    LinearLayout llMap;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.btmInc)
    View btmInc;
    @BindView(R.id.img_head)
    RoundImageView img_head;
    @BindView(R.id.iv_delete_head)
    ImageView iv_delete_head;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.img_head_bg)
    RoundImageView img_head_bg;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;


    /**
     * 用于 MVP 框架 框口初始化
     */
    @Inject
    AttendancePresenter mPresenter;

    /**
     * Set by getLocationOk or by the geocoder response; commit refuses to submit while it is
     * empty, and showCurrenrAddr skips its request once it is filled.
     */
    private String address;
    //定位权限
    private final int LOCATION_PERMISSION_REQUEST = 1266;
    //定位的权限
    private String[] permissionsLocation = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Last fix saved by SPUtils, read once in onCreate only to seed lngLat.
     */
    private LocationModle locationModle;
    /**
     * Raised when the user is sent to the system location settings, so that onResume registers the
     * listener after they return.
     */
    private boolean jumpGps = false;
    /**
     * The default is overwritten in onCreate from the saved fix, and again in onPageFinished from
     * the saved map centre.
     */
    private String lngLat = "116.48016,39.93136";
    /**
     * JSON of the saved map centre; it stays null until the page finishes loading, so the recentre
     * button does nothing before then.
     */
    private String jsonCenterLngLat;
    /**
     * Intent extra; 1 selects the on-duty label and anything else the off-duty label, and it is
     * only consulted when clickType is 1.
     */
    private int clockType;
    private int clickType; //1：常规打卡 其他：外勤打卡
    /**
     * Remote URL returned by the upload, not the local file path; the delete button resets it to
     * null.
     */
    private String image;
    /**
     * Refreshed by isCanWifiClock on each regular-clock commit, just before it is passed to the
     * presenter.
     */
    private String wifi_name;
    boolean connectWifi;    //是否链接wifi
    /**
     * Allowed SSIDs from the intent; may be null, in which case a regular clock can never pass the
     * Wi-Fi check.
     */
    private List<String> wifi_list;
    private SelMapAddrResult currentAddrResult;
    /**
     * Ensures repeated location fixes update the address text without reloading the map page.
     */
    private boolean isInitWebView = false;

    // Handler 处理器对象
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only message 3, posted by update_thread, is handled; the isFinishing check keeps it
            // from writing to views of a closing screen.
            if (msg.what == 3){
                if (isFinishing()){
                    return;
                }
                long sysTime = System.currentTimeMillis();
                Date date = new Date(sysTime);
                // A 24-hour pattern, so a tick at 9:05:07 with clickType 1 and clockType 1 shows
                // "09:05:07 上班打卡".
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                String timeStr = sdf.format(date);
                if (clickType == 1){
                    if (clockType == 1){
                        tv_commit.setText(timeStr+" 上班打卡");
                    }else{
                        tv_commit.setText(timeStr+" 下班打卡");
                    }
                }else{
                    tv_commit.setText(timeStr+" 外勤打卡");
                }
            }
        }
    };

    // 定时器
    Runnable update_thread = new Runnable() {
        // Sends one tick and reschedules itself 1000 ms later, forming a loop that only
        // removeCallbacks in onDestroy stops.
        public void run() {
            Message message= new Message();
            message.what=3;
            handler.sendMessage(message);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_out);

        // The component must exist before inject, and inject must run before attachView, or
        // mPresenter would still be null.
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);

        //依附 View 视图对象
        mPresenter.attachView(this);

        // Seeds lngLat from the cached fix when one exists; otherwise the hard-coded default
        // stays.
        locationModle = SPUtils.getSaveLocationMsg();
        if (locationModle != null){
            lngLat = locationModle.getLongitude() + "," + locationModle.getLatitude();
        }
        // Missing extras default to 0, which is treated as a field clock because only 1 means
        // regular.
        clickType = getIntent().getIntExtra("clickType",0);
        clockType = getIntent().getIntExtra("clockType",0);
        wifi_list = getIntent().getStringArrayListExtra("wifi_list");

        if (clickType == 1){
            if (clockType == 1){
                tv_page_name.setText("上班打卡");
            }else{
                tv_page_name.setText("下班打卡");
            }
        }else{
            tv_page_name.setText("外勤打卡");
        }

        // 回到地图中心点
        rlCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // jsonCenterLngLat is only set in onPageFinished, so taps before the page loads
                // are ignored.
                if (!TextUtils.isEmpty(jsonCenterLngLat)) {
                    // Passes the centre JSON, wrapped in single quotes, to the page's reLoad
                    // function.
                    webView.loadUrl("javascript:reLoad('" + jsonCenterLngLat + "')");
                }
            }
        });

        //检查定位权限
        checkLocation();
        // 启动定时器计时器 - handler
        handler.postDelayed(update_thread, 1000);
    }

    /**
     * Opens the camera through TakePhotoUtil; the image picked there is handled by
     * onActivityResult, which starts the upload.
     */
    @Override
    protected void openCamera(){
        //选择图片
        TakePhotoUtil.openCamera(this,1,false,null);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a picker result, only the first item's compressed path is uploaded; an empty or null
        // list does nothing.
        if (resultCode == RESULT_OK && requestCode == TakePhotoUtil.REQUEST_ADD) {//获取图片
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            if (mSelectList != null && mSelectList.size() > 0) {
                upateUserHeader(mSelectList.get(0).getCompressPath());
            }
        }
        // For a crop result, a missing intent or output Uri ends silently; otherwise the cropped
        // file path is uploaded.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) { //裁切图片
            if (data == null) return;
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri == null) return;
            upateUserHeader(resultUri.getPath());
        }
    }

    @OnClick({R.id.img_head_bg, R.id.img_head, R.id.iv_delete_head, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                // Wraps the current image URL in a one-item list so SeeImageActivity opens it at
                // position 0.
                List<String> image_urls = new ArrayList<>();
                image_urls.add(image);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", (ArrayList<String>) image_urls);
                bundle.putInt("position", 0);
                UIUtils.intentActivity(SeeImageActivity.class, bundle);
                break;
            case R.id.img_head_bg://拍照
                clickSingCamera2("用于打卡时上传现场照片。为实现上述功能，将收集您在上述场景中的图片。");
                break;
            case R.id.iv_delete_head:
                // Clearing image restores the placeholder and makes the next commit stop at the
                // photo check.
                image = null;
                img_head.setVisibility(View.GONE);
                img_head_bg.setVisibility(View.VISIBLE);
                iv_delete_head.setVisibility(View.GONE);
                break;
            case R.id.tv_commit:
                // The checks run in order (address, photo, remark, then Wi-Fi only for regular
                // clocks), and the first failure shows its message and stops.
                if (TextUtils.isEmpty(address)){
                    showMessage("获取位置信息失败");
                    return;
                }
                if (TextUtils.isEmpty(image)){
                    showMessage("请上传图片");
                    return;
                }
                if (TextUtils.isEmpty(et_remark.getText().toString().trim())){
                    showMessage("请输入备注");
                    return;
                }
                if (clickType == 1 && !isCanWifiClock()){
                    showMessage("请连接正确WIFI");
                    return;
                }
                // isCanWifiClock has just refreshed wifi_name; for a field clock null is passed in
                // both Wi-Fi positions, and the remark is sent trimmed.
                mPresenter.attendanceClock(this, address, image, et_remark.getText().toString().trim(), clickType == 1 ? wifi_name : null, clickType == 1 ? wifi_name : null);
                break;
        }
    }

    // 获取当前 wifi 是否可以打卡
    public boolean isCanWifiClock(){

        // NetUtil state 1 is treated as a Wi-Fi connection, and every other state counts as no
        // Wi-Fi.
        int wifiState = NetUtil.getNetWorkState(this);
        if (wifiState == 1) {
            //wifi连接
            connectWifi = true;
        } else {
            //无连接或者数据连接
            connectWifi = false;
        }

        //获取当前连接wifi名称
        wifi_name = NetUtil.getSSID(this);

         // 循环判断打卡地址
        if (connectWifi){
            // Needs a non-empty list and a known SSID; matching is exact, so wifi_list ["A","B"]
            // with SSID "B" returns true, while "b" returns false.
            if (wifi_list != null && wifi_list.size() > 0 && !TextUtils.isEmpty(wifi_name)){
                boolean canClock = false;
                for (int j = 0; j < wifi_list.size(); j++) {
                    if (wifi_name.equals(wifi_list.get(j))){
                        canClock = true;
                    }
                }
                if (canClock){
                    return true;
                }
            }
        }
        // Reached with no Wi-Fi, an empty list, a missing SSID or no match.
        return false;

    }

    // 上传图片
    public void upateUserHeader(String path){
        // Uploads the single file at path; the URL that comes back becomes image and is shown in
        // img_head.
        RDZLog.i("开始上传图片："+path);
        List<File> files = new ArrayList<File>();
        files.add(new File(path));
        // The progress dialog is hidden in the callback on every branch.
        showProgressDialog();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("", "");
        String url = Constant.BASEURL + "common/qiniu/upload_multiple";
        OkHttp3Util.upLoadFiles(1, url, params, "", files, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int code, String result) {
                RDZLog.i("返回url:" + url);
                RDZLog.i("返回response:" + result);
                hideProgressDialog();
                // HTTP 200 alone is not success: the parsed body must carry code 1, and then the
                // first entry's all_path_url is taken.
                if (code == 200) {
                    Gson gson = new Gson();
                    FileUploadModle fileUploadModle = gson.fromJson(result, new TypeToken<FileUploadModle>() {
                    }.getType());
                    if (fileUploadModle.getCode() == 1) {
                        image = fileUploadModle.getData().get(0).getAll_path_url();
                        img_head.setVisibility(View.VISIBLE);
                        iv_delete_head.setVisibility(View.VISIBLE);
                        // The preview loads the remote URL, with R.mipmap.photo as the
                        // placeholder.
                        GlideDisplay.display(PunchOutAddrActivity.this, img_head, image, R.mipmap.photo);
                    } else {
                        hideProgressDialog();
                        ToastUtil.getInstance(PunchOutAddrActivity.this, fileUploadModle.getMsg()).show();
                    }
                }else{
                    hideProgressDialog();
                    ToastUtil.getInstance(PunchOutAddrActivity.this, "网络错误").show();
                }
            }
        });

    }

    //检查定位权限
    public void checkLocation(){
        // checkMorePermissions returns the permissions still missing; an empty list goes straight
        // to getLocation.
        final List<String> permissions = PermissionUtils.checkMorePermissions(this,permissionsLocation);
        if(permissions.size()>0){
            // If the user has refused before, only a message is shown and neither location nor the
            // map page starts.
            if(PermissionUtils.isRefusePermission(this,permissionsLocation)){
                showMessage("权限被拒绝,请手动在手机设置中打开");
                return;
            }
            // An explanatory dialog comes first; OK requests only the missing permissions with
            // LOCATION_PERMISSION_REQUEST, and the result lands in onRequestPermissionsResult.
            final PermissionDialog permissionDialog = new PermissionDialog(this);
            permissionDialog.setTitle(getResources().getString(R.string.permisson_title_location));
            permissionDialog.setContent(getResources().getString(R.string.permisson_content_location));
            permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                @Override
                public void OnOkItemClick() {
                    ActivityCompat.requestPermissions(PunchOutAddrActivity.this, permissions.toArray(new String[permissions.size()]),LOCATION_PERMISSION_REQUEST);
                }

                @Override
                public void OnCancelItemClick() {
                    ToastUtil.getInstance(PunchOutAddrActivity.this,getResources().getString(R.string.permisson_no_location)).show();
                    // On cancel the map is still loaded, but no address is set, so commit will
                    // report the location failure.
                    initWebView();
                }
            });
        }else{
            getLocation();
        }
    }


    /***
     * 有定位权限 获取地址
     */
    private void getLocation(){
        // Only fine location is checked, so a grant of coarse location alone returns here without
        // locating.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            RDZLog.i("没有定位权限");
            return;
        }
        // With location services off, the settings screen opens and jumpGps makes onResume
        // register once the user returns.
        if (!LocationUtils.isLocationEnabled()) {
            showMessage("请先打开定位服务");
            jumpGps = true;
            LocationUtils.openGpsSettings();
        } else {
            registerLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after the settings detour; it clears the flag so later resumes do not
        // re-register.
        if (jumpGps){
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                return;
            jumpGps = false;
            registerLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the clock loop, drops any queued tick and unregisters the location listener, so no
        // callback touches the destroyed screen.
        handler.removeCallbacks(update_thread);
        handler.removeMessages(3);
        LocationUtils.unregister();
        super.onDestroy();
    }

    /**
     * Guards registerLocation, which both getLocation and onResume can reach, so only one listener
     * is registered.
     */
    public boolean isRegisterLocation = false;
    private void registerLocation(){
        if (isRegisterLocation){
            return;
        }else{
            isRegisterLocation = true;
        }
        // Registers with arguments 6 * 1000 and 1; the last known fix and every later change both
        // feed getLocationMsg.
        LocationUtils.register(6 * 1000, 1, new LocationUtils.OnLocationChangeListener() {
            @Override
            public void getLastKnownLocation(Location location) {
                MyLog.i("获取到定位：");
                getLocationMsg(location);
            }

            @Override
            public void onLocationChanged(Location location) {
                MyLog.i("定位发生变化：");
                if(location != null && !isFinishing()){
                    SPUtils.put("latitude",location.getLatitude());
                    SPUtils.put("longitude",location.getLongitude());
                }
                getLocationMsg(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                MyLog.i("定位发生变化 onStatusChanged（）：");
            }
        });
    }

    /**
     * Turns a fix into a saved LocationModle and the on-screen address; a null fix, a closing
     * screen or a failed geocode leaves everything unchanged.
     */
    private void getLocationMsg(Location location){
        if(null!= location && !isFinishing()){
            SPUtils.put("latitude",location.getLatitude());
            SPUtils.put("longitude",location.getLongitude());
            Address addressS = LocationUtils.getAddress(location.getLatitude(), location.getLongitude());
            if(null != addressS){
                final String adminArea = addressS.getAdminArea();
                String locality = addressS.getLocality();
                // Optional components default to "" so that concatenating them never adds the text
                // "null".
                String subAdminArea = "";
                if(!TextUtils.isEmpty(addressS.getSubAdminArea())){
                    subAdminArea = addressS.getSubAdminArea();
                }
                String featureName = "";
                if(!TextUtils.isEmpty(addressS.getFeatureName())){
                    featureName = addressS.getFeatureName();
                }
                String subThoroughfare = "";
                if(!TextUtils.isEmpty(addressS.getSubThoroughfare())){
                    subThoroughfare = addressS.getSubThoroughfare();
                }
                String mCountryCode = "";
                if(!TextUtils.isEmpty(addressS.getCountryCode())){
                    mCountryCode = addressS.getCountryCode();
                }
                String mPostalCode = "";
                if(!TextUtils.isEmpty(addressS.getPostalCode())){
                    mPostalCode = addressS.getPostalCode();
                }
                String addresName = "";
                String areaName = "";

                // 复杂区域处理逻辑
                for (int i = 0; i <= addressS.getMaxAddressLineIndex(); i++) {
                    MyLog.i("===========");
                    addresName = addressS.getAddressLine(i);
                    if (!TextUtils.isEmpty(addresName) && addresName.contains("区")) {
                        break;
                    }
                    if (addresName == null) {
                        MyLog.i("// null  //");
                    } else {
                        MyLog.i("// " + addresName + " //");
                    }
                    MyLog.i("===========");
                }
                // The district part is made by stripping the known components, so "P省C市D区S路" with
                // adminArea "P省", locality "C市" and featureName "S路" leaves "D区"; an empty
                // featureName empties areaName instead.
                if (!TextUtils.isEmpty(addresName) && addresName.contains("区")) {
                    areaName = addresName;
                    if (!TextUtils.isEmpty(adminArea)) {
                        areaName = areaName.replace(adminArea, "");
                    }
                    if (!TextUtils.isEmpty(locality)) {
                        areaName = areaName.replace(locality, "");
                    }
                    if (!TextUtils.isEmpty(featureName)) {
                        areaName = areaName.replace(featureName, "");
                    } else {
                        areaName = "";
                    }
                    if (!TextUtils.isEmpty(subThoroughfare)) {
                        areaName = areaName.replace(subThoroughfare, "");
                    }
                }
                MyLog.i("区域名称：" + areaName);
                MyLog.i("编码 mCountryCode：" + mCountryCode);
                MyLog.i("编码 mPostalCode：" + mPostalCode);
                MyLog.i("打印位置信息 addressS：" + addressS);
                MyLog.i("打印位置信息 adminArea：" + adminArea);
                MyLog.i("打印位置信息 locality：" + locality);
                MyLog.i("打印位置信息 subAdminArea：" + subAdminArea);
                MyLog.i("打印位置信息 featureName：" + featureName);
                MyLog.i("打印位置信息 subthoroughfare：" + subThoroughfare);
                String galDetailAddress = "";
                // Uses the matched address line, or else the components joined in order from
                // province down to sub-thoroughfare.
                if (TextUtils.isEmpty(addresName)) {
                    galDetailAddress = adminArea + locality + subAdminArea + featureName + subThoroughfare;
                } else {
                    galDetailAddress = addresName;
                }
                if(!galDetailAddress.contains("省") || galDetailAddress.contains("市") ){
                    galDetailAddress = !TextUtils.isEmpty(addressS.getAddressLine(0))?addressS.getAddressLine(0):galDetailAddress;
                    galDetailAddress = !TextUtils.isEmpty(addressS.getAddressLine(1))?galDetailAddress + addressS.getAddressLine(1):galDetailAddress;
                }
                final LocationModle locationModle = new LocationModle(location.getLatitude(),location.getLongitude(),adminArea,locality,areaName,featureName,galDetailAddress);
                SPUtils.saveLocationMsg(locationModle);

                // The listener is unregistered on the UI thread after the first geocoded fix, so
                // one fix sets the address, and the view update runs there too.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LocationUtils.unregister();
                        getLocationOk(locationModle);
                    }
                });
            }
        }
    }

    private void getLocationOk(LocationModle modle){
        // The display text prefers featureName, falling back to the full address when it is empty.
        String mAddr = TextUtils.isEmpty(modle.getFeatureName()) ? modle.getAddress() : modle.getFeatureName();
        address = mAddr;
        tv_address.setText(address);
        // The first successful fix loads the map; later calls only refresh the text.
        if (isInitWebView) {
            return;
        }else{
            isInitWebView = true;
        }
        initWebView();
    }

    private void initWebView(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setDisplayZoomControls(false);//隐藏原声缩放控件
        webSettings.setJavaScriptEnabled(true);//设置支持Javascript
        webSettings.setAllowFileAccess(true);//设置允许访问文件数据
        webSettings.setBuiltInZoomControls(true);//设置是否出现缩放工具
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setDomStorageEnabled(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Densities 240, 320 and 213 map to FAR, 160 to MEDIUM, 120 to CLOSE, and any other value
        // to MEDIUM.
        int density = displayMetrics.densityDpi;
        if (density == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (density == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (density == 320) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == 213) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        //设置JS加载等
        webView.setWebChromeClient(new WebChromeClient());
        //重写 WebViewClient 的 onPageFinished()方法
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reads the saved map centre, rebuilds lngLat and jsonCenterLngLat, and hands the
                // JSON to the page's onLoad.
                LngLatListModel lngLatListModel = SPUtils.getLocationMapCenter();
                lngLat = lngLatListModel.getCenterLng() + "," + lngLatListModel.getCenterLat();
                RDZLog.i("WebView 页面加载完成 经纬度：" + lngLat);
                jsonCenterLngLat = new Gson().toJson(lngLatListModel, LngLatListModel.class);
                RDZLog.i("WebView 页面加载完成 上传字符串：" + jsonCenterLngLat);
                //只有完全加载完毕才可以调用 onLoad
                webView.evaluateJavascript("javascript:onLoad('" + jsonCenterLngLat + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });

        // Loads the bundled map page; onPageFinished above then pushes the centre into it.
        webView.loadUrl("file:///android_asset/selMapAddr.html");
    }

    /***
     * 打卡
     */
    @Override
    public void attendanceClockResult(BaseResult tag) {
        // Server code 1 means the clock succeeded and closes the screen; any other code shows the
        // server message.
        if (tag.getCode() == 1){
            showMessage("打卡成功");
            finish();
        }else {
            showMessage(tag.getMsg());
        }
    }

    /***
     * 获取地址
     * @param jf 经度
     * @param wf 纬度
     */
    public void showCurrenrAddr(String jf, String wf, final boolean isClick) {
        // No request is made once an address is known, whether it came from the device geocoder or
        // an earlier response.
        if (!TextUtils.isEmpty(address)){
            return;
        }
        // Reverse-geocode request with the coordinates inside postStr; the key is appended only
        // after the URL is logged.
        String url = "http://api.tianditu.gov.cn/geocoder?postStr={'lon':"+jf+",'lat':"+wf+",'ver':1}&type=geocode";
        RDZLog.i("请求地址:" + url);
        // 密钥不写入日志
        url = url + "&tk=YOUR_TIANDITU_KEY";
        // A new client per call, with 15-second connect and read timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).
                readTimeout(15, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            // Network failures are ignored, and the address simply stays empty.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // When the screen is closing, the response is closed and nothing is parsed.
                if (isFinishing() || response == null) {
                    if (response != null) {
                        response.close();
                    }
                    return;
                }
                // The body is read on the OkHttp callback thread, and only the parsing and view
                // work move to the UI thread.
                final String responseStr = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RDZLog.i("请求数据：" + responseStr);
                        Gson gson = new Gson();
                        currentAddrResult = gson.fromJson(responseStr, new TypeToken<SelMapAddrResult>() {
                        }.getType());
                        // Status "0" is success; an empty info field then fills address and
                        // reloads the map, and a non-empty info field hides btmInc.
                        if (currentAddrResult != null && !TextUtils.isEmpty(currentAddrResult.getStatus()) && currentAddrResult.getStatus().equals("0")) {
                            if (TextUtils.isEmpty(currentAddrResult.getResult().getAddressComponent().getInfo())) {
                                if (TextUtils.isEmpty(address)){
                                    address = currentAddrResult.getResult().getAddressComponent().getAddress();
                                    tv_address.setText(currentAddrResult.getResult().getAddressComponent().getAddress());
                                    // 刷新地图中心点经纬度
                                    initWebView();
                                }
                            }else{
                                btmInc.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // On failure, a user-triggered call asks them to retry, while an
                            // automatic call just hides btmInc.
                            if (isClick){
                                showMessage("请求失败，请重试");
                            }else{
                                btmInc.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Required by AttendanceView; this screen does not react to the attendance info result.
     */
    @Override
    public void getAttendanceInfoResult(AttendanceResult tag) {

    }

    /**
     * Required by AttendanceView and left empty here as well.
     */
    @Override
    public void getAttendanceStatResult(AttendanceStatResult tag) {

    }


    /**
     * Only the request code from checkLocation is handled, and only the first grant result decides
     * whether to locate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == LOCATION_PERMISSION_REQUEST) {
            if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else {
                showMessage("权限被拒绝");
            }
        }
    }

    /**
     * Only delegates to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public class JsInteration{

        /**
         * js 将数据返回给 Android
         * @param lng  经度
         * @param lat  纬度
         */
        @JavascriptInterface
        public void getLocation(String lng, String lat) {

            // Only logs the coordinates sent by the page, and stores nothing.
            RDZLog.i("获取到H5 定位 经纬度 lng:"+lng+";lat:"+lat);

        }

    }

}
