/*
 * Wires every route into the server's table and answers the account, home, organization and notice
 * calls from the shared Store. register builds one Api, whose constructor gives the same
 * StubServer and Store to the approval, log and attendance handlers. It then seeds the served
 * files and maps each path to a method reference or lambda taking a StubServer.Req. Each handler
 * reads request fields through r.s or r.i and treats r.me as the calling employee, then either
 * returns the value of ok(...) or throws StubServer.Fail with a message. All state lives in the
 * Store and is changed in place: the employee objects, the tokens and sms maps, and the
 * noticeReads keys of the form "employee:notice".
 */
package stubserver;

/*
 * Stands in for the app server's routes: the one handler table (path -> handler) for every call of
 * APIService, and the account, home, organization, notice and version handlers (login by phone and
 * password with a token, SMS codes printed to the log, password reset/change, account cancel,
 * avatar, the home counts, the department tree and employee searches, notices, the latest version).
 * Approvals, logs and attendance have their own classes.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import static stubserver.StubServer.ok;
import static stubserver.Store.id;
import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * home reads approval counts and the attendance week stat through ap and att, which the
 * constructor builds with the same Store, so those numbers track the same data these handlers
 * change.
 */
class Api {

    final StubServer srv;
    final Store st;
    final Approvals ap;
    final Logs logs;
    final Attendance att;
    /**
     * Serves only the SMS codes; it is unseeded, so codes differ from run to run.
     */
    final Random random = new Random();

    Api(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
        this.ap = new Approvals(srv);
        this.logs = new Logs(st, ap);
        this.att = new Attendance(st, ap);
    }

    /**
     * Calling it again builds fresh Approvals, Logs and Attendance and replaces every table entry
     * with handlers bound to them. signOut and logoff share cancel, and both branch-flow paths
     * share ap::branchFlow. The two log lists differ only in the boolean passed to lg.list.
     */
    static void register(StubServer s) {
        Api a = new Api(s);
        a.seedFiles();
        Approvals ap = a.ap;
        Logs lg = a.logs;
        Attendance at = a.att;
        java.util.Map<String, StubServer.Route> t = s.routes;
        // account
        t.put("user/login/login", a::login);
        t.put("user/login/sendSms", a::sendSms);
        t.put("user/login/findPassword", a::findPassword);
        t.put("user/index/changePassword", a::changePassword);
        t.put("user/login/signOut", a::cancel);
        t.put("manage/center/logoff", a::cancel);
        t.put("manage/center/index", a::userInfo);
        t.put("user/index/uploadPicture", a::uploadPicture);
        t.put("common/constant/appUpdate", a::appUpdate);
        // Accepts any request and ignores its fields.
        t.put("merchant/user/resetBank", r -> ok("操作成功", null));
        // Always fails with the same message, whatever the request holds.
        t.put("manage/order/refund", r -> {
            throw new StubServer.Fail("该功能暂不可用");
        });
        // home, organization, notices
        t.put("user/index/index", a::home);
        t.put("user/index/department", a::departments);
        t.put("user/index/departmentSearch", a::searchEmployees);
        t.put("user/index/allEmployee", a::allEmployees);
        t.put("common/employee/detail", a::employeeDetail);
        t.put("user/index/noticeList", a::notices);
        t.put("user/index/readNotice", a::readNotice);
        // approvals and their messages
        t.put("user/approval/index", ap::index);
        t.put("user/approval/my", ap::search);
        t.put("user/approval/showDetail", ap::showDetail);
        t.put("user/approval/branchFlowDetail", ap::branchFlow);
        t.put("user/approval/previewBranchFlow", ap::branchFlow);
        t.put("user/approval/create", ap::create);
        t.put("user/approval/saveDraft", ap::saveDraft);
        t.put("user/approval/list", ap::list);
        t.put("user/approval/commonList", ap::commonList);
        t.put("user/approval/detail", ap::detail);
        t.put("user/approval/commonStatus", ap::commonStatus);
        t.put("user/approval/deal", ap::deal);
        t.put("user/approval/comment", ap::comment);
        t.put("user/approval/sendBack", ap::sendBack);
        t.put("user/approval/turnOver", ap::turnOver);
        t.put("user/approval/rollback", ap::rollback);
        t.put("user/approval/remind", ap::remind);
        t.put("user/approval/share", ap::share);
        t.put("user/approval/print", ap::print);
        t.put("user/approval/exportExpense", ap::export);
        t.put("user/message/approval", ap::messages);
        t.put("user/message/read", ap::readAll);
        // attendance
        t.put("user/attendance/index", at::index);
        t.put("user/attendance/clock", at::clock);
        t.put("user/attendance/stat", at::stat);
        t.put("user/attendance/duration", at::duration);
        // work logs
        t.put("user/employeeLog/myTemplate", lg::myTemplates);
        t.put("user/employeeLog/templateDetail", lg::templateDetail);
        t.put("user/employeeLog/list", r -> lg.list(r, false));
        t.put("user/employeeLog/receiveList", r -> lg.list(r, true));
        t.put("user/employeeLog/save", lg::save);
        t.put("user/employeeLog/detail", lg::detail);
        t.put("user/employeeLog/comment", lg::comment);
        t.put("user/employeeLog/edit", lg::edit);
    }

