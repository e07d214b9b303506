/*
 * Dagger members injector for LogDetailActivity: it keeps a presenter provider and, on
 * injectMembers, takes one presenter from it and assigns it to the activity's package-visible
 * mPresenter field.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.LogDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogDetailActivity_MembersInjector implements MembersInjector<LogDetailActivity> {
  private final Provider<LogDetailPresenter> mPresenterProvider;

  public LogDetailActivity_MembersInjector(Provider<LogDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogDetailActivity> create(
      Provider<LogDetailPresenter> mPresenterProvider) {
    return new LogDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogDetailActivity instance) {
    // Calls get() once per injection; whether that yields a shared instance depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LogDetailActivity instance, LogDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
