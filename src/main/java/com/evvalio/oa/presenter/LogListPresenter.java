/*
 * Fetches paged work-log lists, either the ones the user sent or the ones they received, through
 * the injected HttpEngine and hands each result to the attached LogListView. attachView must come
 * before a request for its outcome to reach a screen. detachView clears the reference, so any
 * callback that arrives afterwards is dropped by the null checks. Both request methods handle
 * results the same way: a reply sets the page state to NORMAL, while a failure sets ERROR and
 * delivers a substitute result with code -2 and a network-error message. The view therefore reads
 * success and failure through the single getLogListResult callback.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.LogListResult;
import com.evvalio.oa.pview.LogListView;
import com.evvalio.oa.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 日志列表
 */
public class LogListPresenter implements BasePrecenter<LogListView> {
    /**
     * Shared HTTP client supplied by the injector; it is set once and never reassigned.
     */
    private final HttpEngine httpEngine;

    /**
     * Currently attached view, or null when no screen is attached; every callback checks it before
     * use.
     */
    private LogListView mView;

    @Inject
    public LogListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(LogListView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * 日志列表-我发出的
     *
     * @param page        当前页数
     * @param count       当前页数据条数
     * @param template_id 日志模板id
     */
    public void getSendList(int page, int count, int template_id, String send_time_min, String send_time_max) {
        // The Disposable is not kept, so detaching the view silences these callbacks but does not
        // stop the request itself.
        httpEngine.getLogSendList(page, count, template_id, send_time_min, send_time_max, new Observer<LogListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LogListResult logListResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getLogListResult(logListResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The failure is turned into a LogListResult with code -2 so the view handles it
                // on the same path as a server reply; the error is logged only when a view is
                // attached.
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    mView.hideProgressDialog();
                    LogListResult logListResult = new LogListResult();
                    logListResult.setCode(-2);
                    logListResult.setMsg("网络错误，请检查网络");
                    mView.getLogListResult(logListResult);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 日志列表-我收到的
     *
     * @param page        当前页数
     * @param count       当前页数据条数
     * @param template_id 日志模板id
     * @param employee_id 员工id
     * @param unread      是否未读
     */
    public void getReceiveList(int page, int count, int template_id, String send_time_min, String send_time_max, String employee_id, int unread) {
        // Uses the same callback flow as getSendList; only the extra employee_id and unread
        // filters passed to HttpEngine differ.
        httpEngine.getLogReceiveList(page, count, template_id, send_time_min, send_time_max, employee_id, unread, new Observer<LogListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LogListResult logListResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getLogListResult(logListResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    mView.hideProgressDialog();
                    LogListResult logListResult = new LogListResult();
                    logListResult.setCode(-2);
                    logListResult.setMsg("网络错误，请检查网络");
                    mView.getLogListResult(logListResult);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
