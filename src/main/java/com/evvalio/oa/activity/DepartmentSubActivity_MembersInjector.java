/*
 * Dagger injector for DepartmentSubActivity: injectMembers takes an AnnouncementListPresenter from
 * the provider on each call and stores it in the activity's mPresenter field through
 * injectMPresenter. The static create factory and the constructor build the same injector, and
 * injectMPresenter can also be used alone to assign a presenter obtained elsewhere.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.AnnouncementListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentSubActivity_MembersInjector implements MembersInjector<DepartmentSubActivity> {
  private final Provider<AnnouncementListPresenter> mPresenterProvider;

  public DepartmentSubActivity_MembersInjector(Provider<AnnouncementListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepartmentSubActivity> create(
      Provider<AnnouncementListPresenter> mPresenterProvider) {
    return new DepartmentSubActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepartmentSubActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DepartmentSubActivity instance,
      AnnouncementListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
