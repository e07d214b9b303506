/*
 * Sets the presenter field of SelOrganizationActivity from a Provider, in the form of Dagger's
 * MembersInjector.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.HomeOrganizationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelOrganizationActivity_MembersInjector implements MembersInjector<SelOrganizationActivity> {
  /**
   * Each injectMembers call asks this provider once, so each injection gets whatever instance the
   * provider supplies.
   */
  private final Provider<HomeOrganizationPresenter> mPresenterProvider;

  public SelOrganizationActivity_MembersInjector(
      Provider<HomeOrganizationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelOrganizationActivity> create(
      Provider<HomeOrganizationPresenter> mPresenterProvider) {
    return new SelOrganizationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelOrganizationActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelOrganizationActivity instance,
      HomeOrganizationPresenter mPresenter) {
    // Writes the field directly, so mPresenter must not be private.
    instance.mPresenter = mPresenter;
  }
}
