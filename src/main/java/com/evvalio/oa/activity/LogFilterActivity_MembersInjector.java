/*
 * Supplies LogFilterActivity with its presenter: injectMembers asks the provider for an instance
 * on every call and writes it straight into the activity's field, which therefore cannot be
 * private.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.LogListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogFilterActivity_MembersInjector implements MembersInjector<LogFilterActivity> {
  private final Provider<LogListPresenter> mPresenterProvider;

  public LogFilterActivity_MembersInjector(Provider<LogListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogFilterActivity> create(
      Provider<LogListPresenter> mPresenterProvider) {
    return new LogFilterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogFilterActivity instance) {
    // Calls get on each injection; whether that yields a fresh presenter depends on the provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LogFilterActivity instance, LogListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
