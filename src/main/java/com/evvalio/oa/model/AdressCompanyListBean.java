/*
 * Serializable holder for a single name string, with a plain getter and setter.
 */
package com.evvalio.oa.model;

import java.io.Serializable;

public class AdressCompanyListBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
