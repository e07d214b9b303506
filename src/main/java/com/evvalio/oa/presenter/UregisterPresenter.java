/*
 * Sends the user-unregister request through HttpEngine and reports the outcome to the attached
 * UnregisterView. A server reply and a network failure both end in hideProgressDialog followed by
 * unregisterResult. On failure, a result with code -2 and a fixed network-error message is built
 * locally, and the exception text is written to MyLog.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.pview.UnregisterView;
import com.evvalio.oa.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class UregisterPresenter implements BasePrecenter<UnregisterView> {
    private final HttpEngine httpEngine;
    /**
     * Null before attachView and after detachView; while null, both the dialog hide and the result
     * are skipped.
     */
    private UnregisterView mView;

    @Inject
    public UregisterPresenter(HttpEngine httpEngine){
        this.httpEngine=httpEngine;
    }
    @Override
    public void attachView(UnregisterView unregisterView) {
        mView=unregisterView;
    }

    @Override
    public void detachView() {
        mView=null;
    }

    /**
     * 注销用户
     */
    public void unRegisterUser(){
        httpEngine.unRegisterUser(new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                // The presenter never shows a dialog itself, so the caller is expected to show one
                // before calling unRegisterUser. The result is forwarded without a null check.
                if (mView!=null){
                    mView.hideProgressDialog();
                    mView.unregisterResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    mView.hideProgressDialog();
                    // Code -2 routes a network failure through the same unregisterResult path as a
                    // server reply.
                    BaseResult result=new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.unregisterResult(result);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
