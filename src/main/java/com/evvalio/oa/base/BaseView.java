/*
 * Display callbacks a view offers presenters: messages, progress dialog and page state.
 */
package com.evvalio.oa.base;

public interface BaseView<T> {
    void showMessage(String msg);     //显示提示信息

    void showProgressDialog();      //对话框

    void hideProgressDialog();      //取消对话框

    void setPageState(PageState state);        //设置页面状态
}
