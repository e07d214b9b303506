/*
 * Presenter for the home approval list. It asks HttpEngine for the approval index or for search
 * results and passes them to an attached HomeApprovalView. Each response first hides the view's
 * progress dialog and then delivers a result. On failure it delivers a locally built result with
 * code -2 and a network-error message, and logs the error text. attachView must precede requests.
 * detachView makes late responses do nothing.
 */
package com.evvalio.oa.presenter;

import android.content.Context;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.HomeApprovalListResult;
import com.evvalio.oa.model.SearchApprovalListResult;
import com.evvalio.oa.pview.HomeApprovalView;
import com.evvalio.oa.utils.MyLog;
import com.evvalio.oa.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HomeApprovalPresenter implements BasePrecenter<HomeApprovalView> {
    private final HttpEngine httpEngine;
    private HomeApprovalView mView;

    @Inject
    public HomeApprovalPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(HomeApprovalView goodHoemView) {
        mView = goodHoemView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    // 获取审批列表
    public void getApprovalIndex(Context context) {
        // Reads the is_special value through SPUtils, passing 0 as the default. When it equals 1,
        // the method returns with no request and no view callback, so a progress dialog opened by
        // the caller is not hidden here.
        int roleId = (int) SPUtils.get("is_special", 0);
        if (roleId == 1) {
            return;
        }
        httpEngine.getApprovalIndex(new Observer<HomeApprovalListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeApprovalListResult loginResult) {
                if (mView != null) {
                    // The dialog is hidden before the result is handed over, so the view can show
                    // its own message or navigate next.
                    mView.hideProgressDialog();
                    mView.getApprovalListResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    // A substitute result is built so the view's one callback covers failure as
                    // well, telling it apart by the code.
                    HomeApprovalListResult loginResult = new HomeApprovalListResult();
                    loginResult.setCode(-2);
                    loginResult.setMsg("网络错误，请检查网络");
                    mView.getApprovalListResult(loginResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //    搜索审批
    public void searchApproval(String shenpi_content, Context context) {

        // The search text goes to HttpEngine unchanged. Unlike getApprovalIndex, there is no
        // is_special check, so the request is always sent.
        httpEngine.searchApproval(shenpi_content, new Observer<SearchApprovalListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SearchApprovalListResult loginResult) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.searchApprovalListResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    SearchApprovalListResult loginResult = new SearchApprovalListResult();
                    loginResult.setCode(-2);
                    loginResult.setMsg("网络错误，请检查网络");
                    mView.searchApprovalListResult(loginResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
