/*
 * Dagger members injector that assigns a LogListPresenter from a provider into
 * LogReceiveFragment.mPresenter. injectMembers fetches the presenter through the provider on each
 * call, and injectMPresenter performs the plain field assignment.
 */
package com.evvalio.oa.fragment;

import com.evvalio.oa.presenter.LogListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogReceiveFragment_MembersInjector
    implements MembersInjector<LogReceiveFragment> {
  private final Provider<LogListPresenter> mPresenterProvider;

  public LogReceiveFragment_MembersInjector(Provider<LogListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogReceiveFragment> create(
      Provider<LogListPresenter> mPresenterProvider) {
    return new LogReceiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogReceiveFragment instance) {
    // Whether each injection gets a new presenter or a shared one depends on the provider's
    // scoping, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LogReceiveFragment instance, LogListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
