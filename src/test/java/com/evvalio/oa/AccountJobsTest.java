/*
 * Each test starts the splash screen under Robolectric, taps real views and dialogs, waits for
 * asynchronous results with waitUntil, then checks the visible outcome (toasts, dialogs, started
 * intents) against the server's store and SharedPreferences. The helpers at the bottom build on
 * each other: toLogin accepts the consent dialog, toMain logs in a seed employee and waits for the
 * workbench to show their name, and toSettings opens Settings from there. The server's store is
 * shared between tests, so every change a test makes to it is undone by restoreAccounts after each
 * test.
 */
package com.evvalio.oa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvalio.oa.activity.FindPwdActivity;
import com.evvalio.oa.activity.LoginActivity;
import com.evvalio.oa.activity.MainActivity;
import com.evvalio.oa.activity.ModifyPwdActivity;
import com.evvalio.oa.activity.SettingActivity;
import com.evvalio.oa.activity.WebViewActivity;
import com.evvalio.oa.fragment.HomeWorkBenchFragment;
import com.evvalio.oa.testing.AppTestBase;
import com.evvalio.oa.utils.SPUtils;
import com.evvalio.oa.utils.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import stubserver.Store;

/**
 * The account jobs: privacy consent, login, reset password by SMS code, change password (from
 * Settings and from the home tip), log out, cancel the account, update, notification switch. Each
 * starts at the launcher and goes through the app's screens against the stand-in server.
 */
public class AccountJobsTest extends AppTestBase {

    /**
     * Runs even when a test fails, so a changed password or a cancelled account does not carry
     * into the next test.
     */
    @After
    public void restoreServer() {
        restoreAccounts();
    }

