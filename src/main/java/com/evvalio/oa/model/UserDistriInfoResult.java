/*
 * Wraps a per-user response: this BaseResult subclass holds one DataBean of identity fields and
 * order figures, reached only through getters and setters that compute nothing.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

public class UserDistriInfoResult extends BaseResult {
    /**
     * Null until setData is called, so callers must check it before reading any DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is an inner, non-static class, so each instance keeps a hidden reference to a
     * UserDistriInfoResult and can only be created through one, for example result.new DataBean().
     * Unlike the beans in GoodDetailResult, it does not implement Serializable.
     */
    public class DataBean{
        private int id;
        private String name;       //配送员姓名
        private String company_name;    //公司名
        private String account;     //手机号
        /**
         * The order fields are Strings, so comparing or summing them requires parsing; none is
         * derived from the others, for example delivery_order is not computed from
         * yet_delivery_order plus wait_delivery_order.
         */
        private String delivery_order;
        private String yet_delivery_order;
        private String wait_delivery_order;
        private String sale_order;
        private String yet_sale_order;
        private String wait_sale_order;

        /**
         * today_num and num1 are ints that default to 0, so an absent value reads the same as
         * zero, while use_car_no stays null until set.
         */
        private int today_num;
        private int num1;
        private String use_car_no;

        public String getUse_car_no() {
            return use_car_no;
        }

        public void setUse_car_no(String use_car_no) {
            this.use_car_no = use_car_no;
        }

        public int getNum1() {
            return num1;
        }

        public void setNum1(int num1) {
            this.num1 = num1;
        }

        public int getToday_num() {
            return today_num;
        }

        public void setToday_num(int today_num) {
            this.today_num = today_num;
        }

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

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getDelivery_order() {
            return delivery_order;
        }

        public void setDelivery_order(String delivery_order) {
            this.delivery_order = delivery_order;
        }

        public String getYet_delivery_order() {
            return yet_delivery_order;
        }

        public void setYet_delivery_order(String yet_delivery_order) {
            this.yet_delivery_order = yet_delivery_order;
        }

        public String getWait_delivery_order() {
            return wait_delivery_order;
        }

        public void setWait_delivery_order(String wait_delivery_order) {
            this.wait_delivery_order = wait_delivery_order;
        }

        public String getSale_order() {
            return sale_order;
        }

        public void setSale_order(String sale_order) {
            this.sale_order = sale_order;
        }

        public String getYet_sale_order() {
            return yet_sale_order;
        }

        public void setYet_sale_order(String yet_sale_order) {
            this.yet_sale_order = yet_sale_order;
        }

        public String getWait_sale_order() {
            return wait_sale_order;
        }

        public void setWait_sale_order(String wait_sale_order) {
            this.wait_sale_order = wait_sale_order;
        }
    }
}
