/*
 * Response model for an attendance duration: the base result plus one data object whose single
 * field, total_duration, stays a String, so any units or formatting come from the sender and are
 * not parsed here.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;

/**
 * 时长 (user/attendance/duration)
 */
public class TimeDurationResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String total_duration;

        public String getTotal_duration() {
            return total_duration;
        }

        public void setTotal_duration(String total_duration) {
            this.total_duration = total_duration;
        }
    }
}
