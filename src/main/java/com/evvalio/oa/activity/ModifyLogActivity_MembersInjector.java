/*
 * Injects the mPresenter field of ModifyLogActivity: the provider stored by create or the
 * constructor is asked for a TempleteDetailPresenter each time injectMembers runs, and the result
 * is assigned straight to the non-private field.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.TempleteDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyLogActivity_MembersInjector implements MembersInjector<ModifyLogActivity> {
  private final Provider<TempleteDetailPresenter> mPresenterProvider;

  public ModifyLogActivity_MembersInjector(
      Provider<TempleteDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyLogActivity> create(
      Provider<TempleteDetailPresenter> mPresenterProvider) {
    return new ModifyLogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyLogActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Being static, it can set the field without an injector instance.
   */
  public static void injectMPresenter(ModifyLogActivity instance,
      TempleteDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
