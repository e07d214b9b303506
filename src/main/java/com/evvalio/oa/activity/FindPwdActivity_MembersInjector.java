/*
 * Supplies FindPwdActivity's LoginPresenter from a Provider. injectMembers asks the provider for
 * an instance and passes it to injectLoginPresenter, which writes the activity's package-visible
 * field directly; this must happen before the activity first uses loginPresenter.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPwdActivity_MembersInjector implements MembersInjector<FindPwdActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public FindPwdActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<FindPwdActivity> create(
      Provider<LoginPresenter> loginPresenterProvider) {
    return new FindPwdActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(FindPwdActivity instance) {
    // Asks the provider on every call, so whether the same presenter comes back depends on how the
    // provider is scoped.
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectLoginPresenter(FindPwdActivity instance,
      LoginPresenter loginPresenter) {
    // A direct write works only because loginPresenter is not private and both classes share a
    // package.
    instance.loginPresenter = loginPresenter;
  }
}
