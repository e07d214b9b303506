/*
 * Creates FinanceConfirmPresenter objects for Dagger injection. get() takes an HttpEngine from the
 * stored provider and builds a new presenter each time. The static create and
 * newFinanceConfirmPresenter methods give direct access to the factory and to the constructor.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinanceConfirmPresenter_Factory implements Factory<FinanceConfirmPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public FinanceConfirmPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public FinanceConfirmPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static FinanceConfirmPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    // A new presenter is built on every call, so no instance is shared between injection sites.
    return new FinanceConfirmPresenter(httpEngineProvider.get());
  }

  public static FinanceConfirmPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new FinanceConfirmPresenter_Factory(httpEngineProvider);
  }

  public static FinanceConfirmPresenter newFinanceConfirmPresenter(HttpEngine httpEngine) {
    return new FinanceConfirmPresenter(httpEngine);
  }
}
