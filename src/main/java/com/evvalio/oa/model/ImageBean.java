/*
 * Holds two image path strings, both null until set; neither is derived from the other.
 */
package com.evvalio.oa.model;

public class ImageBean {
    private String all_path;
    private String path;

    public String getAll_path() {
        return all_path;
    }

    public void setAll_path(String all_path) {
        this.all_path = all_path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
