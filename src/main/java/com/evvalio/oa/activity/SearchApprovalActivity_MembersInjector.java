/*
 * Fills the mPresenter field of a SearchApprovalActivity from a Dagger Provider. injectMembers
 * calls get() on the provider every time and passes the value to injectMPresenter, which assigns
 * the field directly. That works because the field is not private and this class lives in the
 * activity's package.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.HomeApprovalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchApprovalActivity_MembersInjector implements MembersInjector<SearchApprovalActivity> {
    private final Provider<HomeApprovalPresenter> mPresenterProvider;

    public SearchApprovalActivity_MembersInjector(Provider<HomeApprovalPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SearchApprovalActivity> create(Provider<HomeApprovalPresenter> mPresenterProvider) {
        return new SearchApprovalActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchApprovalActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(SearchApprovalActivity instance, HomeApprovalPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
