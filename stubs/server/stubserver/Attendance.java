package stubserver;

/*
 * Stands in for the app server's attendance service (user/attendance/*): the caller's attendance
 * group (clock times, rest time, Wi-Fi, field members, outside-work approvals), clocking in and out,
 * the monthly statistics computed from the stored clocks against the group's times (normal / late /
 * early / missing / rest, passed leave and reissue approvals), the reissue choices a 补卡 form
 * offers, and leave durations. As in the app, a place is no rule: the clock call carries no
 * coordinates, only the device's address (stored with the photo and remark); a regular clock is
 * one on a Wi-Fi of the group, any other is a field clock, which only the group's field members
 * (is_outside) may make; the others apply through an outside-work approval.
 * "Now" is the store's clock.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.ok;
import static stubserver.Store.id;
import static stubserver.Store.num;
import static stubserver.Store.str;

class Attendance {

    static final String[] WEEK = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    final Store st;
    final Approvals ap;

    Attendance(Store st, Approvals ap) {
        this.st = st;
        this.ap = ap;
    }

    static JsonObject group(Store st, JsonObject emp) {
        JsonObject g = st.seed.getAsJsonObject("attendance_group");
        for (JsonElement e : g.getAsJsonArray("members")) if (e.getAsInt() == id(emp)) return g;
        return null;
    }

    /** 1 when the employee is a field member of the group (clocks anywhere), else 0. */
    static int outside(JsonObject g, JsonObject emp) {
        return num(g, "is_outside") == 1 || g.getAsJsonArray("outside_members").contains(new JsonPrimitive(id(emp))) ? 1 : 0;
    }

    static List<JsonObject> slots(JsonObject g) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("times")) l.add(e.getAsJsonObject());
        return l;
    }

    static boolean workday(JsonObject g, LocalDate d) {
        for (JsonElement e : g.getAsJsonArray("work_days")) if (e.getAsInt() == d.getDayOfWeek().getValue()) return true;
        return false;
    }

    static long epoch(LocalDate d, String time) {
        return LocalDateTime.of(d, LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The id of one clock slot of one day (what the stat rows and 补卡 forms call employee_attendance_id). */
    static int slotId(LocalDate d, int slot, JsonObject emp) {
        return Integer.parseInt(d.format(DateTimeFormatter.ofPattern("yyMMdd"))) * 1000 + slot * 100 + id(emp);
    }

    JsonObject clockOf(JsonObject emp, LocalDate d, int clockType) {
        JsonObject found = null;
        for (JsonObject c : st.clocks)
            if (num(c, "employee_id") == id(emp) && str(c, "date").equals(d.toString()) && num(c, "clock_type") == clockType) found = c;
        return found;
    }

    JsonObject classes(JsonObject g) {
        JsonObject cls = new JsonObject();
        cls.addProperty("name", str(g, "name"));
        JsonArray sections = new JsonArray();
        JsonObject sec = new JsonObject();
        sec.add("times", g.getAsJsonArray("times").deepCopy());
        sections.add(sec);
        cls.add("sections", sections);
        JsonObject setting = new JsonObject(), rb = new JsonObject(), re = new JsonObject();
        rb.addProperty("check_time", str(g, "rest_begin_time"));
        re.addProperty("check_time", str(g, "rest_end_time"));
        setting.add("rest_begin_time", rb);
        setting.add("rest_end_time", re);
        cls.add("setting", setting);
        return cls;
    }

    Object index(StubServer.Req r) {
        JsonObject g = group(st, r.me);
        JsonObject d = new JsonObject();
        d.addProperty("name", str(r.me, "name"));
        d.addProperty("picture", str(r.me, "picture"));
        JsonArray times = new JsonArray(), classes = new JsonArray(), wifi = new JsonArray(), outside = new JsonArray();
        if (g != null) {
            LocalDate today = LocalDate.now(st.clock);
            List<JsonObject> slots = slots(g);
            for (int i = 0; i < slots.size(); i++) {
                JsonObject t = slots.get(i).deepCopy();
                JsonObject c = clockOf(r.me, today, i % 2 == 0 ? 1 : 2);
                t.addProperty("status", c == null ? 0 : num(c, "status"));
                times.add(t);
            }
            classes.add(classes(g));
            wifi = g.getAsJsonArray("wifi_list").deepCopy();
            for (JsonElement e : g.getAsJsonArray("outside_approvals")) outside.add(ap.templateBrief(st.template(e.getAsInt())));
        }
        d.addProperty("group_name", g == null ? "" : str(g, "name"));
        d.add("times", times);
        d.add("classes", classes);
        d.add("wifi_list", wifi);
        d.add("outside_approvals", outside);
        d.addProperty("is_outside", g == null ? 0 : outside(g, r.me));
        return ok(d);
    }

    /**
     * Clock in (while the day's on-duty clock is missing, as the app's button offers it; late after
     * the on-duty time) or out (early before the off-duty time; later clocks out replace earlier
     * ones). Every clock carries the address, a photo and a remark, as the app requires them.
     */
    Object clock(StubServer.Req r) {
        JsonObject g = group(st, r.me);
        if (g == null) throw new StubServer.Fail("暂未分配考勤组");
        String wifi = r.s("wifi_name") == null ? null : r.s("wifi_name").replace("\"", "");
        boolean byWifi = wifi != null && !wifi.isEmpty();
        if (byWifi && !g.getAsJsonArray("wifi_list").contains(new JsonPrimitive(wifi)))
            throw new StubServer.Fail("当前WiFi不在考勤范围内");
        if (!byWifi && outside(g, r.me) == 0) throw new StubServer.Fail("未连接考勤WiFi，外勤打卡请提交外出审批");
        if (r.s("address") == null || r.s("address").isEmpty()) throw new StubServer.Fail("获取位置信息失败");
        if (r.s("out_image") == null || r.s("out_image").isEmpty()) throw new StubServer.Fail("请上传图片");
        if (r.s("out_mark") == null || r.s("out_mark").trim().isEmpty()) throw new StubServer.Fail("请输入备注");
        LocalDateTime now = LocalDateTime.now(st.clock);
        LocalDate today = now.toLocalDate();
        List<JsonObject> slots = slots(g);
        String on = str(slots.get(0), "check_time"), off = str(slots.get(slots.size() - 1), "check_time");
        int type = clockOf(r.me, today, 1) == null ? 1 : 2;
        int status = type == 1 ? (now.toLocalTime().isAfter(LocalTime.parse(on)) ? 3 : 1)
                : (now.toLocalTime().isBefore(LocalTime.parse(off)) ? 2 : 1);
        if (status == 1 && !byWifi) status = 7;
        JsonObject c = type == 2 && clockOf(r.me, today, 2) != null ? clockOf(r.me, today, 2) : new JsonObject();
        if (!c.has("id")) {
            c.addProperty("id", st.nextId());
            st.clocks.add(c);
        }
        c.addProperty("employee_id", id(r.me));
        c.addProperty("date", today.toString());
        c.addProperty("clock_type", type);
        c.addProperty("clock_time", now.atZone(ZoneId.systemDefault()).toEpochSecond());
        c.addProperty("show_clock_time", now.toLocalTime().toString().substring(0, 5));
        c.addProperty("status", status);
        c.addProperty("address", r.s("address"));
        c.addProperty("out_image", r.s("out_image"));
        c.addProperty("out_mark", r.s("out_mark"));
        c.addProperty("wifi_name", byWifi ? wifi : "");
        return ok(type == 1 ? "上班打卡成功" : "下班打卡成功", null);
    }

    /** The passed or running reissue (补卡) approval for a slot, if any. */
    JsonObject reissueFor(int slotId) {
        JsonObject found = null;
        for (JsonObject a : st.approvals)
            if (a.has("employee_attendance_id") && num(a, "employee_attendance_id") == slotId && num(a, "status") != 2 && num(a, "status") != 4)
                found = a;
        return found;
    }

    Object stat(StubServer.Req r) {
        JsonObject g = group(st, r.me);
        LocalDate today = LocalDate.now(st.clock);
        int year = r.i("year", today.getYear()), month = r.i("month", today.getMonthValue());
        JsonObject d = new JsonObject();
        d.addProperty("id", id(r.me));
        d.addProperty("name", str(r.me, "name"));
        d.addProperty("picture", str(r.me, "picture"));
        d.addProperty("group_name", g == null ? "" : str(g, "name"));
        JsonArray work = new JsonArray(), rest = new JsonArray(), lock = new JsonArray(), late = new JsonArray(),
                early = new JsonArray(), absent = new JsonArray(), reissue = new JsonArray(), classes = new JsonArray();
        if (g != null) {
            classes.add(classes(g));
            List<JsonObject> slots = slots(g);
            for (LocalDate day = LocalDate.of(year, month, 1); day.getMonthValue() == month && !day.isAfter(today); day = day.plusDays(1)) {
                if (!workday(g, day)) {
                    rest.add(dayBean(day, 0, "休息"));
                    continue;
                }
                JsonObject wd = dayBean(day, 0, "");
                JsonArray times = new JsonArray();
                int clocked = 0;
                for (int i = 0; i < slots.size(); i++) {
                    String check = str(slots.get(i), "check_time");
                    int type = i % 2 == 0 ? 1 : 2, sid = slotId(day, i, r.me);
                    JsonObject c = clockOf(r.me, day, type), re = reissueFor(sid);
                    JsonObject t = new JsonObject();
                    t.addProperty("clock_type", type);
                    int status = c != null ? num(c, "status") : day.isBefore(today) ? 4 : 0;
                    if (c == null && re != null && num(re, "status") == 3) status = 1;
                    t.addProperty("status", status);
                    t.addProperty("clock_time", c == null ? 0 : c.get("clock_time").getAsLong());
                    t.addProperty("show_clock_time", c != null ? str(c, "show_clock_time") : check.substring(0, 5));
                    times.add(t);
                    if (c != null || status == 1) clocked++;
                    JsonObject row = dayBean(day, sid, (type == 1 ? " 上班 " : " 下班 ") + check.substring(0, 5));
                    row.addProperty("base_time", "" + epoch(day, check));
                    row.addProperty("clock_time", c == null ? "" : str(c, "show_clock_time"));
                    if (re != null) {
                        row.addProperty("employee_approval_id", id(re));
                        row.addProperty("employee_approval_status", num(re, "status"));
                    }
                    if (status == 4) lock.add(row);
                    if (status == 3) late.add(row);
                    if (status == 2) early.add(row);
                    if (re != null && num(re, "status") == 3) reissue.add(row);
                }
                wd.add("times", times);
                if (clocked > 0) work.add(wd);
                else if (day.isBefore(today)) absent.add(dayBean(day, slotId(day, 0, r.me), ""));
            }
        }
        d.add("work_days", work);
        d.add("rest_days", rest);
        d.add("lock_times", lock);
        d.add("late_times", late);
        d.add("leave_times", early);
        d.add("absent_times", absent);
        d.add("lock_vacate_times", new JsonArray());
        d.add("reissue_times", reissue);
        d.add("vacate_times", vacations(r.me, year, month));
        JsonArray aps = new JsonArray();
        for (JsonObject t : st.list("approvals"))
            if (t.has("reissue") && t.get("reissue").getAsBoolean()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id(t));
                o.addProperty("name", str(t, "name"));
                aps.add(o);
            }
        d.add("attendance_approvals", aps);
        d.add("classes", classes);
        return ok(d);
    }

    static JsonObject dayBean(LocalDate day, int id, String suffix) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("year", day.getYear());
        o.addProperty("month", day.getMonthValue());
        o.addProperty("day", day.getDayOfMonth());
        o.addProperty("show_day", day + " " + WEEK[day.getDayOfWeek().getValue()] + suffix);
        o.addProperty("employee_approval_id", 0);
        o.addProperty("employee_approval_status", 0);
        return o;
    }

    /** Passed leave approvals (a leave_type field and a date range) of the month, grouped by leave type (its place in the template's list, 1 事假 ...). */
    JsonArray vacations(JsonObject me, int year, int month) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.approvals) {
            if (num(a, "employee_id") != id(me) || num(a, "status") != 3) continue;
            int type = 0;
            String range = null, days = "";
            for (JsonElement e : a.getAsJsonObject("form_content").getAsJsonArray("fields")) {
                JsonObject f = e.getAsJsonObject(), c = f.getAsJsonObject("__config__");
                try {
                    if ("leave_type".equals(str(f, "type"))) {
                        String name = str(JsonParser.parseString(str(c, "defaultValue")).getAsJsonArray().get(0).getAsJsonObject(), "name");
                        JsonArray kinds = st.template(num(a, "approval_id")).getAsJsonObject("special_config_data").getAsJsonArray("leave_type");
                        for (int k = 0; k < kinds.size(); k++) if (str(kinds.get(k).getAsJsonObject(), "name").equals(name)) type = k + 1;
                    }
                    if (str(f, "type").endsWith("range") && str(c, "defaultValue").startsWith("[")) {
                        JsonArray v = JsonParser.parseString(str(c, "defaultValue")).getAsJsonArray();
                        range = v.get(0).getAsString() + " ~ " + v.get(1).getAsString();
                        days = str(c, "duration");
                        if (!range.startsWith(String.format("%04d-%02d", year, month))) range = null;
                    }
                } catch (Exception ignored) {
                }
            }
            if (type == 0 || range == null) continue;
            JsonObject group = null;
            for (JsonElement e : out) if (num(e.getAsJsonObject(), "approval_level_type") == type) group = e.getAsJsonObject();
            if (group == null) {
                group = new JsonObject();
                group.addProperty("approval_level_type", type);
                group.add("times", new JsonArray());
                out.add(group);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id(a));
            o.addProperty("show_day", range);
            o.addProperty("approval_level_type", type);
            o.addProperty("approval_level_days", days.isEmpty() ? "0" : days);
            o.addProperty("employee_approval_id", id(a));
            o.addProperty("employee_approval_status", 3);
            group.getAsJsonArray("times").add(o);
        }
        return out;
    }

    /** The missing clocks of the last 30 days a 补卡 form can choose (the one named by employee_attendance_id is selected). */
    static JsonArray reissueTimes(Store st, JsonObject me, String selected) {
        JsonArray out = new JsonArray();
        JsonObject g = group(st, me);
        if (g == null) return out;
        List<JsonObject> slots = slots(g);
        LocalDate today = LocalDate.now(st.clock);
        for (LocalDate day = today.minusDays(30); day.isBefore(today); day = day.plusDays(1)) {
            if (!workday(g, day)) continue;
            for (int i = 0; i < slots.size(); i++) {
                int type = i % 2 == 0 ? 1 : 2, sid = slotId(day, i, me);
                boolean has = false;
                for (JsonObject c : st.clocks)
                    if (num(c, "employee_id") == id(me) && str(c, "date").equals(day.toString()) && num(c, "clock_type") == type) has = true;
                if (has) continue;
                String check = str(slots.get(i), "check_time");
                JsonObject o = new JsonObject();
                o.addProperty("base_time", epoch(day, check));
                o.addProperty("show_time", day + " " + (type == 1 ? "上班 " : "下班 ") + check.substring(0, 5));
                o.addProperty("is_selected", ("" + sid).equals(selected) ? 1 : 0);
                out.add(o);
            }
        }
        return out;
    }

    /** The slot id of the clock time a 补卡 form chose (its base_time, epoch seconds). */
    static int slotAt(Store st, JsonObject me, long baseTime) {
        LocalDateTime t = LocalDateTime.ofEpochSecond(baseTime, 0, ZoneId.systemDefault().getRules().getOffset(java.time.Instant.ofEpochSecond(baseTime)));
        List<JsonObject> slots = slots(st.seed.getAsJsonObject("attendance_group"));
        for (int i = 0; i < slots.size(); i++)
            if (LocalTime.parse(str(slots.get(i), "check_time")).equals(t.toLocalTime())) return slotId(t.toLocalDate(), i, me);
        return 0;
    }

    /** Leave length: type "1" hours of working time between two date-times, "2" half days ("yyyy-MM-dd 上午/下午"), else days; rest days count only with calculate_rest=1. */
    Object duration(StubServer.Req r) {
        String s = r.s("start_time"), e = r.s("end_time");
        if (s == null || e == null || s.isEmpty() || e.isEmpty()) throw new StubServer.Fail("请选择开始和结束时间");
        JsonObject g = group(st, r.me);
        if (g == null) g = st.seed.getAsJsonObject("attendance_group");
        LocalDateTime a = parse(s, false), b = parse(e, true);
        if (b.isBefore(a)) throw new StubServer.Fail("结束时间不能小于开始时间");
        boolean rest = r.i("calculate_rest", 0) == 1;
        double total = 0;
        List<JsonObject> slots = slots(g);
        LocalTime on = LocalTime.parse(str(slots.get(0), "check_time")), off = LocalTime.parse(str(slots.get(slots.size() - 1), "check_time"));
        LocalTime rb = LocalTime.parse(str(g, "rest_begin_time")), re = LocalTime.parse(str(g, "rest_end_time"));
        for (LocalDate d = a.toLocalDate(); !d.isAfter(b.toLocalDate()); d = d.plusDays(1)) {
            if (!rest && !workday(g, d)) continue;
            if ("1".equals(r.s("type"))) total += (overlap(a, b, d, on, rb) + overlap(a, b, d, re, off)) / 60.0;
            else if ("2".equals(r.s("type")))
                total += 1 - (d.equals(a.toLocalDate()) && s.contains("下午") ? 0.5 : 0) - (d.equals(b.toLocalDate()) && e.contains("上午") ? 0.5 : 0);
            else total += 1;
        }
        if (total <= 0) throw new StubServer.Fail("所选时间内没有需要请假的工作时间");
        JsonObject d = new JsonObject();
        d.addProperty("total_duration", trim(Math.round(total * 2) / 2.0));
        return ok(d);
    }

    static long overlap(LocalDateTime a, LocalDateTime b, LocalDate d, LocalTime from, LocalTime to) {
        LocalDateTime x = LocalDateTime.of(d, from).isAfter(a) ? LocalDateTime.of(d, from) : a;
        LocalDateTime y = LocalDateTime.of(d, to).isBefore(b) ? LocalDateTime.of(d, to) : b;
        return y.isAfter(x) ? Duration.between(x, y).toMinutes() : 0;
    }

    static LocalDateTime parse(String s, boolean end) {
        s = s.replace("上午", "").replace("下午", "").trim();
        if (s.length() == 10) return LocalDate.parse(s).atTime(end ? LocalTime.MAX : LocalTime.MIN);
        if (s.length() == 16) s += ":00";
        return LocalDateTime.parse(s.replace(' ', 'T'));
    }

    static String trim(double v) {
        return v == Math.floor(v) ? "" + (long) v : "" + v;
    }

    /** This week's clock days, rest days and missing clocks (home page). */
    JsonObject weekStat(JsonObject me) {
        JsonObject g = group(st, me), o = new JsonObject();
        int clock = 0, rest = 0, lock = 0;
        LocalDate today = LocalDate.now(st.clock);
        if (g != null) {
            List<JsonObject> slots = slots(g);
            for (LocalDate d = today.with(DayOfWeek.MONDAY); !d.isAfter(today); d = d.plusDays(1)) {
                if (!workday(g, d)) {
                    rest++;
                    continue;
                }
                boolean any = false;
                for (int i = 0; i < slots.size(); i++) {
                    boolean has = clockOf(me, d, i % 2 == 0 ? 1 : 2) != null;
                    any |= has;
                    if (!has && d.isBefore(today)) lock++;
                }
                if (any) clock++;
            }
        }
        o.addProperty("clock_total", clock);
        o.addProperty("rest_total", rest);
        o.addProperty("lock_total", lock);
        return o;
    }
}
