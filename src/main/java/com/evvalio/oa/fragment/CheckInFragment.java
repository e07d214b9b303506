/*
 * Drives the attendance check-in screen. On each resume it asks the injected presenter for
 * attendance info; getAttendanceInfoResult stores the result, derives a time window for each shift
 * entry, and fills the shift grid and the header. showPageView then picks Wi-Fi check-in
 * (clickType 1, when the current SSID is in the server's wifi_list) or outside check-in (clickType
 * 2). It runs again whenever setLocation delivers a location or a network-change event arrives
 * over EventBus. A one-second Handler loop updates the clock and, while on an allowed Wi-Fi, sets
 * the button label and clockType from the shift windows. onCreate injects and attaches the
 * presenter and registers the bus and receiver, and onDestroy undoes each of these.
 */
package com.evvalio.oa.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.activity.AttentTipsActivity;
import com.evvalio.oa.activity.CreateFormActivity;
import com.evvalio.oa.activity.PunchOutAddrActivity;
import com.evvalio.oa.adapter.ShiftAdapter;
import com.evvalio.oa.base.BaseFragment;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.dialog.CheckRuleDialog;
import com.evvalio.oa.dialog.WqdkDialog;
import com.evvalio.oa.event.NetWorkChangeEvent;
import com.evvalio.oa.model.AttendanceResult;
import com.evvalio.oa.model.AttendanceStatResult;
import com.evvalio.oa.model.LocationModle;
import com.evvalio.oa.presenter.AttendancePresenter;
import com.evvalio.oa.pview.AttendanceView;
import com.evvalio.oa.utils.DateUtils;
import com.evvalio.oa.utils.GlideDisplay;
import com.evvalio.oa.utils.NetUtil;
import com.evvalio.oa.utils.NetworkConnectChangedReceiver;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckInFragment extends BaseFragment implements AttendanceView {

    @Inject
    AttendancePresenter mPresenter;
    @BindView(R.id.civ_ell_header_image)
    CircleImageView civ_ell_header_image;
    @BindView(R.id.civ_ell_header_text)
    CharAvatarView civ_ell_header_text;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_zw)
    TextView tv_zw;
    @BindView(R.id.ll_rule)
    LinearLayout ll_rule;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.ll_checkin)
    LinearLayout ll_checkin;
    @BindView(R.id.tv_click)
    TextView tv_click;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_location)
    LinearLayout ll_location;
    @BindView(R.id.ll_wifi)
    LinearLayout ll_wifi;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.tv_wifi)
    TextView tv_wifi;
    @BindView(R.id.iv_location)
    ImageView iv_location;

    /**
     * Null until setLocation is first called; while it stays null, a tap on the check-in button
     * only shows a message, even in Wi-Fi mode.
     */
    public LocationModle location;
    /**
     * Overwritten by every successful attendance result. When it is 1, showPageView uses the
     * outside styling once a location exists, and a check-in tap opens PunchOutAddrActivity with
     * no extras instead of the approval dialog.
     */
    public int is_outside;//0 表示普通用户，1表示外勤用户

    private ShiftAdapter adapter;
    /**
     * Recomputed from NetUtil (state 1 counts as Wi-Fi) in onResume and in isCanWifiClock, and
     * taken from the event in NetWorkChangeEvent; isCanWifiClock is the only place that reads it.
     */
    private boolean connectWifi;
    /**
     * Set true and back to false inside the same handler tick, so it never blocks a later tick.
     */
    private boolean isShowing = false;
    /**
     * Latest SSID from NetUtil, refreshed on resume, on each network event and on every
     * isCanWifiClock call; the Wi-Fi check-in sends it under both wifi_name and wifi_ssid.
     */
    private String cur_wifi_name;
    /**
     * 1 means Wi-Fi check-in and 2 means outside check-in, and only showPageView sets it; at its
     * initial 0, a tap that passes the other checks opens nothing.
     */
    private int clickType;
    /**
     * Last response whose code was 1; it stays null after failed responses, so the rule and
     * check-in taps stay guarded.
     */
    private AttendanceResult attendanceResult;
    private NetworkConnectChangedReceiver networkConnectChangedReceiver;

    private List<String> wifi_list = new ArrayList<>();
    /**
     * Replaced by the server's list on each success and then given start/end timestamps in place;
     * the handler tick reads them every second.
     */
    private List<AttendanceResult.TimesBean> times = new ArrayList<>();


    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_checkin;
    }

    /**
     * Listens on the host activity for Wi-Fi state, network state and connectivity broadcasts. It
     * needs an attached activity, which is why onCreate calls it, and onDestroy unregisters the
     * same instance.
     */
    public void registerNetWorkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);// wifi连接情况
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        getActivity().registerReceiver(networkConnectChangedReceiver, intentFilter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component has to exist before inject fills mPresenter, and mPresenter is
        // null until then, so attachView has to come after these two lines.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
        registerNetWorkReceiver();
    }

    /**
     * Two-column grid of shift entries; the adapter must exist before getAttendanceInfoResult
     * calls updateListView on it, and the first fetch happens in onResume, which runs after
     * onActivityCreated.
     */
    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rcv.setLayoutManager(gridLayoutManager);
        adapter = new ShiftAdapter(getContext());
        rcv.setAdapter(adapter);
    }

    /**
     * The location is stored before the view check, so a tap can still use it when the views are
     * not bound. The address shows the feature name, falling back to the full address when that is
     * empty, and showPageView may then switch to outside mode.
     */
    public void setLocation(LocationModle response) {
        location = response;
        if (ll_location == null || tv_address == null) return;
        ll_location.setVisibility(View.VISIBLE);
        tv_address.setText(TextUtils.isEmpty(response.getFeatureName()) ? response.getAddress() : response.getFeatureName());
        iv_location.setVisibility(View.VISIBLE);
        showPageView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        setPageState(PageState.LOADING);
        // Tapping reload on the error page repeats the same fetch that onResume makes.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getAccentanceInfo();
            }
        });
        initRecyclerView();
        // Starts the clock loop one second from now; update_thread then reposts itself every
        // second until onDestroy removes it.
        handler.postDelayed(update_thread, 1 * 1000);
    }

    /**
     * Both coarse and fine location must be granted; on any denial the "location_permission"
     * preference is set to false, and this method never sets it back to true.
     */
    public boolean isOpenLoc() {
        int ACCESS_COARSE_LOCATION = ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int ACCESS_FINE_LOCATION = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (ACCESS_COARSE_LOCATION != PackageManager.PERMISSION_GRANTED || ACCESS_FINE_LOCATION != PackageManager.PERMISSION_GRANTED) {
            SPUtils.putBoolean("location_permission", false);
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.ll_rule, R.id.ll_checkin, R.id.ll_tips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_rule:
                if (attendanceResult != null) {
                    new CheckRuleDialog(getContext(), attendanceResult.getData().getGroup_name(), attendanceResult.getData().getClasses());
                }
                break;
            case R.id.ll_checkin:
                // Checks run in order: no shift entries means no attendance group; then a missing
                // location or missing permission blocks the tap; only then does clickType choose
                // the screen to open.
                if (attendanceResult == null || attendanceResult.getData().getTimes() == null || attendanceResult.getData().getTimes().size() == 0) {
                    showMessage("暂未分配考勤组");
                } else if (location == null || !isOpenLoc()) {
                    showMessage("未获取到最新定位，请开启位置权限");
                } else {
                    if (clickType == 1) {
                        // The Wi-Fi check-in passes the mode, the SSID, the clockType chosen by
                        // the latest tick and the allowed Wi-Fi list.
                        Bundle bundle7 = new Bundle();
                        bundle7.putInt("clickType", clickType);
                        bundle7.putString("wifi_name", cur_wifi_name);
                        bundle7.putString("wifi_ssid", cur_wifi_name);
                        bundle7.putInt("clockType", clockType);
                        bundle7.putStringArrayList("wifi_list", (ArrayList<String>) wifi_list);
                        UIUtils.intentActivity(PunchOutAddrActivity.class, bundle7);
                    } else if (clickType == 2) {
                        if (is_outside == 1) {
                            UIUtils.intentActivity(PunchOutAddrActivity.class, null);
                        } else if (attendanceResult != null) {
                            // Users who are not outside users pick one of the server's outside
                            // approvals; the confirmed id and name open CreateFormActivity to fill
                            // that form.
                            new WqdkDialog(getContext(), attendanceResult.getData().getOutside_approvals()).setOnSelTimeClickListener(new WqdkDialog.OnSelTimeClickListener() {
                                @Override
                                public void onConfirmClick(int id, String name) {
                                    Bundle bundle6 = new Bundle();
                                    bundle6.putInt("id", id);
                                    bundle6.putString("name", name);
                                    UIUtils.intentActivity(CreateFormActivity.class, bundle6);
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.ll_tips:
                // The tips screen gets the allowed Wi-Fi list, presumably to show the user which
                // networks count.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("wifi_list", (ArrayList<String>) wifi_list);
                UIUtils.intentActivity(AttentTipsActivity.class, bundle);
                break;
        }
    }

    /**
     * @discrignsome:获取考勤信息
     */
    public void getAccentanceInfo() {
        if (mPresenter != null) {
            mPresenter.getAttendanceInfo(getContext());
        }
    }

    /**
     * 1 selects the on-duty check-in and 2 selects the off-duty check-in. Only the handler tick
     * sets it, and only while on an allowed Wi-Fi; it starts at 0.
     */
    public int clockType;

    @Override
    public void getAttendanceInfoResult(AttendanceResult result) {
        // Code 1 is success; any other code switches to the error page and shows the server
        // message.
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            attendanceResult = result;
            is_outside = result.getData().getIs_outside();
            wifi_list = result.getData().getWifi_list();
            times = result.getData().getTimes();
            // OnDuty entries get a start_time and all other entries get an end_time, both as
            // timestamps for today. For example, take [OnDuty 09:00, OffDuty 12:00, OnDuty 13:30,
            // OffDuty 18:00]. Entry 0 starts at 00:00:00. Entry 1 ends 30 minutes before the next
            // check_time, at 13:00. Entry 2 starts 30 minutes before its own 13:30, at 13:00. The
            // last entry ends at 23:59:59.
            for (int i = 0; i < times.size(); i++) {
                if ("OnDuty".equals(times.get(i).getCheck_type())) {//上班
                    if (i == 0) {
                        times.get(i).setStart_time(DateUtils.date2TimeStamp2(DateUtils.getCurrentYearMonthDay() + " 00:00:00", 0));
                    } else {
                        times.get(i).setStart_time(DateUtils.date2TimeStamp2(DateUtils.getCurrentYearMonthDay() + " " + times.get(i).getCheck_time(), -30 * 60 * 1000));
                    }
                } else {//下班
                    if (i == times.size() - 1) {
                        times.get(i).setEnd_time(DateUtils.date2TimeStamp2(DateUtils.getCurrentYearMonthDay() + " 23:59:59", 0));
                    } else {
                        times.get(i).setEnd_time(DateUtils.date2TimeStamp2(DateUtils.getCurrentYearMonthDay() + " " + times.get(i + 1).getCheck_time(), -30 * 60 * 1000));
                    }
                }
            }
            adapter.updateListView(result.getData().getTimes(), false);
            // A picture URL wins and loads through Glide with the default header as placeholder;
            // otherwise a non-empty name fills the character avatar; with neither, the image view
            // is shown as it stands.
            if (!TextUtils.isEmpty(result.getData().getPicture())) {
                civ_ell_header_text.setVisibility(View.GONE);
                civ_ell_header_image.setVisibility(View.VISIBLE);
                GlideDisplay.display(getContext(), civ_ell_header_image, result.getData().getPicture(), R.mipmap.default_user_header);
            } else if (!TextUtils.isEmpty(result.getData().getName())) {
                civ_ell_header_text.setVisibility(View.VISIBLE);
                civ_ell_header_image.setVisibility(View.GONE);
                civ_ell_header_text.setText(result.getData().getName());
            } else {
                civ_ell_header_text.setVisibility(View.GONE);
                civ_ell_header_image.setVisibility(View.VISIBLE);
            }
            tv_name.setText(result.getData().getName());
            tv_zw.setText(result.getData().getGroup_name());
            showPageView();
        } else {
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    /**
     * The Wi-Fi match is checked first, so an allowed network overrides outside mode. An outside
     * user with a location comes next, and everything else falls through to outside mode with the
     * tips row shown. The Wi-Fi branch leaves tv_click alone because the handler tick sets that
     * label.
     */
    public void showPageView() {
        if (isCanWifiClock()) {
            clickType = 1;
            ll_location.setVisibility(View.GONE);
            ll_tips.setVisibility(View.GONE);
            ll_wifi.setVisibility(View.VISIBLE);
            tv_wifi.setText("已进入WIFI考勤范围：" + cur_wifi_name);
            ll_checkin.setBackgroundResource(R.drawable.shape_007df2_oval);
        } else if (is_outside == 1 && location != null) {
            clickType = 2;
            ll_checkin.setBackgroundResource(R.drawable.shape_ooc188_oval);
            ll_location.setVisibility(View.VISIBLE);
            ll_tips.setVisibility(View.GONE);
            ll_wifi.setVisibility(View.GONE);
            tv_click.setText("外勤打卡");
        } else {
            clickType = 2;
            ll_location.setVisibility(View.VISIBLE);
            ll_tips.setVisibility(View.VISIBLE);
            ll_wifi.setVisibility(View.GONE);
            ll_checkin.setBackgroundResource(R.drawable.shape_b9b9b9_oval);
            tv_click.setText("外勤打卡");
        }
    }

    //检测WiFi
    @Override
    public void onResume() {
        super.onResume();
        // The info is fetched again on every resume, so returning from a check-in screen reloads
        // the shift statuses.
        getAccentanceInfo();
        if (NetUtil.getNetWorkState(getContext()) == 1) {
            connectWifi = true;
        } else {
            connectWifi = false;
        }
        cur_wifi_name = NetUtil.getSSID(getContext());
    }

    /**
     * Returns true only when NetUtil reports state 1, the allowed list is non-empty, the SSID is
     * non-empty and it equals a list entry exactly. The match is case-sensitive, so "Office"
     * against ["office"] gives false. As a side effect it refreshes connectWifi and cur_wifi_name.
     */
    public boolean isCanWifiClock() {
        if (NetUtil.getNetWorkState(getContext()) == 1) {
            connectWifi = true;
        } else {
            connectWifi = false;
        }
        cur_wifi_name = NetUtil.getSSID(getContext());
        boolean isWifi = false;
        if (connectWifi) {
            if (wifi_list != null && wifi_list.size() > 0 && !TextUtils.isEmpty(cur_wifi_name)) {
                boolean isTrue = false;
                for (int i = 0; i < wifi_list.size(); i++) {
                    if (cur_wifi_name.equals(wifi_list.get(i))) {
                        isTrue = true;
                    }
                }
                return isTrue;
            }
        }
        return isWifi;
    }

    @Override
    public void attendanceClockResult(BaseResult result) {

    }

    /**
     * Each run sends message 3 to the handler for immediate work, then schedules itself again one
     * second later.
     */
    Runnable update_thread = new Runnable() {
        public void run() {
            Message message = new Message();
            message.what = 3;
            handler.sendMessage(message);
            handler.postDelayed(this, 1 * 1000);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.myLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                // Skips the tick once the activity is gone or finishing, because the views may no
                // longer be usable.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    long curl = System.currentTimeMillis();
                    Date curTime = new Date(curl);
                    SimpleDateFormat formatter1 = new SimpleDateFormat("HH:mm:ss");
                    String curDate = formatter1.format(curTime);
                    tv_time.setText(curDate);
                    if (isCanWifiClock() && !isShowing) {
                        isShowing = true;
                        if (times != null && times.size() > 0) {
                            // Before the first entry's check_time, the button always offers the
                            // on-duty check-in.
                            boolean task1 = System.currentTimeMillis() < DateUtils.date2TimeStamp2(DateUtils.getCurrentYearMonthDay() + " " + times.get(0).getCheck_time(), 0);
                            if (task1) {
                                tv_click.setText("上班打卡");
                                clockType = 1;
                            } else {
                                // Each OnDuty entry whose window, from its start_time to the next
                                // entry's end_time, contains now sets the label, and a later match
                                // overwrites an earlier one. With the example from the result
                                // handler, 12:30 falls in entry 0's window (00:00 to 13:00), so
                                // status 0 gives the on-duty check-in and any other status gives
                                // the off-duty one.
                                for (int i = 0; i < times.size(); i++) {
                                    if ("OnDuty".equals(times.get(i).getCheck_type())
                                            && System.currentTimeMillis() >= times.get(i).getStart_time()//上班
                                            && System.currentTimeMillis() <= times.get(i + 1).getEnd_time()) {//下班
                                        if (times.get(i).getStatus() == 0) {
                                            tv_click.setText("上班打卡");
                                            clockType = 1;
                                        } else {
                                            tv_click.setText("下班打卡");
                                            clockType = 2;
                                        }
                                    }
                                }
                            }
                        }
                        isShowing = false;
                    }
                }
            }
        }
    };

    /**
     * Releases what onCreate and onActivityCreated set up. The receiver field is nulled after
     * unregistering, so a repeat call does not unregister it twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        handler.removeCallbacks(update_thread);
        EventBus.getDefault().unregister(this);
        if (networkConnectChangedReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(networkConnectChangedReceiver);
            networkConnectChangedReceiver = null;
        }
    }

    /**
     * Delivered on the main thread; only "network_change" events count. showPageView runs
     * isCanWifiClock, which recomputes connectWifi from NetUtil anyway.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NetWorkChangeEvent(NetWorkChangeEvent event) {
        if ("network_change".equals(event.Tagname)) {
            connectWifi = event.isWifiConnected;
            cur_wifi_name = NetUtil.getSSID(getContext());
            showPageView();

        }
    }

    @Override
    public void getAttendanceStatResult(AttendanceStatResult result) {

    }

}
