/*
 * Drives the approval screens as a person does, while other employees act directly on the server
 * over HTTP through ApprovalBaseTest's submit, deal and post helpers. This puts each approval in
 * the state a test needs before the app opens it. Results are checked on both sides. On the app
 * side they are the views and toasts. On the server side they are the JSON the server store holds:
 * status, node state, history, messages, drafts and shares. Approvals pile up in the one store, so
 * tests find theirs by the id submit returns or by lastApproval taken right after a submit.
 * waitUntil guards each step whose result comes from a network reply.
 */
package com.evvalio.oa;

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
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.oa.activity.ApprovalFilterActivity;
import com.evvalio.oa.activity.ApprovalOrderListActivity;
import com.evvalio.oa.activity.CommentActivity;
import com.evvalio.oa.activity.CreateFormActivity;
import com.evvalio.oa.activity.EditTableActivity;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.activity.FinanceConfirmActivity;
import com.evvalio.oa.activity.MainActivity;
import com.evvalio.oa.activity.PreviewActivity;
import com.evvalio.oa.activity.SearchApprovalActivity;
import com.evvalio.oa.activity.SelEmployeeActivity;
import com.evvalio.oa.activity.SelectApprovalListActivity;
import com.evvalio.oa.activity.SelectEmployeeActivity;
import com.evvalio.oa.activity.SignActivity;
import com.evvalio.oa.activity.TurnOverActivity;
import com.evvalio.oa.fragment.HomeApprovalFragment;
import com.evvalio.oa.fragment.MyApprovalOrderFragment2;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The approval jobs as a person does them, from the launcher, against the
 * stand-in server: the approval tab and template search, creating an approval from a template's
 * form, the lists, the detail, acting on an approval, withdraw and remind, share, print.
 * The server is shared by every test of the JVM, so each test finds its own approvals by id or by
 * a value only it uses.
 */
public class ApprovalJobsTest extends ApprovalBaseTest {

    // ---------------------------------------------------------------- approval home and template search

    @Test
    public void approvalTabShowsTemplatesAndSearchOpensTheForm() {
        // Employee 3 is the creator in most tests of this class.
        MainActivity main = loginAs(3);
        click(main, R.id.rl_tab_approval);
        // The templates arrive from the server, so the test waits for one of them before checking
        // the rest.
        waitUntil("the template categories", () -> withText(root(main), "请假") != null);
        for (String shown : new String[]{"假勤", "行政", "外出", "补卡", "通用审批", "用章申请", "物品领用"}) {
            assertNotNull(shown, withText(root(main), shown));
        }
        RecyclerView categories = fragment(main, HomeApprovalFragment.class).getView().findViewById(R.id.recyclerview);
        // The last category exists as a view only after it is bound, so withText finds 费用报销 only
        // once the scroll has reached it.
        categories.smoothScrollToPosition(categories.getAdapter().getItemCount() - 1);
        waitUntil("the last category", () -> withText(root(main), "费用报销") != null);
        assertNotNull(withText(root(main), "财务"));
        assertNotNull(withText(root(main), "付款申请"));

        click(main, R.id.iv_search);
        SearchApprovalActivity search = follow(SearchApprovalActivity.class);
        // The search keeps templates whose names contain the typed text.
        type(search, R.id.edt_search, "申请");
        waitUntil("search results", () -> withText(root(search), "付款申请") != null);
        assertNotNull(withText(root(search), "用章申请"));
        assertNull("请假 has no 申请 in its name", withText(root(search), "请假"));

        // Opening a search result shows the template's name as the page title of
        // CreateFormActivity.
        clickText(root(search), "付款申请");
        CreateFormActivity form = follow(CreateFormActivity.class);
        assertEquals("付款申请", text(form, R.id.tv_page_name));
        waitUntil("the template's form", () -> withText(root(form), "收款信息") != null);
        assertNotNull(withText(root(form), "付款金额（元）"));
        // the flow (主管 李娜, 财务审批 刘洋, 抄送 张伟) names each step's approvers, none with the delete mark of an added one
        RecyclerView flow = view(form, R.id.rcv_flow);
        waitUntil("the flow's approvers", () -> withText(flow, "李娜") != null);
        assertNotNull(withText(flow, "刘洋"));
        assertNotNull(withText(flow, "张伟"));
        // Only the children that are laid out are checked. iv_status is the mark that an added
        // approver shows, as the approver test below asserts.
        for (int i = 0; i < flow.getChildCount(); i++) {
            assertFalse(flow.getChildAt(i).findViewById(R.id.iv_status).isShown());
        }
    }

    // ---------------------------------------------------------------- create an approval from a template

