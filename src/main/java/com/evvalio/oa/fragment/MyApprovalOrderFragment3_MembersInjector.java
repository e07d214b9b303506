/*
 * Gives MyApprovalOrderFragment3 its ApprovalListPresenter. The constructor and create only store
 * the provider. Each injectMembers call takes one instance from the provider and assigns it
 * straight to the fragment's package-visible mPresenter field. That assignment only works if the
 * field stays non-private and in this package.
 */
package com.evvalio.oa.fragment;

import com.evvalio.oa.presenter.ApprovalListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApprovalOrderFragment3_MembersInjector
    implements MembersInjector<MyApprovalOrderFragment3> {
  private final Provider<ApprovalListPresenter> mPresenterProvider;

  public MyApprovalOrderFragment3_MembersInjector(
      Provider<ApprovalListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyApprovalOrderFragment3> create(
      Provider<ApprovalListPresenter> mPresenterProvider) {
    return new MyApprovalOrderFragment3_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyApprovalOrderFragment3 instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment has its presenter as soon as inject returns in its
   * onCreate.
   */
  public static void injectMPresenter(MyApprovalOrderFragment3 instance,
      ApprovalListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
