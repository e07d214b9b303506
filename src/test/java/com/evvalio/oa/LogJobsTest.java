/*
 * Drives the work-log screens through their real UI under Robolectric while reading and seeding
 * the server's Store directly. Before each test, all logs and every "log:" draft are cleared, so
 * the tests start from the same state. Tests log in with an employee constant, then move from
 * screen to screen with follow, tap and waitFor. They check both the widgets and the JSON the
 * server stored. Helpers at the end find views by their visible text and climb parents to reach
 * rows, inputs and clickable ancestors. Other helpers publish logs or comment through the API as
 * another employee, and parse the stored form_content.
 */
package com.evvalio.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvalio.oa.activity.LogDetailActivity;
import com.evvalio.oa.activity.LogFilterActivity;
import com.evvalio.oa.activity.MainActivity;
import com.evvalio.oa.activity.ModifyLogActivity;
import com.evvalio.oa.activity.SelTempleteActivity;
import com.evvalio.oa.activity.WriteLogActivity;
import com.evvalio.oa.fragment.EmployeeLogFragment;
import com.evvalio.oa.fragment.LogReceiveFragment;
import com.evvalio.oa.fragment.LogSendFragment;
import com.evvalio.oa.testing.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/**
 * Work logs as a person does them, from the launcher against the stand-in server:
 * writing a log from a template (draft, publish, copy the previous one), the sent and received
 * lists with their unread state and filter, and a log's detail with comments, replies and edits.
 * Logs other people send are made by calling the server as them (their own phones).
 * A tall screen, so that every row of a short list is laid out.
 */
@Config(qualifiers = "w360dp-h1000dp")
public class LogJobsTest extends AppTestBase {

    /**
     * Employee ids of the seed data; they are passed to loginAs and tokenOf and compared with a
     * log's employee_id.
     */
    static final int ZHANG = 1, LI = 2, WANG = 3, LIU = 4;

    @Before
    public void noLogs() {
        Store st = server().store();
        // Holding the Store's monitor makes both collections change together for any code that
        // locks the same Store.
        synchronized (st) {
            st.logs.clear();
            // Draft keys look like "log:<employee>:<template>", for example "log:3:1" for WANG
            // writing template 1, so only log drafts are removed.
            st.drafts.keySet().removeIf(k -> k.startsWith("log:"));
        }
    }

    // ---------------------------------------------------------------- write a work log

    @Test
    public void writeLogDraftPublishAndCopyPrevious() {
        MainActivity main = start(WANG);
        click(main, R.id.ll_write);
        SelTempleteActivity sel = follow(SelTempleteActivity.class);
        waitFor(sel, "周报");
        assertNotNull(byText(sel, "出差日志"));
        tap(byText(sel, "日报"));
        WriteLogActivity w = follow(WriteLogActivity.class);
        waitFor(w, "今日完成工作");
        assertEquals("日报", text(w, R.id.tv_title));
        assertNotNull(byText(w, "李娜"));
        assertNotNull(byText(w, "张伟"));
        // Publish stays disabled until the required field is filled, and copy-previous stays
        // disabled because @Before left no published log.
        assertFalse("publish waits for the required field", view(w, R.id.tv_release).isEnabled());
        assertFalse("no earlier log to copy", view(w, R.id.tv_before).isEnabled());

        type(input(w, "今日完成工作"), "接口联调");
        assertTrue(view(w, R.id.tv_release).isEnabled());
        click(w, R.id.ll_finish);
        // The finish button saves a draft and closes the form, so waiting for isFinishing means
        // the save has returned.
        waitUntil("the draft to be saved", w::isFinishing);
        assertTrue(server().store().drafts.get("log:3:1").contains("接口联调"));
        assertTrue(server().store().logs.isEmpty());
        back();

        w = write(main, "日报", "今日完成工作");
        assertEquals("the draft comes back", "接口联调", input(w, "今日完成工作").getText().toString());
        type(input(w, "未完成工作"), "单元测试");
        click(w, R.id.tv_release);
        waitUntil("the log to be published", w::isFinishing);
        JsonObject log = onlyLog();
        assertEquals(1, log.get("template_id").getAsInt());
        assertEquals(WANG, log.get("employee_id").getAsInt());
        // The receiver ids come from the template, here employees 2 and 1 in that order.
        assertEquals("[2,1]", log.get("receive_employee_ids").toString());
        // Stored values are JSON text, so a string keeps its quotes.
        assertEquals("\"接口联调\"", field(log, "field701"));
        assertEquals("\"单元测试\"", field(log, "field702"));
        assertNull("the draft is used up", server().store().drafts.get("log:3:1"));
        back();

        // The new log appears in the sent list, and its row shows the unread marker because no
        // receiver has opened it yet.
        View row = row(waitFor(main, sentList(main), "日报"));
        assertNotNull(byText(row, "未读"));

        w = write(main, "日报", "今日完成工作");
        // w is reassigned, so the lambda needs an effectively final copy.
        WriteLogActivity w2 = w;
        waitUntil("沿用上一篇 to be offered", () -> w2.findViewById(R.id.tv_before).isEnabled());
        // The draft was used up by publishing, so the form opens empty. Only the copy button
        // brings back the previous log's values.
        assertEquals("", input(w, "今日完成工作").getText().toString());
        click(w, R.id.tv_before);
        idle();
        assertEquals("接口联调", input(w, "今日完成工作").getText().toString());
        assertEquals("单元测试", input(w, "未完成工作").getText().toString());
        assertTrue(view(w, R.id.tv_release).isEnabled());
    }

