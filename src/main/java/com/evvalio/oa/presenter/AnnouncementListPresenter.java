/*
 * Requests a page of announcements through HttpEngine and forwards the outcome to whichever
 * AnnouncementView is attached. attachView and detachView set and clear the single view reference,
 * and getNoticeList's callbacks check it for null, so a reply arriving after detach is dropped
 * instead of delivered. Success sets the page to NORMAL before handing over the result; failure
 * only sets ERROR and delivers nothing.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.AnnouncementResult;
import com.evvalio.oa.pview.AnnouncementView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AnnouncementListPresenter implements BasePrecenter<AnnouncementView> {
    private final HttpEngine httpEngine;
    private AnnouncementView mView;

    @Inject
    public AnnouncementListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(AnnouncementView announcementListView) {
        this.mView = announcementListView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * keyword comes first here but is passed third to the engine, after page and count.
     */
    public void getNoticeList(String keyword, int page, int count) {
        httpEngine.getNoticeList(page, count, keyword, new Observer<AnnouncementResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AnnouncementResult salesmanListResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getAnnouncementListResult(salesmanListResult);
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
