/*
 * Handles the main screen's update check and sign-out through the injected HttpEngine, reporting
 * to the attached MainView while one is attached. Neither request shows the progress dialog. Both
 * hide it in onComplete, which RxJava calls only after a stream finishes without error. A sign-out
 * failure is delivered as a BaseResult with code -2 and a network-error message through the same
 * signOut callback, while a failed update check never reaches the view.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.UpDataResult;
import com.evvalio.oa.pview.MainView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MainPresenter implements BasePrecenter<MainView> {

    private final HttpEngine httpEngine;

    /**
     * Null whenever no screen is attached; every callback checks it first.
     */
    private MainView mView;

    @Inject
    public MainPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(MainView mainView) {
        mView = mainView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * 查询更新版本接口
     */
    public void getUpdate() {
        httpEngine.getUpdateResult("3", new Observer<UpDataResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UpDataResult upDataResult) {
                if (mView != null) {
                    mView.getUpdateResult(upDataResult);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideProgressDialog();
                }
            }
        });
    }

    /**
     * 退出
     */
    public void signOut() {
        // The view's signOut callback receives either the server reply or the code -2 substitute,
        // so the view decides what to do after sign-out in one place for both outcomes.
        httpEngine.signOut (new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult upDataResult) {
                if (mView != null) {
                    mView.signOut(upDataResult);
                }
            }

            // The progress dialog is not hidden on this path, because onComplete does not follow
            // onError.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.signOut(baseResult);
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideProgressDialog();
                }
            }
        });
    }

}
