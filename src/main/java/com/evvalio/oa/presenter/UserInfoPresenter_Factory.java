/*
 * Builds UserInfoPresenter instances for Dagger, taking the HttpEngine from the supplied provider.
 * get asks the provider again on each call, so each presenter receives whatever instance that
 * provider returns. newUserInfoPresenter skips the provider and takes the engine directly.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public UserInfoPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public UserInfoPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static UserInfoPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new UserInfoPresenter(httpEngineProvider.get());
  }

  public static UserInfoPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new UserInfoPresenter_Factory(httpEngineProvider);
  }

  public static UserInfoPresenter newUserInfoPresenter(HttpEngine httpEngine) {
    return new UserInfoPresenter(httpEngine);
  }
}
