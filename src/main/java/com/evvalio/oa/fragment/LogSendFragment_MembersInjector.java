/*
 * Assigns a LogListPresenter to LogSendFragment's mPresenter field. injectMembers gets one
 * presenter from the provider on each call and passes it to the static injectMPresenter, and
 * create is a static factory that wraps the provider.
 */
package com.evvalio.oa.fragment;

import com.evvalio.oa.presenter.LogListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogSendFragment_MembersInjector implements MembersInjector<LogSendFragment> {
  private final Provider<LogListPresenter> mPresenterProvider;

  public LogSendFragment_MembersInjector(Provider<LogListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogSendFragment> create(
      Provider<LogListPresenter> mPresenterProvider) {
    return new LogSendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogSendFragment instance) {
    // The provider is asked for a presenter on every injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so it must stay package-private and in this package.
   */
  public static void injectMPresenter(LogSendFragment instance, LogListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
