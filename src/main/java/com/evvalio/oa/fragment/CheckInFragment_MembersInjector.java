/*
 * Fills CheckInFragment's mPresenter field. injectMembers asks the provider for an
 * AttendancePresenter and assigns it directly, which needs that field to be visible within the
 * package.
 */
package com.evvalio.oa.fragment;

import com.evvalio.oa.presenter.AttendancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInFragment_MembersInjector implements MembersInjector<CheckInFragment> {
  private final Provider<AttendancePresenter> mPresenterProvider;

  public CheckInFragment_MembersInjector(Provider<AttendancePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckInFragment> create(
      Provider<AttendancePresenter> mPresenterProvider) {
    return new CheckInFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckInFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a component can set the field without creating an injector instance.
   */
  public static void injectMPresenter(CheckInFragment instance, AttendancePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
