/*
 * Dagger members injector for WriteLogActivity: on each injectMembers call it takes a
 * TempleteDetailPresenter from its provider and assigns it to the activity's mPresenter field.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.TempleteDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteLogActivity_MembersInjector implements MembersInjector<WriteLogActivity> {
  private final Provider<TempleteDetailPresenter> mPresenterProvider;

  public WriteLogActivity_MembersInjector(Provider<TempleteDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WriteLogActivity> create(
      Provider<TempleteDetailPresenter> mPresenterProvider) {
    return new WriteLogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WriteLogActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without a provider.
   */
  public static void injectMPresenter(WriteLogActivity instance, TempleteDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
