/*
 * Builds a month of attendance for employee 2 on the server, then drives the attendance screen's
 * statistics tab and checks what it shows against those clocks. The @Before clears the employee's
 * clocks and logs in on the server's store. It posts three clocks on the last two workdays of the
 * previous month, moving the store's clock to each moment, then fixes that clock at 10:00 on the
 * 10th of the current month. Both tests open the tab through openStatTab and switch months with
 * page, which waits for a rebuilt header. The @After restores the system clock and removes the
 * employee's clocks, approvals and their messages.
 */
package com.evvalio.oa;

import static com.evvalio.oa.AttendanceClockTest.fragment;
import static com.evvalio.oa.AttendanceClockTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvalio.oa.activity.AttendanceActivity;
import com.evvalio.oa.activity.CreateFormActivity;
import com.evvalio.oa.activity.EmployeeApprovalDetailActivity;
import com.evvalio.oa.activity.MainActivity;
import com.evvalio.oa.fragment.AttendanceStatFragment;
import com.evvalio.oa.testing.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;

import stubserver.Store;

/**
 * The attendance statistics: the 统计 tab shows the month the server computed from the
 * stored clocks (days at work, missing clocks, late; a day's times with early and late marks),
 * pages by month; a missing clock opens AttendanceDialog and the 补卡 form for that very clock; a
 * clock with a running approval opens that approval.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class AttendanceStatTest extends AppTestBase {

    /** 李娜: nobody else's tests clock or ask for 补卡 as her. */
    static final int EMP = 2;
    /** The server's today: the 10th of this month, so last month's last days are within the 30 days a 补卡 may reach. */
    final LocalDate today = LocalDate.now().withDayOfMonth(10);
    /**
     * The month the stored clocks fall in; both tests page back to it from the current month.
     */
    final YearMonth last = YearMonth.from(today).minusMonths(1);
    /**
     * Set in storeLastMonthsClocks: dayB is the last Monday-to-Friday day of the previous month
     * and dayA the workday before it.
     */
    LocalDate dayA, dayB;

    @Before
    public void storeLastMonthsClocks() {
        // Starts from no clocks, so every count asserted later comes only from the three clocks
        // posted here.
        AttendanceClockTest.forget(EMP);
        // getValue runs from 1 for Monday to 7 for Sunday, so values above 5 step back over a
        // weekend; e.g. a month ending on a Sunday gives the Friday two days before.
        dayB = last.atEndOfMonth();
        while (dayB.getDayOfWeek().getValue() > 5) dayB = dayB.minusDays(1);
        // Stepping back again skips a weekend when dayB is a Monday, so dayA is then the Friday
        // before it.
        dayA = dayB.minusDays(1);
        while (dayA.getDayOfWeek().getValue() > 5) dayA = dayA.minusDays(1);
        String token;
        Store st = server().store();
        // The store is also used by the server's threads, so the login runs under its lock.
        synchronized (st) {
            token = st.login(st.emp(EMP));
        }
        // A: in on time, out early; B: in late, no clock out
        clockAt(token, dayA.atTime(8, 50));
        clockAt(token, dayA.atTime(17, 30));
        clockAt(token, dayB.atTime(9, 20));
        // Fixed only after the clocks, since clockAt moves this same clock; from here the server
        // answers as of 10:00 on the 10th, whatever the real date.
        st.clock = Clock.fixed(today.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
    }

    @After
    public void resetServer() {
        Store st = server().store();
        // Puts back the running system clock that storeLastMonthsClocks and clockAt replaced.
        st.clock = Clock.systemDefaultZone();
        AttendanceClockTest.forget(EMP);
        synchronized (st) { // the 补卡 sent here, and its messages
            java.util.Set<Integer> mine = new java.util.HashSet<>();
            // The employee's approval ids are gathered first, so the messages can still be matched
            // by approval_id once the approvals themselves are gone.
            for (JsonObject a : st.approvals) if (a.get("employee_id").getAsInt() == EMP) mine.add(a.get("id").getAsInt());
            st.approvals.removeIf(a -> mine.contains(a.get("id").getAsInt()));
            st.messages.removeIf(m -> mine.contains(m.get("approval_id").getAsInt()));
        }
    }

    /** A clock on the office Wi-Fi at that time, as PunchOutAddrActivity sends it. */
    static void clockAt(String token, LocalDateTime at) {
        // The server stamps each clock with its store's clock, so fixing that clock to at makes
        // this clock happen at that moment.
        server().store().clock = Clock.fixed(at.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        JsonObject r = api(token, "user/attendance/clock", "address", "世纪大道100号",
                "out_image", server().baseUrl() + "files/u1.png", "out_mark", "打卡", "wifi_name", "Office-WiFi", "wifi_ssid", "Office-WiFi");
        // The response is the assertion's message, so a refused clock fails the setup showing the
        // server's answer; only code 1 passes.
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
    }

    /**
     * Counts the Monday-to-Friday days of the month, first to last day inclusive; e.g. a 30-day
     * month starting on a Monday has 22.
     */
    static int workdays(YearMonth m) {
        int n = 0;
        for (LocalDate d = m.atDay(1); !d.isAfter(m.atEndOfMonth()); d = d.plusDays(1)) if (d.getDayOfWeek().getValue() <= 5) n++;
        return n;
    }

    /** The row (child of the list) whose name is this. */
    static View row(ViewGroup list, String name) {
        // Only direct children of the list are checked, in order, and the first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View tv = list.getChildAt(i).findViewById(R.id.tv_name);
            // Requiring tv_count skips a child that has tv_name but no count, such as the header
            // showing the employee's name.
            if (tv instanceof TextView && ((TextView) tv).getText().toString().equals(name) && list.getChildAt(i).findViewById(R.id.tv_count) != null)
                return list.getChildAt(i);
        }
        // null while the statistics have no such row yet; the waits in openStatTab and page rely
        // on that.
        return null;
    }

    static String count(ViewGroup list, String name) {
        View r = row(list, name);
        // A missing row gives null here, so an assertion then fails with null as the actual value.
        return r == null ? null : ((TextView) r.findViewById(R.id.tv_count)).getText().toString();
    }

    static String month(YearMonth m) {
        // Year and month with no leading zero, e.g. month 3 gives a text ending in 3月; it must
        // match the list header's text exactly.
        return m.getYear() + "年" + m.getMonthValue() + "月";
    }

    /** Opens the attendance screen from the workbench's 去打卡 and its 统计 tab. */
    ViewGroup openStatTab() {
        MainActivity main = loginAs(EMP);
        // The click on ll_attendance is made only after the workbench shows its attendance block.
        waitUntil("the workbench's week of attendance", () -> main.findViewById(R.id.ll_attendance_all).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_attendance);
        AttendanceActivity att = follow(AttendanceActivity.class);
        // The bottom bar's second child is the statistics tab, as the page-name check that follows
        // confirms.
        click(((ViewGroup) att.findViewById(R.id.bottom_bar)).getChildAt(1));
        assertEquals("考勤统计", text(att, R.id.tv_page_name));
        View stat = fragment(att, AttendanceStatFragment.class).getView();
        ViewGroup list = stat.findViewById(R.id.recyclerview);
        // Waiting for both the current month's text and a count row means the server's answer is
        // bound to the list, not just the header.
        waitUntil("this month's statistics", () -> withText(list, month(YearMonth.from(today))) != null && row(list, "出勤天数") != null);
        return list;
    }

    /** Pages with an arrow of the list's header; the month's answer comes with a new header. */
    void page(ViewGroup list, int arrow, YearMonth to) {
        // The header view from before the click is kept, to tell the new month's list apart from
        // the old one.
        View header = list.findViewById(R.id.tv_date2);
        click(list.findViewById(arrow));
        // The list rebuilds its header with each answer, so a different tv_date2 view, the target
        // month's text and a count row together mean the rows belong to the new month.
        waitUntil(month(to), () -> list.findViewById(R.id.tv_date2) != header && withText(list, month(to)) != null && row(list, "出勤天数") != null);
    }

    @Test
    public void monthFromTheStoredClocksPagedByMonth() {
        ViewGroup list = openStatTab();
        page(list, R.id.iv_before2, last);
        // Two days at work: dayA and dayB, the only days with clocks.
        assertEquals("2", count(list, "出勤天数"));
        // Every other workday misses both its in and out clock, plus dayB's missing out; e.g. 22
        // workdays give 20 × 2 + 1 = 41.
        assertEquals("" + ((workdays(last) - 2) * 2 + 1), count(list, "缺卡"));
        // Only dayB's 09:20 in counts as late.
        assertEquals("1", count(list, "迟到"));
        assertEquals("0", count(list, "补卡申请"));
        // findViewById returns the list's first tv_name, the header's, which row() skips for lack
        // of tv_count.
        assertEquals("李娜", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());

        // Clicking the row's ll_root expands it into rcv_child, which lists the days.
        click(row(list, "出勤天数").findViewById(R.id.ll_root));
        String days = texts(row(list, "出勤天数").findViewById(R.id.rcv_child));
        // dayA's 17:30 out carries the early mark; its 08:50 in carries none.
        assertTrue(days, days.contains(dayA + " ") && days.contains("上班|08:50|") && days.contains("下班|17:30（早退）|"));
        // dayB's in carries the late mark and its missing out shows -- with the 缺卡 mark.
        assertTrue(days, days.contains(dayB + " ") && days.contains("上班|09:20（迟到）|") && days.contains("下班|--（缺卡）|"));

        YearMonth next = YearMonth.from(today).plusMonths(1);
        // Paging forward passes through the current month before reaching the next one.
        page(list, R.id.iv_next2, YearMonth.from(today));
        page(list, R.id.iv_next2, next);
        // A month after the server's today has no days at work and no missing clocks.
        assertEquals("0", count(list, "出勤天数"));
        assertEquals("0", count(list, "缺卡"));
        page(list, R.id.iv_before2, YearMonth.from(today));
    }

    @Test
    public void missingClockToItsReissueFormAndARunningOneToItsApproval() {
        ViewGroup list = openStatTab();
        page(list, R.id.iv_before2, last);
        click(row(list, "缺卡").findViewById(R.id.ll_root));
        View missing = row(list, "缺卡").findViewById(R.id.rcv_child);
        // The entry's text: the date, 周 with the weekday's character (getValue − 1 indexes Monday
        // to Sunday into 一 to 日), then 下班 18:00; e.g. a Friday gives 周五.
        String bOut = dayB + " 周" + "一二三四五六日".charAt(dayB.getDayOfWeek().getValue() - 1) + " 下班 18:00";
        // The status view sits in the same parent as the entry's text, so that parent is taken as
        // the entry.
        View entry = (View) withText(missing, bOut).getParent();
        click(entry.findViewById(R.id.tv_status));
        // The status of a missing clock with no approval opens a dialog offering 补卡.
        Dialog choose = latestDialog();
        // The main looper runs first so the dialog's content is in place before its 补卡 text is
        // looked up.
        idle();
        clickText(choose.getWindow().getDecorView(), "补卡");
        CreateFormActivity form = follow(CreateFormActivity.class);
        assertEquals("补卡", form.getIntent().getStringExtra("name"));
        // The form arrives with the chosen clock's date and 18:00 already filled in as 补卡时间.
        waitUntil("the form with the clock chosen", () -> texts(form.getWindow().getDecorView()).contains("补卡时间|" + dayB + " 18:00|"));
        // The reason goes into the first shown EditText of the form's list; the approval detail
        // must later show it.
        type(firstEditText(form.findViewById(R.id.recyclerView)), "忘记打卡");
        click(form, R.id.tv_release);
        // The form finishes once the server accepts the 补卡.
        waitUntil("the 补卡 sent", () -> form.isFinishing());
        JsonObject sent = null;
        Store st = server().store();
        synchronized (st) {
            // The last approval of this employee carrying employee_attendance_id is taken as the
            // one just sent.
            for (JsonObject a : st.approvals)
                if (a.get("employee_id").getAsInt() == EMP && a.has("employee_attendance_id")) sent = a;
        }
        assertTrue("no 补卡 stored", sent != null);
        final int approvalId = sent.get("id").getAsInt();

        View header = list.findViewById(R.id.tv_date2);
        back();
        // Returning from the form reloads the month; as in page, a different header view marks the
        // new answer.
        waitUntil("the month again", () -> list.findViewById(R.id.tv_date2) != header && row(list, "缺卡") != null);
        click(row(list, "缺卡").findViewById(R.id.ll_root));
        View running = (View) withText(row(list, "缺卡").findViewById(R.id.rcv_child), bOut).getParent();
        // With an approval running for it, the missing clock's status reads 处理中.
        assertEquals("处理中", ((TextView) running.findViewById(R.id.tv_status)).getText().toString());
        click(running.findViewById(R.id.tv_status));
        EmployeeApprovalDetailActivity detail = follow(EmployeeApprovalDetailActivity.class);
        // The detail is opened for the very approval found in the store above.
        assertEquals(approvalId, detail.getIntent().getIntExtra("id", 0));
        waitUntil("the approval shown", () -> texts(detail.getWindow().getDecorView()).contains("忘记打卡"));
    }

    /**
     * Depth-first through the view tree; returns the first EditText that is shown, or null if
     * there is none.
     */
    static android.widget.EditText firstEditText(View v) {
        if (v instanceof android.widget.EditText && v.isShown()) return (android.widget.EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }
}
