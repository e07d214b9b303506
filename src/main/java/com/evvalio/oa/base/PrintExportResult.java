/*
 * Reply of the export request: BaseResult's code and msg plus one data object, which Gson fills
 * from the JSON key of the same name and leaves null when the key is absent.
 */
package com.evvalio.oa.base;

import java.io.Serializable;

/**
 * 导出 (user/approval/exportExpense)
 */
public class PrintExportResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the export's name and its all_path_url, both kept as the strings the server sent.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String all_path_url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAll_path_url() {
            return all_path_url;
        }

        public void setAll_path_url(String all_path_url) {
            this.all_path_url = all_path_url;
        }
    }
}
