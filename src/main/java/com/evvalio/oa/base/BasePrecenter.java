/*
 * Presenter contract: attach a BaseView, and detach it when done.
 */
package com.evvalio.oa.base;

public interface BasePrecenter<T extends BaseView> {

    //绑定View
    void attachView(T view);

    //解绑View
    void detachView();

}
