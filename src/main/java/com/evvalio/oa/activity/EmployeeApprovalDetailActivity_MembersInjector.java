/*
 * Dagger injector that supplies EmployeeApprovalDetailActivity with an ApprovalDetailPresenter:
 * injectMembers pulls one from the stored provider each time it runs and hands it to the static
 * injectMPresenter, which writes it into the activity's mPresenter field. The static create method
 * wraps the constructor, and injectMPresenter may be called directly when a presenter is already
 * available.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.ApprovalDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeApprovalDetailActivity_MembersInjector implements MembersInjector<EmployeeApprovalDetailActivity> {
  private final Provider<ApprovalDetailPresenter> mPresenterProvider;

  public EmployeeApprovalDetailActivity_MembersInjector(
      Provider<ApprovalDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EmployeeApprovalDetailActivity> create(
      Provider<ApprovalDetailPresenter> mPresenterProvider) {
    return new EmployeeApprovalDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EmployeeApprovalDetailActivity instance) {
    // A new get() on every injection means the presenter's lifetime follows the provider's scope,
    // not this injector.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EmployeeApprovalDetailActivity instance,
      ApprovalDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
