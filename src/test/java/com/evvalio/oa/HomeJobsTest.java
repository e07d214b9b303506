/*
 * Drives the home workbench, the scanner, the avatar change and push handling under Robolectric
 * against the server reached through server(). Each test compares what the screens show with what
 * the server's store and API report. Server-side steps such as submitApproval, deal and publishLog
 * change the data through the API before or between screen steps, so the app's reloads can be
 * checked. The static helpers walk view trees, lay screens out so lists have rows, answer the
 * photo picker and drain started screens. The @Before resets the picker's static last-open time,
 * which outlives each test.
 */
package com.evvalio.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvalio.oa.activity.AnnouncementListActivity;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.activity.MainActivity;
import com.evvalio.oa.activity.ScanMarkActivity;
import com.evvalio.oa.activity.SettingActivity;
import com.evvalio.oa.fragment.HomeWorkBenchFragment;
import com.evvalio.oa.testing.AppTestBase;
import com.evvalio.oa.utils.TakePhotoUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/**
 * The home workbench, the avatar and pushes, as a person uses them after logging in; the data
 * they show is what the stand-in server computes for that person.
 */
public class HomeJobsTest extends AppTestBase {

    /**
     * The picker ignores an open within 800 ms of its last one by the clock, which Robolectric
     * starts anew for each test while the picker's last-open time stays: forget it, as a device
     * whose clock only goes on would.
     */
    @Before
    public void pickerForgetsEarlierTests() throws Exception {
        // lastClickTime is a private static field, so it is set by reflection with a null target.
        java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Far below zero, any current time lies more than 800 ms after it, so the first open in
        // each test is let through.
        last.setLong(null, -1_000_000L);
    }

    // ---------------------------------------------------------------- the home workbench

    @Test
    public void workbenchShowsWhatTheServerCountsAndReloads() {
        // Employee 3's approval, agreed at its first step, gives employee 1 at least one approval
        // to deal with.
        int a = submitApproval(3, "采购显示器");
        deal(a, 2);                                     // 李娜 agrees: 张伟 (会签) is next
        MainActivity main = loginAs(1);
        HomeWorkBenchFragment home = fragment(main, HomeWorkBenchFragment.class);
        waitUntil("home loaded", () -> "张伟".equals(text(home, R.id.tv_name)));
        settle(300);
        // The index API asked with employee 1's token gives the expected value for each counter on
        // the workbench.
        JsonObject d = api(tokenOf(1), "user/index/index").getAsJsonObject("data");
        JsonObject all = d.getAsJsonObject("approval").getAsJsonObject("all");
        assertTrue(all.get("dealing_total").getAsInt() >= 1);
        // Counters are compared as text, so the app must show the server's numbers as they come.
        assertEquals(all.get("dealing_total").getAsString(), text(home, R.id.tv_doing_num));
        assertEquals(all.get("total").getAsString(), text(home, R.id.tv_total_num));
        JsonObject my = d.getAsJsonObject("approval").getAsJsonObject("my");
        assertEquals(my.get("total").getAsString(), text(home, R.id.tv_send_total));
        JsonObject week = d.getAsJsonObject("attendance_stat");
        assertEquals(week.get("clock_total").getAsString(), text(home, R.id.tv_clock_total));
        assertEquals(week.get("lock_total").getAsString(), text(home, R.id.tv_lock_total));
        assertEquals(week.get("rest_total").getAsString(), text(home, R.id.tv_rest_total));
        // Department and post joined by two spaces, a bar and two spaces.
        assertEquals("总经办  |  总经理", text(home, R.id.tv_zw));
        List<String> shown = texts(main, R.id.tv_title);
        // Every notice title in the index answer must appear among the tv_title texts of the
        // laid-out main screen.
        for (JsonElement n : d.getAsJsonObject("notices").getAsJsonArray("list")) {
            assertTrue(shown + " lacks a notice", shown.contains(n.getAsJsonObject().get("title").getAsString()));
        }
        // The bottom-bar badges show the top-level dealing_total and no_read of the same answer.
        assertEquals(d.get("dealing_total").getAsString(), text(main, R.id.tv_badge_approval));
        assertEquals(d.get("no_read").getAsString(), text(main, R.id.tv_badge_msg));

        // pull to refresh reloads
        int before = all.get("dealing_total").getAsInt();
        // A new approval, agreed at its current step by employee 4, is expected to add one to the
        // count shown after the refresh.
        deal(submitApproval(3, "申请会议室"), 4);
        ((SmartRefreshLayout) home.getView().findViewById(R.id.srl)).autoRefresh();
        // The target is computed from before, the first index answer's count, not from the screen.
        waitUntil("count after refresh", () -> String.valueOf(before + 1).equals(text(home, R.id.tv_doing_num)));
        // coming back from another screen reloads
        deal(submitApproval(3, "申请投影仪"), 2);
        // Leaving for Settings and coming back is what triggers this second reload; no refresh is
        // requested.
        click(home.getView().findViewById(R.id.iv_setting));
        follow(SettingActivity.class);
        back();
        waitUntil("count on return", () -> String.valueOf(before + 2).equals(text(home, R.id.tv_doing_num)));
        // The main screen's approval badge follows the same reload.
        waitUntil("badge on return", () -> String.valueOf(before + 2).equals(text(main, R.id.tv_badge_approval)));
    }

