package com.evvalio.oa.model;

import java.io.Serializable;

/**
 * one entry of the push extra approval_dealing_totals (a JSON list)
 */
public class ExtraResult implements Serializable {
    private String token;
    private int total;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
