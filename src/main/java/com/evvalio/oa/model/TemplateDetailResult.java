/*
 * Models a log template's detail reply, whose form config and saved draft arrive as JSON strings
 * rather than parsed objects. It also carries a list of employees of type
 * LogDetailResult.ReceiveEmployeesBean. To reach the fields, a caller parses the string into a
 * ShowDetailResult.FormConfigBean itself. A null or empty draft holds no config to parse.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 日志模板详情 (user/employeeLog/templateDetail)
 */
public class TemplateDetailResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /** JSON text of a ShowDetailResult.FormConfigBean */
        private String form_config;
        /** 草稿: JSON text of a ShowDetailResult.FormConfigBean, or empty */
        private String form_content;
        /**
         * Reuses LogDetailResult.ReceiveEmployeesBean; null when the reply has no employees key.
         */
        private List<LogDetailResult.ReceiveEmployeesBean> employees;

        /**
         * Unlike ShowDetailResult.DataBean, where form_config is already an object, this returns
         * raw text, so a parse is needed before any field is read.
         */
        public String getForm_config() {
            return form_config;
        }

        public void setForm_config(String form_config) {
            this.form_config = form_config;
        }

        public String getForm_content() {
            return form_content;
        }

        public void setForm_content(String form_content) {
            this.form_content = form_content;
        }

        public List<LogDetailResult.ReceiveEmployeesBean> getEmployees() {
            return employees;
        }

        public void setEmployees(List<LogDetailResult.ReceiveEmployeesBean> employees) {
            this.employees = employees;
        }
    }
}
