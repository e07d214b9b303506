/*
 * Models the home screen response as a tree of plain holders. The outer result keeps one DataBean
 * with the user's profile strings, int flags and counters, and three nested parts: weekly
 * attendance, approval totals split three ways into TotalBean, and notices reached through
 * NoticesBean's list of ListBean. Every nested type implements Serializable, since Java
 * serialization of the outer result follows each non-null reference and throws on any object in
 * the graph that does not. No type holds logic, and each getter returns the stored reference
 * itself, so changing a returned list changes the bean.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 (user/index/index)
 */
public class HomeIndexResult extends BaseResult implements Serializable {
    /**
     * Stays null until setData runs, so every path into the profile, counters or nested beans must
     * start with a null check here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All int fields here default to 0 when unset. An unset type therefore reads as the
     * non-manager case, an unset approval_manager_access as no scan access, and an unset
     * is_reset_password as a password never changed; nothing distinguishes a missing value from
     * zero.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String picture;
        private String department;
        private String title;
        private String phone;
        /** 1 管理者, otherwise 员工 */
        private int type;
        /** 1 有扫码权限, 0 没有 */
        private int approval_manager_access;
        /** 0 means the password was never changed */
        private int is_reset_password;
        /**
         * These three counters are plain ints with no range checks, and their setters store
         * negatives or any other value as given.
         */
        private int dealing_total;
        private int no_read;
        private int receive_un_read;
        /**
         * Unlike the int fields, these three nested references default to null, so each needs its
         * own null check before its getters are used.
         */
        private AttendanceStatBean attendance_stat;
        private ApprovalBean approval;
        private NoticesBean notices;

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

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Only the value 1 marks a manager per the field note; every other int, including the
         * default 0 and values such as 2, takes the employee side.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns 1 for scan access and 0 for none per the field note; other values are stored but
         * carry no noted meaning.
         */
        public int getApproval_manager_access() {
            return approval_manager_access;
        }

        public void setApproval_manager_access(int approval_manager_access) {
            this.approval_manager_access = approval_manager_access;
        }

        /**
         * A 0 here may mean the password was never changed or that the field was never set, since
         * both leave the int at 0.
         */
        public int getIs_reset_password() {
            return is_reset_password;
        }

        public void setIs_reset_password(int is_reset_password) {
            this.is_reset_password = is_reset_password;
        }

        public int getDealing_total() {
            return dealing_total;
        }

        public void setDealing_total(int dealing_total) {
            this.dealing_total = dealing_total;
        }

        public int getNo_read() {
            return no_read;
        }

        public void setNo_read(int no_read) {
            this.no_read = no_read;
        }

        public int getReceive_un_read() {
            return receive_un_read;
        }

        public void setReceive_un_read(int receive_un_read) {
            this.receive_un_read = receive_un_read;
        }

        public AttendanceStatBean getAttendance_stat() {
            return attendance_stat;
        }

        public void setAttendance_stat(AttendanceStatBean attendance_stat) {
            this.attendance_stat = attendance_stat;
        }

        public ApprovalBean getApproval() {
            return approval;
        }

        public void setApproval(ApprovalBean approval) {
            this.approval = approval;
        }

        public NoticesBean getNotices() {
            return notices;
        }

        public void setNotices(NoticesBean notices) {
            this.notices = notices;
        }
    }

    /**
     * 本周考勤
     */
    public static class AttendanceStatBean implements Serializable {
        /**
         * Three weekly counts stored side by side; none is derived from another and no total is
         * computed here.
         */
        private int clock_total;
        private int rest_total;
        private int lock_total;

        public int getClock_total() {
            return clock_total;
        }

        public void setClock_total(int clock_total) {
            this.clock_total = clock_total;
        }

        public int getRest_total() {
            return rest_total;
        }

        public void setRest_total(int rest_total) {
            this.rest_total = rest_total;
        }

        public int getLock_total() {
            return lock_total;
        }

        public void setLock_total(int lock_total) {
            this.lock_total = lock_total;
        }
    }

    /**
     * Holds three independent TotalBean references, each null unless set; this type does not
     * enforce the manager-only note on all.
     */
    public static class ApprovalBean implements Serializable {
        /** 全部 (manager only) */
        private TotalBean all;
        /** 我发起的 */
        private TotalBean my;
        /** 抄送我的 */
        private TotalBean show_me;

        public TotalBean getAll() {
            return all;
        }

        public void setAll(TotalBean all) {
            this.all = all;
        }

        public TotalBean getMy() {
            return my;
        }

        public void setMy(TotalBean my) {
            this.my = my;
        }

        public TotalBean getShow_me() {
            return show_me;
        }

        public void setShow_me(TotalBean show_me) {
            this.show_me = show_me;
        }
    }

    /**
     * Holds four counts with no relation enforced between them: total 5 with dealing 1 and finish
     * 1 is stored as readily as a consistent set.
     */
    public static class TotalBean implements Serializable {
        private int total;
        private int dealing_total;
        private int finish_total;
        private int pass_total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getDealing_total() {
            return dealing_total;
        }

        public void setDealing_total(int dealing_total) {
            this.dealing_total = dealing_total;
        }

        public int getFinish_total() {
            return finish_total;
        }

        public void setFinish_total(int finish_total) {
            this.finish_total = finish_total;
        }

        public int getPass_total() {
            return pass_total;
        }

        public void setPass_total(int pass_total) {
            this.pass_total = pass_total;
        }
    }

    public static class NoticesBean implements Serializable {
        /**
         * Reaching a notice takes two null checks, one on the NoticesBean and one on this list,
         * plus an emptiness check before reading index 0.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * 一条公告
     */
    public static class ListBean implements Serializable {
        private int id;
        private String title;
        /** HTML */
        private String content;
        /**
         * The creation time is kept as a raw string; this class does no parsing or format check on
         * it.
         */
        private String create_time;
        private String creator_name;
        /**
         * read_count and unread are separate ints, so changing one never updates the other.
         */
        private int read_count;
        /** 1 未读 */
        private int unread;
        /**
         * Holds attachments as a list of FileBean; it is null unless set, so check it before
         * iterating.
         */
        private List<FileBean> file;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public void setCreator_name(String creator_name) {
            this.creator_name = creator_name;
        }

        public int getRead_count() {
            return read_count;
        }

        public void setRead_count(int read_count) {
            this.read_count = read_count;
        }

        /**
         * Returns the flag where 1 marks the notice unread per the field note; the default 0 comes
         * back when the flag was never set.
         */
        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }

        public List<FileBean> getFile() {
            return file;
        }

        public void setFile(List<FileBean> file) {
            this.file = file;
        }
    }
}
