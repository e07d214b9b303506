/*
 * Checks the account rules through the real screens, driven by AppTestBase helpers and the static
 * helpers of AccountJobsTest, with StubServer recording each request. Each input-check test clicks
 * the submit control once per missing or wrong field and reads the newest toast after each click.
 * It then slices the server's shared call list from an index taken before the clicks, to show that
 * no request reached the server. The update-rule tests set the server's version reply with
 * setServerVersion before the screen that runs the check opens. restoreAccounts runs after each
 * test.
 */
package com.evvalio.oa;

import static com.evvalio.oa.AccountJobsTest.calls;
import static com.evvalio.oa.AccountJobsTest.findShowingDialog;
import static com.evvalio.oa.AccountJobsTest.setServerVersion;
import static com.evvalio.oa.AccountJobsTest.showingDialog;
import static com.evvalio.oa.AccountJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.evvalio.oa.activity.FindPwdActivity;
import com.evvalio.oa.activity.LoginActivity;
import com.evvalio.oa.activity.MainActivity;
import com.evvalio.oa.activity.ModifyPwdActivity;
import com.evvalio.oa.activity.SettingActivity;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.testing.AppTestBase;
import com.evvalio.oa.utils.StringUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import stubserver.StubServer;

/**
 * The rules the account jobs rest on: the request timestamp and sign, the input checks of login,
 * find-password and modify-password (none of which may reach the server), the server's refusals
 * as the app shows them, and the update version rule.
 */
public class AccountRulesTest extends AppTestBase {

    /**
     * Runs after every test, failed ones included, so the next test on the shared server starts
     * from the restored accounts.
     */
    @After
    public void restoreServer() {
        AccountJobsTest.restoreAccounts();
    }

    @Test
    public void everyRequestCarriesTheCurrentTimestampAndItsMd5Sign() throws Exception {
        // The timestamp is compared in whole seconds, and the tolerance of 1 covers a second
        // boundary crossed between the two reads.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Math.abs(Long.parseLong(HttpEngine.getTimestamp()) - now) <= 1);
        // A fixed input pins getSign to the lowercase hex MD5 that md5 below produces.
        assertEquals(md5("1700000000"), HttpEngine.getSign("1700000000"));
        // a digest starting with zero bytes keeps its leading zeros
        String small = null;
        // Tries 0, 1, 2 and so on until a digest's hex starts with "00", meaning its first byte is
        // zero. About one input in 256 qualifies, so the loop ends quickly.
        for (int i = 0; small == null; i++) {
            if (md5(String.valueOf(i)).startsWith("00")) small = String.valueOf(i);
        }
        assertEquals(md5(small), HttpEngine.getSign(small));

        // Only calls recorded from this index on belong to this test, because the server's list
        // keeps growing across tests.
        int from = server().calls.size();
        loginAs(3);
        // Gives the requests that follow login, such as the update check below, time to reach the
        // server.
        settle(500);
        List<StubServer.Req> sent;
        // The slice is copied under the list's lock so that iterating over it cannot overlap with
        // new calls being appended.
        synchronized (server().calls) {
            sent = new java.util.ArrayList<>(server().calls.subList(from, server().calls.size()));
        }
        // One POST form request and one GET query request are required, so the loop below checks
        // the timestamp and sign on both kinds of transport.
        assertFalse(calls("user/login/login", from).isEmpty());      // POST form
        assertFalse(calls("common/constant/appUpdate", from).isEmpty()); // GET query
        for (StubServer.Req r : sent) {
            String ts = r.s("timestamp");
            // The wider 15-second window allows for requests sent while settle waited. A null
            // value means the request carried no timestamp parameter.
            assertTrue(r.path + " timestamp " + ts, ts != null && Math.abs(Long.parseLong(ts) - now) <= 15);
            // Each sign must be the MD5 of that request's own timestamp, not of the time the test
            // read.
            assertEquals(r.path + " sign", md5(ts), r.s("sign"));
        }
    }

