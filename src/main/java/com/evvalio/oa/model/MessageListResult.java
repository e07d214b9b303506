/*
 * Models the approval message list: the outer result holds a DataBean with the same four counters
 * as the log list, plus a list of MeesageListBean messages. Each message pairs a numeric type with
 * a display type_name and names several people involved. It also carries picture strings,
 * ApprovalDetailResult file entries and a parsed ShowDetailResult.FormConfigBean. Unlike the log
 * beans, form_content here is already an object rather than JSON text, so no second parse step is
 * needed.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 审批消息 (user/message/approval)
 */
public class MessageListResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * These counters are stored as sent and never recomputed from list.
         */
        private int total;
        private int dealing_total;
        private int no_read;
        private int receive_un_read;
        /**
         * Null unless set; check it and its size before indexing.
         */
        private List<MeesageListBean> list;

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

        public List<MeesageListBean> getList() {
            return list;
        }

        public void setList(List<MeesageListBean> list) {
            this.list = list;
        }
    }

    public static class MeesageListBean implements Serializable {
        private int approval_id;
        /** 8 提到了您, 1 审批结果, 3 评论, ... */
        private int type;
        /**
         * type_name is stored beside type with no check that they agree, so code keyed on the
         * number and the text shown to the user can drift apart.
         */
        private String type_name;
        /**
         * deal_status is a string, unlike the int status fields elsewhere, so comparisons against
         * it are by text.
         */
        private String deal_status;
        /**
         * is_self and person_type are plain ints with no noted meaning in this class, and both
         * default to 0.
         */
        private int is_self;
        private int person_type;
        private String create_time;
        private String creator_name;
        private String employee_name;
        private String other_name;
        private String flow_comment;
        /**
         * Pictures are held as plain strings while files use ApprovalDetailResult.FileArrBean, and
         * both lists are null unless set.
         */
        private List<String> picture_arr;
        private List<ApprovalDetailResult.FileArrBean> file_arr;
        /**
         * Unlike form_content in the log beans, this field is an object, so its type must be
         * Serializable for a message holding one to serialize.
         */
        private ShowDetailResult.FormConfigBean form_content;

        public int getApproval_id() {
            return approval_id;
        }

        public void setApproval_id(int approval_id) {
            this.approval_id = approval_id;
        }

        /**
         * Returns the raw type code; only the values in the field note have a stated meaning here,
         * and an unset type reads as 0.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getDeal_status() {
            return deal_status;
        }

        public void setDeal_status(String deal_status) {
            this.deal_status = deal_status;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public int getPerson_type() {
            return person_type;
        }

        public void setPerson_type(int person_type) {
            this.person_type = person_type;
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

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public String getOther_name() {
            return other_name;
        }

        public void setOther_name(String other_name) {
            this.other_name = other_name;
        }

        public String getFlow_comment() {
            return flow_comment;
        }

        public void setFlow_comment(String flow_comment) {
            this.flow_comment = flow_comment;
        }

        public List<String> getPicture_arr() {
            return picture_arr;
        }

        public void setPicture_arr(List<String> picture_arr) {
            this.picture_arr = picture_arr;
        }

        public List<ApprovalDetailResult.FileArrBean> getFile_arr() {
            return file_arr;
        }

        public void setFile_arr(List<ApprovalDetailResult.FileArrBean> file_arr) {
            this.file_arr = file_arr;
        }

        public ShowDetailResult.FormConfigBean getForm_content() {
            return form_content;
        }

        public void setForm_content(ShowDetailResult.FormConfigBean form_content) {
            this.form_content = form_content;
        }
    }
}
