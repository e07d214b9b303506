/*
 * Describes one attachment. The setters store each value as given, and nothing here keeps url and
 * file exclusive. A reader should therefore check both for null.
 */
package com.evvalio.oa.model;

import java.io.Serializable;

/**
 * 附件: name and url, or name and file (path)
 */
public class FileBean implements Serializable {
    private String name;
    private String url;
    private String file;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
