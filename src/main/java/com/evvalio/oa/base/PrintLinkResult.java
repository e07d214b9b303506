/*
 * Reply of the print request: BaseResult's code and msg plus a data object whose only field,
 * pdf_link, Gson fills from the JSON key of that name.
 */
package com.evvalio.oa.base;

import java.io.Serializable;

/**
 * 打印 (user/approval/print)
 */
public class PrintLinkResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String pdf_link;

        public String getPdf_link() {
            return pdf_link;
        }

        public void setPdf_link(String pdf_link) {
            this.pdf_link = pdf_link;
        }
    }
}
