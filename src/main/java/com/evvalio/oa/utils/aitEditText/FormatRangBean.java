/*
 * Adds a mutable upload string to a RangBean's range. The string stays null until
 * setUploadFormatText is called, and the range edges are inherited unchanged.
 */
package com.evvalio.oa.utils.aitEditText;

/**
 * A mention range with its upload text ("id,name").
 */
public class FormatRangBean extends RangBean {
    private String uploadFormatText;

    public FormatRangBean(int from, int to) {
        super(from, to);
    }

    public String getUploadFormatText() {
        return uploadFormatText;
    }

    public void setUploadFormatText(String uploadFormatText) {
        this.uploadFormatText = uploadFormatText;
    }
}
