/*
 * Puts an AnnouncementListPresenter into OrganizationDepartmentSubActivity's mPresenter field.
 * injectMembers fetches an instance from the stored provider at call time and hands it to the
 * static injectMPresenter, which assigns the field directly.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.AnnouncementListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganizationDepartmentSubActivity_MembersInjector implements MembersInjector<OrganizationDepartmentSubActivity> {
  private final Provider<AnnouncementListPresenter> mPresenterProvider;

  public OrganizationDepartmentSubActivity_MembersInjector(
      Provider<AnnouncementListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrganizationDepartmentSubActivity> create(
      Provider<AnnouncementListPresenter> mPresenterProvider) {
    // Only wraps the provider, so nothing is fetched until injectMembers runs.
    return new OrganizationDepartmentSubActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrganizationDepartmentSubActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OrganizationDepartmentSubActivity instance,
      AnnouncementListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
