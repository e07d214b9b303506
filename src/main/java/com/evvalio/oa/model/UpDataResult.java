/*
 * Response model for an app update check: the base result plus one data object describing a
 * release, with its version as text, a force flag, release notes and a download address. Nothing
 * is validated here, so a caller comparing versions has to parse ver into a number itself and read
 * is_force as a plain int.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;

/**
 * 版本更新 (common/constant/appUpdate)
 */
public class UpDataResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /** version code as text, e.g. "12" */
        private String ver;
        /**
         * Kept as an int rather than a boolean, so the caller decides which values mean forced.
         */
        private int is_force;
        private String content;
        private String url;

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public int getIs_force() {
            return is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
