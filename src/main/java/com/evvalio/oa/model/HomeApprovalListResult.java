/*
 * Holds the approval home page data. DataBean carries several int counters plus approval_list.
 * Each ApprovalListBean in that list names a category and lists its ApprovalsBean templates by id
 * and name. Showing every template means looping over the categories and then over each one's
 * approvals, with a null check at both levels.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 审批首页 (user/approval/index)
 */
public class HomeApprovalListResult extends BaseResult implements Serializable {
    /**
     * This is null until set, so test it before reading any counter.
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
         * Every counter in DataBean is a primitive int, so a counter that was never filled reads
         * 0, not null.
         */
        private int dealing_total;
        private int no_read;
        private int receive_un_read;
        private int my_total;
        private int copy_un_read_total;
        /**
         * This is kept as an int, not a boolean, and the setter stores any value.
         */
        private int is_subscribe;
        /**
         * This is null when no categories were supplied. Entries keep the order they were given
         * in.
         */
        private List<ApprovalListBean> approval_list;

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

        public int getMy_total() {
            return my_total;
        }

        public void setMy_total(int my_total) {
            this.my_total = my_total;
        }

        public int getCopy_un_read_total() {
            return copy_un_read_total;
        }

        public void setCopy_un_read_total(int copy_un_read_total) {
            this.copy_un_read_total = copy_un_read_total;
        }

        public int getIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(int is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public List<ApprovalListBean> getApproval_list() {
            return approval_list;
        }

        public void setApproval_list(List<ApprovalListBean> approval_list) {
            this.approval_list = approval_list;
        }
    }

    /**
     * 一个分类
     */
    public static class ApprovalListBean implements Serializable {
        private String name;
        /**
         * This is null for a category with no templates, so check it before looping.
         */
        private List<ApprovalsBean> approvals;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ApprovalsBean> getApprovals() {
            return approvals;
        }

        public void setApprovals(List<ApprovalsBean> approvals) {
            this.approvals = approvals;
        }
    }

    /**
     * 一个审批模板
     */
    public static class ApprovalsBean implements Serializable {
        /**
         * It reads 0 until set, so 0 cannot be told apart from an unset template id.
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
