/*
 * Response bean for the notice list: it extends BaseResult and adds a DataBean holding the notice
 * items and a total count.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 公告列表 (user/index/noticeList)
 */
public class AnnouncementResult extends BaseResult implements Serializable {
    /**
     * Null until set, so callers check it before reading list or total.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /** 公告, the same bean as the home page notices */
        private List<HomeIndexResult.ListBean> list;
        /**
         * Reported separately from list; nothing here ties it to list.size().
         */
        private int total;

        public List<HomeIndexResult.ListBean> getList() {
            return list;
        }

        public void setList(List<HomeIndexResult.ListBean> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
