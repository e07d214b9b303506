/*
 * Gives OrganizationlFragment its HomeOrganizationPresenter. The constructor and create only keep
 * the provider. Each injectMembers call takes one instance from the provider and assigns it
 * straight to the fragment's package-visible mPresenter field. The fragment's onCreate relies on
 * this having happened before it calls attachView.
 */
package com.evvalio.oa.fragment;

import com.evvalio.oa.presenter.HomeOrganizationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganizationlFragment_MembersInjector
    implements MembersInjector<OrganizationlFragment> {
  private final Provider<HomeOrganizationPresenter> mPresenterProvider;

  public OrganizationlFragment_MembersInjector(
      Provider<HomeOrganizationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrganizationlFragment> create(
      Provider<HomeOrganizationPresenter> mPresenterProvider) {
    return new OrganizationlFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrganizationlFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct field write, which requires mPresenter to stay non-private in this package.
   */
  public static void injectMPresenter(OrganizationlFragment instance,
      HomeOrganizationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
