/*
 * Loads a page of approval messages for the message list and marks all messages read, using the
 * injected HttpEngine and reporting to the attached MessageListView. getMessageList first reads
 * the is_special flag through SPUtils and skips the request when the flag equals 1. A loaded page
 * sets the page state to NORMAL and is delivered to the view. A failure only sets ERROR and
 * delivers no substitute result.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.MessageListResult;
import com.evvalio.oa.pview.MessageListView;
import com.evvalio.oa.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MessageListPresenter implements BasePrecenter<MessageListView> {

    private final HttpEngine httpEngine;

    private MessageListView mView;

    @Inject
    public MessageListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(MessageListView messageListView) {
        mView = messageListView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * 消息
     */
    public void getMessageList(int page, int count) {
        int is_special = (int) SPUtils.get("is_special", 0);
        // Only a stored value of exactly 1 stops the request; for example, 0 or 2 both fall
        // through to the call below.
        if (is_special == 1) {
            // Returning here leaves the view untouched: no page state is set and no callback
            // fires.
            return;
        }
        //消息数据
        httpEngine.getApprovalMsg(page, count, new Observer<MessageListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MessageListResult messageListResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getMessageList(messageListResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other presenters, no result object is built on failure, so the view
                // sees only the ERROR state.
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
     * 已读消息
     */
    public void getIsRead() {
        // Only a server reply reaches getIsReadResult; errors are dropped without notifying the
        // view.
        httpEngine.readAllMsg(new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.getIsReadResult(baseResult);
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
}
