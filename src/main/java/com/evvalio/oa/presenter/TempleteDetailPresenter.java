/*
 * Backs a log screen built from a form template: it loads the template form, lists sent logs,
 * saves or edits a log, and loads one log's detail. Each action is one HttpEngine call whose
 * Observer reports to the attached TempleteDetailView. Loads set the page state to NORMAL on a
 * reply or ERROR on failure. saveLog and editLog show a progress dialog before their request and
 * hide it in the callbacks. On network failure, getSendList, saveLog and editLog build a result
 * with code -2 and a fixed network-error message, then send it to the same view method a reply
 * would use.
 */
package com.evvalio.oa.presenter;

import android.content.Context;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.LogDetailResult;
import com.evvalio.oa.model.LogListResult;
import com.evvalio.oa.model.TemplateDetailResult;
import com.evvalio.oa.pview.TempleteDetailView;
import com.evvalio.oa.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class TempleteDetailPresenter implements BasePrecenter<TempleteDetailView> {
    private final HttpEngine httpEngine;

    /**
     * Set by attachView and cleared by detachView; every callback tests it, so responses that
     * arrive after detach are dropped.
     */
    private TempleteDetailView mView;


    @Inject
    public TempleteDetailPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }


    @Override
    public void attachView(TempleteDetailView homeView) {
        mView = homeView;
    }

    @Override
    public void detachView() {
        mView = null;
    }


    /**
     * 获取模板formView
     * @param template_id
     * @param context
     */
    public void getFormView(int template_id,Context context) {
       httpEngine.getTempleteDetail(template_id, new Observer<TemplateDetailResult>() {
           @Override
           public void onSubscribe(Disposable d) {

           }

           @Override
           public void onNext(TemplateDetailResult value) {
               // A null value or a detached view skips the update entirely, leaving the page state
               // as it was.
               if (value!=null&&mView!=null){
                   mView.setPageState(PageState.NORMAL);
                   mView.getFormViewResult(value);
               }
           }

           @Override
           public void onError(Throwable e) {
               // Failure only switches the page to ERROR; getFormViewResult is not called.
               if (mView!=null)
               mView.setPageState(PageState.ERROR);
           }

           @Override
           public void onComplete() {

           }
       });
    }

    /**
     * 获取日志发送列表
     * @param page
     * @param count
     * @param template_id
     * @param send_time_min
     * @param send_time_max
     */
    public void getSendList(int page,int count,int template_id,String send_time_min,String send_time_max){
        httpEngine.getLogSendList(page, count, template_id, send_time_min, send_time_max, new Observer<LogListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LogListResult value) {
                // The value is forwarded without a null check, so getLogListResult receives
                // whatever the engine emits. The dialog is also hidden here, covering a dialog the
                // caller may have opened.
                if (mView!=null){
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getLogListResult(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null) {
                    mView.setPageState(PageState.ERROR);
                    mView.hideProgressDialog();
                    // Code -2 and the network-error message let getLogListResult treat a failed
                    // request through the same path as a server reply. The exception text goes
                    // only to RDZLog.
                    LogListResult result=new LogListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getLogListResult(result);
                    RDZLog.i("error=" + e.getMessage());

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 保存日志
     * @param template_id
     * @param form_content
     * @param receive_employee_ids
     * @param is_publish
     * @param context
     */
    public void saveLog(int template_id,String form_content,String receive_employee_ids,int is_publish,Context context){
        // Showing the dialog before the request means it covers the whole call. onError always
        // hides it; onNext hides it only when the value is non-null.
        if (mView!=null)
        mView.showProgressDialog();
        httpEngine.saveLog(template_id, form_content, receive_employee_ids, is_publish, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult value) {
                if (value!=null&&mView!=null){
                    mView.hideProgressDialog();
                    mView.setPageState(PageState.NORMAL);
                    // is_publish is passed back unchanged so the view can react to the mode that
                    // was requested.
                    mView.creteApprovalResult(value,is_publish);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null) {
                    mView.hideProgressDialog();
                    // Unlike the loads, failure here leaves the page state untouched. The view
                    // receives a code -2 result with the network-error message and the original
                    // is_publish.
                    BaseResult result=new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.creteApprovalResult(result,is_publish);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 修改日志
     * @param adminFormLogId
     * @param form_content
     * @param context
     */
    public void editLog(int adminFormLogId,String form_content,Context context){
        // Same dialog order as saveLog: shown first, then hidden in onError or in onNext for a
        // non-null value.
        if (mView!=null)
        mView.showProgressDialog();
        httpEngine.editLog(adminFormLogId, form_content, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult value) {
                if (value!=null&&mView!=null){
                    mView.hideProgressDialog();
                    mView.setPageState(PageState.NORMAL);
                    mView.editLogResult(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null) {
                    mView.hideProgressDialog();
                    // Mirrors saveLog's failure path and reports code -2 through editLogResult.
                    BaseResult result=new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.editLogResult(result);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 获取日志详情
     * @param adminFormLogId
     * @param context
     */
    public void getDetail(int adminFormLogId,Context context){
        httpEngine.getLogDetail(adminFormLogId, new Observer<LogDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LogDetailResult value) {
                // A null value or a detached view leaves the page unchanged.
                if (value!=null&&mView!=null){
                    mView.setPageState(PageState.NORMAL);
                    mView.getDetailResult(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in getFormView, failure only sets ERROR and no detail result is delivered.
                if (mView!=null)
                    mView.setPageState(PageState.ERROR);
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
