package stubserver;

/*
 * Stands in for the app server's work-log service (user/employeeLog/*): the log templates and their
 * forms, drafts, published logs reaching their receivers (unread until each one opens it), the
 * sent and received lists with their filters, comments and replies, and editing a sent log.
 * Log forms travel as JSON text (form_config / form_content strings), not nested objects.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.ok;
import static stubserver.Store.id;
import static stubserver.Store.num;
import static stubserver.Store.str;

class Logs {

    final Store st;
    final Approvals ap;

    Logs(Store st, Approvals ap) {
        this.st = st;
        this.ap = ap;
    }

    static List<Integer> receivers(JsonObject l) {
        return ints(l.getAsJsonArray("receive_employee_ids"));
    }

    static List<Integer> readers(JsonObject l) {
        return ints(l.getAsJsonArray("read_ids"));
    }

    static List<Integer> ints(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsInt());
        return out;
    }

    JsonObject templateBrief(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(t));
        o.addProperty("name", str(t, "name"));
        return o;
    }

    Object myTemplates(StubServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject t : st.list("log_templates")) list.add(templateBrief(t));
        return ok(list);
    }

    JsonObject template(int id) {
        JsonObject t = st.logTemplate(id);
        if (t == null) throw new StubServer.Fail("日志模板不存在");
        return t;
    }

    Object templateDetail(StubServer.Req r) {
        JsonObject t = template(r.i("id", 0));
        JsonObject d = new JsonObject();
        d.addProperty("form_config", t.get("form_config").toString());
        d.addProperty("form_content", st.drafts.getOrDefault("log:" + id(r.me) + ":" + id(t), ""));
        JsonArray emps = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("receivers"))
            if (e.getAsInt() != id(r.me)) emps.add(person(e.getAsInt(), null));
        d.add("employees", emps);
        return ok(d);
    }

    /** A receiver (LogDetailResult.ReceiveEmployeesBean). */
    JsonObject person(int id, JsonObject log) {
        JsonObject o = st.brief(st.emp(id), "id", "name", "picture");
        o.addProperty("is_read", log != null && readers(log).contains(id) ? 1 : 0);
        return o;
    }

    static void required(String formContent) {
        for (JsonElement e : Approvals.fields(formContent)) {
            JsonObject c = e.getAsJsonObject().getAsJsonObject("__config__");
            String v = str(c, "defaultValue");
            if (c.has("required") && c.get("required").getAsBoolean() && (v.isEmpty() || v.equals("\"\"") || v.equals("[]")))
                throw new StubServer.Fail(("el-upload".equals(str(c, "tag")) ? "请上传" : "请输入") + str(c, "label"));
        }
    }

    Object save(StubServer.Req r) {
        JsonObject t = template(r.i("template_id", 0));
        String form = r.s("form_content") == null ? "" : r.s("form_content");
        String key = "log:" + id(r.me) + ":" + id(t);
        if (r.i("is_publish", 0) != 1) {
            st.drafts.put(key, form);
            return ok("草稿已保存", null);
        }
        if (Approvals.fields(form).size() == 0) throw new StubServer.Fail("日志内容不能为空");
        required(form);
        JsonArray to = new JsonArray();
        for (String s : (r.s("receive_employee_ids") == null ? "" : r.s("receive_employee_ids")).split(",")) {
            try {
                int id = Integer.parseInt(s.trim());
                if (st.emp(id) != null && id != id(r.me) && !to.contains(new com.google.gson.JsonPrimitive(id))) to.add(id);
            } catch (NumberFormatException ignored) {
            }
        }
        if (to.size() == 0) throw new StubServer.Fail("没有接收人");
        JsonObject l = new JsonObject();
        l.addProperty("id", st.nextId());
        l.addProperty("template_id", id(t));
        l.addProperty("template_name", str(t, "name"));
        l.addProperty("employee_id", id(r.me));
        l.addProperty("form_content", form);
        l.addProperty("is_publish", 1);
        l.add("receive_employee_ids", to);
        l.add("read_ids", new JsonArray());
        l.add("comments", new JsonArray());
        l.addProperty("comment_unread", 0);
        l.addProperty("create_time", Store.now());
        st.logs.add(l);
        st.drafts.remove(key);
        return ok("发布成功", null);
    }

    JsonObject item(JsonObject l, int me) {
        JsonObject o = new JsonObject();
        String ct = str(l, "create_time");
        o.addProperty("id", id(l));
        o.addProperty("template_name", str(l, "template_name"));
        o.addProperty("form_content", str(l, "form_content"));
        o.addProperty("employee_id", num(l, "employee_id"));
        o.add("employee", st.brief(st.emp(num(l, "employee_id")), "name", "picture"));
        o.addProperty("send_date", ct.substring(0, 10));
        o.addProperty("send_time", ct.substring(11, 16));
        o.addProperty("read", readers(l).contains(me) ? 1 : 0);
        o.addProperty("read_total", readers(l).size());
        o.addProperty("comment_total", l.getAsJsonArray("comments").size());
        o.addProperty("comment_unread", num(l, "employee_id") == me ? num(l, "comment_unread") : 0);
        return o;
    }

    /** Sent (receive=false) or received logs of the caller, newest first, with the template/date/sender/unread filters. */
    List<JsonObject> filter(StubServer.Req r, boolean receive) {
        int me = id(r.me), tpl = r.i("template_id", 0), unread = r.i("unread", 0);
        String min = r.s("send_time_min"), max = r.s("send_time_max"), senders = r.s("employee_id");
        List<JsonObject> out = new ArrayList<>();
        for (int i = st.logs.size() - 1; i >= 0; i--) {
            JsonObject l = st.logs.get(i);
            String day = str(l, "create_time").substring(0, 10);
            if (receive ? !receivers(l).contains(me) : num(l, "employee_id") != me) continue;
            if (tpl != 0 && num(l, "template_id") != tpl) continue;
            if (min != null && !min.isEmpty() && day.compareTo(min.substring(0, Math.min(10, min.length()))) < 0) continue;
            if (max != null && !max.isEmpty() && day.compareTo(max.substring(0, Math.min(10, max.length()))) > 0) continue;
            if (receive && unread == 1 && readers(l).contains(me)) continue;
            if (receive && senders != null && !senders.isEmpty() && !("," + senders + ",").contains("," + num(l, "employee_id") + ",")) continue;
            out.add(l);
        }
        return out;
    }

    Object list(StubServer.Req r, boolean receive) {
        List<JsonObject> l = filter(r, receive);
        JsonArray list = new JsonArray();
        for (JsonObject o : Approvals.page(l, r)) list.add(item(o, id(r.me)));
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", l.size());
        JsonArray tpls = new JsonArray();
        for (JsonObject t : st.list("log_templates")) tpls.add(templateBrief(t));
        d.add("templates", tpls);
        JsonArray senders = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject o : st.logs)
            if (receivers(o).contains(id(r.me)) && !seen.contains(num(o, "employee_id"))) {
                seen.add(num(o, "employee_id"));
                senders.add(st.brief(st.emp(num(o, "employee_id")), "id", "name"));
            }
        d.add("employees", senders);
        JsonObject c = ap.counts(id(r.me));
        for (String k : new String[]{"dealing_total", "no_read", "receive_un_read"}) d.add(k, c.get(k));
        return ok(d);
    }

    JsonObject mine(StubServer.Req r) {
        JsonObject l = st.log(r.i("id", 0));
        if (l == null) throw new StubServer.Fail("日志不存在");
        int me = id(r.me);
        if (num(l, "employee_id") != me && !receivers(l).contains(me)) throw new StubServer.Fail("无权查看该日志");
        return l;
    }

    Object detail(StubServer.Req r) {
        JsonObject l = mine(r);
        int me = id(r.me);
        if (receivers(l).contains(me) && !readers(l).contains(me)) l.getAsJsonArray("read_ids").add(me);
        if (num(l, "employee_id") == me) l.addProperty("comment_unread", 0);
        JsonObject d = new JsonObject();
        d.addProperty("employee_id", num(l, "employee_id"));
        d.addProperty("template_name", str(l, "template_name"));
        d.addProperty("create_time", str(l, "create_time"));
        d.addProperty("form_content", str(l, "form_content"));
        d.addProperty("comment_total", l.getAsJsonArray("comments").size());
        d.add("employee", st.brief(st.emp(num(l, "employee_id")), "name", "picture"));
        JsonArray to = new JsonArray();
        for (int id : receivers(l)) to.add(person(id, l));
        d.add("receive_employees", to);
        JsonArray cs = new JsonArray();
        for (JsonElement e : l.getAsJsonArray("comments")) cs.add(e.getAsJsonObject().deepCopy());
        d.add("comments", cs);
        return ok(d);
    }

    Object comment(StubServer.Req r) {
        JsonObject l = mine(r);
        String text = r.s("comment");
        if (text == null || text.trim().isEmpty()) throw new StubServer.Fail("请输入评论内容");
        JsonObject c = new JsonObject();
        c.addProperty("id", st.nextId());
        c.addProperty("employee_id", id(r.me));
        c.add("employee", st.brief(r.me, "name", "picture"));
        c.addProperty("comment", text);
        c.addProperty("create_time", Store.now());
        int reply = r.i("reply_comment_id", 0);
        for (JsonElement e : l.getAsJsonArray("comments"))
            if (id(e.getAsJsonObject()) == reply) {
                JsonObject to = e.getAsJsonObject(), rc = new JsonObject();
                rc.addProperty("id", id(to));
                rc.addProperty("comment", str(to, "comment"));
                c.add("reply_comment", rc);
                c.add("reply_employee", to.get("employee"));
            }
        l.getAsJsonArray("comments").add(c);
        if (num(l, "employee_id") != id(r.me)) l.addProperty("comment_unread", num(l, "comment_unread") + 1);
        return ok("评论成功", null);
    }

    Object edit(StubServer.Req r) {
        JsonObject l = mine(r);
        if (num(l, "employee_id") != id(r.me)) throw new StubServer.Fail("只能编辑自己的日志");
        String form = r.s("form_content");
        if (Approvals.fields(form).size() == 0) throw new StubServer.Fail("日志内容不能为空");
        required(form);
        l.addProperty("form_content", form);
        return ok("修改成功", null);
    }
}
