/*
 * Gives MyApprovalOrderFragment its ApprovalListPresenter. The provider is stored at construction,
 * and each injectMembers call takes one instance from it and assigns it to the instance's
 * mPresenter field. That direct assignment needs the field to be non-private and visible in this
 * package.
 */
package com.evvalio.oa.fragment;

import com.evvalio.oa.presenter.ApprovalListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApprovalOrderFragment_MembersInjector
    implements MembersInjector<MyApprovalOrderFragment> {
  private final Provider<ApprovalListPresenter> mPresenterProvider;

  public MyApprovalOrderFragment_MembersInjector(
      Provider<ApprovalListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyApprovalOrderFragment> create(
      Provider<ApprovalListPresenter> mPresenterProvider) {
    return new MyApprovalOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyApprovalOrderFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static form used by injectMembers; it can also be called with any presenter to set the field
   * by hand.
   */
  public static void injectMPresenter(MyApprovalOrderFragment instance,
      ApprovalListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
