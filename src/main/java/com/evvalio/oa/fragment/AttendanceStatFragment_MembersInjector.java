/*
 * Supplies AttendanceStatFragment's presenter through Dagger's MembersInjector. create wraps a
 * Provider, and injectMembers asks it for an AttendancePresenter and writes that into the
 * fragment's package-visible mPresenter field.
 */
package com.evvalio.oa.fragment;

import com.evvalio.oa.presenter.AttendancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttendanceStatFragment_MembersInjector implements MembersInjector<AttendanceStatFragment> {
  private final Provider<AttendancePresenter> mPresenterProvider;

  public AttendanceStatFragment_MembersInjector(Provider<AttendancePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttendanceStatFragment> create(
      Provider<AttendancePresenter> mPresenterProvider) {
    return new AttendanceStatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttendanceStatFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Static so a presenter obtained elsewhere can be assigned directly; it overwrites any presenter
  // already set.
  public static void injectMPresenter(AttendanceStatFragment instance,
      AttendancePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
