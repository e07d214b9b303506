/*
 * Sorts a file name into one of the viewer categories by its extension and tells whether it falls
 * into any of them. Matching ignores case, because the extension is lower-cased with Locale.ROOT
 * before it is compared with the fixed lists.
 */
package com.evvalio.oa.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 按文件名后缀判断附件类型
 */
public class FileUtils {
    /**
     * Every list holds lower-case extensions only. A new type must be added in lower case and also
     * given its own branch in getFileType.
     */
    private static final List<String> IMG = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "aac", "amr", "m4a", "ogg", "flac");
    private static final List<String> VIDEO = Arrays.asList("mp4", "avi", "mov", "3gp", "mkv", "wmv", "flv", "rmvb", "m4v");
    private static final List<String> DOC = Arrays.asList("doc", "docx");
    private static final List<String> XLS = Arrays.asList("xls", "xlsx");
    private static final List<String> PPT = Arrays.asList("ppt", "pptx");

    /**
     * "img"、"audio"、"video"、"doc"、"xls"、"ppt"、"pdf"、"txt"，其他（不能在应用内打开的）为 ""
     */
    public static String getFileType(String fileName) {
        // A name without a dot, such as "README", gets no type.
        if (fileName == null || !fileName.contains(".")) {
            return "";
        }
        // Only the text after the last dot counts: "photo.JPG" gives "jpg", "a.tar.gz" gives "gz",
        // which has no type, and a name ending in a dot gives an empty extension.
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        // The checks run in this order and the first match wins, so an extension must not appear
        // in two lists.
        if (IMG.contains(ext)) return "img";
        if (AUDIO.contains(ext)) return "audio";
        if (VIDEO.contains(ext)) return "video";
        if (DOC.contains(ext)) return "doc";
        if (XLS.contains(ext)) return "xls";
        if (PPT.contains(ext)) return "ppt";
        if ("pdf".equals(ext)) return "pdf";
        if ("txt".equals(ext)) return "txt";
        return "";
    }

    /**
     * 应用内能打开预览的文件（getFileType 不为空）
     */
    public static boolean isFileAble(String fileName) {
        return !getFileType(fileName).isEmpty();
    }
}
