package com.evvalio.oa.updata;

/**
 * 监听事件类
 */
public interface UpdateDownloadListener {
    /**
     * 开始下载
     */
    void onStart();

    /**
     * 正在下载
     *
     * @param progress 下载进度
     * @param speed    下载速度
     */
    void onProgressChanged(int progress, String speed);

    /**
     * Takes the total file length as a long, while onFinished and onPaused take int sizes.
     */
    void onPrepared(long fileSizeLength, String speed);

    /**
     * 下载完成
     *
     * @param completeSize 下载的文件字节数
     * @param path         下载路径
     */
    void onFinished(int completeSize, String path);

    /**
     * @param path 下载路径
     */
    void onPaused(int currentLength, int progress, String path);

    /**
     * 下载异常
     */
    void onFailure();

}
