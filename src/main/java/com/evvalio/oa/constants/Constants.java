/*
 * Holds shared integer codes, including the media-type codes 1, 2 and 3.
 */
package com.evvalio.oa.constants;

public class Constants {
    public static int takePhoto = 2420;
    //1=图片、2=视频、3=文件
    public static final int TYPE_IMG = 1;

    public static final int TYPE_VIDEO = 2;

    public static final int TYPE_FILE = 3;
}
