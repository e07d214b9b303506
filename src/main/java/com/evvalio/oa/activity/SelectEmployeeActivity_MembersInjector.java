/*
 * Fills the presenter field of a SelectEmployeeActivity. injectMembers asks mPresenterProvider for
 * an instance on each call and assigns it through injectMPresenter. injectMPresenter can also be
 * called directly with a presenter already at hand.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.HomeOrganizationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectEmployeeActivity_MembersInjector implements MembersInjector<SelectEmployeeActivity> {
  private final Provider<HomeOrganizationPresenter> mPresenterProvider;

  public SelectEmployeeActivity_MembersInjector(Provider<HomeOrganizationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectEmployeeActivity> create(
      Provider<HomeOrganizationPresenter> mPresenterProvider) {
    return new SelectEmployeeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectEmployeeActivity instance) {
    // Whether get returns a new or a shared presenter depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectEmployeeActivity instance,
      HomeOrganizationPresenter mPresenter) {
    // Writes the field directly, which is why mPresenter is package-visible rather than private.
    instance.mPresenter = mPresenter;
  }
}
