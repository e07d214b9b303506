/*
 * Models goods list entries. Each ListBean carries display strings and a list of SpecBean options,
 * each with an id, name, unit name, price and sold_out value. Every field has a getter. num is the
 * only field with a setter.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 商品 (another product): only what its users read
 */
public class GoodsHomeListResult extends BaseResult implements Serializable {

    public static class ListBean implements Serializable {
        private String good_name;
        private String pics;
        /**
         * This is a String, so any arithmetic on it needs parsing first. setNum replaces it
         * directly.
         */
        private String num;
        private String uint;
        private String sel_spc_name;
        /**
         * This is null when no specs were supplied, so check it before iterating.
         */
        private List<SpecBean> spec;

        public String getGood_name() {
            return good_name;
        }

        public String getPics() {
            return pics;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUint() {
            return uint;
        }

        public String getSel_spc_name() {
            return sel_spc_name;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }
    }

    public static class SpecBean implements Serializable {
        private int id;
        private String name;
        private String unit_name;
        /**
         * The price is text, not a number. Compare or add prices only after parsing.
         */
        private String price;
        /**
         * It reads 0 when never filled.
         */
        private int sold_out;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getPrice() {
            return price;
        }

        public int getSold_out() {
            return sold_out;
        }
    }
}
