/*
 * A callback pair that reports whether a print task succeeded or failed, with no result details.
 */
package com.evvalio.oa.utils;

/**
 * 打印任务结果回调
 */
public interface TaskPrintCallback {
    void OnSucceed();

    void OnFailed();
}