    /**
     * Publishing waits for every required input and upload (the button stays disabled); the picked
     * file goes up to the server, the log keeps its address and the detail lists it.
     */
    @Test
    public void publishNeedsRequiredInputAndUpload() throws Exception {
        MainActivity main = start(WANG);
        WriteLogActivity w = write(main, "出差日志", "票据");
        View release = view(w, R.id.tv_release);
        assertFalse("both required fields are empty", release.isEnabled());
        type(input(w, "出差事由"), "上海客户现场");
        assertFalse("the upload is still missing", release.isEnabled());

        java.io.File pdf = java.io.File.createTempFile("fapiao", ".pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4 票据".getBytes(StandardCharsets.UTF_8));
        // The permission must be granted before the upload icon is clicked, so the picker is
        // started rather than refused.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        View field = byText(w, "票据");
        while (field.findViewById(R.id.iv_upload) == null) field = (View) field.getParent();
        click(field.findViewById(R.id.iv_upload));
        // The picker is not really shown; the started intent is read and answered with the temp
        // PDF's file URI as the result.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(w).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(w).receiveResult(pick.intent, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(pdf)));
        WriteLogActivity w2 = w;
        // Publish becomes enabled only after the file name is displayed, which happens once the
        // upload has finished.
        waitUntil("the upload to be shown", () -> byText(w2.getWindow().getDecorView(), pdf.getName()) != null);
        assertTrue(release.isEnabled());
        click(release);
        waitUntil("the log to be published", w::isFinishing);
        // field902 stores a JSON array of uploaded files; its first entry has the local name and a
        // URL under the server's files/ path.
        String files = field(onlyLog(), "field902");
        JsonObject file = JsonParser.parseString(files).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(pdf.getName(), file.get("name").getAsString());
        assertTrue(file.get("url").getAsString().startsWith(server().baseUrl() + "files/"));
        assertEquals("[1]", onlyLog().get("receive_employee_ids").toString());
        back();
        tap(waitFor(main, sentList(main), "出差日志"));
        LogDetailActivity d = follow(LogDetailActivity.class);
        waitFor(d, "上海客户现场");
        assertNotNull("the detail lists the uploaded file", byText(d, pdf.getName()));
    }

