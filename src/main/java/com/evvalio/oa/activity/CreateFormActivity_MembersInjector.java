/*
 * Dagger injector that gives CreateFormActivity its mPresenter: injectMembers fetches a
 * CreateFormPresenter from the stored provider on every call and assigns it through the static
 * injectMPresenter. injectMPresenter can also be called directly with a presenter already in hand.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.CreateFormPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateFormActivity_MembersInjector implements MembersInjector<CreateFormActivity> {
  private final Provider<CreateFormPresenter> mPresenterProvider;

  public CreateFormActivity_MembersInjector(Provider<CreateFormPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateFormActivity> create(
      Provider<CreateFormPresenter> mPresenterProvider) {
    return new CreateFormActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateFormActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CreateFormActivity instance, CreateFormPresenter mPresenter) {
    // Assigns the field directly, so mPresenter must not be private in CreateFormActivity.
    instance.mPresenter = mPresenter;
  }
}
