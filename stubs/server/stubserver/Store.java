package stubserver;

/*
 * Stands in for the app server's database: the company read from the seed file (departments,
 * employees, approval templates and their flows, log templates, the attendance group, notices, the
 * latest app version) plus everything the calls create, all in memory. Public so tests can look at
 * what the server holds.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    /** The seed as read (company, departments, employees, approval_categories, approvals, log_templates, attendance_group, notices, app_version). */
    public final JsonObject seed;
    public final Map<String, Integer> tokens = new HashMap<>();
    /** Last SMS code sent to each phone. */
    public final Map<String, String> sms = new HashMap<>();
    public final List<JsonObject> approvals = new ArrayList<>();
    public final List<JsonObject> messages = new ArrayList<>();
    public final List<JsonObject> logs = new ArrayList<>();
    public final List<JsonObject> clocks = new ArrayList<>();
    public final List<JsonObject> uploads = new ArrayList<>();
    public final List<JsonObject> shares = new ArrayList<>();
    /** Drafts by "employeeId:templateId" (approvals) and "log:employeeId:templateId" (logs). */
    public final Map<String, String> drafts = new HashMap<>();
    /** "employeeId:noticeId" of the notices read. */
    public final Set<String> noticeReads = new HashSet<>();
    String base = "";
    private int ids = 1000;
    /** The server's clock for attendance (clocking, "today" of the statistics); tests may set it. */
    public java.time.Clock clock = java.time.Clock.systemDefaultZone();

    Store(JsonObject seed) {
        this.seed = seed;
    }

    static Store load(String path) throws IOException {
        Path p = Paths.get(path);
        if (!Files.exists(p)) throw new IOException("seed file not found: " + p.toAbsolutePath());
        return new Store(JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public synchronized int nextId() {
        return ++ids;
    }

    public JsonArray arr(String key) {
        return seed.getAsJsonArray(key);
    }

    public List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(key)) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject find(Iterable<JsonElement> a, int id) {
        for (JsonElement e : a)
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    public JsonObject emp(int id) {
        return find(arr("employees"), id);
    }

    public JsonObject empByPhone(String phone) {
        for (JsonObject e : list("employees")) if (e.get("phone").getAsString().equals(phone)) return e;
        return null;
    }

    public JsonObject dept(int id) {
        return find(arr("departments"), id);
    }

    public JsonObject byToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : emp(id);
    }

    public String login(JsonObject e) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, id(e));
        return t;
    }

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (Exception x) {
            return 0;
        }
    }

    public String deptName(JsonObject emp) {
        JsonObject d = dept(num(emp, "department_id"));
        return d == null ? "" : str(d, "name");
    }

    /** The leader of the employee's department; when that is the employee, the parent department's leader. */
    public JsonObject supervisor(JsonObject emp) {
        JsonObject d = dept(num(emp, "department_id"));
        if (d == null) return null;
        if (num(d, "leader_id") != id(emp)) return emp(num(d, "leader_id"));
        JsonObject parent = dept(num(d, "parent_id"));
        return parent == null ? null : emp(num(parent, "leader_id"));
    }

    /** The leader of the parent of the employee's department. */
    public JsonObject upperSupervisor(JsonObject emp) {
        JsonObject d = dept(num(emp, "department_id"));
        JsonObject parent = d == null ? null : dept(num(d, "parent_id"));
        return parent == null ? null : emp(num(parent, "leader_id"));
    }

    /** An employee as the lists and flows show one. */
    public JsonObject brief(JsonObject e) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(e));
        o.addProperty("name", str(e, "name"));
        o.addProperty("picture", str(e, "picture"));
        o.addProperty("title", str(e, "title"));
        o.addProperty("phone", str(e, "phone"));
        o.addProperty("department", deptName(e));
        o.addProperty("department_id", num(e, "department_id"));
        o.addProperty("tencent_accid", str(e, "tencent_accid"));
        o.addProperty("status", 1);
        return o;
    }

    /** A seed URL: "files/..." is served by this server, so it becomes absolute. */
    public String url(String u) {
        return u == null || u.isEmpty() || u.startsWith("http") ? u : base + u;
    }

    /** Only the named keys of an employee (brief), in the shape one model reads. */
    public JsonObject brief(JsonObject e, String... keys) {
        return pick(brief(e), keys);
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k));
        return r;
    }

    public static String now() {
        return fmt(new Date());
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    public JsonObject template(int id) {
        return find(arr("approvals"), id);
    }

    public JsonObject logTemplate(int id) {
        return find(arr("log_templates"), id);
    }

    public JsonObject approval(int id) {
        for (JsonObject a : approvals) if (id(a) == id) return a;
        return null;
    }

    public JsonObject log(int id) {
        for (JsonObject l : logs) if (id(l) == id) return l;
        return null;
    }

    /** Unread approval messages of an employee. */
    public int unreadMessages(int emp) {
        int n = 0;
        for (JsonObject m : messages) if (num(m, "receiver_id") == emp && num(m, "is_read") == 0) n++;
        return n;
    }

    /** Published logs the employee received and hasn't read. */
    public int unreadLogs(int emp) {
        int n = 0;
        for (JsonObject l : logs)
            if (num(l, "is_publish") == 1 && Logs.receivers(l).contains(emp) && !Logs.readers(l).contains(emp)) n++;
        return n;
    }
}
