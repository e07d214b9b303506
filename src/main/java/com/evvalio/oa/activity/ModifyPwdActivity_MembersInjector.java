/*
 * Puts a LoginPresenter into ModifyPwdActivity's package-private field. injectMembers asks the
 * stored provider for an instance at call time and passes it to the static setter, which can also
 * be called on its own.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPwdActivity_MembersInjector implements MembersInjector<ModifyPwdActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public ModifyPwdActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  /**
   * Only wraps the provider, so no presenter is fetched until injectMembers runs.
   */
  public static MembersInjector<ModifyPwdActivity> create(
      Provider<LoginPresenter> loginPresenterProvider) {
    return new ModifyPwdActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPwdActivity instance) {
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectLoginPresenter(ModifyPwdActivity instance,
      LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
