/*
 * Message object pairing an int type with one of three optional payloads: an id with a tag, a
 * single goods bean, or a list of goods beans. Each constructor sets type and at most one payload.
 * The rest stay 0 or null until setters fill them.
 */
package com.evvalio.oa.event;

import com.evvalio.oa.model.GoodsHomeListResult;

import java.util.List;

public class SelStoreGoodEvent {

    private int type;
    private int id;
    private String tag;
    private List<GoodsHomeListResult.ListBean> list;

    /**
     * Type only; every payload stays 0 or null.
     */
    public SelStoreGoodEvent(int type) {
        this.type = type;
    }

    public SelStoreGoodEvent(int type, List<GoodsHomeListResult.ListBean> list) {
        this.type = type;
        this.list = list;
    }

    public List<GoodsHomeListResult.ListBean> getList() {
        return list;
    }

    public void setList(List<GoodsHomeListResult.ListBean> list) {
        this.list = list;
    }

    /**
     * Declared among the methods but filled only by the type-and-bean constructor or by setBean.
     */
    private GoodsHomeListResult.ListBean bean;

    public GoodsHomeListResult.ListBean getBean() {
        return bean;
    }

    public void setBean(GoodsHomeListResult.ListBean bean) {
        this.bean = bean;
    }

    public SelStoreGoodEvent(int type, int id, String tag) {
        this.type = type;
        this.id = id;
        this.tag = tag;
    }

    public SelStoreGoodEvent(int type, GoodsHomeListResult.ListBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
