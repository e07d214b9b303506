/*
 * Models the login response. The outer result holds a DataBean with the account id and name, an
 * access token string, the company id, a second token and account id pair, and a department_module
 * flag. Every value is stored as given, with no checks.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;

/**
 * 登录 (user/login/login)
 */
public class LoginResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        /**
         * Stored as a plain String field, so serializing this object writes the token along with
         * every other field.
         */
        private String token;
        /**
         * company_id is an int and reads 0 until set.
         */
        private int company_id;
        private String tencent_token;
        private String tencent_accid;
        /** 2 special */
        private int department_module;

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

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getTencent_token() {
            return tencent_token;
        }

        public void setTencent_token(String tencent_token) {
            this.tencent_token = tencent_token;
        }

        public String getTencent_accid() {
            return tencent_accid;
        }

        public void setTencent_accid(String tencent_accid) {
            this.tencent_accid = tencent_accid;
        }

        /**
         * Returns the stored int; only 2 has a noted meaning, and the value is 0 until set.
         */
        public int getDepartment_module() {
            return department_module;
        }

        public void setDepartment_module(int department_module) {
            this.department_module = department_module;
        }
    }
}
