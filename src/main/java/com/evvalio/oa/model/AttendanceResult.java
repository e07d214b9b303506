/*
 * Describes the clock-in screen. DataBean carries the user's name, picture and group, the
 * is_outside flag, wifi_list strings, today's TimesBean entries, the ClassesBean shifts and the
 * outside-work approval templates. TimesBean is shared: it appears in DataBean.times, in each
 * SectionsBean, and as the rest begin and end in SettingBean. A shift's clock points therefore
 * have the same shape as today's records. Every method only gets or sets a field, so nothing
 * depends on call order.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 打卡 (user/attendance/index)
 */
public class AttendanceResult extends BaseResult implements Serializable {
    /**
     * This is null until set, so a reader must check it before reaching any list inside.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String picture;
        private String group_name;
        /** 0 普通, 1 外勤 */
        private int is_outside;
        /**
         * The list is null when absent. Its strings are stored exactly as supplied.
         */
        private List<String> wifi_list;
        /**
         * Today's records, separate from the per-shift times nested under classes.
         */
        private List<TimesBean> times;
        /**
         * Each shift nests its sections, and each section holds its own list of TimesBean. Reading
         * every clock point takes two loops, with a null check on each level.
         */
        private List<ClassesBean> classes;
        /**
         * This is null when no templates were supplied, and each entry pairs an id with a name.
         */
        private List<OutsideApprovalsBean> outside_approvals;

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

        public int getIs_outside() {
            return is_outside;
        }

        public void setIs_outside(int is_outside) {
            this.is_outside = is_outside;
        }

        public List<String> getWifi_list() {
            return wifi_list;
        }

        public void setWifi_list(List<String> wifi_list) {
            this.wifi_list = wifi_list;
        }

        public List<TimesBean> getTimes() {
            return times;
        }

        public void setTimes(List<TimesBean> times) {
            this.times = times;
        }

        public List<ClassesBean> getClasses() {
            return classes;
        }

        public void setClasses(List<ClassesBean> classes) {
            this.classes = classes;
        }

        public List<OutsideApprovalsBean> getOutside_approvals() {
            return outside_approvals;
        }

        public void setOutside_approvals(List<OutsideApprovalsBean> outside_approvals) {
            this.outside_approvals = outside_approvals;
        }
    }

    /**
     * 一次打卡
     */
    public static class TimesBean implements Serializable {
        /** "OnDuty" 上班, otherwise 下班 */
        private String check_type;
        /** HH:mm:ss */
        private String check_time;
        /** 0 未打卡 */
        private int status;
        /** clock window in ms (set on the client) */
        private long start_time;
        /**
         * This pairs with start_time. Both are longs because a millisecond count above 2147483647
         * (about 24.8 days) would overflow an int. Both read 0 until set.
         */
        private long end_time;

        public String getCheck_type() {
            return check_type;
        }

        public void setCheck_type(String check_type) {
            this.check_type = check_type;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public int getStatus() {
            // An int field defaults to 0, so a TimesBean whose status was never filled reads as
            // 未打卡.
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }
    }

    /**
     * 班次
     */
    public static class ClassesBean implements Serializable {
        private String name;
        /**
         * This is null when the shift has no sections. Each section wraps one list of times.
         */
        private List<SectionsBean> sections;
        /**
         * This is null when the shift has no rest setting, so check it before reading the rest
         * times.
         */
        private SettingBean setting;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SectionsBean> getSections() {
            return sections;
        }

        public void setSections(List<SectionsBean> sections) {
            this.sections = sections;
        }

        public SettingBean getSetting() {
            return setting;
        }

        public void setSetting(SettingBean setting) {
            this.setting = setting;
        }
    }

    /**
     * The section only wraps a times list, which is null until setTimes is called.
     */
    public static class SectionsBean implements Serializable {
        private List<TimesBean> times;

        public List<TimesBean> getTimes() {
            return times;
        }

        public void setTimes(List<TimesBean> times) {
            this.times = times;
        }
    }

    /**
     * 休息时间
     */
    public static class SettingBean implements Serializable {
        /**
         * The rest points reuse TimesBean, so check_type, check_time and the window fields are all
         * available here. Either one may be null.
         */
        private TimesBean rest_begin_time;
        private TimesBean rest_end_time;

        public TimesBean getRest_begin_time() {
            return rest_begin_time;
        }

        public void setRest_begin_time(TimesBean rest_begin_time) {
            this.rest_begin_time = rest_begin_time;
        }

        public TimesBean getRest_end_time() {
            return rest_end_time;
        }

        public void setRest_end_time(TimesBean rest_end_time) {
            this.rest_end_time = rest_end_time;
        }
    }

    /**
     * 外勤审批模板
     */
    public static class OutsideApprovalsBean implements Serializable {
        /**
         * It reads 0 until set, so 0 cannot be told apart from a missing id.
         */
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
}
