/*
 * Creates LoginPresenter objects for Dagger by pulling an HttpEngine from the stored provider each
 * time get is called. Each call builds a new presenter unless a scope is applied around this
 * factory.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public LoginPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static LoginPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new LoginPresenter(httpEngineProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new LoginPresenter_Factory(httpEngineProvider);
  }

  /**
   * Lets a caller that already holds an HttpEngine build a presenter without going through a
   * provider.
   */
  public static LoginPresenter newLoginPresenter(HttpEngine httpEngine) {
    return new LoginPresenter(httpEngine);
  }
}
