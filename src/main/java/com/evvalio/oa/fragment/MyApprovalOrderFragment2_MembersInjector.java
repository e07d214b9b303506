/*
 * Fills MyApprovalOrderFragment2's mPresenter from a Dagger Provider: create wraps the provider,
 * and injectMembers takes one presenter from it per call and assigns it straight to the
 * package-visible field.
 */
package com.evvalio.oa.fragment;

import com.evvalio.oa.presenter.ApprovalListPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApprovalOrderFragment2_MembersInjector implements MembersInjector<MyApprovalOrderFragment2> {
  private final Provider<ApprovalListPresenter2> mPresenterProvider;

  public MyApprovalOrderFragment2_MembersInjector(Provider<ApprovalListPresenter2> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyApprovalOrderFragment2> create(Provider<ApprovalListPresenter2> mPresenterProvider) {
    return new MyApprovalOrderFragment2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyApprovalOrderFragment2 instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyApprovalOrderFragment2 instance,
      ApprovalListPresenter2 mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
