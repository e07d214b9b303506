/*
 * Collects one spec entry's values: good and spec ids plus name, price, number and time strings.
 * Every field has a setter. Only spec_id can be read back through a getter.
 */
package com.evvalio.oa.model;

import java.io.Serializable;

/**
 * 规格 entered in AddGoodStoreView (another product)
 */
public class GoodsScaleModle implements Serializable {
    /**
     * Both ids are ints, so an unset good_id or spec_id reads as 0.
     */
    private int good_id;
    private int spec_id;
    private String spec;
    private String spec_name;
    /**
     * Price, number and time are kept as strings, and their setters store any text without
     * checking it.
     */
    private String sku_price;
    private String sku_num;
    private String sku_time;

    public void setGood_id(int good_id) {
        this.good_id = good_id;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public void setSku_price(String sku_price) {
        this.sku_price = sku_price;
    }

    public void setSku_num(String sku_num) {
        this.sku_num = sku_num;
    }

    public void setSku_time(String sku_time) {
        this.sku_time = sku_time;
    }
}
