/*
 * One expense type choice, made of a numeric id, a display name and a tips string, each kept in a
 * plain field with a getter and setter.
 */
package com.evvalio.oa.model;

import java.io.Serializable;

/**
 * 报销费用类型 (special_config_data.cost_type)
 */
public class ReimbursementType implements Serializable {
    /**
     * Reads 0 when the source leaves the id out.
     */
    private int id;
    private String name;
    /** 事由提示 */
    private String tips;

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

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
