/*
 * One option of a drop-down list, shared by several option lists. Each option has a name, code,
 * brand, company name, image and minimum unit. Two flags go with it: isCheck for selection and
 * hide for visibility.
 */
package com.evvalio.oa.model;

import java.io.Serializable;

/**
 * 下拉选项 (special_config_data lists: company, car, project, leave_type, ...)
 */
public class SelectOptionBean implements Serializable {
    private String name;
    private String code;
    private String brand;
    private String company_name;
    /**
     * Public and also reached through getImage and setImage, so direct writes and the setter
     * change the same field.
     */
    public String image;
    /** 请假最小时长 */
    private int min_unit;
    /**
     * Public and shared with isCheck() and setCheck(), so a direct field write and setCheck have
     * the same effect; it is false until one of them runs.
     */
    public boolean isCheck;
    /**
     * Defaults to false, so an option counts as shown unless something sets it.
     */
    private boolean hide;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns 0 when the source gives no minimum.
     */
    public int getMin_unit() {
        return min_unit;
    }

    public void setMin_unit(int min_unit) {
        this.min_unit = min_unit;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