    /** A publish the server refuses (no one to send to) shows its message and keeps the screen; a draft is still kept. */
    @Test
    public void publishRefusedKeepsTheScreen() {
        // The server refuses this publish because the template's receivers leave no one once the
        // author is excluded.
        MainActivity main = start(LI); // 周报 goes only to 李娜 herself
        WriteLogActivity w = write(main, "周报", "本周工作总结");
        type(input(w, "本周工作总结"), "完成登录模块");
        type(input(w, "下周工作计划"), "日志模块");
        click(w, R.id.tv_release);
        waitUntil("the refusal", () -> "没有接收人".equals(latestToast()));
        assertFalse(w.isFinishing());
        assertTrue(server().store().logs.isEmpty());
        click(w, R.id.ll_finish);
        waitUntil("the draft to be saved", w::isFinishing);
        // The key "log:2:2" is employee LI writing template 2.
        assertTrue(server().store().drafts.get("log:2:2").contains("日志模块"));
    }

    // ---------------------------------------------------------------- sent and received logs

    @Test
    public void sentAndReceivedListsUnreadAndFilter() {
        // The id is kept so the read_ids of this log can be checked after LI opens it.
        int a = publish(WANG, 1, "王强的日报");
        publish(LIU, 1, "刘洋的日报");
        // Template 2 has two fields, so two values are given; publish fills fields in order.
        publish(WANG, 2, "王强的周报", "下周计划");
        MainActivity main = start(LI);
        View logFragment = fragment(main, EmployeeLogFragment.class).getView();
        tap(byText(logFragment, "我收到的"));
        View received = fragment(main, LogReceiveFragment.class).getView().findViewById(R.id.recyclerView_employee);
        waitFor(main, received, "刘洋 的 日报");
        // Received titles read "<sender> 的 <template>", so "的" matches every received row: the
        // three published logs.
        assertEquals(3, rows(received, "的").size());
        assertEquals("只看未读(3)", ((TextView) logFragment.findViewById(R.id.tv_read)).getText().toString());
        assertEquals("3", text(main, R.id.tv_badge_log));
        View mine = waitFor(main, received, "王强 的 日报");
        // Unread titles are drawn in #262626, and read titles in #999999.
        assertEquals(Color.parseColor("#262626"), ((TextView) mine).getCurrentTextColor());

        tap(mine);
        LogDetailActivity d = follow(LogDetailActivity.class);
        waitFor(d, "王强的日报");
        assertEquals("王强 的 日报", text(d, R.id.tv_title));
        // The more icon is shown only to the log's author; LI is a receiver here.
        assertEquals("only the author may edit", View.GONE, view(d, R.id.iv_more).getVisibility());
        // Opening the detail adds the reader to the log's read_ids on the server.
        assertTrue(readers(a).contains(LI));
        back();
        waitUntil("the opened log to show as read", () -> ((TextView) byText(received, "王强 的 日报")).getCurrentTextColor() == Color.parseColor("#999999"));
        assertEquals(Color.parseColor("#262626"), ((TextView) byText(received, "刘洋 的 日报")).getCurrentTextColor());
        waitUntil("the unread count to drop", () -> "只看未读(2)".equals(((TextView) logFragment.findViewById(R.id.tv_read)).getText().toString()));

        // The unread toggle hides the opened log, leaving 2 rows, and clicking it again restores
        // all 3.
        click(logFragment.findViewById(R.id.ll_noread));
        waitUntil("only unread logs", () -> byText(received, "王强 的 日报") == null && rows(received, "的").size() == 2);
        click(logFragment.findViewById(R.id.ll_noread));
        waitUntil("all logs again", () -> rows(received, "的").size() == 3);

        click(logFragment.findViewById(R.id.iv_filter));
        LogFilterActivity f = follow(LogFilterActivity.class);
        waitFor(f, "刘洋");
        assertNotNull(byText(f, "王强"));
        // The sender list offers the other senders but not the logged-in employee.
        assertNull("a sender lists once", byText(view(f, R.id.rcv_sender), "李娜"));
        tap(byText(view(f, R.id.rcv_templete), "日报"));
        tap(byText(f, "王强"));
        click(f, R.id.tv_confirm);
        back();
        // Template 日报 together with one sender keeps a single log out of the three.
        waitUntil("the filtered list", () -> rows(received, "的").size() == 1);
        assertNotNull(byText(received, "王强 的 日报"));

        // "报" is in every template title, so zero rows proves the sent list is empty.
        assertEquals("nothing sent by her", 0, rows(sentList(main), "报").size());
    }

