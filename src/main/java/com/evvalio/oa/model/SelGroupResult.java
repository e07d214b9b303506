/*
 * Describes a group-price entry. Its group identity, type, discount and point settings and the
 * is_show and sel flags are read-only. Price, sell price, rate, object and reference name can be
 * changed through setters. Prices and rate are kept as strings, so any arithmetic on them needs
 * parsing first and the result has to be turned back into text before it is set.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;

/**
 * 分组价格 (another product): only what its users read and write
 */
public class SelGroupResult extends BaseResult implements Serializable {

    public static class SubListBean implements Serializable {
        private int group_id;
        private String group_name;
        private String name;
        /**
         * These int settings read 0 when the source omits them, which a caller cannot tell apart
         * from an explicit 0.
         */
        private int type;
        private int discount_type;
        private int point;
        private int point_rule;
        private String price;
        private String sell_price;
        /**
         * Has a getter but no setter, so it holds only what the source data wrote and is otherwise
         * null.
         */
        private String edtPrice;
        private String rate;
        private String object;
        private String refer_name;
        /**
         * An int flag rather than a boolean, so callers compare it to a number; it is 0 when
         * absent.
         */
        private int is_show;
        /**
         * Has no setter and defaults to false, so it stays false unless the source data sets it.
         */
        private boolean sel;

        public int getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getDiscount_type() {
            return discount_type;
        }

        public int getPoint() {
            return point;
        }

        public int getPoint_rule() {
            return point_rule;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public String getEdtPrice() {
            return edtPrice;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getObject() {
            return object;
        }

        public void setObject(String object) {
            this.object = object;
        }

        public String getRefer_name() {
            return refer_name;
        }

        public void setRefer_name(String refer_name) {
            this.refer_name = refer_name;
        }

        public int getIs_show() {
            return is_show;
        }

        public boolean isSel() {
            return sel;
        }
    }
}
