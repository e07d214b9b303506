/*
 * Tests that drive the attendance check-in flow from the workbench through to the stub server's
 * stored clocks under Robolectric. The static helpers fake the device: network and SSID through
 * the ConnectivityManager and WifiManager shadows, a GPS fix through the LocationManager shadow,
 * place names through the DeviceGeocoder shadow, and the camera's answer as a PictureSelector
 * result. Each test first fixes the server's time and the device state, opens the tab with
 * checkInTab, then taps through and checks toasts, screen texts and the Store's clocks. Two pieces
 * of state are shared across tests: the Store, which every test in the JVM uses, so forget clears
 * clocks before and after each test; and DeviceGeocoder.found, which its resetter empties.
 */
package com.evvalio.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvalio.oa.activity.AttendanceActivity;
import com.evvalio.oa.activity.MainActivity;
import com.evvalio.oa.activity.PunchOutAddrActivity;
import com.evvalio.oa.fragment.CheckInFragment;
import com.evvalio.oa.testing.AppTestBase;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubserver.Store;

/**
 * Clocking in: the workbench's 去打卡 opens AttendanceActivity on the check-in tab with the
 * person's attendance group from the server; on the group's Wi-Fi with a location (the device's
 * part: location fix, geocoder, Wi-Fi, camera result) the clock goes through PunchOutAddrActivity
 * (address, photo, remark) and is stored on the server; the tab then shows it. Off the Wi-Fi a field
 * member clocks out of place the same way, anyone else applies through WqdkDialog's outside-work
 * approval; the rules dialog and the Wi-Fi tips show the group; the checks (no group, no location,
 * no address, no photo, no remark, wrong Wi-Fi) stop the clock with their messages.
 */
@Config(shadows = AttendanceClockTest.DeviceGeocoder.class)
public class AttendanceClockTest extends AppTestBase {

    /**
     * The SSID the tests join; the assertions expect the server's group to name this same Wi-Fi,
     * as the tab's range text, the tips screen and the stored wifi_name show.
     */
    static final String OFFICE_WIFI = "Office-WiFi";