    /** The sent tab: template chips over the list, and the filter panel (no senders there) keeping and resetting its choice. */
    @Test
    public void sentListChipsAndFilterReset() {
        publish(WANG, 1, "日报内容");
        publish(WANG, 2, "周报内容", "计划");
        MainActivity main = start(WANG);
        View sent = sentList(main);
        waitFor(main, sent, "周报");
        // Both published logs end in "内容", so the count covers all sent rows.
        assertEquals(2, rows(sent, "内容").size());
        View chips = fragment(main, LogSendFragment.class).getView().findViewById(R.id.rcv_top);
        tap(waitFor(main, chips, "日报"));
        waitUntil("the 日报 chip's list", () -> rows(sent, "内容").size() == 1 && byText(sent, "日报") != null);
        tap(byText(chips, "全部"));
        waitUntil("all again", () -> rows(sent, "内容").size() == 2);

        click(main, R.id.iv_filter);
        LogFilterActivity f = follow(LogFilterActivity.class);
        waitFor(f, view(f, R.id.rcv_templete), "周报");
        // On the sent tab the sender section of the filter is hidden, since every log shown is the
        // employee's own.
        assertEquals("no sender choice for one's own logs", View.GONE, view(f, R.id.ll_sender).getVisibility());
        tap(byText(view(f, R.id.rcv_templete), "周报"));
        click(f, R.id.tv_confirm);
        back();
        waitUntil("only 周报", () -> rows(sent, "内容").size() == 1 && byText(sent, "周报") != null);

        click(main, R.id.iv_filter);
        f = follow(LogFilterActivity.class);
        View chosen = waitFor(f, view(f, R.id.rcv_templete), "周报");
        // A chosen template chip is drawn with white text, which shows that the filter reopened
        // with its last choice.
        assertEquals("the filter shows its choice", Color.WHITE, ((TextView) chosen).getCurrentTextColor());
        // Reset clears the choice; confirming it brings back both logs.
        click(f, R.id.tv_reset);
        click(f, R.id.tv_confirm);
        back();
        waitUntil("all again", () -> rows(sent, "内容").size() == 2);
    }

    // ---------------------------------------------------------------- log detail, comment and edit

