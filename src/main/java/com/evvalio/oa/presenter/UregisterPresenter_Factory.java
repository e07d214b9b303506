/*
 * Supplies UregisterPresenter instances to Dagger; get() asks the stored provider for an
 * HttpEngine and builds a new presenter each time.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UregisterPresenter_Factory implements Factory<UregisterPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public UregisterPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public UregisterPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * Shared by get() and by provider-holding callers; the engine is resolved only when this runs.
   */
  public static UregisterPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new UregisterPresenter(httpEngineProvider.get());
  }

  public static UregisterPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new UregisterPresenter_Factory(httpEngineProvider);
  }

  /**
   * Builds a presenter straight from an engine the caller already has.
   */
  public static UregisterPresenter newUregisterPresenter(HttpEngine httpEngine) {
    return new UregisterPresenter(httpEngine);
  }
}
