/*
 * Presenter for the home workbench. It loads the home index through HttpEngine and uploads a user
 * avatar, passing each outcome to an attached HomeWorkbenchView. For both calls, a failure
 * produces a result with code -2 and a network-error message through the same view method as a
 * success. The view is held between attachView and detachView, and a response arriving while it is
 * null is discarded.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.HomeIndexResult;
import com.evvalio.oa.pview.HomeWorkbenchView;
import com.evvalio.oa.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HomeWorkbenchPresenter implements BasePrecenter<HomeWorkbenchView> {
    private final HttpEngine httpEngine;
    private HomeWorkbenchView mView;

    @Inject
    public HomeWorkbenchPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(HomeWorkbenchView goodHoemView) {
        mView = goodHoemView;
    }

    @Override
    public void detachView() {
        mView = null;
    }


    public void getHomeIndexInfo() {
        // If the is_special value read through SPUtils, default 0, equals 1, the method returns
        // without a request or any view callback.
        int roleId = (int) SPUtils.get("is_special", 0);
        if (roleId == 1) {
            return;
        }
        httpEngine.getHomeIndexInfo(new Observer<HomeIndexResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeIndexResult loginResult) {
                if (mView != null) {
                    mView.getHomeIndexInfoResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    HomeIndexResult loginResult = new HomeIndexResult();
                    loginResult.setCode(-2);
                    loginResult.setMsg("网络错误，请检查网络");
                    mView.getHomeIndexInfoResult(loginResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


    //上传头像
    public void upUserImg(String avatar) {

        // The avatar string is passed to HttpEngine as given. There is no is_special check, so the
        // upload is always attempted.
        httpEngine.upUserImg(avatar, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult loginResult) {
                if (mView != null) {
                    mView.upUserImg(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // BaseResult is used directly here because the upload reply carries only a
                    // code and a message.
                    BaseResult loginResult = new BaseResult();
                    loginResult.setCode(-2);
                    loginResult.setMsg("网络错误，请检查网络");
                    mView.upUserImg(loginResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
