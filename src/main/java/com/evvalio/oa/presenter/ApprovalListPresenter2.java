/*
 * Loads one page of approvals through HttpEngine's getCommonApprovalList for the attached
 * ApprovalListView; the code differs from ApprovalListPresenter only in this engine call. Both
 * callbacks set the page state, hide the progress dialog and call getApprovalListResult, and on
 * failure the result is built locally with code -2 and a network-error message, then the error
 * text is logged. Replies arriving after detachView are dropped.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.ApprovalListResult;
import com.evvalio.oa.pview.ApprovalListView;
import com.evvalio.oa.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ApprovalListPresenter2 implements BasePrecenter<ApprovalListView> {
    private final HttpEngine httpEngine;
    private ApprovalListView mView;

    @Inject
    public ApprovalListPresenter2(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(ApprovalListView stroeListView) {
        this.mView = stroeListView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Arguments pass to the engine unchanged and in order; the progress dialog hidden in both
     * callbacks is never shown in this class, so the caller decides when it appears.
     */
    public void getList(int page, int count, String keyword, String deal_type, String approval_type, String status) {
        httpEngine.getCommonApprovalList(page, count, keyword, deal_type, approval_type, status, new Observer<ApprovalListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApprovalListResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getApprovalListResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    mView.hideProgressDialog();
                    // ERROR state is set and a code -2 result is still delivered, so the same view
                    // handler sees both outcomes.
                    ApprovalListResult result = new ApprovalListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getApprovalListResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
