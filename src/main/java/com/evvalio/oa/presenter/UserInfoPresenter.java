/*
 * Fetches user info, unbinds a bank card and signs the user off through HttpEngine, reporting each
 * outcome to a MeView. A view must be attached with attachView before results can reach it. After
 * detachView, every callback finds meView null and drops its result. Each request's onError builds
 * a substitute result with code -2 and a network-error message. It passes that result to the same
 * view method a success uses, so the view handles both outcomes in one place.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.UserInfoResult;
import com.evvalio.oa.pview.MeView;
import com.evvalio.oa.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class UserInfoPresenter implements BasePrecenter<MeView> {
    private final HttpEngine httpEngine;

    @Inject
    public UserInfoPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    /**
     * Set only by attachView and cleared by detachView. Every callback checks it for null before
     * use, so late responses after detach are ignored.
     */
    private MeView meView;

    @Override
    public void attachView(MeView view) {
        meView = view;
    }

    @Override
    public void detachView() {
        meView = null;
    }

    public void getUserInfo() {
        // Success switches the page to NORMAL before delivering the result. Failure switches it to
        // ERROR and still delivers a result, so the view receives getUserInfo on both paths.
        httpEngine.getUserInfo(new Observer<UserInfoResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoResult result) {
                if (meView != null) {
                    meView.setPageState(PageState.NORMAL);
                    meView.getUserInfo(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (meView != null) {
                    meView.setPageState(PageState.ERROR);
                    // On failure the view sees only code -2 and the fixed network-error message.
                    // The exception itself reaches nothing but the log.
                    UserInfoResult result = new UserInfoResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    meView.getUserInfo(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 解绑银行卡
     */
    public void offBank() {
        // Unlike getUserInfo, this leaves the page state alone. It only hides the progress dialog,
        // on success and on failure alike, before handing over the result.
        httpEngine.offBank(new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (meView != null) {
                    meView.hideProgressDialog();
                    meView.offBankResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (meView != null) {
                    meView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    meView.offBankResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Follows the same pattern as offBank, hiding the progress dialog on both paths and reporting
     * through userOffResult with a code -2 result on error.
     */
    public void userOff() {
        httpEngine.userOff(new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (meView != null) {
                    meView.hideProgressDialog();
                    meView.userOffResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (meView != null) {
                    meView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    meView.userOffResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
