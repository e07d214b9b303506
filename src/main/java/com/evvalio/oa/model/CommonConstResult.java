/*
 * Wraps a DataBean holding a single int, show_pre_log, which is read through
 * getData().getShow_pre_log().
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;

public class CommonConstResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * It defaults to 0 when never set, so a missing value reads the same as 0.
         */
        private int show_pre_log;

        public int getShow_pre_log() {
            return show_pre_log;
        }

        public void setShow_pre_log(int show_pre_log) {
            this.show_pre_log = show_pre_log;
        }
    }
}
