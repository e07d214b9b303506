/*
 * Presenter for acting on an approval. getStatus builds a fixed list of four statuses locally.
 * approvalComment, approvalAgree, sendBack and trunover each show the view's progress dialog, call
 * the matching HttpEngine request and report the reply. The view is held from attachView until
 * detachView and is null-checked before each use, so late replies are dropped. A failure becomes a
 * result with code -2 and a network-error message, passed through the same callback as a success.
 * The three actions that are not approvalComment all report through approvalReslult.
 */
package com.evvalio.oa.presenter;

import android.content.Context;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.ApprovalTypeResult;
import com.evvalio.oa.model.CommentResult;
import com.evvalio.oa.pview.CommentView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommentPresenter implements BasePrecenter<CommentView> {


    @Inject
    public CommentPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    /**
     * Injected through the constructor and shared by all four network actions.
     */
    private final HttpEngine httpEngine;
    /**
     * Null outside the attachView–detachView span, and read by every callback.
     */
    private CommentView mView;

    @Override
    public void attachView(CommentView homeListView) {
        mView = homeListView;
    }

    @Override
    public void detachView() {
        mView = null;
    }


    /**
     * Builds the status choices without a network call. Ids 1 to 4 map to in approval, approved,
     * rejected and revoked, and they are added in that order so the view receives them by
     * ascending id. The list is built even when no view is attached, and it is then discarded.
     */
    public void getStatus() {
        List<ApprovalTypeResult.ListBean> typeLists = new ArrayList<>();
        ApprovalTypeResult.ListBean bean = new ApprovalTypeResult.ListBean();
        bean.setId(1);
        bean.setName("审批中");
        typeLists.add(bean);
        ApprovalTypeResult.ListBean beana = new ApprovalTypeResult.ListBean();
        beana.setId(2);
        beana.setName("已通过");
        typeLists.add(beana);
        ApprovalTypeResult.ListBean beanb = new ApprovalTypeResult.ListBean();
        beanb.setId(3);
        beanb.setName("已拒绝");
        typeLists.add(beanb);

        ApprovalTypeResult.ListBean beand = new ApprovalTypeResult.ListBean();
        beand.setId(4);
        beand.setName("已撤销");
        typeLists.add(beand);
        if (null != mView){
            mView.getStatusResult(typeLists);
        }
    }

    /**
     * The progress dialog is shown before the request starts, so it covers the whole call; onNext
     * and onError both hide it again. Replies go to approvalCommentReslult as a BaseResult, while
     * the three actions below report a CommentResult.
     */
    public void approvalComment(String id,String comment,String picture,String files,String atEmployees, Context context) {
        if (null != mView) {
            mView.showProgressDialog();
        }
        httpEngine.approvalComment(id,comment,picture,files,atEmployees,new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult headZunCard) {
                if (null != mView) {
                    mView.hideProgressDialog();
                    mView.approvalCommentReslult(headZunCard);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.hideProgressDialog();
                    BaseResult acceptListResult = new BaseResult();
                    acceptListResult.setCode(-2);
                    acceptListResult.setMsg("网络错误，请检查网络");
                    mView.approvalCommentReslult(acceptListResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * expense is sent only by this action. status, keyword and approvalType go to the engine as
     * given, with no checks here.
     */
    public void approvalAgree(String id, String comment, String picture, String files, String status, String atEmployees, Context context, String keyword, String approvalType, String expense) {
        if (null != mView) {
            mView.showProgressDialog();
        }
        httpEngine.approvalAgree(id,comment,picture,files,status,atEmployees,keyword,approvalType,expense,new Observer<CommentResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CommentResult headZunCard) {
                if (null != mView) {
                    mView.hideProgressDialog();
                    mView.approvalReslult(headZunCard);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.hideProgressDialog();
                    CommentResult acceptListResult = new CommentResult();
                    acceptListResult.setCode(-2);
                    acceptListResult.setMsg("网络错误，请检查网络");
                    mView.approvalReslult(acceptListResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * level goes in the slot where approvalAgree passes status. The reply reaches the same
     * approvalReslult callback, so the view must track which action it started if it needs to tell
     * them apart.
     */
    public void sendBack(String id, String comment, String picture, String files, String level, String atEmployees, Context context, String keyword, String approvalType) {
        if (null != mView) {
            mView.showProgressDialog();
        }
        httpEngine.sendBack(id,comment,picture,files,level,atEmployees,keyword,approvalType,new Observer<CommentResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CommentResult headZunCard) {
                if (null != mView) {
                    mView.hideProgressDialog();
                    mView.approvalReslult(headZunCard);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.hideProgressDialog();
                    CommentResult acceptListResult = new CommentResult();
                    acceptListResult.setCode(-2);
                    acceptListResult.setMsg("网络错误，请检查网络");
                    mView.approvalReslult(acceptListResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls httpEngine.turnover, passing employeeId in the slot where the other actions pass
     * status or level.
     */
    public void trunover(String id, String comment, String picture, String files, String employeeId, String atEmployees, Context context, String keyword, String approvalType) {
        if (null != mView) {
            mView.showProgressDialog();
        }
        httpEngine.turnover(id,comment,picture,files,employeeId,atEmployees,keyword,approvalType,new Observer<CommentResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CommentResult headZunCard) {
                if (null != mView) {
                    mView.hideProgressDialog();
                    mView.approvalReslult(headZunCard);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    // Here the failure result is built before the dialog is hidden, but the view
                    // still sees the hide first and then the result.
                    CommentResult acceptListResult = new CommentResult();
                    acceptListResult.setCode(-2);
                    acceptListResult.setMsg("网络错误，请检查网络");
                    mView.hideProgressDialog();
                    mView.approvalReslult(acceptListResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
