/*
 * Fills SelEmployeeActivity's presenter: injectMembers asks the provider for a presenter on each
 * call and assigns it through injectMPresenter to the package-visible mPresenter field, which
 * onCreate then uses in attachView.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.SearchEmployeePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelEmployeeActivity_MembersInjector implements MembersInjector<SelEmployeeActivity> {
  private final Provider<SearchEmployeePresenter> mPresenterProvider;

  public SelEmployeeActivity_MembersInjector(Provider<SearchEmployeePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelEmployeeActivity> create(
      Provider<SearchEmployeePresenter> mPresenterProvider) {
    return new SelEmployeeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelEmployeeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field directly without the
   * provider.
   */
  public static void injectMPresenter(SelEmployeeActivity instance,
      SearchEmployeePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
