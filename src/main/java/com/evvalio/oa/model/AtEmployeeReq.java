/*
 * Carries one employee's id and name. The constructor fills both, and the setters can change
 * either one later.
 */
package com.evvalio.oa.model;

import java.io.Serializable;

/**
 * an @-mentioned employee, sent as JSON in at_employees
 */
public class AtEmployeeReq implements Serializable {
    private int id;
    private String name;

    /**
     * There is no no-argument constructor, so every instance comes from this one.
     */
    public AtEmployeeReq(int id, String name) {
        this.id = id;
        this.name = name;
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
}