    /**
     * 扫一扫 (approval_manager_access 1), camera allowed: the camera previews into the scan box; a
     * frame whose code names no approval is refused and scanning goes on; a frame holding an
     * approval's link opens that approval, and the camera is released.
     */
    @Test
    public void scanOpensTheApprovalItsCodeNames() throws Exception {
        int a = submitApproval(3, "扫码测试");
        MainActivity main = loginAs(1);
        HomeWorkBenchFragment home = fragment(main, HomeWorkBenchFragment.class);
        waitUntil("home loaded", () -> "张伟".equals(text(home, R.id.tv_name)));
        // The scan entry is visible for employee 1, unlike for employee 5 in
        // avatarFailuresLeaveTheAvatarAsItWas.
        View scan = home.getView().findViewById(R.id.imgScan);
        assertEquals(View.VISIBLE, scan.getVisibility());
        click(scan);
        // The first click shows an explanation dialog; only its yes button leads on to the
        // system's camera request.
        Dialog ask = latestDialog();
        assertTrue(ask.isShowing());
        click(view(ask, R.id.send_news_yes_three));
        ShadowActivity.PermissionsRequest req = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, req.requestedPermissions[0]);
        // The permission is granted on the application and the result delivered to the activity by
        // hand, as no user answers the prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ScanMarkActivity scanner = follow(ScanMarkActivity.class);
        assertEquals("扫一扫", text(scanner, R.id.tv_page_name));
        SurfaceView box = view(scanner, R.id.sv_preview);
        // The fake holder's callbacks are called by hand so the activity's surfaceCreated runs and
        // starts the camera preview.
        for (SurfaceHolder.Callback cb : shadowOf(box).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(box.getHolder());
        }
        // The activity keeps its camera in a private field named camera, read by reflection to
        // inspect it through its shadow.
        Field field = ScanMarkActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(box.getHolder(), shadowOf(camera).getPreviewDisplay());

        // A link to another host names no approval of this server, so the scanner refuses it with
        // a toast and keeps running.
        shadowOf(camera).invokePreviewCallback(qrFrame(camera, "https://oa.example.com/approval?no=" + a));
        waitUntil("the code refused", () -> "无法识别的二维码".equals(latestToast()));
        assertFalse(scanner.isFinishing());

