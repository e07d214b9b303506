/*
 * Wraps the upload reply. Here data is a list of PictureBean directly, not a DataBean, with one
 * entry per item giving its name and two path strings.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 上传 (common/qiniu/upload_multiple)
 */
public class FileUploadResult extends BaseResult implements Serializable {
    /**
     * This is null until set, and entries keep the order they were supplied in.
     */
    private List<PictureBean> data;

    public List<PictureBean> getData() {
        return data;
    }

    public void setData(List<PictureBean> data) {
        this.data = data;
    }

    public static class PictureBean implements Serializable {
        private String name;
        private String path_url;
        /**
         * This is kept apart from path_url. Nothing here builds one value from the other, so both
         * must be supplied.
         */
        private String all_path_url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath_url() {
            return path_url;
        }

        public void setPath_url(String path_url) {
            this.path_url = path_url;
        }

        public String getAll_path_url() {
            return all_path_url;
        }

        public void setAll_path_url(String all_path_url) {
            this.all_path_url = all_path_url;
        }
    }
}
