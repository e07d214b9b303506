/*
 * Models one log entry's detail. The outer result holds a DataBean with the sender's id and
 * EmployeeBean, the template name, the time, the form content kept as text, the receivers with a
 * per-person read flag, and the comments. CommentsBean points to its author and reply target
 * through EmployeeBean and to the comment it answers through another CommentsBean, so replies form
 * a chain. The form content stays a String here, so turning it into form fields is a separate
 * parse step, and a failure there leaves the rest of the bean intact.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 日志详情 (user/employeeLog/detail)
 */
public class LogDetailResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * employee_id and the employee object are set separately, and nothing here checks that
         * they describe the same person.
         */
        private int employee_id;
        private String template_name;
        /**
         * Kept as an unparsed string; callers format or compare it themselves.
         */
        private String create_time;
        /** JSON text of a ShowDetailResult.FormConfigBean */
        private String form_content;
        /**
         * This is a stored count, not derived from comments, so it can differ from
         * comments.size(), for example 12 here with only 10 comments in the list.
         */
        private int comment_total;
        private EmployeeBean employee;
        private List<ReceiveEmployeesBean> receive_employees;
        private List<CommentsBean> comments;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getForm_content() {
            return form_content;
        }

        public void setForm_content(String form_content) {
            this.form_content = form_content;
        }

        public int getComment_total() {
            return comment_total;
        }

        public void setComment_total(int comment_total) {
            this.comment_total = comment_total;
        }

        public EmployeeBean getEmployee() {
            return employee;
        }

        public void setEmployee(EmployeeBean employee) {
            this.employee = employee;
        }

        public List<ReceiveEmployeesBean> getReceive_employees() {
            return receive_employees;
        }

        public void setReceive_employees(List<ReceiveEmployeesBean> receive_employees) {
            this.receive_employees = receive_employees;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }
    }

    /**
     * Serves the entry's sender, each comment's author and each reply target, so a change to this
     * class affects all three uses.
     */
    public static class EmployeeBean implements Serializable {
        private String name;
        private String picture;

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
    }

    /**
     * 接收人
     */
    public static class ReceiveEmployeesBean implements Serializable {
        private int id;
        private String name;
        private String picture;
        /**
         * Holds the per-receiver read flag as an int, 0 when unset; its other values carry no
         * meaning in this class.
         */
        private int is_read;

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

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }

    /**
     * 评论
     */
    public static class CommentsBean implements Serializable {
        private int id;
        /**
         * Stored alongside the employee object with no check that the two agree.
         */
        private int employee_id;
        private String comment;
        private String create_time;
        private EmployeeBean employee;
        /**
         * Null unless set, so display code must check it before reading a name from it.
         */
        private EmployeeBean reply_employee;
        /**
         * Points to another CommentsBean, so replies can nest without a fixed depth, and a walk
         * along the chain stops at the first null reply_comment.
         */
        private CommentsBean reply_comment;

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

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public EmployeeBean getEmployee() {
            return employee;
        }

        public void setEmployee(EmployeeBean employee) {
            this.employee = employee;
        }

        public EmployeeBean getReply_employee() {
            return reply_employee;
        }

        public void setReply_employee(EmployeeBean reply_employee) {
            this.reply_employee = reply_employee;
        }

        public CommentsBean getReply_comment() {
            return reply_comment;
        }

        public void setReply_comment(CommentsBean reply_comment) {
            this.reply_comment = reply_comment;
        }
    }
}
