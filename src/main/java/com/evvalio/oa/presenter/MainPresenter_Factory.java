/*
 * Supplies MainPresenter objects to Dagger. get asks the provider for an HttpEngine on every call
 * and wraps it in a new presenter; the static create and newMainPresenter helpers build the
 * factory or a presenter directly.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public MainPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * Resolves the provider at call time rather than at factory creation, so the HttpEngine is
   * obtained only when a presenter is needed.
   */
  public static MainPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new MainPresenter(httpEngineProvider.get());
  }

  public static MainPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new MainPresenter_Factory(httpEngineProvider);
  }

  public static MainPresenter newMainPresenter(HttpEngine httpEngine) {
    return new MainPresenter(httpEngine);
  }
}
