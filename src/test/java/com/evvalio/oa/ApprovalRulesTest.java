package com.evvalio.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.oa.activity.CommentActivity;
import com.evvalio.oa.activity.CreateFormActivity;
import com.evvalio.oa.activity.EditTableActivity;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.activity.SelectApprovalListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/**
 * The rules the approval jobs rest on: 提交 stays off while a required field is empty (the app's
 * own per-field messages at submit sit behind that, so a person meets the server's for a table);
 * fee lines add up and every line and the payee must be complete; a withdrawn approval can't be
 * linked; sending back needs an earlier level and goes to the level picked; the detail of an
 * approval whose linked-approval field is empty; the amount field takes money only.
 */
public class ApprovalRulesTest extends ApprovalBaseTest {

    /**
     * 物品领用's required fields: 提交 stays off while the date range is the one left empty and
     * comes on when it is filled. A table is checked by the server only: with its only row deleted
     * 提交 stays on, and the server's refusal shows while nothing is created.
     */
    @Test
    public void requiredFieldsHoldBackSubmitAndTheServerChecksTheTable() {
        CreateFormActivity f = openTemplate(3, "物品领用", "物品清单");
        View submit = view(f, R.id.tv_release);
        assertFalse(submit.isEnabled());
        addTableRow(f, "文件夹", "10");
        click(row(f, "领用类型").findViewById(R.id.rl_parent));
        clickText(latestDialog().getWindow().getDecorView(), "新领");
        click(row(f, "领取时间").findViewById(R.id.rl_parent));
        click(view(latestDialog(), R.id.tvSubmit));
        click(row(f, "存放地点").findViewById(R.id.tv_date));
        Dialog d = latestDialog();
        clickText(d.getWindow().getDecorView(), "一楼仓库");
        click(view(d, R.id.tvSubmit));
        assertFalse("the date range is empty", submit.isEnabled());
        click(row(f, "开始日期").findViewById(R.id.tv_date1));
        click(view(latestDialog(), R.id.tvSubmit));
        assertFalse("only the start picked", submit.isEnabled());
        click(view(latestDialog(), R.id.tvSubmit));
        assertTrue("all required filled", submit.isEnabled());

        Activity table = openTableRow(f);
        click(table, R.id.tv_delete);
        back();
        assertTrue("the app doesn't check tables", submit.isEnabled());
        int before = server().store().approvals.size();
        click(submit);
        waitUntil("the server's refusal", () -> "请填写物品清单".equals(latestToast()));
        assertEquals("nothing created", before, server().store().approvals.size());
        assertFalse(f.isFinishing());
    }

    /**
     * 费用报销: the fee lines add up as they are typed (a blank line counts 0); 提交 needs every
     * detail of every line and all three payee fields; the submitted total is the lines' sum.
     */
    @Test
    public void feeLinesAddUpAndEveryLineAndThePayeeMustBeComplete() {
        CreateFormActivity f = openTemplate(3, "费用报销", "报销明细");
        View submit = view(f, R.id.tv_release);
        View fee = row(f, "报销明细");
        fillFeeLine(f, line(fee, 0), "差旅费", "100.25");
        TextView total = fee.findViewById(R.id.tv_total);
        assertEquals("100.25元", total.getText().toString());
        click(fee.findViewById(R.id.ll_add));
        assertEquals("a blank line counts 0", "100.25元", total.getText().toString());
        type((EditText) line(fee, 1).findViewById(R.id.et_amount), "50.5");
        assertEquals("150.75元", total.getText().toString());
        View payee = row(f, "收款信息");
        type((EditText) payee.findViewById(R.id.et_name), "王强");
        type((EditText) payee.findViewById(R.id.et_bank_no), "6225880000001234");
        type((EditText) payee.findViewById(R.id.et_bank), "招商银行");
        assertFalse("line 2 has only an amount", submit.isEnabled());
        fillFeeLine(f, line(fee, 1), "招待费", "50.5");
        assertTrue(submit.isEnabled());
        type((EditText) payee.findViewById(R.id.et_bank), "");
        assertFalse("the payee's bank is missing", submit.isEnabled());
        type((EditText) payee.findViewById(R.id.et_bank), "招商银行");

        click(submit);
        waitUntil("提交成功", () -> "提交成功".equals(latestToast()));
        JsonObject a = lastApproval();
        assertEquals(8, a.get("approval_id").getAsInt());
        assertEquals("150.75", config(a, "field801").get("total_money").getAsString());
        assertEquals(2, JsonParser.parseString(value(a, "field801")).getAsJsonArray().size());
        assertEquals("招商银行", JsonParser.parseString(value(a, "field802")).getAsJsonObject().get("bankDepositL").getAsString());
    }

