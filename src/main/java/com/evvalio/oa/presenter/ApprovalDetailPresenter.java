/*
 * Drives an approval detail screen: fetches the detail and an order status, and runs the rollback,
 * remind, share, print-link and export-link actions through HttpEngine, passing each outcome to
 * the attached ApprovalDetailView. The view lives in mView between attachView and detachView, and
 * every callback checks it first, so replies after detach are discarded. Action methods show a
 * progress dialog before the request and hide it in both success and error callbacks; on error
 * they hand the view a locally built result with code -2 and a network-error message, so the view
 * receives failures through the same method as replies. getJson is a separate helper that reads a
 * text asset into a string.
 */
package com.evvalio.oa.presenter;

import android.content.Context;
import android.content.res.AssetManager;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.base.PrintExportResult;
import com.evvalio.oa.base.PrintLinkResult;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.ApprovalDetailResult;
import com.evvalio.oa.model.HomeApprovalListResult;
import com.evvalio.oa.model.OrderStatusBean;
import com.evvalio.oa.pview.ApprovalDetailView;
import com.evvalio.oa.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

public class ApprovalDetailPresenter implements BasePrecenter<ApprovalDetailView> {
    private final HttpEngine httpEngine;
    private ApprovalDetailView mView;

    @Inject
    public ApprovalDetailPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(ApprovalDetailView approvalDetailView) {
        this.mView = approvalDetailView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Only a non-null result reaches the view; onError does nothing, so on failure the page state
     * stays as it was.
     */
    public void getOrderStatus(String ids, Context context) {
        httpEngine.commonStatus(ids, new Observer<OrderStatusBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderStatusBean result) {
                if (mView != null && result != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getOrderStatus(result);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Lines are appended with no separator, so an asset holding "a" and "b" on two lines yields
     * "ab"; on an IOException, such as a missing asset, the stack trace is printed and whatever
     * was read so far, possibly an empty string, is returned.
     */
    public String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Unlike the action methods this shows no progress dialog; success sets NORMAL and delivers
     * the result, failure sets ERROR and delivers nothing.
     */
    public void getDetail(int id, int show_processed, Context context) {
        httpEngine.getApprovalDetail(id, show_processed, new Observer<ApprovalDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApprovalDetailResult result) {
                if (mView != null && result != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getDetailResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The progress dialog is shown only if a view is attached at call time; the tag 1 passed to
     * getOperationResult lets the view tell a rollback reply from a remind reply, which uses 2.
     */
    public void rollback(int id, Context context) {
        if (mView != null) {
            mView.showProgressDialog();
        }
        httpEngine.rollback(id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (result != null && mView != null) {
                    mView.hideProgressDialog();
                    mView.getOperationResult(result, 1);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    // A HomeApprovalListResult with code -2 and a fixed network-error message is
                    // delivered in place of a server reply, so the view handles failure through
                    // the same getOperationResult call as success.
                    HomeApprovalListResult result = new HomeApprovalListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getOperationResult(result, 1);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as rollback, but results reach getOperationResult tagged 2 instead of 1.
     */
    public void remind(int id, Context context) {
        if (mView != null) {
            mView.showProgressDialog();
        }
        httpEngine.remind(id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (result != null && mView != null) {
                    mView.hideProgressDialog();
                    mView.getOperationResult(result, 2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    HomeApprovalListResult result = new HomeApprovalListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getOperationResult(result, 2);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends share_id along with the record id; both success and the code -2 error result go to
     * shareResult instead of getOperationResult.
     */
    public void share(int id, int share_id, Context context) {
        if (mView != null) {
            mView.showProgressDialog();
        }
        httpEngine.share(id, share_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (result != null && mView != null) {
                    mView.hideProgressDialog();
                    mView.shareResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    HomeApprovalListResult result = new HomeApprovalListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.shareResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The error path builds a PrintLinkResult with code -2, since getPrintLinkResult takes that
     * type rather than a BaseResult.
     */
    public void getPrintLink(int dealId, Context context) {
        if (mView != null) {
            mView.showProgressDialog();
        }
        httpEngine.getPrintLink(dealId, new Observer<PrintLinkResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PrintLinkResult printLinkResult) {
                if (printLinkResult != null && mView != null) {
                    mView.hideProgressDialog();
                    mView.getPrintLinkResult(printLinkResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    PrintLinkResult result = new PrintLinkResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getPrintLinkResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same pattern as getPrintLink, with a PrintExportResult delivered to getExprotLinkResult on
     * both paths.
     */
    public void getExportLink(int dealId, Context context) {
        if (mView != null) {
            mView.showProgressDialog();
        }
        httpEngine.getExportLink(dealId, new Observer<PrintExportResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PrintExportResult exportLinkResult) {
                if (exportLinkResult!=null && mView!=null) {
                    mView.hideProgressDialog();
                    mView.getExprotLinkResult(exportLinkResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null) {
                    mView.hideProgressDialog();
                    PrintExportResult result = new PrintExportResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getExprotLinkResult(result);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
