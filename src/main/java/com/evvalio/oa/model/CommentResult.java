/*
 * Holds the reply to an approval action. DataBean carries next_id, approval_type and keyword, all
 * stored as strings with no parsing.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;

/**
 * 审批处理 (deal / sendBack / turnOver)
 */
public class CommentResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * This is a String, not an int. Compare it with numeric ids only after parsing.
         * Integer.parseInt throws NumberFormatException when the field is null or not a number.
         */
        private String next_id;
        private String approval_type;
        private String keyword;

        public String getNext_id() {
            return next_id;
        }

        public void setNext_id(String next_id) {
            this.next_id = next_id;
        }

        public String getApproval_type() {
            return approval_type;
        }

        public void setApproval_type(String approval_type) {
            this.approval_type = approval_type;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