    /** Linking a withdrawn approval is refused at submit: the message shows and nothing is sent. */
    @Test
    public void aWithdrawnApprovalCantBeLinked() throws Exception {
        int withdrawn = submitGeneral("已撤回的采购");
        post("user/approval/rollback", "id=" + withdrawn, token(3));
        CreateFormActivity f = openTemplate(3, "物品领用", "物品清单");
        click(row(f, "领用类型").findViewById(R.id.rl_parent));
        clickText(latestDialog().getWindow().getDecorView(), "以旧换新");
        click(row(f, "关联审批").findViewById(R.id.iv_upload));
        Activity pick = follow(SelectApprovalListActivity.class);
        waitUntil("my approvals", () -> withText(root(pick), "已撤回的采购") != null);
        clickText(root(pick), "已撤回的采购");
        click(pick, R.id.tv_confirm);
        back();
        assertNotNull("shown as withdrawn", withText(row(f, "关联审批"), "已撤回"));
        addTableRow(f, "键盘", "1");
        click(row(f, "开始日期").findViewById(R.id.tv_date1));
        click(view(latestDialog(), R.id.tvSubmit));
        click(view(latestDialog(), R.id.tvSubmit));
        click(row(f, "领取时间").findViewById(R.id.rl_parent));
        click(view(latestDialog(), R.id.tvSubmit));
        click(row(f, "存放地点").findViewById(R.id.tv_date));
        Dialog d = latestDialog();
        clickText(d.getWindow().getDecorView(), "一楼仓库");
        click(view(d, R.id.tvSubmit));

        int before = server().store().approvals.size();
        click(f, R.id.tv_release);
        assertEquals("不支持关联已撤回的审批单，请重新选择", latestToast());
        settle(300);
        assertEquals("nothing sent", before, server().store().approvals.size());
        assertFalse(f.isFinishing());
    }

    /**
     * Sending back from the 办理 level (3): the earlier approving levels are offered nearest first
     * (2, then 1; not the copy), and the one picked (1) gets the approval again.
     */
    @Test
    public void sendBackOffersTheEarlierLevelsAndGoesToThePickedOne() throws Exception {
        int atThird = submitGeneral("第三级退回");
        deal(2, atThird, 1, "");
        deal(1, atThird, 2, "");
        deal(5, atThird, 2, "");

        EmployeeApprovalDetailActivity d = openFromList(loginAs(5), R.id.ll_wait, "2", atThird);
        click(d, R.id.tv_sendback);
        CommentActivity c = follow(CommentActivity.class);
        RecyclerView levels = c.findViewById(R.id.rcv_sendback);
        waitUntil("the earlier levels", () -> levels.getChildCount() == 2);
        assertEquals("the nearest is picked first", 2, c.level);
        click(levels.getChildAt(1).findViewById(R.id.ll_root));
        assertEquals(1, c.level);
        click(c, R.id.tv_confirm);
        waitUntil("退回成功", () -> "退回成功".equals(latestToast()));
        assertEquals(1, node(atThird, 1).get("state").getAsInt());
        assertTrue(waitingFor(2).contains(atThird));
        assertFalse(waitingFor(5).contains(atThird));
    }

