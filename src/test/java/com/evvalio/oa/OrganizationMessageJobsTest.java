/*
 * Drives the logged-in app under Robolectric through the organization tree, a one-to-one chat and
 * its report form, approval messages, announcements and the full-screen picture viewer, checking
 * each screen against what the server returns through api. Each test logs in with loginAs, then
 * clicks and types on live views and follows the screens the app starts. Because network replies
 * arrive as messages on the paused main looper, the tests poll with waitUntil instead of asserting
 * at once. Some tests change the server's shared store directly, and the load-more test removes
 * its added notices in a finally block. The static helpers at the end find rows by their shown
 * text, pick started intents by action, read an announcement adapter's titles and fetch a notice's
 * read count.
 */
package com.evvalio.oa;

import static com.evvalio.oa.HomeJobsTest.fragment;
import static com.evvalio.oa.HomeJobsTest.laidOut;
import static com.evvalio.oa.HomeJobsTest.shows;
import static com.evvalio.oa.HomeJobsTest.submitApproval;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.oa.activity.AnnouncementListActivity;
import com.evvalio.oa.activity.DepartmentSubActivity;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.activity.MainActivity;
import com.evvalio.oa.activity.MessageInfoActivity;
import com.evvalio.oa.activity.ReportActivity;
import com.evvalio.oa.activity.SearchEmployeeActivity;
import com.evvalio.oa.activity.SeeImageActivity;
import com.evvalio.oa.adapter.HomeAnnouncementListAdapter;
import com.evvalio.oa.fragment.HomeWorkBenchFragment;
import com.evvalio.oa.fragment.OrganizationlFragment;
import com.evvalio.oa.model.HomeIndexResult;
import com.evvalio.oa.testing.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreItem;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The organization, chat with a colleague, approval messages, announcements and the full-screen
 * image, as a person uses them after logging in, against the stand-in server. Real pictures
 * (native graphics): a download that isn't a picture doesn't decode.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrganizationMessageJobsTest extends AppTestBase {

    // ---------------------------------------------------------------- organization

    @Test
    public void departmentsPeopleSearchAndDial() {
        // loginAs goes through the launcher and the privacy dialog first; AppTestBase.open fails
        // for a BaseActivity screen opened before the launcher has run.
        MainActivity main = loginAs(3);                 // 王强, 研发部
        click(main, R.id.rl_tab_org);
        OrganizationlFragment org = fragment(main, OrganizationlFragment.class);
        // The expected total comes from the server, fetched with a separate token for the same
        // employee, so the test does not hard-code the seed's head count.
        JsonObject tree = api(tokenOf(3), "user/index/department").getAsJsonObject("data");
        // The fragment fills tv_total only after its own request returns, so the test polls until
        // it equals the server's total.
        waitUntil("the organization", () -> tree.get("total").getAsString().equals(HomeJobsTest.text(org, R.id.tv_total)));
        View top = row(org.getView(), "总经办");
        // The department row adds the 人 suffix to the same total, while tv_total shows only the
        // bare number.
        assertEquals(tree.get("total").getAsString() + "人", ((TextView) top.findViewById(R.id.tv_num)).getText().toString());

        click(top);
        DepartmentSubActivity company = follow(DepartmentSubActivity.class);
        assertEquals("总经办", text(company, R.id.tv_page_name));
        // row matches tv_name exactly and returns null when nothing matches, so a missing person
        // fails with a NullPointerException on the next call.
        View boss = row(laidOut(company), "张伟");
        assertEquals(View.VISIBLE, boss.findViewById(R.id.tv_leader).getVisibility());
        for (String dept : new String[]{"研发部", "财务部", "行政人事部"}) {
            assertNotNull(dept, row(laidOut(company), dept));
        }
        click(row(laidOut(company), "研发部"));
        DepartmentSubActivity rd = follow(DepartmentSubActivity.class);
        // The research department holds three people in the seed, so its page shows the plain
        // count 3.
        assertEquals("3", text(rd, R.id.tv_total));
        View lina = row(laidOut(rd), "李娜");
        assertEquals(View.VISIBLE, lina.findViewById(R.id.tv_leader).getVisibility());
        assertEquals(View.GONE, row(laidOut(rd), "赵磊").findViewById(R.id.tv_leader).getVisibility());
        View me = row(laidOut(rd), "王强");
        // The logged-in employee's own row must not open the call and chat bar, so ll_bottom stays
        // GONE even after the click.
        click(me);                                      // no call/chat bar on one's own row
        assertEquals(View.GONE, me.findViewById(R.id.ll_bottom).getVisibility());
        click(lina);
        assertEquals(View.VISIBLE, lina.findViewById(R.id.ll_bottom).getVisibility());
        // ll_phone sits inside the bar that the row click above has just opened.
        click(lina.findViewById(R.id.ll_phone));
        // This calls the local nextStarted(String), which drains the started-intent queue up to
        // the first ACTION_DIAL intent; the tel: number must be that colleague's seeded phone.
        assertEquals(Uri.parse("tel:13800000002"), nextStarted(Intent.ACTION_DIAL).getData());
        // Two backs are needed, from the research department to the top department and then to
        // MainActivity, so the org fragment's views are on the visible screen again.
        back();
        back();

        click(org.getView().findViewById(R.id.ll_find));
        SearchEmployeeActivity search = follow(SearchEmployeeActivity.class);
        type(search, R.id.edt_search, "赵");
        waitUntil("search result", () -> row(laidOut(search), "赵磊") != null);
        // Only one seeded name contains 赵, so exactly one ll_root row must be listed.
        assertEquals(1, HomeJobsTest.all(laidOut(search), R.id.ll_root).size());
        View zhao = row(laidOut(search), "赵磊");
        click(zhao);
        click(zhao.findViewById(R.id.ll_phone));
        assertEquals(Uri.parse("tel:13800000006"), nextStarted(Intent.ACTION_DIAL).getData());
        // A query that matches nobody must empty the list rather than leave the earlier result.
        type(search, R.id.edt_search, "不在公司的人");
        waitUntil("no result", () -> HomeJobsTest.all(laidOut(search), R.id.ll_root).isEmpty());
    }

    // ---------------------------------------------------------------- chat with a colleague

    @Test
    public void chatWithAColleagueAndReportFromTheChat() {
        MainActivity main = loginAs(3);
        click(main, R.id.rl_tab_org);
        OrganizationlFragment org = fragment(main, OrganizationlFragment.class);
        click(org.getView().findViewById(R.id.ll_find));
        SearchEmployeeActivity search = follow(SearchEmployeeActivity.class);
        type(search, R.id.edt_search, "刘洋");
        waitUntil("search result", () -> row(laidOut(search), "刘洋") != null);
        View liu = row(laidOut(search), "刘洋");
        click(liu);
        // The size of TUICore's started list before the click lets the test pick exactly the one
        // entry this click adds.
        int before = TUICore.getStartedActivities().size();
        click(liu.findViewById(R.id.ll_chat));
        assertEquals(before + 1, TUICore.getStartedActivities().size());
        Pair<String, Bundle> chat = TUICore.getStartedActivities().get(before);
        assertEquals("TUIC2CChatActivity", chat.first);
        // The chat must target the colleague's IM account from the seed, employee 4's
        // tencent_accid, as a one-to-one conversation.
        assertEquals(seedEmployee(4).get("tencent_accid").getAsString(), chat.second.getString("chatId"));
        assertEquals(V2TIMConversation.V2TIM_C2C, chat.second.getInt("chatType"));

        // the chat's "more" panel holds the app's 举报 item
        ChatInfo info = new ChatInfo();
        // A ChatInfo that holds only the chat id is enough to ask the classic chat config for its
        // more-menu items; the loop keeps the last item named 举报.
        info.setId(chat.second.getString("chatId"));
        InputMoreItem report = null;
        for (InputMoreItem item : TUIChatConfigClassic.getChatInputMoreDataSource().inputBarShouldAddNewItemToMoreMenuOfInfo(info)) {
            if ("举报".equals(item.getName())) {
                report = item;
            }
        }
        assertNotNull(report);
        // The test calls the item's action directly, as the more panel would on a tap, and expects
        // it to start ReportActivity.
        report.onAction(info.getId(), report.getActionId());
        ReportActivity form = follow(ReportActivity.class);
        // Submit stays disabled until a reason is typed, so both states are checked around the
        // type call.
        assertFalse(view(form, R.id.tv_ok).isEnabled());
        type(form, R.id.et_msg, "发送骚扰信息");
        assertTrue(view(form, R.id.tv_ok).isEnabled());
        click(form, R.id.tv_ok);
        // The success toast appears only after the server replies, and the form then finishes
        // itself.
        waitUntil("提交成功", () -> "提交成功！".equals(latestToast()));
        assertTrue(form.isFinishing());
    }

    // ---------------------------------------------------------------- approval messages

    @Test
    public void approvalMessagesShowAndMarkingThemReadClearsTheCount() {
        // The returned approval id is compared at the end with the id extra of the detail screen.
        int a = submitApproval(3, "消息里的采购");
        MainActivity main = loginAs(2);                 // 李娜: waits on it
        click(main, R.id.rl_tab_msg);
        waitUntil("the message", () -> shows(main, "消息里的采购"));
        View msg = rowWith(laidOut(main), R.id.ll_root, "消息里的采购");
        assertEquals("【王强】提交通用审批", ((TextView) msg.findViewById(R.id.tv_approval_name)).getText().toString());
        assertEquals("等待您审批", ((TextView) msg.findViewById(R.id.tv_status)).getText().toString());
        // The unread count is read straight from the store; it must be positive for the badge
        // check to prove anything.
        int unread = server().store().unreadMessages(2);
        assertTrue(unread > 0);
        waitUntil("badge", () -> String.valueOf(unread).equals(text(main, R.id.tv_badge_msg)));

        click(main, R.id.tv_read_all);
        // Reading all hides the badge with GONE instead of showing 0.
        waitUntil("badge cleared", () -> view(main, R.id.tv_badge_msg).getVisibility() == View.GONE);
        assertEquals(0, server().store().unreadMessages(2));
        // Both the store and the API must report zero, which shows the clear reached the server
        // and was not only hidden locally.
        assertEquals(0, api(tokenOf(2), "user/message/approval").getAsJsonObject("data").get("no_read").getAsInt());

        click(rowWith(laidOut(main), R.id.ll_root, "消息里的采购"));
        EmployeeApprovalDetailActivity detail = follow(EmployeeApprovalDetailActivity.class);
        // The row still opens after being marked read; a missing id extra would give the default 0
        // and fail.
        assertEquals(a, detail.getIntent().getIntExtra("id", 0));
    }

    // ---------------------------------------------------------------- announcements

    @Test
    public void announcementsSearchOpenAndRead() {
        // Clears employee 4's earlier read records from the shared store so notice 2 starts unread
        // whatever other tests did; keys have the form employee:notice, as the later wait for 4:2
        // shows.
        server().store().noticeReads.removeIf(k -> k.startsWith("4:"));
        MainActivity main = loginAs(4);                 // 刘洋
        HomeWorkBenchFragment home = fragment(main, HomeWorkBenchFragment.class);
        waitUntil("home notices", () -> shows(main, "员工手册更新"));
        click(home.getView().findViewById(R.id.tv_msg_more));
        AnnouncementListActivity list = follow(AnnouncementListActivity.class);
        waitUntil("all notices", () -> shows(list, "员工手册更新") && shows(list, "考勤打卡须知"));
        View handbook = rowWith(laidOut(list), R.id.ll_root, "员工手册更新");
        assertEquals(View.VISIBLE, handbook.findViewById(R.id.tv_unread).getVisibility());

        type(list, R.id.edt_search, "手册");
        // Filtering is checked by waiting until the non-matching notice disappears, then
        // confirming the matching one is still shown.
        waitUntil("search", () -> !shows(list, "考勤打卡须知"));
        assertTrue(shows(list, "员工手册更新"));
        // The read count of notice 2 before opening it; the end of the test expects exactly one
        // more.
        int reads = readCount(2);
        click(rowWith(laidOut(list), R.id.ll_root, "员工手册更新"));
        MessageInfoActivity info = follow(MessageInfoActivity.class);
        assertEquals("员工手册更新", text(info, R.id.tv_item_message_notice_title));
        assertEquals("【张伟】发布", text(info, R.id.tv_item_message_notice_athor));
        assertEquals("附件（1）", text(info, R.id.tv_attachment));
        assertTrue(shows(info, "员工手册.pdf"));
        WebView web = view(info, R.id.tv_item_message_notice_content);
        // The body goes to the WebView through loadDataWithBaseURL, which the shadow records, so
        // the HTML is checked without rendering it.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("员工手册已更新"));
        // Opening the notice records the read on the server under the key 4:2.
        waitUntil("read on the server", () -> server().store().noticeReads.contains("4:2"));

        back();
        // After back the list screen resumes and must refresh, so the unread mark on that row
        // turns GONE.
        waitUntil("no longer unread", () -> rowWith(laidOut(list), R.id.ll_root, "员工手册更新")
                .findViewById(R.id.tv_unread).getVisibility() == View.GONE);
        assertEquals(reads + 1, readCount(2));
    }

    /** 23 notices: load more (page 2), open one and come back: the list starts again, each notice once. */
    @Test
    public void announcementsLoadMoreOpenAndBackShowEachOnce() {
        // notices is the store's live array, so adding to it changes what the server serves.
        JsonArray notices = server().store().arr("notices");
        int seeded = notices.size();
        synchronized (server().store()) {
            for (int i = 1; i <= 20; i++) {
                // Each clone is a deep copy of the third seeded notice with its own id, 101 to
                // 120, and title; with three seeded notices the list holds 3 + 20 = 23, which the
                // server serves as a first page of 20 and a second page of 3.
                JsonObject n = notices.get(2).getAsJsonObject().deepCopy();
                n.addProperty("id", 100 + i);
                n.addProperty("title", "补充公告" + i);
                notices.add(n);
            }
        }
        try {
            MainActivity main = loginAs(4);
            waitUntil("home notices", () -> shows(main, "补充公告20"));
            click(fragment(main, HomeWorkBenchFragment.class).getView().findViewById(R.id.tv_msg_more));
            AnnouncementListActivity list = follow(AnnouncementListActivity.class);
            RecyclerView rows = view(list, R.id.recyclerView);
            waitUntil("the first page", () -> titles(rows).size() == 20);
            // autoLoadMore starts loading as a pull-up would and returns whether it started.
            assertTrue("pulling up loads more", ((SmartRefreshLayout) view(list, R.id.srl)).autoLoadMore());
            waitUntil("the second page", () -> titles(rows).size() == 23);
            click(rowWith(laidOut(list), R.id.ll_root, "补充公告20"));
            follow(MessageInfoActivity.class);
            back();
            // Coming back must reload page 1 only: 20 titles, all distinct, because a set of the
            // same size shows page 1 was not appended to the old rows.
            waitUntil("the list starts again from page 1, each notice once",
                    () -> titles(rows).size() == 20 && new HashSet<>(titles(rows)).size() == 20);
        } finally {
            // The cleanup runs even if an assertion failed; each remove at index seeded shifts the
            // next added notice into that slot until only the seeded ones remain.
            synchronized (server().store()) {
                while (notices.size() > seeded) {
                    notices.remove(seeded);
                }
            }
        }
    }

    // ---------------------------------------------------------------- an image full screen, saved to the gallery

    @Test
    public void mentionedPictureOpensFullScreenAndSavesToTheGallery() throws Exception {
        int a = submitApproval(3, "带图片的审批");
        String picture = server().baseUrl() + "files/notice-banner.png";
        // at_employees and picture travel as JSON text in form fields, mentioning employee 2 with
        // a single picture URL.
        api(tokenOf(3), "user/approval/comment", "id", "" + a, "comment", "请看图片",
                "at_employees", "[{\"employee_id\":2}]", "picture", "[\"" + picture + "\"]");
        // Storage permission is granted before the viewer opens, unlike the next test, which walks
        // through the permission dialog.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = loginAs(2);
        click(main, R.id.rl_tab_msg);
        waitUntil("the mention", () -> shows(main, "请看图片"));
        View mention = rowWith(laidOut(main), R.id.ll_root, "请看图片");
        // tv_pics shows the picture count followed by 张, here one.
        assertEquals("1张", ((TextView) mention.findViewById(R.id.tv_pics)).getText().toString());
        click(mention.findViewById(R.id.ll_pics));
        SeeImageActivity viewer = follow(SeeImageActivity.class);
        assertEquals(picture, viewer.getIntent().getStringArrayListExtra(SeeImageActivity.URLS).get(0));
        // 1/1 means the first of one picture.
        assertEquals("1/1", text(viewer, R.id.tv_count));

        click(viewer, R.id.iv_img_down);
        waitUntil("saved", () -> latestToast() != null && latestToast().startsWith("图片已保存至相册"));
        // The toast is the prefix followed by the saved path, so cutting the prefix gives the
        // file; for example a toast of the prefix plus /pics/a.jpg yields /pics/a.jpg.
        File saved = new File(latestToast().substring("图片已保存至相册".length()));
        // ImageIO decodes the saved file on the host JVM, and a width of 64 shows the server's
        // picture was really downloaded and re-encoded, which needs native graphics.
        assertEquals(64, javax.imageio.ImageIO.read(saved).getWidth());      // the server's picture, as a JPEG
        Intent scan = null;
        // The last media-scanner broadcast is kept; if none was sent, scan stays null and the next
        // assertion fails with a NullPointerException.
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())) {
                scan = i;
            }
        }
        assertEquals(Uri.fromFile(saved), scan.getData());
    }

    @Test
    public void savingAPictureNeedsTheStoragePermissionAndAGonePictureFails() {
        int a = submitApproval(3, "图片已删除的审批");
        api(tokenOf(3), "user/approval/comment", "id", "" + a, "comment", "图片已被删除",
                "at_employees", "[{\"employee_id\":2}]", "picture", "[\"" + server().baseUrl() + "files/no-such-picture.png\"]");
        MainActivity main = loginAs(2);
        click(main, R.id.rl_tab_msg);
        waitUntil("the mention", () -> shows(main, "图片已被删除"));
        click(rowWith(laidOut(main), R.id.ll_root, "图片已被删除").findViewById(R.id.ll_pics));
        SeeImageActivity viewer = follow(SeeImageActivity.class);

        click(viewer, R.id.iv_img_down);                // the explanation, then 取消
        // Without the permission, the download tap first shows an explanation dialog; cancelling
        // it toasts the permisson_no_camer string.
        click(view(latestDialog(), R.id.send_news_no_three));
        assertEquals(viewer.getString(R.string.permisson_no_camer), latestToast());
        click(viewer, R.id.iv_img_down);                // OK, then refused by the system
        click(view(latestDialog(), R.id.send_news_yes_three));
        // The request is captured by the shadow, and its code and permissions are reused below for
        // the granted answer as well.
        ShadowActivity.PermissionsRequest req = shadowOf(viewer).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, req.requestedPermissions[0]);
        // Robolectric does not answer permission requests, so the test delivers the denial itself.
        viewer.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝", latestToast());

        click(viewer, R.id.iv_img_down);                // granted: the picture is gone from the server
        click(view(latestDialog(), R.id.send_news_yes_three));
        // The shadow grant comes before the GRANTED result so that any permission check the app
        // makes afterwards agrees with it.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewer.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil("图片保存失败", () -> "图片保存失败".equals(latestToast()));
    }

    // ---------------------------------------------------------------- helpers

    /** The list row (ll_root) whose tv_name is this name, or null. */
    static View row(View root, String name) {
        // HomeJobsTest.all gathers the views with this id under root; rows without a tv_name are
        // skipped, and the first exact match wins.
        for (View v : HomeJobsTest.all(root, R.id.ll_root)) {
            TextView n = v.findViewById(R.id.tv_name);
            if (n != null && n.getText().toString().equals(name)) {
                return v;
            }
        }
        return null;
    }

    /** The view with this id whose texts contain this text, or null. */
    static View rowWith(View root, int id, String part) {
        // Returns the first view with this id whose subtree holds the text anywhere, searched
        // depth first by contains.
        for (View v : HomeJobsTest.all(root, id)) {
            if (contains(v, part)) {
                return v;
            }
        }
        return null;
    }

    private static boolean contains(View v, String part) {
        // This is a substring match and does not check isShown, so hidden TextViews and longer
        // texts also match.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next started intent with this action (others skipped). */
    static Intent nextStarted(String action) {
        Intent i;
        // Intents with another action are consumed and lost from the queue; when nothing matches,
        // this throws at once instead of waiting.
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
            if (action.equals(i.getAction())) {
                return i;
            }
        }
        throw new AssertionError("nothing started with " + action);
    }

    /** The titles an announcement list holds. */
    static List<String> titles(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data list instead of the laid-out rows, so rows scrolled off screen
        // still count; a null list gives an empty result.
        List<HomeIndexResult.ListBean> l = ((HomeAnnouncementListAdapter) rows.getAdapter()).dataBeanList;
        if (l != null) {
            for (HomeIndexResult.ListBean b : l) {
                out.add(b.getTitle());
            }
        }
        return out;
    }

    static int readCount(int noticeId) {
        // Each call fetches a new token for employee 4 and reads only the first page of 20, so the
        // notice must be among those 20 or an AssertionError follows.
        for (com.google.gson.JsonElement n : api(tokenOf(4), "user/index/noticeList", "page", "1", "count", "20")
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (n.getAsJsonObject().get("id").getAsInt() == noticeId) {
                return n.getAsJsonObject().get("read_count").getAsInt();
            }
        }
        throw new AssertionError("no notice " + noticeId);
    }
}
