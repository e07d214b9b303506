/*
 * Presenter for a log detail screen. It loads one log by id and posts comments on it through
 * HttpEngine, reporting to an attached LogDetailView. Loading drives the view's page state: NORMAL
 * together with the data on success, and ERROR on failure. Commenting hides the progress dialog
 * and sends a result, with a substitute code -2 network-error result on failure. Callbacks do
 * nothing after detachView.
 */
package com.evvalio.oa.presenter;

import android.content.Context;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.LogDetailResult;
import com.evvalio.oa.pview.LogDetailView;
import com.evvalio.oa.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class LogDetailPresenter implements BasePrecenter<LogDetailView> {
    private final HttpEngine httpEngine;
    private LogDetailView mView;

    @Inject
    public LogDetailPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(LogDetailView mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }


    /*获取日志详情*/
    public void getDetail(int log_id, Context context) {
        httpEngine.getLogDetail(log_id, new Observer<LogDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LogDetailResult loginResult) {
                // A null response is ignored, so the page state stays as it was rather than
                // switching to NORMAL.
                if(mView != null && loginResult != null){
                    // The state is set before the data is delivered, so the view is in its normal
                    // layout when it fills in the detail.
                    mView.setPageState(PageState.NORMAL);
                    mView.getDetailResult(loginResult);
                }

            }

            @Override
            public void onError(Throwable e) {
                if(mView != null){
                    // Only the page state changes here. No result object is delivered, unlike the
                    // comment request.
                    mView.setPageState(PageState.ERROR);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /*评论日志*/
    public void comment(int add_id,String content,String reply_id, Context context) {
        // The log id, content and reply id are forwarded unchanged. The answer comes later through
        // commentResult.
        httpEngine.comment(add_id,content,reply_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult loginResult) {
                // A null reply leaves the progress dialog showing, because it is hidden only in
                // this branch or in onError.
                if (mView != null && loginResult!=null){
                    mView.hideProgressDialog();
                    mView.commentResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult loginResult = new BaseResult();
                    loginResult.setCode(-2);
                    loginResult.setMsg("网络错误，请检查网络");
                    mView.commentResult(loginResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
