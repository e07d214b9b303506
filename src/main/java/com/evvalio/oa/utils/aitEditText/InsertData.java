/*
 * Supplies the shown text, upload string and colour for AitEditText.insertText.
 */
package com.evvalio.oa.utils.aitEditText;

public interface InsertData {
    /*
     * 插入文本
     * */
    String showText();

    /*
     * 上传text
     * */
    String uploadFormatText();

    /*
     * 插入的文本颜色
     * */
    int color();
}
