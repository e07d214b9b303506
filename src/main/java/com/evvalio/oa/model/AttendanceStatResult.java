/*
 * Holds one employee's attendance statistics as a tree of plain serializable beans. The result
 * wraps a single DataBean, which carries the employee's identity and a set of lists, one per
 * category of day, each made of WorkDaysBean entries. A WorkDaysBean describes a single date and
 * may hold a list of TimesBean clock records, while VacateTimesBean groups further WorkDaysBean
 * lists under one approval level type. No computation happens here: every member is a field with a
 * plain getter and setter, so whatever fills them decides their contents.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data payload to whatever BaseResult carries; data stays null until setData is
 * called.
 */
public class AttendanceStatResult extends BaseResult implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing AttendanceStatResult. The int id
     * defaults to 0 and every list defaults to null until set, so readers must treat an absent
     * list and an empty one as separate cases.
     */
    public static class DataBean implements Serializable {

        /**
         * Because Java serialization writes field names, renaming any field here breaks reading
         * objects that were serialized under the old name.
         */
        private int id;
        private String name;
        private String picture;
        private String group_name;
        /**
         * The eight lists from here down share the WorkDaysBean type, so one entry layout serves
         * every category; which list an entry sits in is the only thing that marks its category.
         */
        private List<WorkDaysBean> work_days;
        private List<WorkDaysBean> rest_days;
        private List<WorkDaysBean> lock_times;
        private List<WorkDaysBean> late_times;
        private List<WorkDaysBean> leave_times;
        private List<WorkDaysBean> absent_times;
        private List<WorkDaysBean> lock_vacate_times;
        private List<WorkDaysBean> reissue_times;
        /**
         * Approvals carry only an id and a name, unlike the day lists.
         */
        private List<AttendanceApprovalsBean> attendance_approvals;
        private List<VacateTimesBean> vacate_times;
        /**
         * Package-private, unlike the other fields, so code in the same package can read or
         * replace it without the accessors; its element type is declared in AttendanceResult.
         */
        List<AttendanceResult.ClassesBean> classes;

        public List<VacateTimesBean> getVacate_times() {
            return vacate_times;
        }

        public List<AttendanceResult.ClassesBean> getClasses() {
            return classes;
        }

        public void setClasses(List<AttendanceResult.ClassesBean> classes) {
            this.classes = classes;
        }

        public void setVacate_times(List<VacateTimesBean> vacate_times) {
            this.vacate_times = vacate_times;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public List<WorkDaysBean> getWork_days() {
            return work_days;
        }

        public void setWork_days(List<WorkDaysBean> work_days) {
            this.work_days = work_days;
        }

        public List<WorkDaysBean> getRest_days() {
            return rest_days;
        }

        public void setRest_days(List<WorkDaysBean> rest_days) {
            this.rest_days = rest_days;
        }

        public List<WorkDaysBean> getLock_times() {
            return lock_times;
        }

        public void setLock_times(List<WorkDaysBean> lock_times) {
            this.lock_times = lock_times;
        }

        public List<WorkDaysBean> getLate_times() {
            return late_times;
        }

        public void setLate_times(List<WorkDaysBean> late_times) {
            this.late_times = late_times;
        }

        public List<WorkDaysBean> getLeave_times() {
            return leave_times;
        }

        public void setLeave_times(List<WorkDaysBean> leave_times) {
            this.leave_times = leave_times;
        }

        public List<WorkDaysBean> getAbsent_times() {
            return absent_times;
        }

        public void setAbsent_times(List<WorkDaysBean> absent_times) {
            this.absent_times = absent_times;
        }

        public List<WorkDaysBean> getLock_vacate_times() {
            return lock_vacate_times;
        }

        public void setLock_vacate_times(List<WorkDaysBean> lock_vacate_times) {
            this.lock_vacate_times = lock_vacate_times;
        }

        public List<WorkDaysBean> getReissue_times() {
            return reissue_times;
        }

        public void setReissue_times(List<WorkDaysBean> reissue_times) {
            this.reissue_times = reissue_times;
        }

        public List<AttendanceApprovalsBean> getAttendance_approvals() {
            return attendance_approvals;
        }

        public void setAttendance_approvals(List<AttendanceApprovalsBean> attendance_approvals) {
            this.attendance_approvals = attendance_approvals;
        }


    }

    /**
     * One dated entry. The date is split into int year, month and day, each 0 until set, alongside
     * show_day as a ready-made text form; nothing here keeps the two forms consistent.
     */
    public static class WorkDaysBean implements Serializable {
        /**
         * approval_level_days is kept as text while the other approval fields are ints;
         * employee_approval_id and employee_approval_status default to 0 when never set.
         */
        private String approval_level_days;
        private int approval_level_type;
        private int employee_approval_id;
        private int employee_approval_status;
        private int id;
        private int year;
        private int month;
        private int day;
        private String show_day;
        private String base_time;
        /**
         * Here clock_time is a String, whereas TimesBean.clock_time is an int, so values cannot be
         * copied between the two without conversion.
         */
        private String clock_time;
        /**
         * Stays null until setTimes is called; holding a list lets one date carry several clock
         * records.
         */
        private List<TimesBean> times;


        public String getApproval_level_days() {
            return approval_level_days;
        }

        public void setApproval_level_days(String approval_level_days) {
            this.approval_level_days = approval_level_days;
        }

        public int getApproval_level_type() {
            return approval_level_type;
        }

        public void setApproval_level_type(int approval_level_type) {
            this.approval_level_type = approval_level_type;
        }

        public int getEmployee_approval_id() {
            return employee_approval_id;
        }

        public void setEmployee_approval_id(int employee_approval_id) {
            this.employee_approval_id = employee_approval_id;
        }

        public int getEmployee_approval_status() {
            return employee_approval_status;
        }

        public void setEmployee_approval_status(int employee_approval_status) {
            this.employee_approval_status = employee_approval_status;
        }

        public String getBase_time() {
            return base_time;
        }

        public void setBase_time(String base_time) {
            this.base_time = base_time;
        }

        public String getClock_time() {
            return clock_time;
        }

        public void setClock_time(String clock_time) {
            this.clock_time = clock_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getShow_day() {
            return show_day;
        }

        public void setShow_day(String show_day) {
            this.show_day = show_day;
        }

        public List<TimesBean> getTimes() {
            return times;
        }

        public void setTimes(List<TimesBean> times) {
            this.times = times;
        }

    }

    /**
     * A single clock record: clock_time holds the time as an int and show_clock_time its display
     * text, with status and clock_type as integer codes whose meanings this class does not define.
     */
    public static class TimesBean implements Serializable {
        private int status;
        private int clock_time;
        private String show_clock_time;
        private int clock_type;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getClock_time() {
            return clock_time;
        }

        public void setClock_time(int clock_time) {
            this.clock_time = clock_time;
        }

        public String getShow_clock_time() {
            return show_clock_time;
        }

        public void setShow_clock_time(String show_clock_time) {
            this.show_clock_time = show_clock_time;
        }

        public int getClock_type() {
            return clock_type;
        }

        public void setClock_type(int clock_type) {
            this.clock_type = clock_type;
        }
    }

    /**
     * A minimal id and name pair; id is 0 and name null until set.
     */
    public static class AttendanceApprovalsBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Groups dated entries under one approval_level_type, so a DataBean's vacate_times is a list
     * of groups rather than a flat day list; reaching a date takes two levels, group then
     * WorkDaysBean.
     */
    public static class VacateTimesBean implements Serializable {

        private int approval_level_type;
        private List<WorkDaysBean> times;

        public int getApproval_level_type() {
            return approval_level_type;
        }

        public void setApproval_level_type(int approval_level_type) {
            this.approval_level_type = approval_level_type;
        }

        public List<WorkDaysBean> getTimes() {
            return times;
        }

        public void setTimes(List<WorkDaysBean> times) {
            this.times = times;
        }

    }
}
