/*
 * Marks one notice as read by id through the injected HttpEngine. No progress dialog is shown. The
 * outcome, whether a reply or an error, is not passed to the attached MessageInfoView; attachView
 * and detachView only maintain the reference.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.pview.MessageInfoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MessageInfoPresenter implements BasePrecenter<MessageInfoView> {

    private final HttpEngine httpEngine;

    /**
     * Kept up to date through attach and detach, but readNotice does not read it.
     */
    private MessageInfoView mView;

    @Inject
    public MessageInfoPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(MessageInfoView messageInfoView) {
        mView = messageInfoView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * 消息
     */
    public void readNotice(int id) {
        // The id goes straight to HttpEngine; with empty callbacks the caller gets no signal of
        // success or failure.
        httpEngine.readNotice(id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult messageInfoResult) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


}
