/*
 * Carries the reply of an approval-status lookup, where data wraps a list of id and status pairs
 * reached through getData().getList(). Either level can be null when the reply leaves it out, so
 * callers check both before iterating.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 关联审批状态 (user/approval/commonStatus)
 */
public class OrderStatusBean extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public static class ListBean implements Serializable {
        private int id;
        /**
         * An int that reads 0 when the key is absent, so a missing status cannot be told apart
         * from an explicit status of 0.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