    /** The device's geocoder: answers every fix with the addresses set here. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so every Geocoder instance answers with this one list; an empty list is how a
         * test makes the address lookup come back with nothing.
         */
        static List<Address> found = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored, so the list may hold more or fewer
            // entries than asked for.
            return found;
        }

        /**
         * Robolectric runs this between tests, so addresses set by one test never carry into the
         * next.
         */
        @Resetter
        public static void reset() {
            found = new ArrayList<>();
        }
    }

    @Before
    public void cleanClocks() {
        // Employee 3 is the one most tests clock as; a clock left from an earlier test on the same
        // day would change the tab's shift states and the stored-count checks.
        forget(3);
    }

    @After
    public void resetServerClock() {
        Store st = server().store();
        // Back to the real clock, so a later test that never calls serverTime doesn't run at a
        // fixed instant left from this one.
        st.clock = Clock.systemDefaultZone();
        forget(3);
    }

    // ---------------------------------------------------------------- device and server

    /** Drops the stored clocks of an employee (the server is shared by every test of the JVM). */
    static void forget(int employeeId) {
        Store st = server().store();
        // Locks the store as clocksOf does, so the removal and the reads never interleave with
        // each other or with other code that synchronizes on the store.
        synchronized (st) {
            st.clocks.removeIf(c -> c.get("employee_id").getAsInt() == employeeId);
        }
    }

    /** The server's time: today at hh:mm. */
    static void serverTime(LocalDate day, int hour, int minute) {
        // A fixed clock in the system zone, so the server sees the same minute until reset; for
        // example (today, 8, 55) falls five minutes before the 9:00 shift the tab lists.
        server().store().clock = Clock.fixed(day.atTime(LocalTime.of(hour, minute)).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
    }

    /** The device is on this Wi-Fi. */
    static void onWifi(String ssid) {
        // Both the active network (connected, TYPE_WIFI) and the Wi-Fi connection info are faked,
        // each through its own service's shadow, so the device reads as on Wi-Fi with this SSID.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(app().getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    /** The device is on mobile data, no Wi-Fi. */
    static void onMobile() {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // A fresh WifiInfo with no SSID set replaces the one an earlier onWifi left, so the office
        // SSID doesn't linger while on mobile data.
        shadowOf(app().getSystemService(WifiManager.class)).setConnectionInfo(ShadowWifiInfo.newInstance());
    }

    /** Location (and camera) allowed, the GPS has a fix, and the geocoder names the place. */
    static void locatedAt(double lat, double lng, String feature, String line) {
        // Camera is granted along with location because photoTaken expects the camera to have been
        // started for a result.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        LocationManager lm = app().getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Stamped now; a last-known fix with time 0 would date from 1970.
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address a = new Address(Locale.CHINA);
        a.setAdminArea("上海市");
        a.setLocality("上海市");
        a.setSubAdminArea("浦东新区");
        // The feature name is the short text the tab and PunchOutAddrActivity show as the address;
        // the address line holds the full one.
        a.setFeatureName(feature);
        a.setAddressLine(0, line);
        a.setLatitude(lat);
        a.setLongitude(lng);
        // Replaces any earlier list, so the latest call decides what every later lookup returns.
        DeviceGeocoder.found = Collections.singletonList(a);
    }

    /** The camera the app opened returns this photo (a small PNG the device saved). */
    static void photoTaken(Activity a) {
        // Takes the next startActivityForResult the activity made, which must be the camera the
        // click opened; null means nothing was started.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("the camera was not opened", started);
        // nanoTime keeps each photo in its own file when a test takes more than one, as the last
        // test does after a retry.
        File f = new File(app().getCacheDir(), "clock-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8×8 bitmap written as PNG gives a real, tiny image file for the app to read and
            // upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        // Path, real path and compressed path all name the same file and it is marked compressed,
        // so the result holds whichever of them the app reads.
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        m.setRealPath(f.getAbsolutePath());
        m.setCompressPath(f.getAbsolutePath());
        m.setCompressed(true);
        m.setMimeType("image/png");
        List<LocalMedia> l = new ArrayList<>();
        l.add(m);
        // putIntentResult packs the list into an Intent in the library's own form; it is delivered
        // with RESULT_OK against the intent the activity started, and idle lets the app handle it.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(l));
        idle();
    }

    // ---------------------------------------------------------------- screens

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(Activity a, Class<F> cls) {
        // Searches the support fragment manager's current fragments and returns the first instance
        // of cls; the unchecked cast follows the isInstance check.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return (F) f;
        // Fails when no such fragment is attached yet.
        throw new AssertionError("no " + cls.getSimpleName() + " in " + a);
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view isn't a TextView, and NullPointerException if the
        // id isn't found under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All texts shown under a view, in tree order, joined by '|'. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that isn't VISIBLE is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Every TextView counts, buttons and EditTexts included, and an empty text still adds its
        // '|'; the shift list reads, for example, "上班 9:00|未打卡|下班 18:00|未打卡|".
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The stored clocks of an employee on a day, oldest first. */
    static List<JsonObject> clocksOf(int employeeId, LocalDate day) {
        List<JsonObject> l = new ArrayList<>();
        Store st = server().store();
        // Copies the matches under the store's lock; the order is that of st.clocks.
        synchronized (st) {
            for (JsonObject c : st.clocks)
                if (c.get("employee_id").getAsInt() == employeeId && c.get("date").getAsString().equals(day.toString())) l.add(c);
        }
        return l;
    }

    /** Logs in, opens the attendance screen with the workbench's 去打卡 (shown once the week's attendance is in); its check-in tab. */
    View checkInTab(int employeeId) {
        MainActivity main = loginAs(employeeId);
        // The 去打卡 entry only shows once the week's attendance is in, so clicking earlier could
        // miss it.
        waitUntil("the workbench's week of attendance", () -> main.findViewById(R.id.ll_attendance_all).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_attendance);
        AttendanceActivity att = follow(AttendanceActivity.class);
        // Returns the fragment's view, which later steps keep using after PunchOutAddrActivity is
        // pushed and popped over the attendance screen.
        return fragment(att, CheckInFragment.class).getView();
    }

    // ---------------------------------------------------------------- clock in

    @Test
    public void clockInOnTheGroupsWifi() {
        LocalDate today = LocalDate.now();
        // 8:55 on the server, before the 9:00 shift, on the group's Wi-Fi with a fix and a named
        // place.
        serverTime(today, 8, 55);
        onWifi(OFFICE_WIFI);
        locatedAt(31.2304, 121.4737, "世纪大道100号", "上海市浦东新区世纪大道100号");

        View checkIn = checkInTab(3);
        waitUntil("the group from the server", () -> "总部考勤组".equals(text(checkIn, R.id.tv_zw)));
        assertEquals("王强", text(checkIn, R.id.tv_name));
        waitUntil("the Wi-Fi range", () -> text(checkIn, R.id.tv_wifi).equals("已进入WIFI考勤范围：" + OFFICE_WIFI));
        String shifts = texts(checkIn.findViewById(R.id.rcv));
        // The texts come in tree order, so both shifts and their states must appear in this
        // sequence.
        assertTrue(shifts, shifts.startsWith("上班 9:00|未打卡|下班 18:00|未打卡|"));
        waitUntil("the clock-in button", () -> "上班打卡".equals(text(checkIn, R.id.tv_click)));

        click(checkIn.findViewById(R.id.ll_checkin));
        PunchOutAddrActivity punch = follow(PunchOutAddrActivity.class);
        assertEquals("上班打卡", text(punch, R.id.tv_page_name));
        waitUntil("the address from the geocoder", () -> "世纪大道100号".equals(text(punch, R.id.tv_address)));
        click(punch, R.id.img_head_bg);
        photoTaken(punch);
        // The thumbnail turning visible is the sign the upload finished; committing before it
        // would leave the clock without its photo.
        waitUntil("the photo uploaded", () -> punch.findViewById(R.id.img_head).getVisibility() == View.VISIBLE);
        type(punch, R.id.et_remark, "准时到岗");
        click(punch, R.id.tv_commit);
        waitUntil("the clock stored", () -> punch.isFinishing());
        assertEquals("打卡成功", latestToast());

        List<JsonObject> stored = clocksOf(3, today);
        assertEquals(1, stored.size());
        JsonObject c = stored.get(0);
        // The same clock_type and a different status from the field member's out-of-place clock
        // below.
        assertEquals(1, c.get("clock_type").getAsInt());
        assertEquals(1, c.get("status").getAsInt());
        assertEquals(OFFICE_WIFI, c.get("wifi_name").getAsString());
        assertEquals("世纪大道100号", c.get("address").getAsString());
        assertEquals("准时到岗", c.get("out_mark").getAsString());
        // The photo went to the stub server, so the stored image is a URL under its base URL, not
        // the local file path.
        assertTrue(c.get("out_image").getAsString(), c.get("out_image").getAsString().startsWith(server().baseUrl()));

        back();
        // Back on the tab, the first shift must now read 已打卡 while the second stays 未打卡.
        waitUntil("the clock shown", () -> texts(checkIn.findViewById(R.id.rcv)).startsWith("上班 9:00|已打卡|下班 18:00|未打卡|"));
    }

    /** Off the Wi-Fi a member who is no field member clocks by an outside-work approval; the tips and the rules show the group. */
    @Test
    public void offTheWifiClocksByApprovalAndShowsTheGroupsRules() {
        LocalDate today = LocalDate.now();
        // 10:00 on mobile data, so the tab has a location but no Wi-Fi.
        serverTime(today, 10, 0);
        onMobile();
        locatedAt(31.2304, 121.4737, "世纪大道100号", "上海市浦东新区世纪大道100号");
        View checkIn = checkInTab(3);
        waitUntil("the location on the tab", () -> "世纪大道100号".equals(text(checkIn, R.id.tv_address)));
        waitUntil("the group from the server", () -> "总部考勤组".equals(text(checkIn, R.id.tv_zw)));
        // Off the Wi-Fi, for a non-field member, the tips row shows, the Wi-Fi row is gone and the
        // button reads 外勤打卡.
        assertEquals(View.VISIBLE, checkIn.findViewById(R.id.ll_tips).getVisibility());
        assertEquals(View.GONE, checkIn.findViewById(R.id.ll_wifi).getVisibility());
        assertEquals("外勤打卡", text(checkIn, R.id.tv_click));

        click(checkIn.findViewById(R.id.ll_tips));
        Activity tips = follow(com.evvalio.oa.activity.AttentTipsActivity.class);
        assertEquals(OFFICE_WIFI, text(tips, R.id.tv_wifi_name));
        back();

        click(checkIn.findViewById(R.id.ll_rule));
        android.app.Dialog rules = latestDialog();
        assertEquals("总部考勤组", text(rules.getWindow().getDecorView(), R.id.tv_zw));
        idle();
        // The rule list must start with the group name followed by 9:00 - 18:00; substring throws
        // if the list's text is shorter than that prefix.
        assertEquals("总部考勤组：|9:00 - 18:00|", texts(view(rules, R.id.rcv)).substring(0, "总部考勤组：|9:00 - 18:00|".length()));
        assertTrue(texts(view(rules, R.id.rcv)), texts(view(rules, R.id.rcv)).contains("12:00 - 13:00"));
        click(view(rules, R.id.tv_ok));
        assertTrue(!rules.isShowing());

        click(checkIn.findViewById(R.id.ll_checkin));
        android.app.Dialog wqdk = latestDialog();
        idle();
        // WqdkDialog offers exactly one choice here, 外出.
        assertEquals("外出|", texts(view(wqdk, R.id.rcv)));
        click(((ViewGroup) view(wqdk, R.id.rcv)).getChildAt(0));
        Activity form = follow(com.evvalio.oa.activity.CreateFormActivity.class);
        // The form opened for that choice is template 2, passed as the id extra.
        assertEquals(2, form.getIntent().getIntExtra("id", 0));
        waitUntil("the outside-work form", () -> "外出".equals(text(form, R.id.tv_page_name)) && texts(form.getWindow().getDecorView()).contains("外出事由"));
        // Opening the application form stores no clock.
        assertTrue(clocksOf(3, today).isEmpty());
    }

    /** A field member clocks out of place: address from the geocoder, then the photo and remark the screen asks for. */
    @Test
    public void fieldMemberClocksOutOfPlace() {
        LocalDate today = LocalDate.now();
        // @Before and @After only clear employee 3, so employee 4's clocks are cleared here and
        // again at the end.
        forget(4);
        serverTime(today, 8, 50);
        onMobile();
        locatedAt(31.2035, 121.5914, "张江高科技园区", "上海市浦东新区张江高科技园区");
        View checkIn = checkInTab(4);
        waitUntil("the location on the tab", () -> "张江高科技园区".equals(text(checkIn, R.id.tv_address)));
        waitUntil("the field clock button", () -> "外勤打卡".equals(text(checkIn, R.id.tv_click))
                && checkIn.findViewById(R.id.ll_tips).getVisibility() == View.GONE);

        click(checkIn.findViewById(R.id.ll_checkin));
        PunchOutAddrActivity punch = follow(PunchOutAddrActivity.class);
        assertEquals("外勤打卡", text(punch, R.id.tv_page_name));
        waitUntil("the address from the geocoder", () -> "张江高科技园区".equals(text(punch, R.id.tv_address)));
        // Checks run in order: with no photo the message is 请上传图片, and only once the photo is in
        // does the missing remark give 请输入备注.
        click(punch, R.id.tv_commit);
        assertEquals("请上传图片", latestToast());
        click(punch, R.id.img_head_bg);
        photoTaken(punch);
        waitUntil("the photo uploaded", () -> punch.findViewById(R.id.img_head).getVisibility() == View.VISIBLE);
        click(punch, R.id.tv_commit);
        assertEquals("请输入备注", latestToast());
        type(punch, R.id.et_remark, "拜访客户");
        click(punch, R.id.tv_commit);
        waitUntil("the clock stored", () -> punch.isFinishing());

        List<JsonObject> stored = clocksOf(4, today);
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).get("clock_type").getAsInt());
        assertEquals(7, stored.get(0).get("status").getAsInt());
        // Off the Wi-Fi the stored wifi_name is the empty string.
        assertEquals("", stored.get(0).get("wifi_name").getAsString());
        assertEquals("张江高科技园区", stored.get(0).get("address").getAsString());
        assertEquals("拜访客户", stored.get(0).get("out_mark").getAsString());
        back();
        waitUntil("the clock shown", () -> texts(checkIn.findViewById(R.id.rcv)).startsWith("上班 9:00|已打卡|"));
        // Only runs when every assertion above passed; a failure leaves employee 4's clock for
        // later tests that day.
        forget(4);
    }

    /** Someone the server gave no attendance group can't clock. */
    @Test
    public void noGroupNoClock() {
        // No serverTime here, so the server uses its real clock.
        onWifi(OFFICE_WIFI);
        locatedAt(31.2304, 121.4737, "世纪大道100号", "上海市浦东新区世纪大道100号");
        View checkIn = checkInTab(6);
        waitUntil("the person from the server", () -> "赵磊".equals(text(checkIn, R.id.tv_name)));
        // Employee 6 gets a name but no group from the server, so the group text stays empty.
        assertEquals("", text(checkIn, R.id.tv_zw));
        click(checkIn.findViewById(R.id.ll_checkin));
        assertEquals("暂未分配考勤组", latestToast());
        // The refusal stores nothing for today.
        assertTrue(clocksOf(6, LocalDate.now()).isEmpty());
    }

    /** No location (permission not given yet), no address from the geocoder, a Wi-Fi that is not the group's: each stops the clock with its message. */
    @Test
    public void noLocationNoAddressOrWrongWifiStopTheClock() {
        LocalDate today = LocalDate.now();
        serverTime(today, 8, 55);
        // No locatedAt yet, so location permission isn't granted and the app shows its own
        // permission dialog.
        onWifi(OFFICE_WIFI);
        View checkIn = checkInTab(3);
        waitUntil("the Wi-Fi range", () -> text(checkIn, R.id.tv_wifi).equals("已进入WIFI考勤范围：" + OFFICE_WIFI));
        waitUntil("the location permission asked", () -> latestDialog() != null && latestDialog().isShowing());
        android.app.Dialog ask = latestDialog();
        click(checkIn.findViewById(R.id.ll_checkin));
        // Tapping check-in while the dialog still waits gives the no-location message.
        assertEquals("未获取到最新定位，请开启位置权限", latestToast());

        // the person allows it; the geocoder knows the place only for the tab
        click(view(ask, R.id.send_news_yes_three));
        locatedAt(31.2304, 121.4737, "世纪大道100号", "上海市浦东新区世纪大道100号");
        Activity att = top();
        // The permission answer is delivered by hand with the request code the app used; 0 is
        // PERMISSION_GRANTED for both.
        att.onRequestPermissionsResult(shadowOf(att).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0, 0});
        waitUntil("the location on the tab", () -> "世纪大道100号".equals(text(checkIn, R.id.tv_address)));
        // Emptied after the tab has its address, so only PunchOutAddrActivity's own lookup finds
        // nothing.
        DeviceGeocoder.found = new ArrayList<>();
        click(checkIn.findViewById(R.id.ll_checkin));
        PunchOutAddrActivity punch = follow(PunchOutAddrActivity.class);
        // Lets the screen's lookup finish before committing, so the message comes from the empty
        // result.
        settle(300);
        click(punch, R.id.tv_commit);
        assertEquals("获取位置信息失败", latestToast());
        back();
        settle(600); // the app takes a second start of the same screen within 500 ms (its clock) for a double tap

        // Restores the geocoder before the retry so the second screen gets its address.
        locatedAt(31.2304, 121.4737, "世纪大道100号", "上海市浦东新区世纪大道100号");
        click(checkIn.findViewById(R.id.ll_checkin));
        PunchOutAddrActivity punch2 = follow(PunchOutAddrActivity.class);
        waitUntil("the address from the geocoder", () -> "世纪大道100号".equals(text(punch2, R.id.tv_address)));
        click(punch2, R.id.img_head_bg);
        photoTaken(punch2);
        waitUntil("the photo uploaded", () -> punch2.findViewById(R.id.img_head).getVisibility() == View.VISIBLE);
        type(punch2, R.id.et_remark, "到公司");
        // Switched to another SSID only after photo and remark are in, so the Wi-Fi check is the
        // only one left to fail.
        onWifi("Guest-WiFi");
        click(punch2, R.id.tv_commit);
        assertEquals("请连接正确WIFI", latestToast());
        settle(300);
        // The screen stays open and no clock is stored after the refusal.
        assertTrue(!punch2.isFinishing());
        assertTrue(clocksOf(3, today).isEmpty());
    }
}