    @Test
    public void loginChecksAccountPasswordAndTermsBoxBeforeSendingTheTrimmedAccount() {
        Activity login = toLogin();
        int from = server().calls.size();
        click(login, R.id.tv_login);
        // Nothing is typed yet, so the account check fires first. The order of the checks is
        // account, then password, then the terms box.
        assertEquals("请输入账号", latestToast());
        // Spaces alone count as no account, so the account is trimmed before the empty check.
        type(login, R.id.et_phone, "   ");
        click(login, R.id.tv_login);
        assertEquals("请输入账号", latestToast());
        // The spaces around the number are removed before sending, as the phone value asserted
        // below shows.
        type(login, R.id.et_phone, " 13800000099 ");
        click(login, R.id.tv_login);
        assertEquals("请输入密码", latestToast());
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        assertEquals("请认真阅读并勾选《用户协议》和《隐私政策》后登录", latestToast());
        click(login, R.id.img_check);
        // Each click toggles the box, so two clicks leave it unticked.
        click(login, R.id.img_check); // ticked, then unticked again
        // The toast is cleared so that the next assertion sees a new toast and not the identical
        // one left from the earlier click.
        ShadowToast.reset();
        click(login, R.id.tv_login);
        assertEquals("请认真阅读并勾选《用户协议》和《隐私政策》后登录", latestToast());
        settle(300);
        // The settle above gives any request the app wrongly sent time to be recorded before the
        // call list is checked.
        assertTrue("nothing sent", calls("user/login/login", from).isEmpty());

        // A third click ticks the box, so this login attempt passes every local check.
        click(login, R.id.img_check);
        click(login, R.id.tv_login);
        // This number is not a seeded account, so the server refuses it and the app shows the
        // server's message.
        waitForToast("账号不存在");
        List<StubServer.Req> sent = calls("user/login/login", from);
        assertEquals(1, sent.size());
        assertEquals("13800000099", sent.get(0).s("phone"));
        assertEquals("123456", sent.get(0).s("password"));
        // A refused login keeps the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void findPasswordChecksPhoneCodeAndPasswordsAndAnUnknownPhoneGetsNoCode() {
        click(toLogin(), R.id.tv_forget_pwd);
        FindPwdActivity find = follow(FindPwdActivity.class);
        int from = server().calls.size();
        click(find, R.id.code_time);
        assertEquals("请输入手机号", latestToast());
        // Ten digits fail the format check. The code button and the submit button both run this
        // check.
        type(find, R.id.et_phone, "1380000000");
        click(find, R.id.code_time);
        assertEquals("请输入正确的手机号", latestToast());
        click(find, R.id.tv_login);
        assertEquals("请输入正确的手机号", latestToast());
        // Clearing the field brings back the required message, so emptiness is tested before
        // format.
        type(find, R.id.et_phone, "");
        click(find, R.id.tv_login);
        assertEquals("请输入手机号", latestToast());
        type(find, R.id.et_phone, "13800000004");
        click(find, R.id.tv_login);
        assertEquals("请输入验证码", latestToast());
        type(find, R.id.et_code, "123456");
        click(find, R.id.tv_login);
        assertEquals("请输入密码", latestToast());
        type(find, R.id.et_password, "654321");
        click(find, R.id.tv_login);
        assertEquals("请输入确认密码", latestToast());
        // The confirmation differs from the password only in its last digit.
        type(find, R.id.et_password_confirm, "654320");
        click(find, R.id.tv_login);
        assertEquals("两次密码不一致", latestToast());
        settle(300);
        assertTrue(calls("user/login/sendSms", from).isEmpty());
        assertTrue(calls("user/login/findPassword", from).isEmpty());

        // This phone number is well formed but not registered, so only the server can refuse it.
        type(find, R.id.et_phone, "13900000000");
        click(find, R.id.code_time);
        waitForToast("该手机号未注册");
        // The countdown starts only after a code has been sent, so the button stays enabled after
        // the refusal.
        assertTrue("no countdown", view(find, R.id.code_time).isEnabled());
        assertFalse(server().store().sms.containsKey("13900000000"));
    }