    @Test
    public void detailCommentReplyAndEdit() {
        int id = publish(WANG, 1, "整理需求", "联调");
        // ZHANG comments through the API as if on another phone, so WANG's row shows one unread
        // comment.
        call(ZHANG, "user/employeeLog/comment", "id", "" + id, "comment", "需求文档发我一份");
        MainActivity main = start(WANG);
        View sent = sentList(main);
        View row = row(waitFor(main, sent, "日报"));
        assertNotNull(byText(row, "1条评论"));
        assertEquals("an unread comment", View.VISIBLE, row.findViewById(R.id.tv_red_point).getVisibility());
        tap(row.findViewById(R.id.tv_content));
        LogDetailActivity d = follow(LogDetailActivity.class);
        waitFor(d, "整理需求");
        assertNotNull("v3 widgets show each field", byText(d, "今日完成工作"));
        assertNotNull(byText(d, "联调"));
        assertEquals("日报", text(d, R.id.tv_title));
        assertEquals("共 1 条评论", text(d, R.id.tv_comment_title));
        assertEquals(View.VISIBLE, view(d, R.id.iv_more).getVisibility());

        // An empty comment is rejected with a toast before anything is sent.
        click(d, R.id.tv_confirm);
        assertEquals("请输入评论内容", latestToast());
        type(d, R.id.edt_search, "收到");
        click(d, R.id.tv_confirm);
        waitFor(d, "共 2 条评论");
        // Tapping reply on the first comment fills in its author's name. The next comment is then
        // stored with reply_comment pointing to that comment's id.
        tap(replyOf(d, "需求文档发我一份"));
        assertEquals("@张伟", text(d, R.id.tv_reply_name));
        type(d, R.id.edt_search, "已发");
        click(d, R.id.tv_confirm);
        waitFor(d, "共 3 条评论");
        JsonArray comments = server().store().log(id).getAsJsonArray("comments");
        assertEquals("收到", comments.get(1).getAsJsonObject().get("comment").getAsString());
        JsonObject reply = comments.get(2).getAsJsonObject();
        assertEquals("已发", reply.get("comment").getAsString());
        assertEquals(comments.get(0).getAsJsonObject().get("id").getAsInt(), reply.getAsJsonObject("reply_comment").get("id").getAsInt());
        assertNotNull(byText(d, "回复 @张伟 已发"));

        click(d, R.id.iv_more);
        // The more menu opens as a dialog; its pop_tv_photo entry leads to the edit screen.
        click(view(latestDialog(), R.id.pop_tv_photo));
        ModifyLogActivity m = follow(ModifyLogActivity.class);
        waitFor(m, "今日完成工作");
        assertEquals("整理需求", input(m, "今日完成工作").getText().toString());
        // A single space counts as blank, so saving stays disabled.
        type(input(m, "今日完成工作"), " ");
        assertFalse("a required field left blank can't be saved", view(m, R.id.tv_release).isEnabled());
        type(input(m, "今日完成工作"), "整理并评审需求");
        click(m, R.id.tv_release);
        waitUntil("the edit to be saved", m::isFinishing);
        assertEquals("修改成功", latestToast());
        assertEquals("\"整理并评审需求\"", field(server().store().log(id), "field701"));
        back();
        waitFor(d, "整理并评审需求");
        back();
        View edited = row(waitFor(main, sent, "日报"));
        // Having viewed the comments in the detail clears the row's red point, while the count
        // still shows all three.
        waitUntil("the comments to count as read", () -> edited.findViewById(R.id.tv_red_point).getVisibility() == View.GONE);
        assertNotNull(byText(edited, "3条评论"));
    }

    // ---------------------------------------------------------------- helpers

    /** From the launcher: privacy consent, login as the seed's employee; the logs tab of the main screen. */
    protected MainActivity start(int employee) {
        // loginAs returns the main screen, and clicking the tab brings up the logs fragment that
        // the other helpers look up.
        MainActivity main = loginAs(employee);
        click(main, R.id.rl_tab_log);
        return main;
    }