    /** Files the seed names under "served_files" (a generated PDF for .pdf, a small picture for .png/.jpg). */
    void seedFiles() {
        // Without a served_files array in the seed, no files are put.
        if (!st.seed.has("served_files")) return;
        for (JsonElement e : st.seed.getAsJsonArray("served_files")) {
            JsonObject f = e.getAsJsonObject();
            String name = str(f, "name");
            List<String> lines = new ArrayList<>();
            // "lines" is optional and only feeds the PDF text; it is ignored for pictures.
            if (f.has("lines")) for (JsonElement l : f.getAsJsonArray("lines")) lines.add(l.getAsString());
            // Any name not ending in .pdf or .png gets JPEG bytes and image/jpeg, including names
            // with no image extension.
            if (name.endsWith(".pdf")) srv.putFile(name, "application/pdf", StubServer.pdf(lines));
            else srv.putFile(name, name.endsWith(".png") ? "image/png" : "image/jpeg", picture(name.endsWith(".png") ? "png" : "jpg"));
        }
    }

    /**
     * Draws a 64 by 64 square of one colour with a white 32 px circle centred in it (16 to 48 on
     * both axes), then encodes it. If ImageIO has no writer for the format, write returns false
     * and the array comes back empty; any exception also yields an empty array.
     */
    static byte[] picture(String format) {
        try {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x007DF2));
            g.fillRect(0, 0, 64, 64);
            g.setColor(Color.WHITE);
            g.fillOval(16, 16, 32, 32);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, format, out);
            return out.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    // ---------------------------------------------------------------- account

    Object login(StubServer.Req r) {
        // The checks run in order: empty phone, empty password, unknown account, cancelled
        // account, wrong password. So a cancelled account reports cancellation even when the
        // password is wrong.
        String phone = r.s("phone"), pwd = r.s("password");
        if (phone == null || phone.isEmpty()) throw new StubServer.Fail("请输入账号");
        if (pwd == null || pwd.isEmpty()) throw new StubServer.Fail("请输入密码");
        JsonObject e = st.empByPhone(phone);
        if (e == null) throw new StubServer.Fail("账号不存在");
        if (num(e, "cancelled") == 1) throw new StubServer.Fail("该账号已注销");
        if (!pwd.equals(str(e, "password"))) throw new StubServer.Fail("账号或密码错误");
        // A stored device token is overwritten only when the request sends one.
        if (r.s("device_token") != null) e.addProperty("device_token", r.s("device_token"));
        JsonObject d = st.brief(e, "id", "name", "tencent_accid");
        d.addProperty("token", st.login(e));
        d.addProperty("company_id", num(st.seed.getAsJsonObject("company"), "id"));
        // Built from the chat account id, e.g. accid "a1" gives "usersig-a1".
        d.addProperty("tencent_token", "usersig-" + str(e, "tencent_accid"));
        d.addProperty("department_module", 1);
        return ok("登录成功", d);
    }

    Object sendSms(StubServer.Req r) {
        String phone = r.s("phone");
        // Only 11 digits starting with 1 pass, e.g. "12345678901". A null phone also fails here
        // before the lookup.
        if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Fail("请输入正确的手机号");
        if (st.empByPhone(phone) == null) throw new StubServer.Fail("该手机号未注册");
        // %06d keeps leading zeros, so 42 becomes "000042". A second send to the same phone
        // replaces the earlier code.
        String code = String.format("%06d", random.nextInt(1000000));
        st.sms.put(phone, code);
        System.out.println("[SMS] to " + phone + " (type " + r.s("type") + "): 验证码 " + code);
        return ok("验证码已发送", null);
    }

    /**
     * The order of checks sets the message: null or empty first, then a mismatch, then a length
     * under 6. So "abc" entered twice passes the first two and fails on length.
     */
    static void newPassword(String p, String confirm) {
        if (p == null || p.isEmpty()) throw new StubServer.Fail("请输入新密码");
        if (!p.equals(confirm)) throw new StubServer.Fail("两次输入的密码不一致");
        if (p.length() < 6) throw new StubServer.Fail("密码长度不能少于6位");
    }

    Object findPassword(StubServer.Req r) {
        // A missing phone is looked up as the empty string rather than null.
        JsonObject e = st.empByPhone(r.s("phone") == null ? "" : r.s("phone"));
        if (e == null) throw new StubServer.Fail("该手机号未注册");
        String code = st.sms.get(r.s("phone"));
        if (code == null || !code.equals(r.s("code"))) throw new StubServer.Fail("验证码错误");
        newPassword(r.s("password"), r.s("confirm_password"));
        e.addProperty("password", r.s("password"));
        e.addProperty("is_reset_password", 1);
        // The code is removed only after every check passes, so a failed password check leaves it
        // usable for another try.
        st.sms.remove(r.s("phone"));
        return ok("密码重置成功", null);
    }

    Object changePassword(StubServer.Req r) {
        newPassword(r.s("password"), r.s("confirm_password"));
        // Writes to r.me in place and sets is_reset_password as findPassword does.
        r.me.addProperty("password", r.s("password"));
        r.me.addProperty("is_reset_password", 1);
        return ok("密码修改成功", null);
    }

    /** Cancels the caller's account: its tokens end and it can no longer log in. */
    Object cancel(StubServer.Req r) {
        r.me.addProperty("cancelled", 1);
        // Removes every token whose value equals the caller's id, so all of the caller's sessions
        // end, not only this one. login then refuses the account through the cancelled flag.
        st.tokens.values().removeIf(v -> v == id(r.me));
        return ok("账号已注销", null);
    }

    /** Only code/msg are read. */
    Object userInfo(StubServer.Req r) {
        return ok(null);
    }

    Object uploadPicture(StubServer.Req r) {
        String p = r.s("picture");
        // The value is stored as given; only null and empty are refused.
        if (p == null || p.isEmpty()) throw new StubServer.Fail("请选择头像");
        r.me.addProperty("picture", p);
        return ok("头像修改成功", null);
    }

    Object appUpdate(StubServer.Req r) {
        JsonObject v = st.seed.getAsJsonObject("app_version"), d = new JsonObject();
        d.addProperty("ver", str(v, "ver"));
        d.addProperty("is_force", num(v, "is_force"));
        d.addProperty("content", str(v, "content"));
        // A download address set as is ("url"), else the package this server serves ("file").
        d.addProperty("url", v.has("url") ? str(v, "url") : str(v, "file").isEmpty() ? "" : srv.base + "download/" + str(v, "file"));
        return ok(d);
    }

    // ---------------------------------------------------------------- home

    Object home(StubServer.Req r) {
        JsonObject d = st.brief(r.me, "name", "picture", "department", "title", "phone");
        d.addProperty("type", num(r.me, "type"));
        d.addProperty("approval_manager_access", num(r.me, "approval_manager_access"));
        d.addProperty("is_reset_password", num(r.me, "is_reset_password"));
        JsonObject c = ap.counts(id(r.me));
        // Only these three of the approval counts are copied to the home data.
        for (String k : new String[]{"dealing_total", "no_read", "receive_un_read"}) d.add(k, c.get(k));
        d.add("attendance_stat", att.weekStat(r.me));
        d.add("approval", ap.homeStats(id(r.me)));
        JsonObject notices = new JsonObject();
        JsonArray list = new JsonArray();
        // noticeList is newest first, so this keeps the three newest. Every notice is still built,
        // read counts included, before the rest are dropped.
        for (JsonObject n : noticeList(r, null)) if (list.size() < 3) list.add(n);
        notices.add("list", list);
        d.add("notices", notices);
        return ok(d);
    }

    // ---------------------------------------------------------------- organization

    Object departments(StubServer.Req r) {
        JsonArray list = new JsonArray();
        // Only departments with parent_id 0 start a tree; deptTree recurses into the rest.
        for (JsonObject dpt : st.list("departments")) if (num(dpt, "parent_id") == 0) list.add(deptTree(dpt));
        JsonObject d = new JsonObject();
        // Counts every active employee, including those whose department is not in any listed
        // tree.
        d.addProperty("total", active().size());
        d.add("list", list);
        return ok(d);
    }

    /**
     * Leaves out employees whose cancelled flag is 1. These lists are shared by the tree, the
     * searches and the total.
     */
    List<JsonObject> active() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : st.list("employees")) if (num(e, "cancelled") != 1) l.add(e);
        return l;
    }

    /**
     * Each level rescans the whole department and employee lists. The parent_id links must form a
     * tree: a department that is its own ancestor would recurse without end.
     */
    JsonObject deptTree(JsonObject dpt) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(dpt));
        o.addProperty("name", str(dpt, "name"));
        JsonObject leader = st.emp(num(dpt, "leader_id"));
        // A missing leader is stored as JSON null under "leader".
        o.add("leader", leader == null ? null : leaderBean(leader));
        JsonArray emps = new JsonArray(), child = new JsonArray();
        for (JsonObject e : active()) if (num(e, "department_id") == id(dpt)) emps.add(leaderBean(e));
        for (JsonObject c : st.list("departments")) if (num(c, "parent_id") == id(dpt)) child.add(deptTree(c));
        o.add("employees", emps);
        o.add("child", child);
        return o;
    }

    /** An employee in the organization and its searches (HomeOrganizationResult.LeaderBean). */
    JsonObject leaderBean(JsonObject e) {
        return st.brief(e, "id", "name", "picture", "phone", "tencent_accid");
    }

    /**
     * Keeps active employees whose name or phone contains the text. A null or empty text keeps all
     * of them. keys choose which fields are copied.
     */
    JsonArray employees(String name, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject e : active())
            if (name == null || name.isEmpty() || str(e, "name").contains(name) || str(e, "phone").contains(name))
                out.add(st.brief(e, keys));
        return out;
    }

    Object searchEmployees(StubServer.Req r) {
        JsonObject d = new JsonObject();
        d.add("list", employees(r.s("name"), "id", "name", "picture", "phone", "tencent_accid"));
        return ok(d);
    }

    Object allEmployees(StubServer.Req r) {
        // Returns the array itself as the data, not under "list", and leaves out phone.
        return ok(employees(r.s("name"), "id", "name", "picture", "tencent_accid"));
    }

    /** Only code/msg are read: whether a chat account belongs to a colleague. */
    Object employeeDetail(StubServer.Req r) {
        // Also matches cancelled employees. The first match's name becomes the message.
        for (JsonObject e : st.list("employees"))
            if (str(e, "tencent_accid").equals(r.s("tencent_accid"))) return ok(str(e, "name"), null);
        throw new StubServer.Fail("员工不存在");
    }

    // ---------------------------------------------------------------- notices

    List<JsonObject> noticeList(StubServer.Req r, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = st.list("notices");
        // Walks from the last stored notice to the first, so later-stored notices come first.
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject n = all.get(i);
            // The keyword is matched against title and content joined together. So title "ab",
            // content "cd" and keyword "bc" match, although neither part contains "bc".
            if (keyword != null && !keyword.isEmpty() && !(str(n, "title") + str(n, "content")).contains(keyword)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id(n));
            o.addProperty("title", str(n, "title"));
            // Turns relative src="files/ references in the HTML into absolute ones under srv.base.
            o.addProperty("content", str(n, "content").replace("src=\"files/", "src=\"" + srv.base + "files/"));
            o.addProperty("create_time", str(n, "create_time"));
            o.addProperty("creator_name", str(st.emp(num(n, "creator_id")), "name"));
            int reads = 0;
            // The colon makes the suffix exact: key "3:12" counts for notice 12 but not for notice
            // 2.
            for (String k : st.noticeReads) if (k.endsWith(":" + id(n))) reads++;
            o.addProperty("read_count", reads);
            o.addProperty("unread", st.noticeReads.contains(id(r.me) + ":" + id(n)) ? 0 : 1);
            JsonArray files = new JsonArray();
            if (n.has("file"))
                for (JsonElement f : n.getAsJsonArray("file")) {
                    // A copy, so rewriting the file url leaves the stored notice unchanged.
                    JsonObject fo = f.getAsJsonObject().deepCopy();
                    fo.addProperty("file", st.url(str(fo, "file")));
                    files.add(fo);
                }
            o.add("file", files);
            out.add(o);
        }
        return out;
    }

    Object notices(StubServer.Req r) {
        List<JsonObject> l = noticeList(r, r.s("keyword"));
        JsonArray list = new JsonArray();
        // Approvals.page slices the list for this request. total is the count before paging.
        for (JsonObject o : Approvals.page(l, r)) list.add(o);
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", l.size());
        return ok(d);
    }

    Object readNotice(StubServer.Req r) {
        // A missing id defaults to 0.
        int id = r.i("id", 0);
        if (Store.find(st.arr("notices"), id) == null) throw new StubServer.Fail("公告不存在");
        // Adds the key that noticeList looks for when it sets read_count and unread.
        st.noticeReads.add(id(r.me) + ":" + id);
        return ok("已读", null);
    }
}