    @Test
    public void modifyPasswordChecksItsFieldsAndShowsTheServerRefusal() {
        // The assertion at the end shows that employee 3's stored password is 123456.
        loginAs(3);
        ModifyPwdActivity modify = open(ModifyPwdActivity.class);
        int from = server().calls.size();
        click(modify, R.id.tv_login);
        assertEquals("请输入原密码", latestToast());
        type(modify, R.id.et_password_old, "123456");
        click(modify, R.id.tv_login);
        assertEquals("请输入密码", latestToast());
        type(modify, R.id.et_password, "abcdef");
        click(modify, R.id.tv_login);
        assertEquals("请输入确认密码", latestToast());
        type(modify, R.id.et_password_confirm, "abcdeg");
        click(modify, R.id.tv_login);
        assertEquals("两次密码不一致", latestToast());
        settle(300);
        assertTrue("nothing sent", calls("user/index/changePassword", from).isEmpty());

        // Matching three-character passwords pass every local check, so this request is sent and
        // the length rule comes back as the server's refusal.
        type(modify, R.id.et_password, "123");
        type(modify, R.id.et_password_confirm, "123");
        click(modify, R.id.tv_login);
        waitForToast("密码长度不能少于6位");
        assertFalse(modify.isFinishing());
        // The refusal leaves the stored password unchanged.
        assertEquals("123456", server().store().emp(3).get("password").getAsString());
    }

    @Test
    public void newerForcedVersionOnLoginHidesCancelAndAnEmptyDownloadUrlIsRefused() {
        // The server offers one build above the installed one, with the force flag set to 1 and an
        // empty download URL.
        setServerVersion(Integer.parseInt(StringUtils.getVersionCode()) + 1, 1, "");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        toLogin();
        Dialog update = showingDialog(R.id.send_news_yes_three);
        assertEquals("force hides cancel", View.GONE, view(update, R.id.send_news_no_three).getVisibility());
        click(view(update, R.id.send_news_yes_three));
        assertEquals("下载地址不能为空", latestToast());
        // A refused download leaves the forced dialog showing.
        assertTrue(update.isShowing());
    }

    @Test
    public void settingsVersionRuleNewerMarksAndAsksCurrentSaysLatestDottedIsIgnored() {
        int code = Integer.parseInt(StringUtils.getVersionCode());
        MainActivity main = loginAs(3);
        // The version is set after login, so the update check made during login does not see this
        // newer build.
        setServerVersion(code + 1, 0, "ftp://127.0.0.1/oa.apk");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.iv_setting);
        SettingActivity settings = follow(SettingActivity.class);
        // Opening Settings only shows the new-version mark. Nothing asks yet.
        waitUntil("the new-version mark", () -> view(settings, R.id.tv_version_msg).getVisibility() == View.VISIBLE);
        assertNull("opening Settings doesn't ask", findShowingDialog(R.id.send_news_yes_three));

        // Tapping the version row is what asks.
        click(settings, R.id.llVersion);
        Dialog update = showingDialog(R.id.send_news_yes_three);
        // With the force flag at 0, the cancel button stays visible.
        assertEquals(View.VISIBLE, view(update, R.id.send_news_no_three).getVisibility());
        click(view(update, R.id.send_news_yes_three));
        // A URL that is present but not accepted gets a different message from the empty URL in
        // the test above.
        assertEquals("下载地址错误", latestToast());
        click(view(update, R.id.send_news_no_three));
        assertFalse(update.isShowing());

        // the same build number as installed is not newer
        setServerVersion(code, 0, null);
        // The server now reports the installed build number itself.
        click(settings, R.id.llVersion);
        waitForToast("已是最新版");
        assertEquals(View.GONE, view(settings, R.id.tv_version_msg).getVisibility());

        // a dotted version name is not a build number: ignored
        setServerVersion("9.9.9", 0, null);
        // Cleared so that the final null-toast assertion covers only this check.
        ShadowToast.reset();
        int from = server().calls.size();
        click(settings, R.id.llVersion);
        // Waits until the request has been sent, so the silence asserted below is the app's answer
        // and not a request that never went out.
        waitUntil("the check", () -> !calls("common/constant/appUpdate", from).isEmpty());
        settle(300);
        assertNull(latestToast());
        assertNull(findShowingDialog(R.id.send_news_yes_three));
    }

    /**
     * The splash shows a dialog first, and its toupdate_btn leads on to LoginActivity.
     */
    private Activity toLogin() {
        launchSplash();
        click(view(latestDialog(), R.id.toupdate_btn));
        return follow(LoginActivity.class);
    }

    /**
     * Each byte becomes exactly two lowercase hex digits, so a 16-byte digest always gives 32
     * characters. For example, 0x0a becomes "0a" and the byte -1 becomes "ff".
     */
    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