    @Test
    public void privacyConsentAcceptGoesOnAndIsRememberedCancelClosesTheApp() {
        // The consent dialog is taken as the newest dialog right after launch.
        Activity splash = launchSplash();
        Dialog privacy = latestDialog();
        assertTrue(privacy.isShowing());
        // the 《用户协议》 link in the consent text opens the terms in WebViewActivity
        TextView text = view(privacy, R.id.upversion_tv);
        // The consent text carries two links; the first opens the terms.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        // getNextStartedActivity removes the intent from the queue, so later checks only see newer
        // starts.
        Intent terms = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertNotNull(terms.getStringExtra("url"));

        click(view(privacy, R.id.toupdate_cancel));
        assertFalse(privacy.isShowing());
        assertTrue("cancel closes the app", splash.isFinishing());
        // Gives any delayed start time to happen before the assertion that nothing was started.
        settle(300);
        assertNull("cancel goes nowhere", shadowOf(app()).getNextStartedActivity());

        // not accepted, so the next start asks again; accepting goes on to login
        launchSplash();
        Dialog again = latestDialog();
        // Compared by reference: a new consent dialog, not the one already cancelled.
        assertTrue(again != privacy && again.isShowing());
        click(view(again, R.id.toupdate_btn));
        follow(LoginActivity.class);
        assertTrue(SPUtils.getBoolean("isUserCheck", false));

        // remembered: the next start goes straight to login
        int dialogs = ShadowDialog.getShownDialogs().size();
        launchSplash();
        follow(LoginActivity.class);
        // The dialog count taken before the launch is unchanged, so no consent dialog was shown
        // this time.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void loginWithSeededEmployeeOpensMainWithTheirDataWrongPasswordShowsServerMessage() {
        Activity login = toLogin();
        click(login, R.id.tv_xieyi);
        WebViewActivity terms = follow(WebViewActivity.class);
        // The page loaded in the WebView is the URL passed in the intent.
        assertEquals(terms.getIntent().getStringExtra("url"), shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        back();
        settle(600); // the app drops a second start of the same screen within 500 ms (uptime)
        click(login, R.id.tv_yinsi);
        WebViewActivity privacy = follow(WebViewActivity.class);
        assertNotNull(shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        WebView page = privacy.findViewById(R.id.webView);
        shadowOf(page).setCanGoBack(true); // a link was followed in the page
        click(privacy, R.id.ll_return);
        // With history in the page, the title bar's return goes back within the page and leaves
        // the screen open.
        assertEquals("the title bar's return goes back in the page", 1, shadowOf(page).getGoBackInvocations());
        assertFalse(privacy.isFinishing());
        back();

        // A wrong password first: the server's message is shown as a toast and login stays open.
        type(login, R.id.et_phone, "13800000003");
        type(login, R.id.et_pwd, "000000");
        click(login, R.id.img_check);
        click(login, R.id.tv_login);
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        MainActivity main = follow(MainActivity.class);
        assertTrue(login.isFinishing());
        String token = SPUtils.getString(app(), "token", "");
        // The token saved in preferences is looked up on the server to prove it belongs to
        // employee 3.
        assertEquals(3, server().store().byToken(token).get("id").getAsInt());
        assertEquals("王强", SPUtils.getString(app(), "user_name", ""));
        // The chat account id expected for employee 3 is "oa_3".
        assertEquals("oa_3", SPUtils.get("wy_accid", ""));
        // The workbench fragment fills in after the screen opens, so this waits instead of reading
        // at once.
        waitUntil("the workbench shows 王强", () -> "王强".equals(workbenchText(main, R.id.tv_name)));
        assertEquals("13800000003", workbenchText(main, R.id.tv_phone));
    }

    @Test
    public void resetPasswordBySmsCodeThenOnlyTheNewPasswordLogsIn() {
        Activity login = toLogin();
        click(login, R.id.tv_forget_pwd);
        FindPwdActivity find = follow(FindPwdActivity.class);
        type(find, R.id.et_phone, "13800000004");
        click(find, R.id.code_time);
        waitForToast("验证码已发送");
        // The code is read from the store's sms map, keyed by phone number.
        String code = server().store().sms.get("13800000004");
        assertNotNull("the server sent a code", code);
        assertFalse("the countdown runs", view(find, R.id.code_time).isEnabled());
        // While counting down, the button reads seconds, such as "60s".
        assertTrue(text(find, R.id.code_time).matches("\\d+s"));

        // A code that surely differs from the real one: if the real code is 111111, 222222 is
        // used.
        String wrong = code.equals("111111") ? "222222" : "111111";
        type(find, R.id.et_code, wrong);
        type(find, R.id.et_password, "654321");
        type(find, R.id.et_password_confirm, "654321");
        click(find, R.id.tv_login);
        waitForToast("验证码错误");
        assertFalse(find.isFinishing());
        // The failed attempt leaves the seed password unchanged.
        assertEquals("123456", server().store().emp(4).get("password").getAsString());

        type(find, R.id.et_code, code);
        click(find, R.id.tv_login);
        waitUntil("the reset screen to close", find::isFinishing);
        assertEquals("密码重置成功", latestToast());
        assertEquals("654321", server().store().emp(4).get("password").getAsString());
        // Back from Main returns to the login screen still underneath.
        back();

        // The old password is now refused and the new one is accepted.
        type(login, R.id.et_phone, "13800000004");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.img_check);
        click(login, R.id.tv_login);
        waitForToast("账号或密码错误");
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.tv_login);
        follow(MainActivity.class);
    }

    @Test
    public void changePasswordFromSettingsWorksAtTheNextLogin() {
        SettingActivity settings = toSettings(5);
        click(settings, R.id.layout_pwd);
        ModifyPwdActivity modify = follow(ModifyPwdActivity.class);
        type(modify, R.id.et_password_old, "123456");
        type(modify, R.id.et_password, "abcdef");
        type(modify, R.id.et_password_confirm, "abcdef");
        click(modify, R.id.tv_login);
        waitUntil("the password screen to close", modify::isFinishing);
        assertEquals("操作成功", latestToast());
        assertEquals("abcdef", server().store().emp(5).get("password").getAsString());
        // Index 0 means the whole log; the first changePassword call's query string must not carry
        // the new password (a null query reads as "null").
        String url = String.valueOf(calls("user/index/changePassword", 0).get(0).query);
        assertFalse("the password is not in the URL: " + url, url.contains("abcdef"));
        back();

        // Opens login directly rather than through the launcher.
        Activity login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13800000005");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.img_check);
        click(login, R.id.tv_login);
        waitForToast("账号或密码错误");
        type(login, R.id.et_pwd, "abcdef");
        click(login, R.id.tv_login);
        follow(MainActivity.class);
    }

