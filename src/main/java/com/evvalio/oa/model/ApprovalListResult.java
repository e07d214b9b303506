/*
 * Holds one page of approvals for the list calls: the result wraps a DataBean. Its list carries
 * ListBean rows, and its approval_types carries ApprovalTypeBean entries for filtering. Every
 * method is a plain getter or setter with no checks, so the calls can come in any order. Each
 * ListBean keeps an approval's status, submitter, current handlers and form content, and has a
 * check flag beside them.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 审批列表 (user/approval/list, user/approval/commonList)
 */
public class ApprovalListResult extends BaseResult implements Serializable {
    /**
     * This stays null until setData runs or the field is filled. Callers must test it before they
     * reach getData().getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A count kept apart from all_total. Like every int field here, it reads 0 when it was
         * never filled.
         */
        private int total;
        /** 数量 shown on the tab */
        private int all_total;
        /**
         * This is null rather than empty when it was never set, so iterate over it only after a
         * null check.
         */
        private List<ListBean> list;
        /**
         * This is also null when absent. Each entry carries its own sel flag, which the setter
         * stores as given.
         */
        private List<ApprovalTypeBean> approval_types;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getAll_total() {
            return all_total;
        }

        public void setAll_total(int all_total) {
            this.all_total = all_total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ApprovalTypeBean> getApproval_types() {
            return approval_types;
        }

        public void setApproval_types(List<ApprovalTypeBean> approval_types) {
            this.approval_types = approval_types;
        }
    }

    /**
     * 一条审批; also stored as JSON in the value of an approval field
     */
    public static class ListBean implements Serializable {
        /**
         * It reads 0 until setId runs, so a real id of 0 cannot be told apart from an unset one.
         */
        private int id;
        private String approval_name;
        /** 1 审批中, 2 已撤回, 3 审批通过, 4 审批驳回 */
        private int status;
        private String create_time;
        private String update_time;
        /** 提交人 */
        private ApprovalDetailResult.EmployeesBean employee;
        /** 当前处理人 */
        private List<ApprovalDetailResult.EmployeesBean> dealing_employees;
        /**
         * The form reuses ShowDetailResult.FormConfigBean, and the same serialization rule applies
         * to it.
         */
        private ShowDetailResult.FormConfigBean form_content;
        /** 选中 (set on the client) */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getApproval_name() {
            return approval_name;
        }

        public void setApproval_name(String approval_name) {
            this.approval_name = approval_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public ApprovalDetailResult.EmployeesBean getEmployee() {
            return employee;
        }

        public void setEmployee(ApprovalDetailResult.EmployeesBean employee) {
            this.employee = employee;
        }

        public List<ApprovalDetailResult.EmployeesBean> getDealing_employees() {
            return dealing_employees;
        }

        public void setDealing_employees(List<ApprovalDetailResult.EmployeesBean> dealing_employees) {
            this.dealing_employees = dealing_employees;
        }

        public ShowDetailResult.FormConfigBean getForm_content() {
            return form_content;
        }

        public void setForm_content(ShowDetailResult.FormConfigBean form_content) {
            this.form_content = form_content;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * 审批类型 (筛选)
     */
    public static class ApprovalTypeBean implements Serializable {
        private int id;
        private String name;
        /**
         * It defaults to false, so a newly built type starts unselected until setSel(true) is
         * called.
         */
        private boolean sel;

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

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
