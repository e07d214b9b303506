/*
 * Member injector for SettingActivity. It holds a MainPresenter provider, and injectMembers takes
 * an instance from it and writes it straight into the activity's package-visible mainPresenter
 * field. The static create method and the constructor build the same thing.
 */
package com.evvalio.oa.activity;

import com.evvalio.oa.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public SettingActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<MainPresenter> mainPresenterProvider) {
    return new SettingActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  public static void injectMainPresenter(SettingActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