    @Test
    public void homeTipLeadsToChangePasswordWhenNeverReset() {
        MainActivity main = toMain(6);
        // Employee 6 has not reset their password, so the home screen shows the tip dialog found
        // by its yes button.
        Dialog tip = showingDialog(R.id.button_yes);
        click(view(tip, R.id.button_yes));
        assertFalse(tip.isShowing());
        ModifyPwdActivity modify = follow(ModifyPwdActivity.class);
        type(modify, R.id.et_password_old, "123456");
        type(modify, R.id.et_password, "zx1234");
        type(modify, R.id.et_password_confirm, "zx1234");
        click(modify, R.id.tv_login);
        waitUntil("the password screen to close", modify::isFinishing);
        JsonObject me = server().store().emp(6);
        assertEquals("zx1234", me.get("password").getAsString());
        // Changing the password also sets the reset flag on the server, which stops the tip at the
        // next login.
        assertEquals(1, me.get("is_reset_password").getAsInt());
        back();

        // the next login works with the new password and no longer shows the tip
        MainActivity next = logIn(open(LoginActivity.class), "13800000006", "zx1234");
        waitUntil("the workbench shows 赵磊", () -> "赵磊".equals(workbenchText(next, R.id.tv_name)));
        // Gives the tip time to appear before checking that it did not.
        settle(300);
        assertNull(findShowingDialog(R.id.button_yes));
    }

    @Test
    public void logOutClearsTheTaskAndTokenSoTheNextStartOpensLogin() {
        SettingActivity settings = toSettings(3);
        // Waits until the chat SDK is logged in, so the later logout check has a login to undo.
        waitUntil("chat login", () -> "oa_3".equals(V2TIMManager.getInstance().getLoginUser()));
        click(settings, R.id.tv_login_out);
        Dialog confirm = showingDialog(R.id.send_news_yes_three);
        assertEquals("确认退出登录吗？", ((TextView) view(confirm, R.id.tv_dialog_title)).getText().toString());
        assertTrue("the question shows", view(confirm, R.id.tv_dialog_title).isShown());
        click(view(confirm, R.id.send_news_yes_three));
        Intent next = follow(LoginActivity.class).getIntent();
        // Masking checks that both flags are set and ignores any others.
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals("the task is cleared", clear, next.getFlags() & clear);
        assertEquals("", SPUtils.getString(app(), "token", ""));
        waitUntil("chat logout", () -> V2TIMManager.getInstance().getLoginUser() == null);

        // Consent is remembered and the token is empty, so the launcher now goes straight to
        // login.
        launchSplash();
        follow(LoginActivity.class);
    }

