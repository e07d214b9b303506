/*
 * Presenter for filling in and submitting an approval form. It loads the form detail, computes
 * time durations, fetches branch flow details for given form content, submits the form or saves it
 * as a draft, loads organization info and reads JSON text from app assets. Each network method
 * hands an Observer to HttpEngine and reports to the CreateFormView set by attachView; once
 * detachView clears it, callbacks skip the view. A non-null success also sets the page state to
 * NORMAL. Most failures become a result with code -2 and a network-error message, but getFormView
 * instead switches the page to ERROR.
 */
package com.evvalio.oa.presenter;

import android.content.Context;
import android.content.res.AssetManager;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.BranchFlowDetailResult;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.model.TimeDurationResult;
import com.evvalio.oa.pview.CreateFormView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

public class CreateFormPresenter implements BasePrecenter<CreateFormView> {


    @Inject
    public CreateFormPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    /**
     * Injected through the constructor and used by every network method in this class.
     */
    private final HttpEngine httpEngine;
    /**
     * Null until attachView and after detachView; each callback checks it before use.
     */
    private CreateFormView mView;

    @Override
    public void attachView(CreateFormView homeListView) {
        mView = homeListView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * The page state changes only when a reply or error arrives. A success sets NORMAL and passes
     * the detail to the view, while a failure sets ERROR with no result object, so the view shows
     * an error page rather than a message.
     */
    public void getFormView(int id, String employee_attendance_id, int admin_id, Context context) {
        httpEngine.showDetail(id, employee_attendance_id, admin_id, new Observer<ShowDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ShowDetailResult loginResult) {
                // A null reply is ignored outright, and the page state is left as it was.
                if (null != mView && null != loginResult) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getFormViewResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.setPageState(PageState.ERROR);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The observer captures v_model and type and hands them back unchanged with the result, so the
     * view can match each reply to the field that asked for it when several durations are pending.
     */
    public void getTimeDuration(String type, String start_time, String end_time, Context context, String v_model, int calculate_rest) {
        httpEngine.getTimeDuration(type, start_time, end_time, calculate_rest, new Observer<TimeDurationResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TimeDurationResult loginResult) {
                if (null != mView && null != loginResult) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getTimeDurationResult(loginResult, v_model, type);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike getFormView, a failure here leaves the page state alone and reports a
                // code -2 result through the same callback as a success.
                if (null != mView) {
                    TimeDurationResult result = new TimeDurationResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getTimeDurationResult(result, v_model, type);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Follows the same flow as getTimeDuration, but also passes is_overtime to the engine; replies
     * reach the same getTimeDurationResult callback.
     */
    public void getTimeDurationWithOverTime(String type, String start_time, String end_time, Context context, String v_model, int calculate_rest, int is_overtime) {
        httpEngine.getTimeDurationWithOverTime(type, start_time, end_time, calculate_rest, is_overtime, new Observer<TimeDurationResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TimeDurationResult loginResult) {
                if (null != mView && null != loginResult) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getTimeDurationResult(loginResult, v_model, type);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    TimeDurationResult result = new TimeDurationResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getTimeDurationResult(result, v_model, type);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends form_content along with the form id and admin_id. On failure the view receives a code
     * -2 BranchFlowDetailResult rather than an error page.
     */
    public void getBranchFlowDetail(int id, int admin_id, String form_content, Context context) {
        httpEngine.getBranchFlowDetail(id, admin_id, form_content, new Observer<BranchFlowDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BranchFlowDetailResult loginResult) {
                if (null != mView && null != loginResult) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getBranchFlowDetail(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    BranchFlowDetailResult result = new BranchFlowDetailResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getBranchFlowDetail(result);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Handled the same way as getBranchFlowDetail but calls the engine's preview request. Both
     * report to the view's getBranchFlowDetail, so the view receives them identically.
     */
    public void getPreviewBranchFlowDetail(int id, int admin_id, String form_content, Context context) {
        httpEngine.getPreviewBranchFlowDetail(id, admin_id, form_content, new Observer<BranchFlowDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BranchFlowDetailResult loginResult) {
                if (null != mView && null != loginResult) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getBranchFlowDetail(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    BranchFlowDetailResult result = new BranchFlowDetailResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getBranchFlowDetail(result);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Submits form_content and flows under approval_id. The result goes to creteApprovalResult,
     * and a non-null success also sets the page to NORMAL.
     */
    public void createApproval(int approval_id, String form_content, String flows, Context context) {
        httpEngine.createApproval(approval_id, form_content, flows, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult loginResult) {
                if (null != mView && null != loginResult) {
                    mView.setPageState(PageState.NORMAL);
                    mView.creteApprovalResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.creteApprovalResult(result);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Follows the same flow as createApproval but uses the engine's draft request and reports
     * through saveDraftResult.
     */
    public void saveDraft(int approval_id, String form_content, String flows, Context context) {
        httpEngine.saveDraft(approval_id, form_content, flows, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult loginResult) {
                if (null != mView && null != loginResult) {
                    mView.setPageState(PageState.NORMAL);
                    mView.saveDraftResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.saveDraftResult(result);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reads an asset file into one string. readLine drops line endings and the lines are appended
     * with nothing between them, so a file with the lines { and "a":1} comes back as {"a":1}.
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
            // On an IOException, such as a missing file, the stack trace is printed and the text
            // read so far is returned; if the open itself failed, that text is the empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Calls getHomeDepartmentInfo and reports to getOrganInfoResult. Unlike the form requests, it
     * does not touch the page state on either path.
     */
    public void getApprovalListResult(Context context) {
        httpEngine.getHomeDepartmentInfo(new Observer<HomeOrganizationResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeOrganizationResult loginResult) {
                if (null != mView) {
                    mView.getOrganInfoResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    HomeOrganizationResult result = new HomeOrganizationResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getOrganInfoResult(result);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
