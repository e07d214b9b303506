/*
 * Supplies SearchOrganizationEmployeeActivity with its mPresenter. create wraps a Provider in a
 * new injector. Each injectMembers call takes the presenter the provider returns and passes it to
 * the static injectMPresenter. That method writes the package-private field directly, relying on
 * both classes sharing a package.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.SearchEmployeePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchOrganizationEmployeeActivity_MembersInjector implements MembersInjector<SearchOrganizationEmployeeActivity> {
  private final Provider<SearchEmployeePresenter> mPresenterProvider;

  public SearchOrganizationEmployeeActivity_MembersInjector(Provider<SearchEmployeePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchOrganizationEmployeeActivity> create(Provider<SearchEmployeePresenter> mPresenterProvider) {
    return new SearchOrganizationEmployeeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchOrganizationEmployeeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchOrganizationEmployeeActivity instance,
      SearchEmployeePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