        // A link on this server's base URL carrying the approval's id opens that approval.
        shadowOf(camera).invokePreviewCallback(qrFrame(camera, server().baseUrl() + "approval?id=" + a));
        EmployeeApprovalDetailActivity d = follow(EmployeeApprovalDetailActivity.class);
        assertEquals(a, d.getIntent().getIntExtra("id", 0));
        waitUntil("the approval shown", () -> withText(d.getWindow().getDecorView(), "扫码测试") != null);
        // Opening the detail has also released the camera.
        assertTrue(shadowOf(camera).isReleased());
    }

    /** A preview frame (luminance plane of the camera's preview size, then chroma) showing a QR code of text. */
    static byte[] qrFrame(Camera camera, String text) throws Exception {
        // The frame takes the camera's own preview size, which must be at least 340 by 340 for the
        // 240-pixel code drawn at offset 100 to fit.
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        // Luminance takes width × height bytes and chroma half as many again; e.g. 640 × 480 gives
        // 460800 bytes, of which the first 307200 are luminance.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 0xFF everywhere makes a white background; only luminance bytes are set dark below.
        Arrays.fill(frame, (byte) 0xFF);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Module (x, y) lands on luminance row y + 100, column x + 100, counted
                    // row-major by the preview width; dark modules become 0.
                    frame[(y + 100) * size.width + x + 100] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    public void refusedCameraOpensNoScanner() {
        MainActivity boss = loginAs(1);
        HomeWorkBenchFragment home1 = fragment(boss, HomeWorkBenchFragment.class);
        waitUntil("home loaded", () -> "张伟".equals(text(home1, R.id.tv_name)));
        View scan = home1.getView().findViewById(R.id.imgScan);
        click(scan);                                    // the explanation, then 取消
        click(view(latestDialog(), R.id.send_news_no_three));
        // Declining the explanation shows the no-permission message and never reaches the system's
        // request.
        assertEquals(boss.getString(R.string.permisson_no_camer_file), latestToast());
        assertEquals(null, shadowOf(boss).getLastRequestedPermission());
        click(scan);                                    // OK, then the system's prompt is refused
        click(view(latestDialog(), R.id.send_news_yes_three));
        ShadowActivity.PermissionsRequest req = shadowOf(boss).getLastRequestedPermission();
        // The denial is delivered straight to the activity's result callback.
        boss.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有相机权限", latestToast());
        // The looper runs so that any start the denial might post is recorded before the check.
        idle();
        assertEquals(null, nextStarted(ScanMarkActivity.class));
    }

    // ---------------------------------------------------------------- change the avatar

    @Test
    public void pickedPhotoBecomesTheAvatarOnTheServer() throws Exception {
        // The gallery path needs read storage granted before the picker opens.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = loginAs(5);
        HomeWorkBenchFragment home = fragment(main, HomeWorkBenchFragment.class);
        waitUntil("home loaded", () -> "陈静".equals(text(home, R.id.tv_name)));
        try {
            // With no picture yet, the avatar shows as text rather than as an image.
            assertEquals(View.VISIBLE, home.getView().findViewById(R.id.civ_ell_header_text).getVisibility());
            click(home.getView().findViewById(R.id.ll_avatar));
            click(view(latestDialog(), R.id.pop_tv_photo));          // 上传图片: the gallery picker
            File photo = photo("avatar.jpg");
            // The picker's result is delivered as if the user had chosen this file.
            pickerReturns(main, photo);
            waitUntil("修改成功", () -> "修改成功".equals(latestToast()));
            String url = server().store().emp(5).get("picture").getAsString();
            // The uploaded file is served under the server's files/ path, and the bytes downloaded
            // from it must equal the picked file's.
            assertTrue(url, url.startsWith(server().baseUrl() + "files/"));
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(photo.toPath()), download(url)));
            assertEquals(View.VISIBLE, home.getView().findViewById(R.id.civ_ell_header_image).getVisibility());
            assertEquals(View.GONE, home.getView().findViewById(R.id.civ_ell_header_text).getVisibility());
            // The new URL is also kept in the app's preferences under picture.
            assertEquals(url, com.evvalio.oa.utils.SPUtils.getString(main, "picture", ""));
        } finally {
            // Employee 5's picture goes back to empty whatever the outcome, since
            // avatarFailuresLeaveTheAvatarAsItWas checks for an empty picture.
            server().store().emp(5).addProperty("picture", "");
        }
    }

    @Test
    public void avatarFailuresLeaveTheAvatarAsItWas() throws Exception {
        MainActivity main = loginAs(5);
        HomeWorkBenchFragment home = fragment(main, HomeWorkBenchFragment.class);
        waitUntil("home loaded", () -> "陈静".equals(text(home, R.id.tv_name)));
        assertEquals(View.GONE, home.getView().findViewById(R.id.imgScan).getVisibility());   // approval_manager_access 0
        View avatar = home.getView().findViewById(R.id.ll_avatar);
        // 拍照 without the camera permission: the explanation first; refused, nothing is started
        click(avatar);
        // pop_tv_img is the camera choice; without the camera permission an explanation dialog
        // comes first.
        click(view(latestDialog(), R.id.pop_tv_img));
        assertTrue(latestDialog().isShowing());
        click(view(latestDialog(), R.id.send_news_no_three));
        assertEquals(main.getString(R.string.permisson_no_camer_file), latestToast());
        ShadowActivity.IntentForResult started;
        // Every activity started for a result so far is drained, and none may be the photo
        // request, since the refusal must start nothing.
        while ((started = shadowOf(main).getNextStartedActivityForResult()) != null) {
            assertTrue(started.intent.toString(), started.requestCode != TakePhotoUtil.REQUEST_ADD);
        }

        // 拍照 allowed: the camera; a photo that can't be read any more gives 网络错误, nothing saved
        click(avatar);
        click(view(latestDialog(), R.id.pop_tv_img));
        click(view(latestDialog(), R.id.send_news_yes_three));
        ShadowActivity.PermissionsRequest req = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, req.requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The file is made and then deleted, so the app is handed a path it can't read.
        File gone = photo("gone.jpg");
        assertTrue(gone.delete());
        pickerReturns(main, gone);
        // The unreadable photo fails with 网络错误 and the stored picture stays empty.
        waitUntil("网络错误", () -> "网络错误".equals(latestToast()));
        assertEquals("", server().store().emp(5).get("picture").getAsString());

        // 上传图片 while logged out elsewhere meanwhile: the server's message, the avatar stays as it was
        server().store().tokens.values().removeIf(v -> v == 5);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        settle(900);                                    // the picker ignores a second open within 800 ms
        click(avatar);
        click(view(latestDialog(), R.id.pop_tv_photo));
        // The server refuses the upload for the dropped login, and its message becomes the toast.
        pickerReturns(main, photo("late.jpg"));
        waitUntil("the server's message", () -> "登录已失效，请重新登录".equals(latestToast()));
        assertEquals("", server().store().emp(5).get("picture").getAsString());
        // The text avatar stays visible, as nothing was saved.
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.civ_ell_header_text).getVisibility());
    }

    // ---------------------------------------------------------------- push notifications

    @Test
    public void pushClickOpensTheApprovalAndAnArrivingPushRefreshesTheTabs() {
        // Submitted by employee 3, so the approval waits for employee 2.
        int first = submitApproval(3, "推送打开的审批");
        MainActivity main = loginAs(2);                 // 李娜: the first approver of 通用审批
        HomeWorkBenchFragment home = fragment(main, HomeWorkBenchFragment.class);
        waitUntil("home loaded", () -> "李娜".equals(text(home, R.id.tv_name)));
        settle(500);

        // a tap on the notification: the app, then the approval it names
        UMessage tap = new UMessage();
        // The push's id extra names the approval, as a string.
        tap.extra.put("id", "" + first);
        // The click handler registered on the push agent is called directly, standing in for a tap
        // on the notification.
        PushAgent.getInstance(app()).getNotificationClickHandler().handleMessage(app(), tap);
        EmployeeApprovalDetailActivity detail = follow(EmployeeApprovalDetailActivity.class);
        assertEquals(first, detail.getIntent().getExtras().getInt("id"));
        waitUntil("the approval shown", () -> shows(detail, "推送打开的审批"));
        back();
        settle(500);

        // meanwhile: a new approval waits for her and she published a log from another device
        String dealing = text(home, R.id.tv_doing_num);
        // Both are made on the server only, so no screen shows them until a push arrives.
        submitApproval(3, "推送到达的审批");
        publishLog(2, "推送到达的日报");
        assertTrue(!shows(main, "推送到达的审批") && !shows(main, "推送到达的日报"));
        UMessage push = new UMessage();
        push.title = "审批提醒";
        push.text = "王强提交了通用审批";
        // A push carrying just a title and text makes the app reload the home counters and the
        // approvals, messages and logs tabs.
        PushAgent.getInstance(app()).getMessageHandler().handleMessage(app(), push);
        waitUntil("home count", () -> String.valueOf(Integer.parseInt(dealing) + 1).equals(text(home, R.id.tv_doing_num)));
        // The approvals tab's expected number is what the approval index API returns for employee
        // 2 at this point.
        String waiting = api(tokenOf(2), "user/approval/index").getAsJsonObject("data").get("dealing_total").getAsString();
        waitUntil("approvals tab", () -> texts(main, R.id.tv_wait_num).contains(waiting));
        waitUntil("messages tab", () -> shows(main, "推送到达的审批"));
        waitUntil("logs tab", () -> shows(main, "推送到达的日报"));
        // The push is also posted as a system notification, and the first one posted carries the
        // push's title.
        assertEquals("审批提醒", shadowOf(app().getSystemService(android.app.NotificationManager.class))
                .getAllNotifications().get(0).extras.getString(android.app.Notification.EXTRA_TITLE));
    }

    @Test
    public void pushBadgeCountsOnlyForThisLoginAndClicksWithoutIdOpenTheNamedScreen() {
        loginAs(4);
        // The login's token is read from the app's preferences, to be named inside the push.
        String token = com.evvalio.oa.utils.SPUtils.getString(app(), "token", "");
        // Services started during login are drained, so the checks below see only what the pushes
        // start.
        while (shadowOf(app()).getNextStartedService() != null) {
            // services started by the start
        }
        UmengMessageHandler arrive = PushAgent.getInstance(app()).getMessageHandler();
        UMessage other = new UMessage();
        other.extra.put("approval_dealing_totals", "[{\"token\":\"someone-else\",\"total\":7}]");
        // A totals list naming only another token starts no badge service.
        arrive.handleMessage(app(), other);
        UMessage broken = new UMessage();
        broken.extra.put("approval_dealing_totals", "{not json");
        // Text that isn't JSON is ignored as well, without starting a service.
        arrive.handleMessage(app(), broken);
        assertEquals(null, shadowOf(app()).getNextStartedService());
        UMessage mine = new UMessage();
        // Of the two entries, only the one whose token equals this login's counts, so the badge
        // gets 3, not 7.
        mine.extra.put("approval_dealing_totals", "[{\"token\":\"someone-else\",\"total\":7},{\"token\":\"" + token + "\",\"total\":3}]");
        arrive.handleMessage(app(), mine);
        Intent badge = shadowOf(app()).getNextStartedService();
        // The count reaches BadgeIntentService as its badgeCount extra.
        assertEquals(BadgeIntentService.class.getName(), badge.getComponent().getClassName());
        assertEquals(3, badge.getIntExtra("badgeCount", 0));

        // a notification naming no approval opens the screen its custom field names
        UMessage notice = new UMessage();
        // custom holds a screen's class name; with no id extra the click opens that screen rather
        // than an approval.
        notice.custom = AnnouncementListActivity.class.getName();
        PushAgent.getInstance(app()).getNotificationClickHandler().handleMessage(app(), notice);
        List<String> opened = startedScreens();
        assertTrue(opened.toString(), opened.contains(AnnouncementListActivity.class.getName()));
        assertTrue(opened.toString(), !opened.contains(EmployeeApprovalDetailActivity.class.getName()));
    }

    // ---------------------------------------------------------------- helpers (also used by OrganizationMessageJobsTest)

    /** Whether some shown text of the screen (laid out) contains this. */
    static boolean shows(Activity a, String part) {
        // The screen is laid out first so lists have their rows before the search.
        return shows(laidOut(a), part);
    }

    private static boolean shows(View v, String part) {
        // A view that is not VISIBLE is skipped with all its children, so hidden tabs don't count
        // as shown.
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A match is a substring of the text, not an equal text.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The seed's 日报 published by this employee (to the template's receivers) with this text. */
    static void publishLog(int employeeId, String text) {
        JsonObject form = null;
        // The seed must hold log template 1; its form_config is deep-copied so the seed itself
        // stays unchanged.
        for (JsonElement t : server().store().seed.getAsJsonArray("log_templates")) {
            if (t.getAsJsonObject().get("id").getAsInt() == 1) {
                form = t.getAsJsonObject().getAsJsonObject("form_config").deepCopy();
            }
        }
        // The default value is written as a JSON string literal, quotes included, into the form's
        // first field.
        form.getAsJsonArray("fields").get(0).getAsJsonObject().getAsJsonObject("__config__").addProperty("defaultValue", "\"" + text + "\"");
        // Employee 1 sends the log to employee 2; anyone else sends it to employee 1.
        api(tokenOf(employeeId), "user/employeeLog/save", "template_id", "1", "is_publish", "1",
                "receive_employee_ids", employeeId == 1 ? "2" : "1", "form_content", form.toString());
    }

    /** A small JPEG in the app's cache, as the device's picker leaves one. */
    static File photo(String name) throws java.io.IOException {
        // A reused name overwrites the earlier file in the cache dir.
        File f = new File(app().getCacheDir(), name);
        // A 48 by 48 bitmap of one colour, compressed as JPEG at quality 90.
        Bitmap b = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(0x33, 0x99, 0xcc));
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    static List<LocalMedia> media(File f) {
        // All three paths point to the same file and it is marked compressed, so whichever path
        // the app reads, it gets this photo.
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        m.setRealPath(f.getAbsolutePath());
        m.setCompressPath(f.getAbsolutePath());
        m.setCompressed(true);
        m.setMimeType("image/jpeg");
        // A mutable list holding the one item, as handed to PictureSelector's result helper.
        return new ArrayList<>(java.util.Collections.singletonList(m));
    }

    /** The picker the app started for a result answers with this (compressed) photo, as the device's picker does. */
    static void pickerReturns(Activity host, File photo) {
        // One-element arrays carry the intent and request code out of the lambda, which can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        int[] code = new int[1];
        waitUntil("the picker to be started", () -> {
            // Each call takes the next started-for-result entry off Robolectric's queue; the wait
            // ends on the first one found.
            ShadowActivity.IntentForResult r = shadowOf(host).getNextStartedActivityForResult();
            if (r == null) {
                return false;
            }
            started[0] = r.intent;
            code[0] = r.requestCode;
            return true;
        });
        // That first entry must be the photo request, so anything started for a result earlier and
        // not drained makes this fail.
        assertEquals(TakePhotoUtil.REQUEST_ADD, code[0]);
        // The result goes to the same activity with RESULT_OK and PictureSelector's own result
        // extras.
        shadowOf(host).receiveResult(started[0], Activity.RESULT_OK, PictureSelector.putIntentResult(media(photo)));
        // The main looper runs so the app handles the result before the caller checks.
        idle();
    }

    static byte[] download(String url) throws java.io.IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The classes of the screens started since the last look. */
    static List<String> startedScreens() {
        // Drains Robolectric's started-activity queue, so a second call sees only starts made
        // after the first.
        List<String> out = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
            // An intent with no component, such as an implicit one, is recorded by its string
            // form.
            out.add(i.getComponent() == null ? String.valueOf(i) : i.getComponent().getClassName());
        }
        return out;
    }

    /** The tab fragment of this class on the main screen. */
    static <F extends Fragment> F fragment(FragmentActivity main, Class<F> cls) {
        // Top-level fragments come first in manager order, then each one's direct children; deeper
        // nesting isn't searched.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(c)) {
                    return cls.cast(c);
                }
            }
        }
        // No match fails the test, naming the class.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Lays the screen out (so lists have their rows), then the texts of every view with this id. */
    static List<String> texts(Activity a, int id) {
        List<String> out = new ArrayList<>();
        for (View v : all(laidOut(a), id)) {
            // Each view with the id must be a TextView, or the cast fails.
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    static View laidOut(Activity a) {
        View root = a.getWindow().getDecorView();
        // The display's pixel size becomes an exact measure spec, so the decor view is laid out as
        // on the screen and lists bind their visible rows.
        int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        return root;
    }

    /**
     * Pre-order, depth-first: the view itself first, then each child's matches in child order.
     */
    static List<View> all(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) v).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The seed's 通用审批 (template 4) submitted by this employee with the required fields filled; its id. */
    static int submitApproval(int employeeId, String subject) {
        Store st = server().store();
        JsonObject form = null;
        for (JsonElement t : st.seed.getAsJsonArray("approvals")) {
            if (t.getAsJsonObject().get("id").getAsInt() == 4) {
                form = t.getAsJsonObject().getAsJsonObject("form_config").deepCopy();
            }
        }
        for (JsonElement f : form.getAsJsonArray("fields")) {
            JsonObject c = f.getAsJsonObject().getAsJsonObject("__config__");
            String model = f.getAsJsonObject().get("__vModel__").getAsString();
            // The three required fields get JSON-encoded defaults: the subject as a string, a
            // fixed date string and a select option object with label and value.
            if (model.equals("field401")) c.addProperty("defaultValue", "\"" + subject + "\"");
            if (model.equals("field404")) c.addProperty("defaultValue", "\"2026-02-01\"");
            if (model.equals("field405")) c.addProperty("defaultValue", "{\"label\":\"一般\",\"value\":\"1\"}");
        }
        // The create call's answer isn't read; the id is taken from the store instead.
        api(tokenOf(employeeId), "user/approval/create", "approval_id", "4", "form_content", form.toString());
        // The approval last in the store's list is the one the create just appended.
        return st.approvals.get(st.approvals.size() - 1).get("id").getAsInt();
    }

    /** The employee agrees at the approval's current step. */
    static void deal(int approvalId, int employeeId) {
        int step = 0;
        // The current step is the node whose state is 1; if several are, the last wins, and with
        // none the id sent is 0.
        for (JsonElement n : server().store().approval(approvalId).getAsJsonArray("nodes")) {
            if (n.getAsJsonObject().get("state").getAsInt() == 1) {
                step = n.getAsJsonObject().get("id").getAsInt();
            }
        }
        // The node's id, not the approval's, is sent as id; status 1 agrees.
        api(tokenOf(employeeId), "user/approval/deal", "id", "" + step, "status", "1", "comment", "同意");
    }
}
