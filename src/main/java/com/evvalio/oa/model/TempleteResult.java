/*
 * Response model for the current user's log templates: the base result fields plus a list of
 * template entries, each carrying an integer id and a text name that the caller can show and send
 * back when choosing a template.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 我的日志模板 (user/employeeLog/myTemplate)
 */
public class TempleteResult extends BaseResult implements Serializable {
    /**
     * Left null when the response has no data array, so callers should check for null before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 日志模板
     */
    public static class DataBean implements Serializable {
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
