/*
 * Sets the presenter field of SelTempleteActivity from a Provider, in the form of Dagger's
 * MembersInjector.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.SelTempletePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelTempleteActivity_MembersInjector implements MembersInjector<SelTempleteActivity> {
  private final Provider<SelTempletePresenter> mPresenterProvider;

  public SelTempleteActivity_MembersInjector(
      Provider<SelTempletePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelTempleteActivity> create(
      Provider<SelTempletePresenter> mPresenterProvider) {
    return new SelTempleteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelTempleteActivity instance) {
    // Each call asks the provider for a presenter and writes it directly into the activity's
    // field, so that field must not be private.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelTempleteActivity instance,
      SelTempletePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
