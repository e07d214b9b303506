/*
 * Serves the approval endpoints from the shared Store lists (approvals, messages, drafts, shares).
 * Each handler reads the caller from Req.me and returns an ok payload, or throws StubServer.Fail
 * with a Chinese message. create checks that every required field that is not hidden has a value,
 * then builds the nodes from the app's flows or, failing that, from flowsFor and resolve, each
 * with state 0 and an empty processed map. advance then makes the first non-copy node current and
 * messages its people; when no such node exists, finish passes the approval at once. deal,
 * sendBack and turnOver go through myStep, which requires the caller to be an unprocessed handler
 * of the current node. A 或签 node completes on its first agreement, other nodes only when every
 * person has processed, and a rejection ends the approval with status 4. Every step appends to the
 * history and to st.messages, which the lists, counts and detail views read back.
 */
package stubserver;

/*
 * Stands in for the app server's approval service: templates and their forms (user/approval/index,
 * my, showDetail), flows and branches (branchFlowDetail, previewBranchFlow), the approvals sent
 * (create, saveDraft, list, commonList, detail, commonStatus), acting on them (deal, comment,
 * sendBack, turnOver, rollback, remind, share, print, exportExpense) and the approval messages
 * each step makes (user/message/approval, user/message/read).
 *
 * An approval holds its nodes (one per flow level: type = person type 1 主管, 2 上级主管, 3 审批人,
 * 4 或签, 5 会签, 6 办理人, 7 抄送, 9 部门负责人; state 0 waiting, 1 current, 2 done) and a history
 * of rows (deals, comments, withdrawal) that the detail shows before the current and waiting nodes.
 * Status: 1 审批中, 2 已撤销, 3 通过, 4 驳回.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.GSON;
import static stubserver.StubServer.ok;
import static stubserver.Store.id;
import static stubserver.Store.num;
import static stubserver.Store.str;

class Approvals {

    final Store st;
    final StubServer srv;

    Approvals(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    // ---------------------------------------------------------------- templates

    Object index(StubServer.Req r) {
        JsonObject d = counts(id(r.me));
        JsonArray cats = new JsonArray();
        for (JsonObject c : st.list("approval_categories")) {
            JsonObject o = new JsonObject();
            o.addProperty("name", str(c, "name"));
            JsonArray list = new JsonArray();
            for (JsonElement t : c.getAsJsonArray("approvals")) list.add(templateBrief(st.template(t.getAsInt())));
            o.add("approvals", list);
            cats.add(o);
        }
        d.add("approval_list", cats);
        d.addProperty("is_subscribe", 1);
        return ok(d);
    }

    JsonObject templateBrief(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(t));
        o.addProperty("name", str(t, "name"));
        return o;
    }

    Object search(StubServer.Req r) {
        String k = r.s("keyword") == null ? "" : r.s("keyword");
        JsonArray list = new JsonArray();
        for (JsonObject t : st.list("approvals")) if (str(t, "name").contains(k)) list.add(templateBrief(t));
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    /** The form of a template for the caller: its fields, flow (or branch fields), draft and the caller's own data. */
    Object showDetail(StubServer.Req r) {
        JsonObject t = st.template(r.i("id", 0));
        if (t == null) throw new StubServer.Fail("审批模板不存在");
        JsonObject d = new JsonObject();
        d.addProperty("id", id(t));
        d.add("form_config", t.get("form_config").deepCopy());
        JsonArray branch = t.has("branch_fields") ? t.getAsJsonArray("branch_fields") : new JsonArray();
        d.add("branch_fields", branch);
        d.add("flows", branch.size() > 0 ? new JsonArray() : flowsFor(t, r.me, null));
        d.addProperty("auto_pass", num(t, "auto_pass"));
        d.addProperty("draft", st.drafts.getOrDefault(id(r.me) + ":" + id(t), ""));
        d.add("special_config_data", special(t, r.me, r.s("employee_attendance_id")));
        return ok(d);
    }

    /** The template's option lists and the sender's own data the special fields show (SpecialConfigDataBean). */
    JsonObject special(JsonObject t, JsonObject who, String attendanceId) {
        JsonObject sp = t.has("special_config_data") ? t.getAsJsonObject("special_config_data").deepCopy() : new JsonObject();
        sp.addProperty("sign", st.url(str(who, "sign")));
        sp.addProperty("title", str(who, "title"));
        sp.addProperty("idcard", str(who, "idcard"));
        sp.addProperty("phone", str(who, "phone"));
        sp.addProperty("department", st.deptName(who));
        sp.addProperty("entry_at", str(who, "entry_at"));
        if (t.has("reissue") && t.get("reissue").getAsBoolean())
            sp.add("reissue_time", Attendance.reissueTimes(st, who, attendanceId));
        for (String k : new String[]{"cost_type", "purchase_type", "leave_type", "company", "aptitude", "signet", "car", "project", "reissue_time"})
            if (!sp.has(k)) sp.add(k, new JsonArray());
        return sp;
    }

    Object branchFlow(StubServer.Req r) {
        JsonObject t = st.template(r.i("approval_id", 0));
        if (t == null) throw new StubServer.Fail("审批模板不存在");
        JsonObject d = new JsonObject();
        d.add("flows", flowsFor(t, r.me, fields(r.s("form_content"))));
        return ok(d);
    }

    static JsonArray fields(String formContent) {
        try {
            return JsonParser.parseString(formContent).getAsJsonObject().getAsJsonArray("fields");
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    /** The value text of a form field (its defaultValue decoded: a string, or an option's value/label). */
    static String value(JsonArray fields, String vModel) {
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            if (!vModel.equals(str(f, "__vModel__"))) continue;
            String v = str(f.getAsJsonObject("__config__"), "defaultValue");
            try {
                JsonElement j = JsonParser.parseString(v);
                if (j.isJsonPrimitive()) return j.getAsString();
                if (j.isJsonObject()) return str(j.getAsJsonObject(), "value");
                if (j.isJsonArray() && j.getAsJsonArray().size() > 0 && j.getAsJsonArray().get(0).isJsonObject())
                    return str(j.getAsJsonArray().get(0).getAsJsonObject(), "value");
            } catch (Exception ignored) {
            }
            return v;
        }
        return "";
    }

    /** The seed flow of a template, the branch whose field value matches when it has branches; with employees resolved. */
    JsonArray flowsFor(JsonObject t, JsonObject creator, JsonArray fields) {
        JsonArray nodes = t.getAsJsonArray("flows");
        if (t.has("branches")) {
            for (JsonElement b : t.getAsJsonArray("branches")) {
                JsonObject br = b.getAsJsonObject();
                if (!br.has("field") || (fields != null && str(br, "value").equals(value(fields, str(br, "field"))))) {
                    nodes = br.getAsJsonArray("flows");
                    break;
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement n : nodes) {
            JsonObject node = n.getAsJsonObject();
            int type = num(node, "type");
            JsonObject o = flowBean(0, num(node, "level"), type, type, 0, 0);
            o.addProperty("employee_id_alias", str(node, "employee_id_alias"));
            o.addProperty("is_expense", num(node, "is_expense"));
            JsonArray emps = new JsonArray();
            for (int id : resolve(node, creator)) emps.add(empIn(id, false, 0));
            o.add("employees", emps);
            out.add(o);
        }
        return out;
    }

    List<Integer> resolve(JsonObject node, JsonObject creator) {
        List<Integer> ids = new ArrayList<>();
        int type = num(node, "type");
        JsonObject who = type == 1 ? st.supervisor(creator) : type == 2 ? st.upperSupervisor(creator)
                : type == 9 ? st.emp(num(st.dept(num(creator, "department_id")), "leader_id")) : null;
        if (who != null) ids.add(id(who));
        if (type != 1 && type != 2 && type != 9 && node.has("employees"))
            for (JsonElement e : node.getAsJsonArray("employees"))
                ids.add(e.isJsonObject() ? num(e.getAsJsonObject(), "id") : e.getAsInt());
        return ids;
    }

    /** A flow step or history row as the app's FlowListBean (all its keys). */
    static JsonObject flowBean(int id, int level, int type, int personType, int flowStatus, int dealStatus) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("level", level);
        o.addProperty("type", type);
        o.addProperty("person_type", personType);
        o.addProperty("flow_status", flowStatus);
        o.addProperty("deal_status", dealStatus);
        o.addProperty("is_auto", 0);
        o.addProperty("is_expense", 0);
        o.addProperty("employee_id_alias", "");
        o.addProperty("processor", "");
        o.addProperty("turn_over_employee_id", 0);
        o.addProperty("comment", "");
        o.addProperty("create_time", "");
        o.addProperty("update_time", "");
        o.add("picture_arr", new JsonArray());
        o.add("file_arr", new JsonArray());
        o.add("employees", new JsonArray());
        return o;
    }

    /** An employee inside a flow node or a list (ApprovalDetailResult.EmployeesBean). */
    JsonObject empIn(int id, boolean processed, int me) {
        JsonObject o = st.brief(st.emp(id), "id", "name", "picture", "status", "title");
        o.addProperty("is_read", 1);
        o.addProperty("is_processed", processed ? 1 : 0);
        o.addProperty("is_self", id == me ? 1 : 0);
        return o;
    }

    Object saveDraft(StubServer.Req r) {
        st.drafts.put(id(r.me) + ":" + r.i("approval_id", 0), r.s("form_content") == null ? "" : r.s("form_content"));
        return ok("保存成功", null);
    }

    // ---------------------------------------------------------------- create

    Object create(StubServer.Req r) {
        JsonObject t = st.template(r.i("approval_id", 0));
        if (t == null) throw new StubServer.Fail("审批模板不存在");
        JsonArray fields = fields(r.s("form_content"));
        if (fields.size() == 0) throw new StubServer.Fail("表单内容不能为空");
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject(), c = f.getAsJsonObject("__config__");
            String v = str(c, "defaultValue");
            boolean hide = f.has("hide") && f.get("hide").getAsBoolean() || f.has("isHide") && f.get("isHide").getAsBoolean();
            if (!hide && c.has("required") && c.get("required").getAsBoolean() && (v.isEmpty() || v.equals("\"\"") || v.equals("[]")))
                throw new StubServer.Fail("请填写" + str(c, "label"));
        }
        JsonArray flows = null;
        try {
            flows = JsonParser.parseString(r.s("flows")).getAsJsonArray();
        } catch (Exception ignored) {
        }
        if (flows == null || flows.size() == 0) flows = flowsFor(t, r.me, fields);
        JsonObject a = new JsonObject();
        int id = st.nextId();
        a.addProperty("id", id);
        a.addProperty("approval_id", id(t));
        a.addProperty("approval_name", str(t, "name"));
        a.addProperty("employee_id", id(r.me));
        a.add("form_content", JsonParser.parseString(r.s("form_content")));
        a.addProperty("status", 1);
        a.addProperty("approval_no", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        a.addProperty("create_time", Store.now());
        a.addProperty("update_time", Store.now());
        a.addProperty("auto_pass", num(t, "auto_pass"));
        a.add("history", new JsonArray());
        a.add("cc_read", new JsonArray());
        a.add("extra_data", new JsonObject());
        JsonArray nodes = new JsonArray();
        for (JsonElement e : flows) {
            JsonObject f = e.getAsJsonObject(), n = new JsonObject();
            int type = f.has("person_type") && num(f, "person_type") != 0 ? num(f, "person_type") : num(f, "type");
            n.addProperty("id", st.nextId());
            n.addProperty("level", num(f, "level") == 0 ? nodes.size() + 1 : num(f, "level"));
            n.addProperty("type", type);
            n.addProperty("employee_id_alias", str(f, "employee_id_alias"));
            n.addProperty("is_expense", num(f, "is_expense"));
            n.addProperty("state", 0);
            n.addProperty("turn_over_employee_id", 0);
            JsonArray emps = new JsonArray();   // the people the app shows (incl. an approver it added), else the template's
            List<Integer> who = new ArrayList<>();
            if (f.has("employees") && f.get("employees").isJsonArray())
                for (JsonElement x : f.getAsJsonArray("employees")) who.add(x.isJsonObject() ? num(x.getAsJsonObject(), "id") : x.getAsInt());
            if (who.isEmpty()) who = resolve(f, r.me);
            for (int eid : who) if (st.emp(eid) != null && !emps.contains(GSON.toJsonTree(eid))) emps.add(eid);
            if (emps.size() == 0 && type != 7) throw new StubServer.Fail("未设置审批人员，请添加审批人");
            n.add("employees", emps);
            n.add("processed", new JsonObject());
            nodes.add(n);
        }
        a.add("nodes", nodes);
        for (JsonElement e : fields)   // a 补卡 form names the missing clock it makes up for
            if ("reissue_time".equals(str(e.getAsJsonObject(), "type"))) try {
                JsonObject v = JsonParser.parseString(str(e.getAsJsonObject().getAsJsonObject("__config__"), "defaultValue")).getAsJsonObject();
                a.addProperty("employee_attendance_id", Attendance.slotAt(st, r.me, v.get("base_time").getAsLong()));
            } catch (Exception ignored) {
            }
        st.approvals.add(a);
        st.drafts.remove(id(r.me) + ":" + id(t));
        if (!advance(a, -1)) finish(a, 3);
        return ok("提交成功", null);
    }

    // ---------------------------------------------------------------- flow state

    List<JsonObject> nodes(JsonObject a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("nodes")) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject current(JsonObject a) {
        for (JsonObject n : nodes(a)) if (num(n, "state") == 1) return n;
        return null;
    }

    static List<Integer> ids(JsonObject n) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : n.getAsJsonArray("employees")) l.add(e.getAsInt());
        return l;
    }

    static boolean processed(JsonObject n, int emp) {
        return n.getAsJsonObject("processed").has("" + emp);
    }

    /** Makes the first approving node after index `from` current and tells its people; false when none is left. */
    boolean advance(JsonObject a, int from) {
        List<JsonObject> ns = nodes(a);
        for (int i = from + 1; i < ns.size(); i++) {
            JsonObject n = ns.get(i);
            if (num(n, "type") == 7) continue;
            n.addProperty("state", 1);
            n.add("processed", new JsonObject());
            for (int e : ids(n)) message(a, e, 1, num(n, "type"), "0", null);
            return true;
        }
        return false;
    }

    /** Ends the approval: 3 passed (the copied people are told) or 4 rejected; the sender is told. */
    void finish(JsonObject a, int status) {
        a.addProperty("status", status);
        a.addProperty("update_time", Store.now());
        message(a, num(a, "employee_id"), 1, 0, status == 3 ? "1" : "2", null);
        if (status == 3)
            for (JsonObject n : nodes(a))
                if (num(n, "type") == 7) for (int e : ids(n)) message(a, e, 2, 7, "1", null);
    }

    /** Adds a history row: type 1 a deal, 3 a comment; flow_status 2 done, 3 withdrawn. */
    JsonObject row(JsonObject a, int type, int personType, int flowStatus, int dealStatus, JsonObject who, StubServer.Req r, int level) {
        JsonObject o = flowBean(st.nextId(), level, type, personType, flowStatus, dealStatus);
        o.addProperty("processor", "" + id(who));
        JsonArray emps = new JsonArray();
        emps.add(empIn(id(who), true, 0));
        o.add("employees", emps);
        o.addProperty("comment", r == null || r.s("comment") == null ? "" : r.s("comment"));
        o.add("picture_arr", r == null ? new JsonArray() : pictures(r.s("picture")));
        o.add("file_arr", r == null ? new JsonArray() : files(r.s("files")));
        o.addProperty("create_time", Store.now());
        o.addProperty("update_time", Store.now());
        a.getAsJsonArray("history").add(o);
        a.addProperty("update_time", Store.now());
        return o;
    }

    static JsonArray pictures(String s) {
        JsonArray out = new JsonArray();
        try {
            for (JsonElement e : JsonParser.parseString(s).getAsJsonArray())
                out.add(e.isJsonObject() ? str(e.getAsJsonObject(), "url") : e.getAsString());
        } catch (Exception ignored) {
        }
        return out;
    }

    static JsonArray files(String s) {
        JsonArray out = new JsonArray();
        try {
            for (JsonElement e : JsonParser.parseString(s).getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("name", str(f, "name"));
                o.addProperty("file", f.has("file") ? str(f, "file") : str(f, "url"));
                out.add(o);
            }
        } catch (Exception ignored) {
        }
        return out;
    }

    /** The approval whose node has this id, with the node; the caller must be a waiting handler of the current node. */
    Object[] myStep(StubServer.Req r) {
        int step = r.i("id", 0);
        for (JsonObject a : st.approvals)
            for (JsonObject n : nodes(a))
                if (id(n) == step) {
                    if (num(a, "status") != 1) throw new StubServer.Fail("该审批已结束");
                    if (num(n, "state") != 1 || !ids(n).contains(id(r.me)) || processed(n, id(r.me)))
                        throw new StubServer.Fail("您不是当前节点的审批人，或已处理");
                    return new Object[]{a, n};
                }
        throw new StubServer.Fail("审批流程不存在");
    }

    /** Updates the caller's waiting message for this approval. */
    void myMessageDone(JsonObject a, int emp, String deal, Integer newType) {
        for (JsonObject m : st.messages)
            if (num(m, "receiver_id") == emp && num(m, "approval_id") == id(a) && num(m, "type") == 1 && "0".equals(str(m, "deal_status"))) {
                m.addProperty("deal_status", deal);
                if (newType != null) m.addProperty("type", newType);
            }
    }

    Object deal(StubServer.Req r) {
        Object[] an = myStep(r);
        JsonObject a = (JsonObject) an[0], n = (JsonObject) an[1];
        String status = "2".equals(r.s("status")) ? "2" : "1";
        int me = id(r.me);
        n.getAsJsonObject("processed").addProperty("" + me, Integer.parseInt(status));
        JsonObject row = row(a, 1, num(n, "type"), 2, Integer.parseInt(status), r.me, r, num(n, "level"));
        row.addProperty("is_expense", num(n, "is_expense"));
        myMessageDone(a, me, status, null);
        mentions(a, r);
        try {   // the finance node's confirmed amounts (ExpenseReq), shown with the flow
            a.getAsJsonObject("extra_data").add("expense", JsonParser.parseString(r.s("expense")).getAsJsonObject());
        } catch (Exception ignored) {
        }
        if (status.equals("2")) {
            n.addProperty("state", 2);
            finish(a, 4);
        } else {
            boolean done = num(n, "type") == 4 || n.getAsJsonObject("processed").size() >= ids(n).size();
            if (num(n, "type") == 4)   // 或签: the others' waiting messages show who agreed
                for (JsonObject m : st.messages)
                    if (num(m, "approval_id") == id(a) && num(m, "type") == 1 && "0".equals(str(m, "deal_status"))) {
                        m.addProperty("deal_status", "1");
                        m.addProperty("other_name", str(r.me, "name"));
                    }
            if (done) {
                n.addProperty("state", 2);
                if (!advance(a, nodes(a).indexOf(n))) finish(a, 3);
            }
        }
        return next(r);
    }

    /** CommentResult data: the next approval waiting for the caller (matching keyword / approval_type), or "". */
    Object next(StubServer.Req r) {
        JsonObject d = new JsonObject();
        List<JsonObject> l = filter(r.me, "2", r.s("keyword"), r.s("approval_type"), null);
        d.addProperty("next_id", l.isEmpty() ? "" : "" + id(l.get(0)));
        d.addProperty("approval_type", r.s("approval_type") == null ? "" : r.s("approval_type"));
        d.addProperty("keyword", r.s("keyword") == null ? "" : r.s("keyword"));
        return ok(d);
    }

    Object sendBack(StubServer.Req r) {
        Object[] an = myStep(r);
        JsonObject a = (JsonObject) an[0], n = (JsonObject) an[1];
        int level = r.i("level", 0);
        List<JsonObject> ns = nodes(a);
        int cur = ns.indexOf(n), target = -1;
        for (int i = 0; i < cur; i++) if (num(ns.get(i), "level") == level && num(ns.get(i), "type") != 7) target = i;
        if (target < 0) throw new StubServer.Fail("在您之前没有审批人，不能退回");
        row(a, 1, num(n, "type"), 2, 3, r.me, r, num(n, "level"));
        myMessageDone(a, id(r.me), "3", null);
        for (int i = target; i <= cur; i++) {
            ns.get(i).addProperty("state", 0);
            ns.get(i).add("processed", new JsonObject());
        }
        advance(a, target - 1);
        mentions(a, r);
        return next(r);
    }

    Object turnOver(StubServer.Req r) {
        Object[] an = myStep(r);
        JsonObject a = (JsonObject) an[0], n = (JsonObject) an[1];
        JsonObject to = st.emp(r.i("employee_id", 0));
        if (to == null) throw new StubServer.Fail("请选择转交人");
        if (ids(n).contains(id(to))) throw new StubServer.Fail("该人员已是当前节点的审批人");
        JsonObject row = row(a, 1, num(n, "type"), 2, 4, r.me, r, num(n, "level"));
        row.addProperty("turn_over_employee_id", id(to));
        if (row.get("comment").getAsString().isEmpty()) row.addProperty("comment", "转交给" + str(to, "name"));
        JsonArray emps = new JsonArray();
        for (int e : ids(n)) emps.add(e == id(r.me) ? id(to) : e);
        n.add("employees", emps);
        n.addProperty("turn_over_employee_id", id(to));
        myMessageDone(a, id(r.me), "1", 7);
        message(a, id(to), 1, num(n, "type"), "0", null);
        mentions(a, r);
        return next(r);
    }

    Object comment(StubServer.Req r) {
        JsonObject a = mine(r.i("id", 0));
        if (r.s("comment") == null || r.s("comment").trim().isEmpty()) throw new StubServer.Fail("请输入评论内容");
        row(a, 3, 0, 2, 0, r.me, r, 0);
        Set<Integer> told = new LinkedHashSet<>();
        told.add(num(a, "employee_id"));
        for (JsonObject n : nodes(a)) if (num(n, "state") > 0 && num(n, "type") != 7) told.addAll(ids(n));
        told.remove(id(r.me));
        for (int e : told) message(a, e, 3, 0, "0", null);
        mentions(a, r);
        return ok("评论成功", null);
    }

    /** Messages (type 8) to the @-mentioned people of a comment or a deal. */
    void mentions(JsonObject a, StubServer.Req r) {
        try {
            for (JsonElement e : JsonParser.parseString(r.s("at_employees")).getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                int id = m.has("employee_id") ? num(m, "employee_id") : m.has("id") ? num(m, "id") : 0;
                for (String k : m.keySet())
                    if (id == 0 && m.get(k).isJsonPrimitive() && m.get(k).getAsJsonPrimitive().isNumber()) id = m.get(k).getAsInt();
                if (st.emp(id) == null) continue;
                JsonObject msg = message(a, id, 8, 0, "0", r.me);
                msg.addProperty("flow_comment", r.s("comment") == null ? "" : r.s("comment"));
                msg.add("picture_arr", pictures(r.s("picture")));
                msg.add("file_arr", files(r.s("files")));
            }
        } catch (Exception ignored) {
        }
    }

    JsonObject mine(int id) {
        JsonObject a = st.approval(id);
        if (a == null) throw new StubServer.Fail("审批不存在");
        return a;
    }

    Object rollback(StubServer.Req r) {
        JsonObject a = mine(r.i("id", 0));
        if (num(a, "employee_id") != id(r.me)) throw new StubServer.Fail("只有发起人可以撤回");
        if (num(a, "status") != 1) throw new StubServer.Fail("审批已结束，不能撤回");
        JsonObject n = current(a);
        row(a, 1, 0, 3, 0, r.me, null, 0);
        a.addProperty("status", 2);
        if (n != null) for (int e : ids(n)) if (!processed(n, e)) message(a, e, 6, num(n, "type"), "0", null);
        return ok("撤回成功", null);
    }

    Object remind(StubServer.Req r) {
        int step = r.i("id", 0);
        for (JsonObject a : st.approvals)
            for (JsonObject n : nodes(a))
                if (id(n) == step) {
                    if (num(a, "status") != 1 || num(n, "state") != 1) throw new StubServer.Fail("该节点已处理，无需催办");
                    for (int e : ids(n)) if (!processed(n, e)) message(a, e, 5, num(n, "type"), "0", null);
                    return ok("催办成功", null);
                }
        throw new StubServer.Fail("当前流程信息错误");
    }

    Object share(StubServer.Req r) {
        JsonObject a = mine(r.i("id", 0));
        JsonObject to = st.emp(r.i("share_id", 0));
        if (to == null) throw new StubServer.Fail("请选择分享的同事");
        JsonObject s = new JsonObject();
        s.addProperty("approval_id", id(a));
        s.addProperty("from_id", id(r.me));
        s.addProperty("to_id", id(to));
        s.addProperty("create_time", Store.now());
        s.add("chat", shareMessage(a, r.me, to));
        st.shares.add(s);
        return ok("分享成功", null);
    }

    /**
     * A field's value as text: a string, the items of a list (a two-item range as "start 至 end"),
     * the labels / names of the options, people or files chosen, or the values of any other object.
     */
    static String shown(JsonObject f) {
        String v = str(f.getAsJsonObject("__config__"), "defaultValue");
        try {
            JsonElement j = JsonParser.parseString(v);
            if (j.isJsonPrimitive()) return j.getAsString();
            JsonArray all = new JsonArray();
            if (j.isJsonArray()) all = j.getAsJsonArray();
            else all.add(j);
            List<String> parts = new ArrayList<>();
            for (JsonElement e : all) {
                if (e.isJsonPrimitive()) parts.add(e.getAsString());
                if (!e.isJsonObject()) continue;
                JsonObject o = e.getAsJsonObject();
                if (o.has("label") || o.has("name")) parts.add(str(o, o.has("label") ? "label" : "name"));
                else parts.add(String.join(" ", o.keySet().stream().map(k -> str(o, k)).toArray(String[]::new)));
            }
            return String.join(str(f, "type").endsWith("range") && parts.size() == 2 ? " 至 " : "、", parts);
        } catch (Exception e) {
            return v;
        }
    }

    /**
     * The chat message the share sends from the sharer to the colleague (as the chat service's
     * server-side send would): a custom message of type text_detail whose JSON the app's
     * ApprovalShareMessageBean reads: title, employee_approval_id and the first form lines.
     */
    JsonObject shareMessage(JsonObject a, JsonObject from, JsonObject to) {
        JsonObject data = new JsonObject();
        data.addProperty("businessID", "text_detail");
        data.addProperty("version", 0);
        data.addProperty("type", "approval");
        data.addProperty("title", str(st.emp(num(a, "employee_id")), "name") + "的" + str(a, "approval_name"));
        data.addProperty("text", str(a, "approval_no"));
        data.addProperty("object_id", "" + id(a));
        data.addProperty("employee_approval_id", "" + id(a));
        data.addProperty("tips", "审批");
        JsonArray lines = new JsonArray();
        for (JsonElement e : a.getAsJsonObject("form_content").getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            String v = shown(f);
            if (v.isEmpty() || lines.size() >= 3 || f.has("hide") && f.get("hide").getAsBoolean()) continue;
            JsonObject line = new JsonObject();
            line.addProperty("label", str(f.getAsJsonObject("__config__"), "label"));
            line.addProperty("value", v);
            lines.add(line);
        }
        data.add("form_content", lines);
        JsonObject m = new JsonObject();
        m.addProperty("from", str(from, "tencent_accid"));
        m.addProperty("to", str(to, "tencent_accid"));
        m.addProperty("data", data.toString());
        return m;
    }

    Object print(StubServer.Req r) {
        JsonObject a = mine(r.i("id", 0));
        List<String> lines = new ArrayList<>();
        lines.add(str(a, "approval_name") + "   No. " + str(a, "approval_no") + "   (id " + id(a) + ", template " + num(a, "approval_id") + ")");
        lines.add("Submitted " + str(a, "create_time") + " by " + str(st.emp(num(a, "employee_id")), "name") + " (" + str(st.emp(num(a, "employee_id")), "phone") + ")");
        lines.add("Status " + num(a, "status"));
        for (JsonElement e : a.getAsJsonObject("form_content").getAsJsonArray("fields")) {
            lines.add(str(e.getAsJsonObject().getAsJsonObject("__config__"), "label") + ": " + shown(e.getAsJsonObject()));
        }
        String name = "approval-" + id(a) + "-" + st.nextId() + ".pdf";
        srv.putFile(name, "application/pdf", StubServer.pdf(lines));
        JsonObject d = new JsonObject();
        d.addProperty("pdf_link", srv.base + "files/" + name);
        return ok(d);
    }

    Object export(StubServer.Req r) {
        JsonObject a = mine(r.i("id", 0));
        StringBuilder csv = new StringBuilder("field,value\n");
        for (JsonElement e : a.getAsJsonObject("form_content").getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            csv.append(str(f.getAsJsonObject("__config__"), "label")).append(',')
                    .append(str(f.getAsJsonObject("__config__"), "defaultValue").replace(",", " ")).append('\n');
        }
        String name = "expense-" + id(a) + "-" + st.nextId() + ".csv";
        srv.putFile(name, "text/csv; charset=utf-8", csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        JsonObject d = new JsonObject();
        d.addProperty("name", str(a, "approval_no") + ".csv");
        d.addProperty("all_path_url", srv.base + "files/" + name);
        return ok(d);
    }

    // ---------------------------------------------------------------- messages

    /** A message to `to` about approval a: type 1 待处理/结果, 2 抄送, 3 评论, 5 催办, 6 撤回, 7 转交, 8 @提到. */
    JsonObject message(JsonObject a, int to, int type, int personType, String deal, JsonObject from) {
        JsonObject m = new JsonObject();
        m.addProperty("id", st.nextId());
        m.addProperty("receiver_id", to);
        m.addProperty("is_read", 0);
        m.addProperty("type", type);
        m.addProperty("approval_id", id(a));
        m.addProperty("is_self", 1);
        m.addProperty("person_type", personType);
        m.addProperty("deal_status", deal);
        m.addProperty("employee_name", str(st.emp(num(a, "employee_id")), "name"));
        m.addProperty("type_name", str(a, "approval_name"));
        m.addProperty("creator_name", from == null ? "" : str(from, "name"));
        m.addProperty("other_name", "");
        m.addProperty("flow_comment", "");
        m.add("picture_arr", new JsonArray());
        m.add("file_arr", new JsonArray());
        m.addProperty("create_time", Store.now());
        st.messages.add(m);
        return m;
    }

    Object messages(StubServer.Req r) {
        int me = id(r.me);
        List<JsonObject> mine = new ArrayList<>();
        for (int i = st.messages.size() - 1; i >= 0; i--)
            if (num(st.messages.get(i), "receiver_id") == me) mine.add(st.messages.get(i));
        JsonObject d = Store.pick(counts(me), "dealing_total", "no_read", "receive_un_read");
        JsonArray list = new JsonArray();
        for (JsonObject m : page(mine, r)) {
            JsonObject o = Store.pick(m, "approval_id", "type", "type_name", "deal_status", "is_self", "person_type", "create_time",
                    "creator_name", "employee_name", "other_name", "flow_comment", "picture_arr", "file_arr");
            JsonObject a = st.approval(num(m, "approval_id"));
            o.add("form_content", a == null ? null : a.get("form_content"));
            list.add(o);
        }
        d.add("list", list);
        d.addProperty("total", mine.size());
        return ok(d);
    }

    Object readAll(StubServer.Req r) {
        for (JsonObject m : st.messages) if (num(m, "receiver_id") == id(r.me)) m.addProperty("is_read", 1);
        return ok("已全部标为已读", null);
    }

    static <T> List<T> page(List<T> l, StubServer.Req r) {
        int count = Math.max(1, r.i("count", 20)), page = Math.max(1, r.i("page", 1));
        int from = Math.min(l.size(), (page - 1) * count);
        return l.subList(from, Math.min(l.size(), from + count));
    }

    // ---------------------------------------------------------------- lists and counts

    boolean waitingFor(JsonObject a, int me) {
        if (num(a, "status") != 1) return false;
        JsonObject n = current(a);
        return n != null && ids(n).contains(me) && !processed(n, me);
    }

    boolean dealtBy(JsonObject a, int me) {
        for (JsonElement e : a.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            if (num(h, "type") == 1 && num(h, "flow_status") == 2 && ("" + me).equals(str(h, "processor"))) return true;
        }
        return false;
    }

    boolean copiedTo(JsonObject a, int me) {
        for (JsonObject n : nodes(a)) if (num(n, "type") == 7 && ids(n).contains(me)) return true;
        return false;
    }

    boolean approverOf(JsonObject a, int me) {
        for (JsonObject n : nodes(a)) if (num(n, "type") != 7 && ids(n).contains(me)) return true;
        return dealtBy(a, me);
    }

    /**
     * deal_type 1 sent by me, 2 waiting for me, 3 dealt by me, 4 copied to me, approver: waiting for or dealt by me; empty: all of these.
     * approval_type and status empty or 0: no filter. Newest first.
     */
    List<JsonObject> filter(JsonObject me, String dealType, String keyword, String approvalType, String status) {
        int m = id(me);
        List<JsonObject> out = new ArrayList<>();
        for (int i = st.approvals.size() - 1; i >= 0; i--) {
            JsonObject a = st.approvals.get(i);
            boolean in = "1".equals(dealType) ? num(a, "employee_id") == m : "2".equals(dealType) ? waitingFor(a, m)
                    : "3".equals(dealType) ? dealtBy(a, m) : "4".equals(dealType) ? copiedTo(a, m)
                    : "approver".equals(dealType) ? waitingFor(a, m) || dealtBy(a, m)
                    : num(a, "employee_id") == m || approverOf(a, m) || copiedTo(a, m);
            if (!in) continue;
            if (approvalType != null && !approvalType.isEmpty() && !approvalType.equals("0") && !approvalType.equals("" + num(a, "approval_id"))) continue;
            if (status != null && !status.isEmpty() && !status.equals("0") && !status.equals("" + num(a, "status"))) continue;
            if (keyword != null && !keyword.isEmpty()) {
                String hay = str(a, "approval_name") + str(a, "approval_no") + str(st.emp(num(a, "employee_id")), "name")
                        + a.get("form_content").toString();
                if (!hay.contains(keyword)) continue;
            }
            out.add(a);
        }
        return out;
    }

    /** The linked-approval picker's tabs: deal_type 1 sent by me, 2 I approve (waiting or dealt), 3 copied to me. */
    Object commonList(StubServer.Req r) {
        String dt = r.s("deal_type");
        r.p.put("deal_type", "2".equals(dt) ? "approver" : "3".equals(dt) ? "4" : dt);
        return list(r);
    }

    Object list(StubServer.Req r) {
        String dt = r.s("deal_type");
        List<JsonObject> all = filter(r.me, dt, null, null, null);
        List<JsonObject> l = filter(r.me, dt, r.s("keyword"), r.s("approval_type"), r.s("status"));
        JsonArray list = new JsonArray();
        for (JsonObject a : page(l, r)) list.add(listItem(a, id(r.me)));
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", l.size());
        d.addProperty("all_total", all.size());
        JsonArray types = new JsonArray();
        for (JsonObject t : st.list("approvals")) types.add(templateBrief(t));
        d.add("approval_types", types);
        return ok(d);
    }

    JsonObject listItem(JsonObject a, int me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(a));
        o.addProperty("approval_name", str(a, "approval_name"));
        o.addProperty("status", num(a, "status"));
        o.addProperty("create_time", str(a, "create_time"));
        o.addProperty("update_time", str(a, "update_time"));
        o.add("employee", empIn(num(a, "employee_id"), false, me));
        JsonArray dealing = new JsonArray();
        JsonObject n = num(a, "status") == 1 ? current(a) : null;
        if (n != null) for (int e : ids(n)) if (!processed(n, e)) dealing.add(empIn(e, false, me));
        o.add("dealing_employees", dealing);
        o.add("form_content", a.get("form_content"));
        return o;
    }

    Object commonStatus(StubServer.Req r) {
        JsonArray list = new JsonArray();
        for (String s : (r.s("ids") == null ? "" : r.s("ids")).split(",")) {
            JsonObject a;
            try {
                a = st.approval(Integer.parseInt(s.trim()));
            } catch (Exception e) {
                continue;
            }
            if (a == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id(a));
            o.addProperty("status", num(a, "status"));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    /** The counts the home, the approval home and the message list show. */
    JsonObject counts(int me) {
        int dealing = 0, mine = 0, ccUnread = 0;
        for (JsonObject a : st.approvals) {
            if (waitingFor(a, me)) dealing++;
            if (num(a, "employee_id") == me && num(a, "status") == 1) mine++;
            if (copiedTo(a, me) && !a.getAsJsonArray("cc_read").contains(GSON.toJsonTree(me))) ccUnread++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("dealing_total", dealing);
        d.addProperty("my_total", mine);
        d.addProperty("copy_un_read_total", ccUnread);
        d.addProperty("no_read", st.unreadMessages(me));
        d.addProperty("receive_un_read", st.unreadLogs(me));
        return d;
    }

    /** Home page block: all (as approver), my (sent), show_me (copied). */
    JsonObject homeStats(int me) {
        int[] all = new int[4], my = new int[4], cc = new int[4];
        for (JsonObject a : st.approvals) {
            int s = num(a, "status");
            if (approverOf(a, me)) {
                all[0]++;
                if (waitingFor(a, me)) all[1]++;
                else all[2]++;
                if (s == 3) all[3]++;
            }
            if (num(a, "employee_id") == me) {
                my[0]++;
                if (s == 1) my[1]++;
                else my[2]++;
                if (s == 3) my[3]++;
            }
            if (copiedTo(a, me)) {
                cc[0]++;
                if (s == 1) cc[1]++;
                else cc[2]++;
                if (s == 3) cc[3]++;
            }
        }
        JsonObject d = new JsonObject();
        d.add("all", tally(all));
        d.add("my", tally(my));
        d.add("show_me", tally(cc));
        return d;
    }

    /** TotalBean: total, dealing, finished, passed. */
    static JsonObject tally(int[] v) {
        JsonObject o = new JsonObject();
        o.addProperty("total", v[0]);
        o.addProperty("dealing_total", v[1]);
        o.addProperty("finish_total", v[2]);
        o.addProperty("pass_total", v[3]);
        return o;
    }

    // ---------------------------------------------------------------- detail

    Object detail(StubServer.Req r) {
        JsonObject a = mine(r.i("id", 0));
        int me = id(r.me);
        if (copiedTo(a, me) && !a.getAsJsonArray("cc_read").contains(GSON.toJsonTree(me)))
            a.getAsJsonArray("cc_read").add(me);
        JsonObject d = new JsonObject();
        d.addProperty("id", id(a));
        d.addProperty("approval_id", num(a, "approval_id"));
        d.addProperty("approval_name", str(a, "approval_name"));
        d.addProperty("approval_no", str(a, "approval_no"));
        d.addProperty("employee_id", num(a, "employee_id"));
        d.add("creator", empIn(num(a, "employee_id"), false, me));
        d.addProperty("status", num(a, "status"));
        d.addProperty("create_time", str(a, "create_time"));
        d.addProperty("auto_pass", num(a, "auto_pass"));
        d.addProperty("export_expense", 0);
        d.add("form_content", a.get("form_content"));
        d.add("special_config_data", special(st.template(num(a, "approval_id")), st.emp(num(a, "employee_id")), null));
        d.add("extra_data", a.get("extra_data"));
        JsonArray flowList = new JsonArray();
        for (JsonElement h : a.getAsJsonArray("history")) {
            JsonObject o = h.getAsJsonObject().deepCopy();
            for (JsonElement e : o.getAsJsonArray("employees"))
                e.getAsJsonObject().addProperty("is_self", num(e.getAsJsonObject(), "id") == me ? 1 : 0);
            flowList.add(o);
        }
        JsonObject cur = current(a);
        JsonArray config = new JsonArray();
        for (JsonObject n : nodes(a)) {
            JsonObject o = nodeView(a, n, me), c = new JsonObject();
            c.addProperty("level", num(n, "level"));
            c.addProperty("type", num(n, "type"));
            config.add(c);
            if (num(n, "type") == 7) {
                o = o.deepCopy();
                o.addProperty("type", 2);
                flowList.add(o);
            } else if (num(a, "status") == 1 && num(n, "state") < 2) flowList.add(o.deepCopy());
        }
        d.add("flow_list", flowList);
        d.add("flow_config", config);
        d.add("cur_flow", num(a, "status") == 1 && cur != null ? nodeView(a, cur, me) : null);
        return ok(d);
    }

    /** A node as the app's flow bean: type 1 (row kind: an approving step; 7 a copy step), person_type its kind. */
    JsonObject nodeView(JsonObject a, JsonObject n, int me) {
        JsonObject o = flowBean(id(n), num(n, "level"), num(n, "type") == 7 ? 7 : 1, num(n, "type"), num(n, "state"), 0);
        o.addProperty("employee_id_alias", str(n, "employee_id_alias"));
        o.addProperty("turn_over_employee_id", num(n, "turn_over_employee_id"));
        o.addProperty("is_expense", num(n, "is_expense"));
        StringBuilder processor = new StringBuilder();
        JsonArray emps = new JsonArray();
        for (int e : ids(n)) {
            emps.add(empIn(e, processed(n, e), me));
            if (processed(n, e)) processor.append(processor.length() == 0 ? "" : ",").append(e);
        }
        o.add("employees", emps);
        o.addProperty("processor", processor.toString());
        o.addProperty("create_time", str(a, "create_time"));
        return o;
    }
}
