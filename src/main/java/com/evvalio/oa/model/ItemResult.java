/*
 * Pairs a name string with a value string, both set by the only constructor and changeable later
 * through setters; since there is no no-argument constructor, every instance starts from explicit
 * arguments.
 */
package com.evvalio.oa.model;

import java.io.Serializable;

/**
 * a label and its text, for list summaries
 */
public class ItemResult implements Serializable {
    private String name;
    private String value;

    public ItemResult(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
