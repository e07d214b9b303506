/*
 * Pairs a detail_id with a num, both kept as text; unlike the other models here, it is not
 * Serializable.
 */
package com.evvalio.oa.model;

public class FenJianModle {
    private String detail_id;
    private String num;

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num =num;
    }
}
