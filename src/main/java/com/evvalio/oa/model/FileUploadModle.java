/*
 * Wraps an upload response: a list of PictureBean entries, each holding a path string and a full
 * path string, on top of whatever BaseResult carries.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.util.List;

public class FileUploadModle extends BaseResult {

    public List<PictureBean> data;

    public List<PictureBean> getData() {
        return data;
    }

    public void setData(List<PictureBean> data) {
        this.data = data;
    }

    /**
     * Not static, so each instance keeps a reference to an enclosing FileUploadModle and can only
     * be created through one.
     */
    public class PictureBean {

        private String path_url;
        private String all_path_url;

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
