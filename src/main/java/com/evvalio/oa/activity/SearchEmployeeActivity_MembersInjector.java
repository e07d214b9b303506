/*
 * Sets SearchEmployeeActivity's mPresenter from a Provider. create wraps the provider in an
 * injector. Each injectMembers call asks the provider for a presenter and hands it to
 * injectMPresenter. That method assigns the package-private field directly, which works only
 * because both classes share a package.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.SearchEmployeePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchEmployeeActivity_MembersInjector implements MembersInjector<SearchEmployeeActivity> {
  private final Provider<SearchEmployeePresenter> mPresenterProvider;

  public SearchEmployeeActivity_MembersInjector(Provider<SearchEmployeePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchEmployeeActivity> create(Provider<SearchEmployeePresenter> mPresenterProvider) {
    return new SearchEmployeeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchEmployeeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchEmployeeActivity instance,
      SearchEmployeePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
