/*
 * Pairs an id with a name for each approval status. The outer result adds no fields of its own.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;

/**
 * 审批状态 (built on the client)
 */
public class ApprovalTypeResult extends BaseResult implements Serializable {

    public static class ListBean implements Serializable {
        /**
         * It reads 0 until setId is called.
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