    /** At the first level there is no one before: 退回 says so and closes, and the approval stays where it is. */
    @Test
    public void sendBackAtTheFirstLevelIsRefused() throws Exception {
        int atFirst = submitGeneral("第一级退回");
        EmployeeApprovalDetailActivity first = openFromList(loginAs(2), R.id.ll_wait, "2", atFirst);
        click(first, R.id.tv_more);
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sendback));
        CommentActivity none = follow(CommentActivity.class);
        assertEquals("在您之前没有审批人，不能退回", latestToast());
        assertTrue(none.isFinishing());
        assertEquals("still at level 1", 1, node(atFirst, 1).get("state").getAsInt());
    }

    /**
     * An approval sent with 新领 has its linked-approval field hidden, which the app sends as the
     * empty JSON string; its detail still opens and shows the form.
     */
    @Test
    public void detailOfAnApprovalWithAnEmptyLinkedApprovalField() throws Exception {
        int id = submit(3, 7, "field701", "{\"label\":\"新领\",\"value\":\"1\",\"bind\":[]}",
                "field702", "[{\"name\":\"白板笔\",\"num\":\"5\"}]", "field703", "[\"2026-12-01\",\"2026-12-05\"]",
                "field704", "\"2026-12-01 09:30\"", "field705", "\"\"",
                "field706", "[{\"label\":\"一楼仓库\",\"value\":\"1\",\"bind\":[]}]");
        EmployeeApprovalDetailActivity d = openFromList(loginAs(3), R.id.ll_send, "1", id);
        assertEquals("您发起的物品领用", text(d, R.id.tv_title));
        assertNotNull(withText(d.findViewById(R.id.rcv_form), "新领"));
        assertFalse(d.isFinishing());
    }

    /**
     * The amount field (CashierInputFilter2) takes money only, key by key: digits and one point,
     * at most two decimals, no leading zeros, a leading point becomes "0.", at most 999999999;
     * the capitals follow what is typed.
     */
    @Test
    public void theAmountFieldTakesMoneyOnly() {
        CreateFormActivity f = openTemplate(3, "通用审批", "金额（元）");
        EditText amount = input(f, "金额（元）");
        TextView capitals = row(f, "金额（元）").findViewById(R.id.tv_amount_chinese);
        keys(amount, "00");
        assertEquals("no leading zeros", "0", amount.getText().toString());
        keys(amount, ".5a.67");
        assertEquals("one point, two decimals, digits only", "0.56", amount.getText().toString());
        assertEquals("伍角陆分", capitals.getText().toString());
        amount.setText("");
        keys(amount, ".8");
        assertEquals("0.8", amount.getText().toString());
        amount.setText("");
        keys(amount, "10000000005");
        assertEquals("at most 999999999", "1000000000".substring(0, 9), amount.getText().toString());
        assertEquals("壹亿元整", capitals.getText().toString());
        amount.getText().delete(8, 9);
        keys(amount, "1.05");
        assertEquals("100000001.05", amount.getText().toString());
        assertEquals("壹亿零壹元零伍分", capitals.getText().toString());
        assertEquals("the field holds what is shown", "\"100000001.05\"", value(f, "field403"));
    }

    // ---------------------------------------------------------------- helpers

    /** Types these characters one by one at the end, as keys (each goes through the field's filters). */
    static void keys(EditText et, String chars) {
        et.requestFocus();
        for (char ch : chars.toCharArray()) {
            et.getText().insert(et.getText().length(), String.valueOf(ch));
        }
        idle();
    }

    /** Adds a row to 物品清单 through EditTableActivity. */
    void addTableRow(CreateFormActivity f, String name, String num) {
        click(row(f, "物品清单").findViewById(R.id.iv_add));
        Activity table = follow(EditTableActivity.class);
        RecyclerView cells = table.findViewById(R.id.rcv_status);
        type((EditText) cells.getChildAt(0).findViewById(R.id.et_value), name);
        type((EditText) cells.getChildAt(1).findViewById(R.id.et_value), num);
        click(table, R.id.tv_confirm);
        back();
    }

    /** Taps the (only, so last) data row of 物品清单, which opens it in EditTableActivity. */
    EditTableActivity openTableRow(CreateFormActivity f) {
        com.bin.david.form.core.SmartTable<?> table = row(f, "物品清单").findViewById(R.id.table);
        waitUntil("the table laid out", () -> table.getHeight() > 0);
        android.graphics.Rect rect = table.getTableData().getTableInfo().getTableRect();
        float x = rect.centerX(), y = rect.bottom - 5;
        long t = android.os.SystemClock.uptimeMillis();
        table.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        table.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        return follow(EditTableActivity.class);
    }

    /** Line i of a fee field. */
    static View line(View fee, int i) {
        return ((android.view.ViewGroup) fee.findViewById(R.id.llParent)).getChildAt(i);
    }

    /** Fills every detail of a fee line: type, date, people, amount, reason, summary. */
    void fillFeeLine(Activity f, View line, String feeType, String money) {
        click(line.findViewById(R.id.rl_type));
        clickText(latestDialog().getWindow().getDecorView(), feeType);
        click(line.findViewById(R.id.rl_date));
        click(view(latestDialog(), R.id.tvSubmit));
        type((EditText) line.findViewById(R.id.et_people_num), "2");
        type((EditText) line.findViewById(R.id.et_amount), money);
        type((EditText) line.findViewById(R.id.et_reason), "出差");
        type((EditText) line.findViewById(R.id.et_sammary), feeType + "明细");
    }

    /** The __config__ of a field of an approval on the server. */
    static JsonObject config(JsonObject a, String vModel) {
        for (com.google.gson.JsonElement e : a.getAsJsonObject("form_content").getAsJsonArray("fields")) {
            if (vModel.equals(e.getAsJsonObject().get("__vModel__").getAsString())) {
                return e.getAsJsonObject().getAsJsonObject("__config__");
            }
        }
        throw new AssertionError("no field " + vModel);
    }
}