    /**
     * A person fills the general template with the v1 widgets: text, number, amount (shown in
     * capitals), date, a radio whose option reveals another field, checkboxes, a text area, a file
     * (picked and uploaded), a colleague (SelEmployeeActivity) and a signature (SignActivity,
     * uploaded); submitted, the server holds those values and the template's flow, and the first
     * level's approvers are waiting.
     */
    @Test
    public void createFromTemplateWithTheV1Widgets() throws Exception {
        CreateFormActivity f = openTemplate(3, "通用审批", "申请事项");
        // Required fields are still empty, so submitting is disabled.
        assertFalse("nothing filled: 提交 is off", view(f, R.id.tv_release).isEnabled());
        // Sixty characters are typed, but the field's limit keeps only fifty.
        type(input(f, "申请事项"), "长".repeat(60));
        assertEquals("maxlength 50 keeps 50 characters", 50, input(f, "申请事项").length());
        // type replaces the earlier text rather than appending to it.
        type(input(f, "申请事项"), "采购显示器");
        type(input(f, "数量"), "2");
        type(input(f, "金额（元）"), "1234.5");
        // 1234.5 is shown in capital numerals under the amount field.
        assertEquals("壹仟贰佰叁拾肆元伍角", ((TextView) row(f, "金额（元）").findViewById(R.id.tv_amount_chinese)).getText().toString());
        click(row(f, "期望完成日期").findViewById(R.id.rl_parent));
        // The picker's default date is accepted, so the value is checked only by its yyyy-MM-dd
        // shape.
        click(view(latestDialog(), R.id.tvSubmit));
        String today = ((TextView) row(f, "期望完成日期").findViewById(R.id.tv_date)).getText().toString();
        assertTrue(today, today.matches("\\d{4}-\\d\\d-\\d\\d"));
        assertNull("其他说明 shows only with 其他", withText(root(f), "其他说明"));
        click(row(f, "紧急程度").findViewById(R.id.rl_parent));
        // Choosing this option reveals the bound field 其他说明, which is typed into next.
        clickText(latestDialog().getWindow().getDecorView(), "其他");
        type(input(f, "其他说明"), "加急");
        // A multi-select dialog: two departments are ticked and 行政人事部 is left out, which the
        // stored value asserts later.
        click(row(f, "涉及部门").findViewById(R.id.tv_date));
        Dialog d = latestDialog();
        clickText(d.getWindow().getDecorView(), "研发部");
        clickText(d.getWindow().getDecorView(), "财务部");
        click(view(d, R.id.tvSubmit));
        type(input(f, "详细说明"), "两台27寸");

        // pickFile reads the next activity started for a result, so the upload click has to start
        // the picker itself. The storage permission is therefore granted beforehand.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(row(f, "附件").findViewById(R.id.iv_upload));
        pickFile(f, "报价单.pdf");
        // The upload is asynchronous, and the file's name appears on the form only once it has
        // finished.
        waitUntil("the file uploaded", () -> withText(root(f), "报价单.pdf") != null);

        click(row(f, "相关同事").findViewById(R.id.dateView));
        SelEmployeeActivity sel = follow(SelEmployeeActivity.class);
        waitUntil("the colleagues", () -> withText(root(sel), "李娜") != null);
        clickText(root(sel), "李娜");
        click(sel, R.id.tv_ok);
        // tv_ok ends the picker, and back() brings the test's view of the stack back to the form.
        back();
        assertEquals("李娜", ((TextView) row(f, "相关同事").findViewById(R.id.tv_date)).getText().toString());

        click(row(f, "申请人签名").findViewById(R.id.tv_sign));
        SignActivity sign = follow(SignActivity.class);
        click(sign, R.id.tv_confirm);
        // The signature screen closes itself once its upload has finished.
        waitUntil("the signature uploaded", sign::isFinishing);
        back();
        assertEquals(View.VISIBLE, row(f, "申请人签名").findViewById(R.id.iv_sign).getVisibility());

        assertTrue(view(f, R.id.tv_release).isEnabled());
        // The store grows by exactly the new approval, so lastApproval below is this one.
        int before = server().store().approvals.size();
        click(f, R.id.tv_release);
        waitUntil("the approval created", () -> server().store().approvals.size() > before);
        waitUntil("提交成功", () -> "提交成功".equals(latestToast()));
        // Submitting closes the form and opens the list screen on its 我发起的 page.
        assertTrue(f.isFinishing());
        JsonObject a = lastApproval();
        ApprovalOrderListActivity lists = follow(ApprovalOrderListActivity.class);
        RecyclerView mine = page(lists, "1").getView().findViewById(R.id.recyclerView_employee);
        // The list is newest first, so the new approval has to be row 0.
        waitUntil("the new approval in 我发起的", () -> !rows(mine).isEmpty() && rows(mine).get(0).getId() == a.get("id").getAsInt());

        assertEquals(4, a.get("approval_id").getAsInt());
        assertEquals(3, a.get("employee_id").getAsInt());
        assertEquals(1, a.get("status").getAsInt());
        // Stored values are JSON text. Strings keep their quotes, and the number and the amount
        // are stored as the strings "2" and "1234.5".
        assertEquals("\"采购显示器\"", value(a, "field401"));
        assertEquals("\"2\"", value(a, "field402"));
        assertEquals("\"1234.5\"", value(a, "field403"));
        assertEquals("\"" + today + "\"", value(a, "field404"));
        // The radio's stored object carries the chosen option's value, and 其他 has the value 3.
        assertEquals("3", JsonParser.parseString(value(a, "field405")).getAsJsonObject().get("value").getAsString());
        assertEquals("\"加急\"", value(a, "field406"));
        assertTrue(value(a, "field407"), value(a, "field407").contains("研发部") && value(a, "field407").contains("财务部")
                && !value(a, "field407").contains("行政人事部"));
        assertEquals("\"两台27寸\"", value(a, "field408"));
        JsonObject file = JsonParser.parseString(value(a, "field409")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("报价单.pdf", file.get("name").getAsString());
        // Uploaded files are stored with a URL under the server's files path.
        assertTrue(file.get("url").getAsString().startsWith(server().baseUrl() + "files/"));
        // The colleague is stored as an array of objects whose id is employee 2.
        assertEquals(2, JsonParser.parseString(value(a, "field410")).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt());
        // The signature is stored as one quoted URL string.
        assertTrue(value(a, "field411"), value(a, "field411").startsWith("\"" + server().baseUrl() + "files/"));
        // the template's flow: 或签 李娜/刘洋, 会签 张伟/陈静, 办理 陈静, 抄送 张伟; level 1 is waiting
        JsonArray nodes = a.getAsJsonArray("nodes");
        // The node types are checked in order for all four levels of the flow.
        assertEquals("[4, 5, 6, 7]", "[" + nodes.get(0).getAsJsonObject().get("type") + ", " + nodes.get(1).getAsJsonObject().get("type")
                + ", " + nodes.get(2).getAsJsonObject().get("type") + ", " + nodes.get(3).getAsJsonObject().get("type") + "]");
        assertEquals("[2,4]", nodes.get(0).getAsJsonObject().get("employees").toString());
        assertEquals("[1,5]", nodes.get(1).getAsJsonObject().get("employees").toString());
        assertEquals(1, nodes.get(0).getAsJsonObject().get("state").getAsInt());
        // Both approvers of the first level are waiting at once, which is why either of them can
        // act on it.
        assertTrue(waitingFor(2).contains(a.get("id").getAsInt()));
        assertTrue(waitingFor(4).contains(a.get("id").getAsInt()));
    }

    /**
     * The other v1 widgets, on the 物品领用 template: a radio option that reveals the linked
     * approval (picked in SelectApprovalListActivity), table rows (EditTableActivity), a date range,
     * a time, a select, a description and a picture (picked and uploaded); the server holds them.
     */
    @Test
    public void createWithTableLinkedApprovalRangeTimeSelectAndPicture() throws Exception {
        // A general approval is submitted first so that there is one to link. Its id is compared
        // with the linked value at the end.
        int linked = submitGeneral("旧打印机");
        CreateFormActivity f = openTemplate(3, "物品领用", "物品清单");
        assertNotNull("the description shows", withText(root(f), "领用物品须在使用期满后归还"));
        // The linked-approval field stays hidden until the 以旧换新 option is chosen.
        assertNull("关联审批 shows only with 以旧换新", withText(root(f), "关联审批"));
        click(row(f, "领用类型").findViewById(R.id.rl_parent));
        clickText(latestDialog().getWindow().getDecorView(), "以旧换新");
        click(row(f, "关联审批").findViewById(R.id.iv_upload));
        Activity pick = follow(SelectApprovalListActivity.class);
        waitUntil("my approvals", () -> withText(root(pick), "旧打印机") != null);
        clickText(root(pick), "旧打印机");
        click(pick, R.id.tv_confirm);
        back();
        assertNotNull("the linked approval shows", withText(row(f, "关联审批"), "【王强】提交通用审批"));

        // opened again, the linked one is ticked; unticked, it stays so when more are loaded
        click(row(f, "关联审批").findViewById(R.id.iv_upload));
        SelectApprovalListActivity again = follow(SelectApprovalListActivity.class);
        // The 我发起的 page of the picker is cast so that its ticked set can be read.
        MyApprovalOrderFragment2 mine = (MyApprovalOrderFragment2) page(again, "1");
        waitUntil("my approvals", () -> withText(mine.getView(), "旧打印机") != null);
        // Reopening the picker pre-ticks the approval that is already linked.
        assertEquals("ticked", 1, mine.getCheckedOrder().size());
        clickText(mine.getView(), "旧打印机");
        assertTrue(mine.getCheckedOrder().isEmpty());
        SmartRefreshLayout srl = mine.getView().findViewById(R.id.srl);
        // autoLoadMore returns true when it starts loading. The wait then lets the next page
        // arrive before the ticked set is checked again.
        assertTrue("pulling up loads more", srl.autoLoadMore());
        waitUntil("the next page", () -> !srl.isLoading());
        assertTrue("still unticked", mine.getCheckedOrder().isEmpty());
        // The approval is ticked again so that the form keeps the link after confirming.
        clickText(mine.getView(), "旧打印机");
        click(again, R.id.tv_confirm);
        back();

        click(row(f, "物品清单").findViewById(R.id.iv_add));
        Activity table = follow(EditTableActivity.class);
        RecyclerView cells = table.findViewById(R.id.rcv_status);
        // Cell 0 holds the name and cell 1 the count, which are stored as the row's name and num.
        type((EditText) cells.getChildAt(0).findViewById(R.id.et_value), "订书机");
        type((EditText) cells.getChildAt(1).findViewById(R.id.et_value), "3");
        click(table, R.id.tv_confirm);
        back();

        click(row(f, "开始日期").findViewById(R.id.tv_date1));
        click(view(latestDialog(), R.id.tvSubmit));
        // The range asks twice, first for the start and then for the end, and gives two stored
        // dates.
        click(view(latestDialog(), R.id.tvSubmit));
        click(row(f, "领取时间").findViewById(R.id.rl_parent));
        click(view(latestDialog(), R.id.tvSubmit));
        // 存放地点 is still required, so submitting stays disabled.
        assertFalse("存放地点 still empty", view(f, R.id.tv_release).isEnabled());
        click(row(f, "存放地点").findViewById(R.id.tv_date));
        Dialog d = latestDialog();
        clickText(d.getWindow().getDecorView(), "二楼仓库");
        click(view(d, R.id.tvSubmit));

        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(row(f, "现场照片").findViewById(R.id.iv_upload));
        // The dialog's photo choice starts PictureSelector, which pickPicture then answers.
        click(view(latestDialog(), R.id.pop_tv_photo));
        pickPicture(f, "现场.png");
        // value(f, …) reads the form's live field, which holds the file's URL once the upload has
        // finished.
        waitUntil("the picture uploaded", () -> value(f, "field708").contains(server().baseUrl() + "files/"));

        click(f, R.id.tv_release);
        waitUntil("提交成功", () -> "提交成功".equals(latestToast()));
        JsonObject a = lastApproval();
        assertEquals(7, a.get("approval_id").getAsInt());
        // 以旧换新 is the option with the value 2.
        assertEquals("2", JsonParser.parseString(value(a, "field701")).getAsJsonObject().get("value").getAsString());
        assertEquals("[{\"name\":\"订书机\",\"num\":\"3\"}]", value(a, "field702"));
        JsonArray range = JsonParser.parseString(value(a, "field703")).getAsJsonArray();
        assertEquals(2, range.size());
        assertTrue(range.toString(), range.get(0).getAsString().matches("\\d{4}-\\d\\d-\\d\\d"));
        assertTrue(value(a, "field704"), value(a, "field704").matches("\"\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\""));
        assertEquals(linked, JsonParser.parseString(value(a, "field705")).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt());
        assertTrue(value(a, "field706"), value(a, "field706").contains("二楼仓库") && !value(a, "field706").contains("一楼仓库"));
        assertEquals("现场.png", JsonParser.parseString(value(a, "field708")).getAsJsonArray().get(0).getAsJsonObject().get("name").getAsString());
        // This template's first level waits for employee 5.
        assertTrue(waitingFor(5).contains(a.get("id").getAsInt()));
    }

    /** Leaving a half-filled form offers the draft; the saved draft is on the server and comes back next time. */
    @Test
    public void leavingOffersTheDraftAndTheDraftComesBack() {
        CreateFormActivity f = openTemplate(4, "外出", "外出地点");
        type(input(f, "外出地点"), "客户公司");
        type(input(f, "外出事由"), "需求沟通");
        // Leaving a form with typed values offers the draft dialog.
        click(f, R.id.ll_return);
        Dialog draft = latestDialog();
        assertEquals("保存草稿并退出", ((TextView) view(draft, R.id.pop_save)).getText().toString());
        click(view(draft, R.id.pop_save));
        waitUntil("草稿保存成功", () -> "草稿保存成功".equals(latestToast()));
        assertTrue(f.isFinishing());
        // Drafts are keyed by employee and template. Here the key is employee 4 and template 2,
        // the outing template.
        String saved = server().store().drafts.get("4:2");
        assertTrue(saved, saved.contains("客户公司") && saved.contains("需求沟通"));
        // The form has finished, so back() returns to the main screen whose template list is
        // tapped next.
        back();

        clickText(root(top()), "外出");
        CreateFormActivity again = follow(CreateFormActivity.class);
        // The reopened form is filled from the stored draft, and the waitUntil covers the time the
        // server takes to reply.
        waitUntil("the draft's values", () -> withText(root(again), "客户公司") != null);
        assertEquals("需求沟通", input(again, "外出事由").getText().toString());
        click(again, R.id.ll_return);
        click(view(latestDialog(), R.id.pop_no_save));
        assertTrue(again.isFinishing());
        // The saved draft string must be unchanged after 不保存.
        assertEquals("不保存 keeps the draft", saved, server().store().drafts.get("4:2"));
    }

    /** The attendance widget (补卡): the missing clock times are offered; the one picked is sent with the reason. */
    @Test
    public void makeUpAClockWithTheAttendanceWidget() {
        CreateFormActivity f = openTemplate(3, "补卡", "补卡时间");
        click(row(f, "补卡时间").findViewById(R.id.rl_parent));
        // The missing clock times are loaded from the server into this dialog's list.
        RecyclerView options = view(latestDialog(), R.id.rcv1);
        waitUntil("the missing clock times", () -> options.getChildCount() > 0);
        String first = firstText(options.getChildAt(0));
        // clickable finds the first view in the row that has a click listener, since the row
        // itself may not have one.
        click(clickable(options.getChildAt(0)));
        assertEquals(first, ((TextView) row(f, "补卡时间").findViewById(R.id.tv_date)).getText().toString());
        type(input(f, "补卡理由"), "忘记打卡");
        click(f, R.id.tv_release);
        waitUntil("提交成功", () -> "提交成功".equals(latestToast()));
        JsonObject a = lastApproval();
        assertEquals(3, a.get("approval_id").getAsInt());
        // The chosen clock is stored with a positive base_time.
        assertTrue(value(a, "field301"), JsonParser.parseString(value(a, "field301")).getAsJsonObject().get("base_time").getAsLong() > 0);
        // The approval records which missing clock it makes up, as a non-zero
        // employee_attendance_id.
        assertTrue("the missing clock is named", a.has("employee_attendance_id") && a.get("employee_attendance_id").getAsInt() != 0);
    }

    /**
     * 张伟 heads the top department, so his 主管 step is empty and offers "+". In the picker he goes
     * two departments deep, back up by the middle crumb of the path, and picks a colleague, who
     * becomes that step's approver.
     */
    @Test
    public void addAnApproverToAnEmptyLeaderStepThroughTheDepartmentPath() {
        // Employee 1 heads the top department, so the 主管 step has no approver and shows iv_add.
        CreateFormActivity f = openTemplate(1, "外出", "外出地点");
        RecyclerView flow = view(f, R.id.rcv_flow);
        waitUntil("the flow", () -> withText(flow, "主管") != null);
        click(row(flow, "主管").findViewById(R.id.iv_add));
        SelectEmployeeActivity sel = follow(SelectEmployeeActivity.class);
        // Department rows show their member count in the label, so the full text with the count is
        // clicked.
        waitUntil("the departments", () -> withText(root(sel), "总经办（6人）") != null);
        clickText(root(sel), "总经办（6人）");
        clickText(root(sel), "研发部（3人）");
        RecyclerView path = view(sel, R.id.rcv_title);
        waitUntil("the path 通讯录 > 总经办 > 研发部", () -> withText(path, "研发部") != null && withText(root(sel), "王强") != null);
        // Tapping the middle crumb drops every crumb after it, which leaves the root and 总经办, two
        // children in all.
        clickText(path, "总经办");
        waitUntil("研发部 off the path", () -> withText(path, "研发部") == null);
        assertNotNull("the root crumb stays", withText(path, "通讯录"));
        assertEquals(2, path.getChildCount());
        // Going back up lists that department's sub-departments and people again.
        waitUntil("总经办's departments and people", () -> withText(root(sel), "财务部（1人）") != null && withText(root(sel), "张伟") != null);
        clickText(root(sel), "财务部（1人）");
        waitUntil("财务部's people", () -> withText(root(sel), "刘洋") != null);
        clickText(root(sel), "刘洋");
        back();
        View lead = row(flow, "主管");
        assertEquals("刘洋", ((TextView) lead.findViewById(R.id.tv_name)).getText().toString());
        // An approver added by hand shows the delete mark, unlike the template's approvers checked
        // in the first test.
        assertTrue("the delete mark of an added approver", lead.findViewById(R.id.iv_status).isShown());
    }

    // ---------------------------------------------------------------- approval lists

    /**
     * 赵磊 has sent 21 outings (the last one withdrawn): 我发起的 shows them 20 a page and loads
     * the 21st, the keyword narrows them to one, and the filter (已撤销) to the withdrawn one.
     */
    @Test
    public void listsPageSearchAndFilter() throws Exception {
        int last = 0;
        // Twenty-one outings from employee 6. %02d makes each number two digits, so "#07号" matches
        // only #07 and not #17.
        for (int i = 1; i <= 21; i++) {
            last = submit(6, 2, "field201", "[\"2026-12-01 09:00\",\"2026-12-01 18:00\"]",
                    "field202", String.format("\"分页客户#%02d号\"", i), "field203", "\"拜访\"");
        }
        // Withdraws the last outing (#21) for the filter step below.
        post("user/approval/rollback", "id=" + last, token(6));

        MainActivity main = loginAs(6);
        click(main, R.id.rl_tab_approval);
        View home = fragment(main, HomeApprovalFragment.class).getView();
        // Waits for the count header to be filled, which shows that the tab's data has arrived.
        waitUntil("my count", () -> !"".equals(((TextView) home.findViewById(R.id.tv_send_num)).getText().toString()));
        click(home.findViewById(R.id.ll_send));
        ApprovalOrderListActivity lists = follow(ApprovalOrderListActivity.class);
        Fragment mine = page(lists, "1");
        RecyclerView rows = mine.getView().findViewById(R.id.recyclerView_employee);
        // each step waits for its own reply before the next request, so no reply lands on a later page
        waitUntil("the unfiltered list", () -> rows(rows).size() == 20);
        type((EditText) mine.getView().findViewById(R.id.edt_search), "#07号");
        waitUntil("one match", () -> rows(rows).size() == 1 && number(rows(rows).get(0)) == 7);

        type((EditText) mine.getView().findViewById(R.id.edt_search), "分页客户");
        waitUntil("the first page", () -> rows(rows).size() == 20);
        // Newest first, with the withdrawn #21 included.
        assertEquals("newest first", 21, number(rows(rows).get(0)));
        SmartRefreshLayout srl = mine.getView().findViewById(R.id.srl);
        assertTrue("pulling up loads more", srl.autoLoadMore());
        // The second page adds the 21st row, which is #01, the oldest.
        waitUntil("the second page", () -> rows(rows).size() == 21);
        assertEquals(1, number(rows(rows).get(20)));
        click(mine.getView().findViewById(R.id.ll_filter));
        Activity filter = follow(ApprovalFilterActivity.class);
        clickText(root(filter), "已撤销");
        clickText(root(filter), "外出");
        click(filter, R.id.tv_confirm);
        back();
        // Only the withdrawn outing matches both 已撤销 and the 外出 template.
        waitUntil("the withdrawn one", () -> rows(rows).size() == 1 && number(rows(rows).get(0)) == 21);
    }

    // ---------------------------------------------------------------- approval detail

    /**
     * The creator opens an approval from 我发起的: the form read-only with the v2 widgets (text,
     * date, radio, checkboxes, file, colleague), the flow with the first level's agreement and its
     * comment, a colleague's comment, the levels still waiting and the copy; withdraw and remind.
     */
    @Test
    public void detailShowsTheFormTheFlowAndTheComments() throws Exception {
        int id = submit(3, 4, "field401", "\"投影仪维修\"", "field404", "\"2026-12-20\"",
                "field405", "{\"label\":\"紧急\",\"value\":\"2\",\"bind\":[]}",
                "field407", "[{\"label\":\"研发部\",\"value\":\"1\",\"bind\":[]}]",
                "field409", "[{\"name\":\"维修单.pdf\",\"url\":\"" + server().baseUrl() + "files/none.pdf\"}]",
                "field410", "[{\"id\":5,\"name\":\"陈静\",\"picture\":\"\"}]");
        // Employee 2 agrees at level 1 with a comment that the flow must show.
        deal(2, id, 1, "同意，尽快维修");
        // Employee 4 comments from another device without acting on the step.
        post("user/approval/comment", "id=" + id + "&comment=" + enc("已联系厂家"), token(4));

        EmployeeApprovalDetailActivity d = openFromList(loginAs(3), R.id.ll_send, "1", id);
        assertEquals("您发起的通用审批", text(d, R.id.tv_title));
        assertEquals("审批中", text(d, R.id.tv_status));
        // The approval number is the suffix that openFromList waited for.
        assertEquals("审批编号：" + approval(id).get("approval_no").getAsString(), text(d, R.id.tv_time));
        View form = d.findViewById(R.id.rcv_form);
        assertEquals("投影仪维修", ((TextView) row(form, "申请事项").findViewById(R.id.et_input)).getText().toString());
        // Read-only fields are disabled.
        assertFalse("read-only", row(form, "申请事项").findViewById(R.id.et_input).isEnabled());
        assertEquals("2026-12-20", ((TextView) row(form, "期望完成日期").findViewById(R.id.tv_date)).getText().toString());
        assertEquals("紧急", ((TextView) row(form, "紧急程度").findViewById(R.id.tv_date)).getText().toString());
        assertEquals("研发部", ((TextView) row(form, "涉及部门").findViewById(R.id.tv_date)).getText().toString());
        assertNotNull(withText(row(form, "附件"), "维修单.pdf"));
        assertEquals("陈静", ((TextView) row(form, "相关同事").findViewById(R.id.tv_date)).getText().toString());

        View flow = d.findViewById(R.id.rcv_flow);
        // The flow row is found by its node title, and the approver's agreement and comment appear
        // inside it.
        View first = row(flow, "多人或签");
        assertNotNull("李娜 agreed", withText(first, "李娜"));
        assertNotNull(withText(first, "同意，尽快维修"));
        // The comment row is found by its text and shows employee 4 as its author.
        View comment = row(flow, "已联系厂家");
        assertNotNull("the comment's author", withText(comment, "刘洋"));
        assertNotNull("level 2 waits", withText(row(flow, "多人会签"), "陈静"));
        assertNotNull(withText(row(flow, "抄送给"), "张伟"));
        // The creator's bottom sheet holds withdraw and remind.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_bottom_sheet1).getVisibility());
        assertNotNull(withText(root(d), "撤销"));
        assertNotNull(withText(root(d), "催办"));
    }

    // ---------------------------------------------------------------- act on an approval

    /**
     * 李娜 agrees to one approval from 待处理 with a comment; the flow moves to level 2 and the app
     * goes on to her next waiting approval, which she rejects: it ends as 驳回 and the creator is
     * told. Her lists then show both under 已审批, none under 待处理.
     */
    @Test
    public void agreeMovesTheFlowOnAndRejectEndsTheNext() throws Exception {
        // Both approvals wait for employee 2 at level 1, so after the first one the app can move
        // on to the second.
        int x = submitGeneral("甲方案");
        int y = submitGeneral("乙方案");
        EmployeeApprovalDetailActivity d = openFromList(loginAs(2), R.id.ll_wait, "2", x);
        assertEquals("【王强】提交通用审批", text(d, R.id.tv_title));
        // Agreeing opens CommentActivity, titled for agreement.
        click(d, R.id.tv_agree);
        CommentActivity c = follow(CommentActivity.class);
        assertEquals("同意审批", text(c, R.id.tv_title));
        type(c, R.id.et_comment, "同意甲方案");
        click(c, R.id.tv_confirm);
        waitUntil("审核通过", () -> "审核通过".equals(latestToast()));
        JsonObject a = approval(x);
        // Level 1 is now done (state 2) and level 2 is current (state 1).
        assertEquals(2, node(x, 1).get("state").getAsInt());
        assertEquals(1, node(x, 2).get("state").getAsInt());
        assertTrue(a.get("history").toString().contains("同意甲方案"));
        // Employee 4 shared level 1 with employee 2. One agreement ends that level, so 4 no longer
        // waits.
        assertFalse(waitingFor(4).contains(x));
        assertTrue("会签 waits for 张伟", waitingFor(1).contains(x));

        // CommentActivity has finished. What is left on top is the next detail, which the app
        // opened by itself.
        back();
        EmployeeApprovalDetailActivity next = follow(EmployeeApprovalDetailActivity.class);
        assertEquals("已自动进入下一个流程", latestToast());
        assertEquals(y, next.getIntent().getIntExtra("id", 0));
        waitUntil("the next approval", () -> withText(root(next), "乙方案") != null);
        click(next, R.id.tv_reject);
        CommentActivity r = follow(CommentActivity.class);
        assertEquals("拒绝审批", text(r, R.id.tv_title));
        type(r, R.id.et_comment, "预算不足");
        click(r, R.id.tv_confirm);
        waitUntil("审核驳回", () -> "审核驳回".equals(latestToast()));
        // Rejecting ends the approval with status 4.
        assertEquals(4, approval(y).get("status").getAsInt());
        // The creator, employee 3, gets a message carrying deal_status "2".
        assertTrue("the creator is told", messages(3, y).toString().contains("\"deal_status\":\"2\""));

        // backTo closes each screen above the list.
        ApprovalOrderListActivity lists = backTo(ApprovalOrderListActivity.class);
        RecyclerView handled = page(lists, "3").getView().findViewById(R.id.recyclerView_employee);
        RecyclerView toHandle = page(lists, "2").getView().findViewById(R.id.recyclerView_employee);
        // Both approvals are listed under page 3 (已审批) and neither under page 2 (待处理). Each list
        // refreshes from the server, hence the waits.
        waitUntil("both under 已审批", () -> ids(handled).contains(x) && ids(handled).contains(y));
        waitUntil("none under 待处理", () -> !ids(toHandle).contains(x) && !ids(toHandle).contains(y));
    }

    /**
     * 陈静 handles the 办理 level: she sees 提交 (no agree / reject); handled, the approval passes.
     * An outing copied to her once passed shows under 抄送我的.
     */
    @Test
    public void handlerSubmitsTheLastLevelAndTheApprovalPasses() throws Exception {
        int id = submitGeneral("会议室布置");
        // Level 1 takes one approver, while level 2 needs both employee 1 and employee 5. After
        // these three deals, the 办理 level is current.
        deal(2, id, 1, "");
        deal(1, id, 2, "");
        deal(5, id, 2, "");
        int copied = submit(6, 2, "field201", "[\"2026-12-02 09:00\",\"2026-12-02 12:00\"]",
                "field202", "\"抄送测试\"", "field203", "\"拜访\"");
        // A single agreement at level 1 passes this outing, and it is then copied to employee 5.
        deal(2, copied, 1, "");
        EmployeeApprovalDetailActivity d = openFromList(loginAs(5), R.id.ll_wait, "2", id);
        // The 办理 level offers only submit, with agree and reject hidden.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_submit).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tv_agree).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tv_reject).getVisibility());
        click(d, R.id.tv_submit);
        CommentActivity c = follow(CommentActivity.class);
        assertEquals("处理审批", text(c, R.id.tv_title));
        click(c, R.id.tv_confirm);
        waitUntil("处理成功", () -> "处理成功".equals(latestToast()));
        // Status 3 marks a passed approval.
        assertEquals(3, approval(id).get("status").getAsInt());
        // Passing sends employee 1 the copy message, type 2.
        assertTrue("copied to 张伟", messages(1, id).toString().contains("\"type\":2"));

        ApprovalOrderListActivity lists = backTo(ApprovalOrderListActivity.class);
        clickText(root(lists), "抄送我的");
        RecyclerView copies = page(lists, "4").getView().findViewById(R.id.recyclerView_employee);
        waitUntil("the passed outing under 抄送我的", () -> ids(copies).contains(copied));
        // The general approval's copy goes to employee 1, not to employee 5.
        assertFalse("not copied to her", ids(copies).contains(id));
    }

    /**
     * The creator comments on his approval: an empty comment is refused; the comment @-mentions
     * 刘洋 (picked in SelEmployeeActivity) and carries a file; the server keeps it, 刘洋 is told
     * and the detail shows it.
     */
    @Test
    public void commentWithMentionAndAttachment() throws Exception {
        int id = submitGeneral("网络改造");
        EmployeeApprovalDetailActivity d = openFromList(loginAs(3), R.id.ll_send, "1", id);
        // tv_appraisal is looked up inside the bottom sheet because that sheet holds the creator's
        // actions.
        click(d.findViewById(R.id.ll_bottom_sheet1).findViewById(R.id.tv_appraisal));
        CommentActivity c = follow(CommentActivity.class);
        assertEquals("评论审批", text(c, R.id.tv_title));
        // An empty comment is refused and the screen stays open.
        click(c, R.id.tv_confirm);
        assertEquals("请输入评论内容", latestToast());
        assertFalse(c.isFinishing());

        type(c, R.id.et_comment, "请尽快处理");
        // tv_at opens the colleague picker. The chosen person is inserted into the comment as @
        // and their name.
        click(c, R.id.tv_at);
        SelEmployeeActivity sel = follow(SelEmployeeActivity.class);
        waitUntil("the colleagues", () -> withText(root(sel), "刘洋") != null);
        clickText(root(sel), "刘洋");
        click(sel, R.id.tv_ok);
        back();
        assertTrue(text(c, R.id.et_comment), text(c, R.id.et_comment).contains("@刘洋"));

        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(c.findViewById(R.id.uploadFileView).findViewById(R.id.iv_upload));
        // The upload first asks for a source, and 手机文件 starts the picker that pickFile answers.
        clickText(latestDialog().getWindow().getDecorView(), "手机文件");
        pickFile(c, "网络拓扑.pdf");
        waitUntil("the file uploaded", () -> withText(root(c), "网络拓扑.pdf") != null);
        click(c, R.id.tv_confirm);
        waitUntil("评论成功", () -> "评论成功".equals(latestToast()));

        JsonObject row = null;
        // The last history row of type 3 is this comment.
        for (JsonElement h : approval(id).getAsJsonArray("history")) {
            if (h.getAsJsonObject().get("type").getAsInt() == 3) {
                row = h.getAsJsonObject();
            }
        }
        assertNotNull("a comment row", row);
        assertTrue(row.get("comment").getAsString(), row.get("comment").getAsString().contains("请尽快处理"));
        assertEquals("网络拓扑.pdf", row.getAsJsonArray("file_arr").get(0).getAsJsonObject().get("name").getAsString());
        // The mentioned employee 4 gets a type 8 message.
        assertTrue("刘洋 is @-mentioned", messages(4, id).toString().contains("\"type\":8"));
        back();
        // The flow reloads on return, and the text it must show is read from the stored history.
        waitUntil("the comment in the flow", () -> withText(d.findViewById(R.id.rcv_flow), row(id).get("comment").getAsString()) != null);
    }

    /**
     * 张伟 (level 2) sends an approval back to level 1: 李娜 has it again and the flow shows 退回;
     * the next approval waiting for 张伟 opens.
     */
    @Test
    public void sendBackReturnsTheApprovalToAnEarlierLevel() throws Exception {
        int id = submitGeneral("桌椅更换");
        // Each approval is moved to level 2, which waits for employee 1.
        deal(2, id, 1, "");
        int next = submitGeneral("白板采购");
        deal(2, next, 1, "");
        EmployeeApprovalDetailActivity d = openFromList(loginAs(1), R.id.ll_wait, "2", id);
        click(d, R.id.tv_more);
        // tv_more opens a popup window, so its menu item is reached through the latest popup.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sendback));
        CommentActivity c = follow(CommentActivity.class);
        assertEquals("退回审批", text(c, R.id.tv_title));
        // Only level 1 lies before the current level, so the send-back list has one item.
        assertEquals("one earlier level", 1, ((RecyclerView) c.findViewById(R.id.rcv_sendback)).getAdapter().getItemCount());
        type(c, R.id.et_comment, "请补充说明");
        click(c, R.id.tv_confirm);
        waitUntil("退回成功", () -> "退回成功".equals(latestToast()));
        // Level 1 is current again (state 1), and level 2 is reset to state 0.
        assertEquals(1, node(id, 1).get("state").getAsInt());
        assertEquals(0, node(id, 2).get("state").getAsInt());
        assertTrue("李娜 has it again", waitingFor(2).contains(id));
        assertFalse(waitingFor(1).contains(id));
        // The history records the send-back as deal_status 3.
        assertTrue(approval(id).get("history").toString().contains("\"deal_status\":3"));
        back();
        // After the send-back, the next approval waiting for employee 1 opens by itself.
        assertEquals(next, follow(EmployeeApprovalDetailActivity.class).getIntent().getIntExtra("id", 0));
    }

    /** 李娜 transfers her step to 赵磊 (TurnOverActivity): no one picked is refused; then 赵磊 waits, not her. */
    @Test
    public void transferHandsTheStepToAColleague() throws Exception {
        int id = submitGeneral("服务器采购");
        EmployeeApprovalDetailActivity d = openFromList(loginAs(2), R.id.ll_wait, "2", id);
        click(d, R.id.tv_more);
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_turnover));
        TurnOverActivity t = follow(TurnOverActivity.class);
        // Confirming with no one picked is refused.
        click(t, R.id.tv_confirm);
        assertEquals("请选择转交人", latestToast());
        click(t, R.id.rl_turnover);
        SelEmployeeActivity sel = follow(SelEmployeeActivity.class);
        waitUntil("the colleagues", () -> withText(root(sel), "赵磊") != null);
        clickText(root(sel), "赵磊");
        back();
        assertNotNull(withText(root(t), "赵磊"));
        type(t, R.id.et_comment, "请赵磊评估");
        click(t, R.id.tv_confirm);
        waitUntil("the step transferred", () -> waitingFor(6).contains(id));
        assertFalse(waitingFor(2).contains(id));
        // Employee 6 takes employee 2's place in the level's list, and employee 4 is kept.
        assertEquals("[6,4]", node(id, 1).get("employees").toString());
        assertTrue(approval(id).get("history").toString().contains("请赵磊评估"));
    }

    /**
     * 刘洋 (finance, the 费用报销 template's expense level) agrees through FinanceConfirmActivity:
     * the lines and their sum show, an edited amount changes the sum, an empty amount is refused,
     * and the confirmed amounts reach the server with the agreement.
     */
    @Test
    public void financeConfirmsTheReimbursableAmounts() throws Exception {
        // Two expense lines, 1200.50 and 300, add up to the 1500.50 shown below.
        int id = submit(3, 8, "field801", "[{\"feeType\":1,\"feeName\":\"差旅费\",\"happenDate\":\"2026-12-01\",\"money\":\"1200.50\","
                        + "\"personNum\":\"1\",\"reissueReason\":\"出差\",\"summary\":\"北京出差\"},{\"feeType\":2,\"feeName\":\"招待费\","
                        + "\"happenDate\":\"2026-12-02\",\"money\":\"300\",\"personNum\":\"3\",\"reissueReason\":\"接待\",\"summary\":\"客户晚餐\"}]",
                "field802", "{\"payeeName\":\"王强\",\"bankDepositL\":\"招商银行\",\"payeeAccount\":\"6225880000001234\"}");
        // Level 1 is agreed, so the expense level waiting for employee 4 is current.
        deal(2, id, 1, "");
        EmployeeApprovalDetailActivity d = openFromList(loginAs(4), R.id.ll_wait, "2", id);
        // At this level, agreeing opens FinanceConfirmActivity instead of CommentActivity.
        click(d, R.id.tv_agree);
        FinanceConfirmActivity f = follow(FinanceConfirmActivity.class);
        waitUntil("the lines", () -> withText(root(f), "费用类型：差旅费") != null);
        assertEquals("可报销金额：1500.50元", text(f, R.id.tv_total_money));
        RecyclerView lines = f.findViewById(R.id.rcv);
        // The second line has to be bound before its amount field can be reached.
        lines.scrollToPosition(1);
        waitUntil("the second line", () -> lines.getLayoutManager().findViewByPosition(1) != null);
        assertNotNull(withText(lines, "费用类型：招待费"));
        EditText second = lines.getLayoutManager().findViewByPosition(1).findViewById(R.id.et_amount);
        type(second, "250");
        // 1200.50 + 250 = 1450.50
        assertEquals("可报销金额：1450.50元", text(f, R.id.tv_total_money));
        type(second, "");
        click(f, R.id.tv_commit);
        // An emptied amount blocks the commit.
        assertEquals("请输入可报销金额", latestToast());
        type(second, "250.005");
        // 1200.50 + 250.005 = 1450.505, which rounds half up to 1450.51.
        assertEquals("rounded half up to cents", "可报销金额：1450.51元", text(f, R.id.tv_total_money));
        type(second, "250");
        type(f, R.id.et_pay_money, "1450.50");
        // Committing goes on to CommentActivity, whose confirm sends the agreement.
        click(f, R.id.tv_commit);
        CommentActivity c = follow(CommentActivity.class);
        click(c, R.id.tv_confirm);
        waitUntil("审核通过", () -> "审核通过".equals(latestToast()));
        // The confirmed amounts are stored under extra_data.expense: the pay amount and each
        // line's amount.
        JsonObject expense = approval(id).getAsJsonObject("extra_data").getAsJsonObject("expense");
        assertEquals("1450.50", expense.get("payAmount").getAsString());
        assertEquals("250", expense.getAsJsonArray("expenseList").get(1).getAsJsonObject().get("amount").getAsString());
        // Only the copy follows this level, so agreeing passes the approval with status 3.
        assertEquals("passed (only the copy is left)", 3, approval(id).get("status").getAsInt());
    }

    // ---------------------------------------------------------------- withdraw and remind

    /** The creator reminds the waiting approvers, then withdraws: the approval ends as 已撤销 and offers 重新发起. */
    @Test
    public void remindThenWithdraw() throws Exception {
        int id = submitGeneral("空调维修");
        EmployeeApprovalDetailActivity d = openFromList(loginAs(3), R.id.ll_send, "1", id);
        // Remind asks for confirmation in a dialog before sending.
        click(d, R.id.tv_reminder);
        assertEquals("对方将会收到催办通知，确认催办吗", ((TextView) view(latestDialog(), R.id.tv_dialog_title)).getText().toString());
        click(view(latestDialog(), R.id.send_news_yes_three));
        waitUntil("催办成功", () -> "催办成功".equals(latestToast()));
        // Both waiting approvers of level 1, employees 2 and 4, get a type 5 message.
        assertTrue("李娜 reminded", messages(2, id).toString().contains("\"type\":5"));
        assertTrue("刘洋 reminded", messages(4, id).toString().contains("\"type\":5"));

        // Withdraw also asks for confirmation through the same dialog button.
        click(d, R.id.tv_cancel);
        click(view(latestDialog(), R.id.send_news_yes_three));
        waitUntil("撤销成功", () -> "撤销成功".equals(latestToast()));
        // Status 2 marks a withdrawn approval, which no longer waits for anyone.
        assertEquals(2, approval(id).get("status").getAsInt());
        assertFalse(waitingFor(2).contains(id));
        // The detail reloads after the withdraw and then offers tv_resubmit.
        waitUntil("the detail reloaded", () -> "已撤销".equals(text(d, R.id.tv_status)));
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_resubmit).getVisibility());
    }

    // ---------------------------------------------------------------- share an approval with a colleague

    /**
     * The creator shares an approval with 李娜: the server sends her a chat message of the approval
     * (type text_detail); its bubble (ApprovalShareMessageHolder) shows it and opens the detail.
     */
    @Test
    public void shareSendsTheApprovalToAColleagueWhoseBubbleOpensIt() throws Exception {
        int id = submitGeneral("年会场地");
        EmployeeApprovalDetailActivity d = openFromList(loginAs(3), R.id.ll_send, "1", id);
        // Sharing reuses the colleague picker under the title 分享给.
        click(d, R.id.iv_share);
        SelEmployeeActivity sel = follow(SelEmployeeActivity.class);
        assertEquals("分享给", text(sel, R.id.tv_page_name));
        waitUntil("the colleagues", () -> withText(root(sel), "李娜") != null);
        clickText(root(sel), "李娜");
        // Picking a colleague sends the share, and back() returns to the detail.
        back();
        waitUntil("分享成功", () -> "分享成功".equals(latestToast()));
        JsonObject chat = null;
        // Shares are searched by this approval's id, because the list holds the shares of every
        // test.
        for (JsonObject sh : server().store().shares) {
            if (sh.get("approval_id").getAsInt() == id) {
                chat = sh.getAsJsonObject("chat");
            }
        }
        assertNotNull("a chat message was sent", chat);
        // The chat user ids are "oa_" followed by the employee id: the sender is employee 3 and
        // the receiver is employee 2.
        assertEquals("oa_3", chat.get("from").getAsString());
        assertEquals("oa_2", chat.get("to").getAsString());

        // 李娜's chat receives it
        V2TIMMessage msg = new V2TIMMessage();
        // The message is built as employee 2's chat would receive it, with the server's data as
        // its custom element.
        msg.setSender("oa_3");
        msg.setUserID("oa_3");
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(chat.get("data").getAsString().getBytes(StandardCharsets.UTF_8));
        msg.setCustomElem(elem);
        // createMessageBean returns null unless a bean is registered for the message's business
        // id.
        TUIMessageBean bean = TUIChatConfigs.createMessageBean(msg);
        assertNotNull("a registered approval bubble", bean);
        assertEquals("分享了王强的通用审批", bean.onGetDisplayString());
        android.widget.FrameLayout bubble = new android.widget.FrameLayout(d);
        // The holder class registered for "text_detail" is built reflectively through its View
        // constructor.
        MessageContentHolder holder = TUIChatConfigs.getCustomMessageHolderClass("text_detail")
                .getConstructor(View.class).newInstance(bubble);
        holder.layoutViews(bean, 0);
        // The bubble is added to the activity so that it lays out and its text can be found.
        d.addContentView(bubble, new android.view.ViewGroup.LayoutParams(-1, -2));
        waitUntil("the bubble laid out", () -> withText(bubble, "年会场地") != null);
        assertEquals("王强的通用审批", ((TextView) holder.itemView.findViewById(R.id.tv_approval_name)).getText().toString());
        // Tapping the bubble opens the detail of the shared approval.
        click(holder.itemView.findViewById(R.id.ll_root));
        EmployeeApprovalDetailActivity opened = follow(EmployeeApprovalDetailActivity.class);
        assertEquals(id, opened.getIntent().getIntExtra("id", 0));
        waitUntil("the shared approval", () -> withText(root(opened), "年会场地") != null);
    }

    // ---------------------------------------------------------------- print an approval

    /** Print asks the server for a PDF of the approval and shows its link in PreviewActivity. */
    @Test
    public void printOpensThePdfInPreview() throws Exception {
        int id = submitGeneral("打印测试");
        EmployeeApprovalDetailActivity d = openFromList(loginAs(3), R.id.ll_send, "1", id);
        click(d, R.id.iv_print);
        PreviewActivity p = follow(PreviewActivity.class);
        // The PDF's link arrives as the fileUrl extra, and the WebView loads that same URL.
        String url = p.getIntent().getStringExtra("fileUrl");
        assertTrue(url, url.startsWith(server().baseUrl() + "files/approval-" + id + "-"));
        assertEquals(url, shadowOf((WebView) p.findViewById(R.id.webView)).getLastLoadedUrl());
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals("application/pdf", c.getContentType());
        // ISO-8859-1 maps each byte to one character, so the hex text can be searched for in the
        // raw PDF.
        String pdf = new String(c.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        // The approval number has to appear in the PDF in pdfText form.
        assertTrue(pdf.contains(pdfText(approval(id).get("approval_no").getAsString())));
        assertTrue("the Chinese value is kept", pdf.contains(pdfText("申请事项: 打印测试")));
        // tv_open starts a chooser that wraps an ACTION_VIEW of the PDF's URL.
        click(p, R.id.tv_open);
        Intent chooser = shadowOf(p).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());

        // a payee block and a time range print their values
        int pay = submit(3, 6, "field601", "\"27300.75\"", "field603", "\"Q4 license renewal PO-77812\"",
                "field602", "{\"payeeName\":\"Acme Software Ltd\",\"bankDepositL\":\"HSBC Shanghai\",\"payeeAccount\":\"6222020200113579\"}");
        int out = submit(3, 2, "field201", "[\"2026-12-16 09:00\",\"2026-12-16 12:00\"]", "field202", "\"客户公司\"", "field203", "\"拜访\"");
        // Each pair is an approval id and the line its PDF must contain.
        for (String[] want : new String[][]{{"" + pay, "收款信息: Acme Software Ltd HSBC Shanghai 6222020200113579"},
                {"" + out, "外出时间: 2026-12-16 09:00 至 2026-12-16 12:00"}}) {
            // These two are printed over HTTP directly, without opening them in the app.
            String link = JsonParser.parseString(post("user/approval/print", "id=" + want[0], token(3))).getAsJsonObject()
                    .getAsJsonObject("data").get("pdf_link").getAsString();
            String printed = new String(new URL(link).openStream().readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(want[1], printed.contains(pdfText(want[1])));
        }
    }

    /** How the stand-in server's PDF writes text: UTF-16BE as hex. */
    static String pdfText(String s) {
        // Two uppercase hex digits per UTF-16BE byte. For example, "A" gives the bytes 00 41, so
        // it becomes "0041".
        StringBuilder hex = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_16BE)) hex.append(String.format("%02X", b));
        return hex.toString();
    }
}
