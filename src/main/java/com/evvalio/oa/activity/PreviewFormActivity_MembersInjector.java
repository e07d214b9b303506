/*
 * Supplies PreviewFormActivity's mPresenter field from a Provider. create or the constructor keeps
 * the provider; injectMembers asks it for a presenter on each call and writes that presenter
 * through injectMPresenter, which also accepts a ready presenter directly.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.CreateFormPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewFormActivity_MembersInjector implements MembersInjector<PreviewFormActivity> {
  private final Provider<CreateFormPresenter> mPresenterProvider;

  public PreviewFormActivity_MembersInjector(Provider<CreateFormPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreviewFormActivity> create(
      Provider<CreateFormPresenter> mPresenterProvider) {
    return new PreviewFormActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreviewFormActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PreviewFormActivity instance, CreateFormPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
