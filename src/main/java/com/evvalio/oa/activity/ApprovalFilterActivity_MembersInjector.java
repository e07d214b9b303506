/*
 * Supplies the filter activity's presenter field, named `homeListPresenter`. `injectMembers` calls
 * `get()` on the held provider each time it runs and stores the result in that field. The static
 * `injectHomeListPresenter` performs the same assignment with a presenter the caller passes in.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.ApprovalFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovalFilterActivity_MembersInjector implements MembersInjector<ApprovalFilterActivity> {
  private final Provider<ApprovalFilterPresenter> homeListPresenterProvider;

  public ApprovalFilterActivity_MembersInjector(
      Provider<ApprovalFilterPresenter> homeListPresenterProvider) {
    this.homeListPresenterProvider = homeListPresenterProvider;
  }

  public static MembersInjector<ApprovalFilterActivity> create(
      Provider<ApprovalFilterPresenter> homeListPresenterProvider) {
    return new ApprovalFilterActivity_MembersInjector(homeListPresenterProvider);
  }

  @Override
  public void injectMembers(ApprovalFilterActivity instance) {
    injectHomeListPresenter(instance, homeListPresenterProvider.get());
  }

  public static void injectHomeListPresenter(ApprovalFilterActivity instance,
      ApprovalFilterPresenter homeListPresenter) {
    instance.homeListPresenter = homeListPresenter;
  }
}
