/*
 * Fills FinanceConfirmActivity's mPresenter field from a provider. injectMembers asks the provider
 * for a presenter on every call and hands it to the static injectMPresenter. That method assigns
 * the field directly, so mPresenter cannot be private.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.FinanceConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceConfirmActivity_MembersInjector implements MembersInjector<FinanceConfirmActivity> {
  private final Provider<FinanceConfirmPresenter> mPresenterProvider;

  public FinanceConfirmActivity_MembersInjector(Provider<FinanceConfirmPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FinanceConfirmActivity> create(Provider<FinanceConfirmPresenter> mPresenterProvider) {
    return new FinanceConfirmActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinanceConfirmActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FinanceConfirmActivity instance,
      FinanceConfirmPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
