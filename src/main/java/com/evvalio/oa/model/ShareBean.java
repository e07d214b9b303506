package com.evvalio.oa.model;

import java.io.Serializable;

/**
 * one line of a shared approval card in chat (form_content of the custom message)
 */
public class ShareBean implements Serializable {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
