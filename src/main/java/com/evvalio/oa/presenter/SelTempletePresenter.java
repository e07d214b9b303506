/*
 * Loads the template list through HttpEngine and hands it to the attached SelTempleteView,
 * switching the view's page state to NORMAL on a reply or ERROR on failure. attachView must run
 * before getTemplete for a result to reach the view. After detachView, replies still arrive but
 * are dropped because mView is null.
 */
package com.evvalio.oa.presenter;

import android.content.Context;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.TempleteResult;
import com.evvalio.oa.pview.SelTempleteView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SelTempletePresenter implements BasePrecenter<SelTempleteView> {
    private final HttpEngine httpEngine;
    /**
     * Null until attachView and again after detachView; onNext and onError both test it before
     * touching the view.
     */
    private SelTempleteView mView;


    @Inject
    public SelTempletePresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }


    @Override
    public void attachView(SelTempleteView homeView) {
        mView = homeView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public void getTemplete(Context context) {
        httpEngine.getTemplete(new Observer<TempleteResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(TempleteResult templeteListResult) {
                // A null result changes nothing, so the view keeps whatever page state it showed
                // before.
                if (mView != null && templeteListResult!=null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getTempleteListResult(templeteListResult);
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



}
