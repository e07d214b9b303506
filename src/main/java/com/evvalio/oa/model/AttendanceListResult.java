/*
 * Groups one category of the monthly statistics: a type code and a name label a list of work-day
 * entries. Expend records whether the row is open. All four values come in through the
 * constructor, and each setter replaces one of them.
 */
package com.evvalio.oa.model;

import java.io.Serializable;
import java.util.List;

/**
 * one row of the monthly attendance statistics: a category and its days
 */
public class AttendanceListResult implements Serializable {
    /**
     * The type is stored as given and is not checked against any range here.
     */
    private int type;
    private String name;
    /** 展开 */
    private boolean expend;
    private List<AttendanceStatResult.WorkDaysBean> list;

    /**
     * The list is stored by reference. Later changes to the caller's list show up here, and a null
     * list stays null.
     */
    public AttendanceListResult(int type, String name, boolean expend, List<AttendanceStatResult.WorkDaysBean> list) {
        this.type = type;
        this.name = name;
        this.expend = expend;
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isExpend() {
        return expend;
    }

    public void setExpend(boolean expend) {
        this.expend = expend;
    }

    public List<AttendanceStatResult.WorkDaysBean> getList() {
        return list;
    }

    public void setList(List<AttendanceStatResult.WorkDaysBean> list) {
        this.list = list;
    }
}
