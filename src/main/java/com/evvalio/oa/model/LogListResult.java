/*
 * Models a list of log entries. The outer result holds a DataBean with total, dealing and unread
 * counters, the entries as ListBean, and two filter lists: TemplatesBean for templates and
 * EmployeeBean for senders. Each entry uses LogDetailResult.EmployeeBean for its sender, while the
 * EmployeeBean nested here is the filter type, so the two same-named classes are not
 * interchangeable. Filter items carry mutable selection flags that live only in these objects.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 日志列表 (user/employeeLog/list, receiveList)
 */
public class LogListResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * These counters are stored as given and never recomputed from list, so total need not
         * equal list.size().
         */
        private int total;
        private int dealing_total;
        private int no_read;
        private int receive_un_read;
        private List<ListBean> list;
        /**
         * The filter lists come in the same object as the entries, and each is null unless set.
         */
        private List<TemplatesBean> templates;
        private List<EmployeeBean> employees;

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<TemplatesBean> getTemplates() {
            return templates;
        }

        public void setTemplates(List<TemplatesBean> templates) {
            this.templates = templates;
        }

        public List<EmployeeBean> getEmployees() {
            return employees;
        }

        public void setEmployees(List<EmployeeBean> employees) {
            this.employees = employees;
        }
    }

    /**
     * 一条日志
     */
    public static class ListBean implements Serializable {
        private int id;
        private int employee_id;
        private String template_name;
        /**
         * send_time and send_date are two separate strings; this class neither parses one nor
         * derives it from the other.
         */
        private String send_time;
        private String send_date;
        /** JSON text of a ShowDetailResult.FormConfigBean */
        private String form_content;
        /** 1 已读 */
        private int read;
        /**
         * The reader and comment counts are plain ints kept apart from the read flag, so marking
         * an entry read does not change read_total.
         */
        private int read_total;
        private int comment_total;
        /**
         * comment_unread is not bounded by comment_total, and the setters accept any pair.
         */
        private int comment_unread;
        /**
         * Fully qualified because the bare name EmployeeBean in this file means the filter type
         * below, which has no picture field.
         */
        private LogDetailResult.EmployeeBean employee;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(int employee_id) {
            this.employee_id = employee_id;
        }

        public String getTemplate_name() {
            return template_name;
        }

        public void setTemplate_name(String template_name) {
            this.template_name = template_name;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public String getSend_date() {
            return send_date;
        }

        public void setSend_date(String send_date) {
            this.send_date = send_date;
        }

        public String getForm_content() {
            return form_content;
        }

        public void setForm_content(String form_content) {
            this.form_content = form_content;
        }

        /**
         * Returns the read flag, where 1 means read per the field note; an unset flag returns 0.
         */
        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public int getRead_total() {
            return read_total;
        }

        public void setRead_total(int read_total) {
            this.read_total = read_total;
        }

        public int getComment_total() {
            return comment_total;
        }

        public void setComment_total(int comment_total) {
            this.comment_total = comment_total;
        }

        public int getComment_unread() {
            return comment_unread;
        }

        public void setComment_unread(int comment_unread) {
            this.comment_unread = comment_unread;
        }

        public LogDetailResult.EmployeeBean getEmployee() {
            return employee;
        }

        public void setEmployee(LogDetailResult.EmployeeBean employee) {
            this.employee = employee;
        }
    }

    /**
     * 日志模板 (筛选)
     */
    public static class TemplatesBean implements Serializable {
        private int id;
        private String name;
        /**
         * This flag is named selected here but check on the sender filter type, so code that
         * toggles both filters needs each name.
         */
        private boolean selected;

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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * 发送人 (筛选)
     */
    public static class EmployeeBean implements Serializable {
        private int id;
        private String name;
        /**
         * Defaults to false; toggling it on one sender leaves every other sender's flag unchanged.
         */
        private boolean check;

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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
