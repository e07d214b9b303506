package com.evvalio.oa.base;

/**
 * Description:关于页面状态的分类
 */
public enum PageState {
    /**
     * Reordering these constants changes their ordinal() values and compareTo order.
     */
    NORMAL,           //正常显示状态
    EMPTY,            //数据为空
    ERROR,            //加载失败
    LOADING,          //正在加载
}