    @Test
    public void cancelAccountFromSettingsEndsItOnTheServerAndGoesBackToLogin() {
        SettingActivity settings = toSettings(2);
        click(settings, R.id.layout_unregister);
        Dialog confirm = showingDialog(R.id.send_news_yes_three);
        assertEquals("确认注销账号吗？", ((TextView) view(confirm, R.id.tv_dialog_title)).getText().toString());
        click(view(confirm, R.id.send_news_yes_three));
        Activity login = follow(LoginActivity.class);
        assertTrue(settings.isFinishing());
        Store st = server().store();
        assertEquals(1, st.emp(2).get("cancelled").getAsInt());
        // The store's tokens map holds employee ids as values; none is left for employee 2.
        assertFalse(st.tokens.containsValue(2));
        // A null default tells a removed key apart from the empty string checked after logout.
        assertNull(SPUtils.getString(app(), "token", null));

        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.img_check);
        click(login, R.id.tv_login);
        // The server refuses a cancelled account even with the right password.
        waitForToast("该账号已注销");
    }

    @Test
    public void updateFromSettingsDownloadsTheServedFileAndStartsTheInstall() throws Exception {
        MainActivity main = toMain(3);
        // One above the app's own version code, so an update is offered; is_force is 0 and a null
        // URL leaves the server serving its own file.
        setServerVersion(Integer.parseInt(StringUtils.getVersionCode()) + 1, 0, null);
        click(main, R.id.iv_setting);
        SettingActivity settings = follow(SettingActivity.class);
        // Settings checks the version asynchronously, so this waits for the mark.
        waitUntil("the new-version mark", () -> view(settings, R.id.tv_version_msg).getVisibility() == View.VISIBLE);

        click(settings, R.id.llVersion);
        Dialog update = showingDialog(R.id.send_news_yes_three);
        assertEquals("发现新版本", ((TextView) view(update, R.id.tv_dialog_title)).getText().toString());
        assertEquals(serverVersion().get("content").getAsString(), ((TextView) view(update, R.id.tv_dialog_content)).getText().toString());
        // With is_force 0 the dialog's second button is shown.
        assertEquals(View.VISIBLE, view(update, R.id.send_news_no_three).getVisibility());
        click(view(update, R.id.send_news_yes_three));

        // storage permission: the app's own prompt, then the system's, granted
        Dialog ask = showingDialog(R.id.send_news_yes_three);
        // Accepting the app's own prompt leads to the system request, which the shadow records.
        click(view(ask, R.id.send_news_yes_three));
        String[] asked = shadowOf(settings).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // Robolectric does not answer the request by itself, so the test grants it and delivers
        // the result by hand with the same request code.
        shadowOf(app()).grantPermissions(asked);
        settings.onRequestPermissionsResult(shadowOf(settings).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // Skips any other started activities until the install intent turns up.
        Intent install = waitForStarted(Intent.ACTION_VIEW);
        assertFalse(update.isShowing());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is shared through the app's FileProvider authority together with a read grant.
        assertEquals("com.evvalio.oa.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(settings.getExternalFilesDir(null), "jsz_oa/oa.apk");
        assertTrue(install.getData().getPath().endsWith("/oa.apk"));
        byte[] served;
        // Fetches the same file straight from the server so the downloaded bytes can be compared
        // with it.
        try (InputStream in = new URL(server().baseUrl() + "download/" + serverVersion().get("file").getAsString()).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void updateFromLoginScreenDownloadsOnceStorageIsGranted() throws Exception {
        // Set before launch so the login screen's own version check sees it.
        setServerVersion(Integer.parseInt(StringUtils.getVersionCode()) + 1, 0, null);
        Activity login = toLogin();
        Dialog update = showingDialog(R.id.send_news_yes_three);
        assertEquals("发现新版本", ((TextView) view(update, R.id.tv_dialog_title)).getText().toString());
        click(view(update, R.id.send_news_yes_three));
        Dialog ask = showingDialog(R.id.send_news_yes_three);
        // The storage prompt is a separate dialog from the update dialog.
        assertTrue("the storage prompt", ask != update);
        click(view(ask, R.id.send_news_yes_three));
        String[] asked = shadowOf(login).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        shadowOf(app()).grantPermissions(asked);
        login.onRequestPermissionsResult(shadowOf(login).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});

        Intent install = waitForStarted(Intent.ACTION_VIEW);
        assertFalse(update.isShowing());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void notificationRowOpensTheSystemAppDetailsPage() {
        SettingActivity settings = toSettings(3);
        // Tapping the switch first asks for confirmation.
        click(settings, R.id.switch_settting);
        Dialog ask = showingDialog(R.id.btn_one_button_yes);
        assertEquals("关闭后您的手机将不再收到推送通知，您确定关闭吗",
                ((TextView) view(ask, R.id.tv_dialog_content)).getText().toString());
        click(view(ask, R.id.btn_one_button_yes));
        Intent details = waitForStarted(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data is "package:" followed by the app's package name.
        assertEquals("package:com.evvalio.oa", details.getDataString());
    }

    // ---------------------------------------------------------------- steps shared with AccountRulesTest

    /** From the launcher: accept the privacy consent, land on login. */
    Activity toLogin() {
        launchSplash();
        click(view(latestDialog(), R.id.toupdate_btn));
        return follow(LoginActivity.class);
    }

    /** From the launcher to the workbench of the seed's employee with this id (their name shown). */
    MainActivity toMain(int employeeId) {
        // Logs in with the seed file's password, which matches the server only because
        // restoreAccounts puts passwords back after each test.
        JsonObject e = seedEmployee(employeeId);
        MainActivity main = logIn(toLogin(), e.get("phone").getAsString(), e.get("password").getAsString());
        String name = e.get("name").getAsString();
        // Login returns before the workbench is filled, so this waits for the name.
        waitUntil("the workbench shows " + name, () -> name.equals(workbenchText(main, R.id.tv_name)));
        return main;
    }

    /** From the launcher to Settings (the workbench's 设置) as the seed's employee with this id. */
    SettingActivity toSettings(int employeeId) {
        MainActivity main = toMain(employeeId);
        click(main, R.id.iv_setting);
        return follow(SettingActivity.class);
    }

    /**
     * Returns null until the workbench fragment has a view; callers poll it through waitUntil.
     */
    static String workbenchText(MainActivity main, int id) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeWorkBenchFragment && f.getView() != null) {
                return ((TextView) f.getView().findViewById(id)).getText().toString();
            }
        }
        return null;
    }

    static void waitForToast(String text) {
        // Only the newest toast is compared, so an older toast with this text does not count.
        waitUntil("toast " + text, () -> text.equals(latestToast()));
    }

    /** The newest showing dialog holding a view with this id, or null. */
    static Dialog findShowingDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the end so the most recently shown dialog wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    static Dialog showingDialog(int id) {
        // A one-element array lets the lambda hand its result out.
        Dialog[] d = new Dialog[1];
        // The resource entry name is only used in the wait's message.
        waitUntil("a dialog with " + app().getResources().getResourceEntryName(id), () -> (d[0] = findShowingDialog(id)) != null);
        return d[0];
    }

    /** Waits until the app starts an activity with this action; returns its intent. */
    static Intent waitForStarted(String action) {
        Intent[] found = new Intent[1];
        // Drains the started-activity queue; intents that don't match are thrown away and cannot
        // be checked later.
        waitUntil("an intent " + action, () -> {
            Intent i;
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                if (action.equals(i.getAction())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** API calls received for this path since index from of the server's log. */
    static List<StubServer.Req> calls(String path, int from) {
        List<StubServer.Req> out = new ArrayList<>();
        List<StubServer.Req> all = server().calls;
        // The server's threads add to this list, so it is read under its lock and the matches are
        // copied out; from must lie between 0 and the log's size.
        synchronized (all) {
            for (StubServer.Req r : all.subList(from, all.size())) {
                if (r.path.equals(path)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    static JsonObject serverVersion() {
        // Returns the live object in the store, so edits to it change what the server answers.
        return server().store().seed.getAsJsonObject("app_version");
    }

    /** The latest version the server answers: ver, is_force, and a download URL set as is (null: its own file). */
    static void setServerVersion(Object ver, int force, String url) {
        // Holds the store's lock so the server never reads a half-updated version.
        synchronized (server().store()) {
            JsonObject v = serverVersion();
            // Stored as a string: the integer 42 becomes "42".
            v.addProperty("ver", String.valueOf(ver));
            v.addProperty("is_force", force);
            if (url != null) {
                v.addProperty("url", url);
            } else {
                v.remove("url");
            }
        }
    }

    /** Puts back what these jobs change on the server: passwords, the reset flag, cancelled accounts, the version. */
    static void restoreAccounts() {
        JsonObject seed;
        // Rereads the seed file so each run starts from the same values.
        try (FileReader r = new FileReader(SEED)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        Store st = server().store();
        synchronized (st) {
            for (JsonElement el : seed.getAsJsonArray("employees")) {
                // Each live employee is found by its seed id; password and reset flag are copied
                // back and the cancelled mark is removed.
                JsonObject e = el.getAsJsonObject(), live = st.emp(e.get("id").getAsInt());
                live.add("password", e.get("password"));
                live.add("is_reset_password", e.get("is_reset_password"));
                live.remove("cancelled");
            }
            // Replaces the version object as a whole, undoing setServerVersion.
            st.seed.add("app_version", seed.get("app_version"));
        }
    }
}