    /** The logs tab's write button, then the template; returns the form once it shows the label. */
    protected WriteLogActivity write(MainActivity main, String template, String label) {
        click(main, R.id.ll_write);
        SelTempleteActivity sel = follow(SelTempleteActivity.class);
        // waitFor is needed because the template list is loaded from the server after the screen
        // opens.
        tap(waitFor(sel, template));
        WriteLogActivity w = follow(WriteLogActivity.class);
        waitFor(w, label);
        return w;
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (cls.isInstance(all.get(i))) return (F) all.get(i);
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * The sent tab's fragment reuses the recyclerView_employee id that the received tab also uses,
     * so the lookup starts from the fragment's view.
     */
    static View sentList(MainActivity main) {
        return fragment(main, LogSendFragment.class).getView().findViewById(R.id.recyclerView_employee);
    }

    /** Waits until the screen shows this text; returns the view showing it. */
    static View waitFor(Activity a, String text) {
        return waitFor(a, a.getWindow().getDecorView(), text);
    }

    /** Waits until a view under root shows this text; returns that view. */
    static View waitFor(Activity a, View root, String text) {
        // The one-element array carries the match out of the lambda, since a local variable it
        // assigns must be effectively final.
        View[] v = new View[1];
        waitUntil("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> (v[0] = byText(root, text)) != null);
        return v[0];
    }

    /** The list row holding v. */
    static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The rows of a list whose text contains part. */
    static List<View> rows(View list, String part) {
        // Only children the RecyclerView has laid out are checked, which is why the class asks for
        // a tall screen.
        List<View> out = new ArrayList<>();
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++)
            if (byPart(g.getChildAt(i), part) != null) out.add(g.getChildAt(i));
        return out;
    }

    /**
     * This is a depth-first search for a visible TextView whose text contains part. Only the
     * view's own visibility is tested, not its ancestors'. It returns null when nothing matches.
     */
    static View byPart(View v, String part) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().contains(part)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byPart(((ViewGroup) v).getChildAt(i), part);
                if (f != null) return f;
            }
        return null;
    }

    /** The reply button of the comment showing this text. */
    static View replyOf(Activity d, String comment) {
        // This waits for the comment's text in the comment list, then goes up to its row and takes
        // that row's reply button.
        return row(waitFor(d, d.findViewById(R.id.rcv_comment), comment)).findViewById(R.id.ll_reply);
    }

    /** The input box of the form field with this label. */
    static EditText input(Activity a, String label) {
        // byText fails at once if the label is absent. The loop then climbs to the first ancestor
        // that contains an et_input, which is the field's own box.
        View v = byText(a, label);
        while (v.findViewById(R.id.et_input) == null) v = (View) v.getParent();
        return v.findViewById(R.id.et_input);
    }

    /** A tap on v: the click goes to v or the nearest ancestor that handles clicks. */
    static void tap(View v) {
        View c = v;
        while (!c.hasOnClickListeners() && c.getParent() instanceof View) c = (View) c.getParent();
        click(c);
    }

    /** The view showing this text on the screen (the first one, depth first), else fails. */
    static View byText(Activity a, String text) {
        View v = byText(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows \"" + text + "\" on " + a.getClass().getSimpleName(), v);
        return v;
    }

    static View byText(View v, String text) {
        // Unlike the Activity overload, this one may return null, and the tests use that to check
        // that a text is absent.
        return withText(v, text);
    }

    // ---------------------------------------------------------------- server

    static JsonObject onlyLog() {
        // This asserts that exactly one log is stored, so that log is the one just published.
        List<JsonObject> logs = server().store().logs;
        assertEquals(1, logs.size());
        return logs.get(0);
    }

    static List<Integer> readers(int id) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : server().store().log(id).getAsJsonArray("read_ids")) out.add(e.getAsInt());
        return out;
    }

    /** The stored value (JSON text) of one field of a log's form. */
    static String field(JsonObject log, String vModel) {
        // form_content is stored as a JSON string, so it is parsed again. The field is found by
        // its __vModel__, and its defaultValue is returned as raw JSON text, for example "\"联调\""
        // with quotes.
        for (JsonElement e : JsonParser.parseString(log.get("form_content").getAsString()).getAsJsonObject().getAsJsonArray("fields"))
            if (vModel.equals(e.getAsJsonObject().get("__vModel__").getAsString()))
                return e.getAsJsonObject().getAsJsonObject("__config__").get("defaultValue").getAsString();
        throw new AssertionError("no field " + vModel);
    }

    /** Publishes a log of the template as the employee, its fields filled in order; returns its id. */
    static int publish(int employee, int template, String... values) {
        // deepCopy keeps the template's own form_config unchanged while the values are written
        // into the copy.
        JsonObject form = server().store().logTemplate(template).getAsJsonObject("form_config").deepCopy();
        JsonArray fields = form.getAsJsonArray("fields");
        for (int i = 0; i < values.length; i++)
            fields.get(i).getAsJsonObject().getAsJsonObject("__config__").addProperty("defaultValue", new com.google.gson.Gson().toJson(values[i]));
        StringBuilder to = new StringBuilder();
        // The ids are joined with a trailing comma, for example "2,1," for receivers [2,1].
        for (JsonElement e : server().store().logTemplate(template).getAsJsonArray("receivers")) to.append(e.getAsInt()).append(',');
        call(employee, "user/employeeLog/save", "template_id", "" + template, "form_content", form.toString(),
                "receive_employee_ids", to.toString(), "is_publish", "1");
        List<JsonObject> logs = server().store().logs;
        // The new log is taken as the last entry of the store's list.
        return logs.get(logs.size() - 1).get("id").getAsInt();
    }

    /** Calls the server as the seed's employee (logged in on their own phone); fails unless code 1. */
    static JsonObject call(int employee, String path, String... kv) {
        return api(tokenOf(employee), path, kv);
    }
}
