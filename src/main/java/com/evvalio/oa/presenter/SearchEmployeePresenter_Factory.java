/*
 * Supplies SearchEmployeePresenter instances to Dagger. On each get() it takes an HttpEngine from
 * the stored provider and builds a new presenter, so callers never share one presenter object.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchEmployeePresenter_Factory implements Factory<SearchEmployeePresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public SearchEmployeePresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public SearchEmployeePresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * Shared by get() and by callers that hold only a provider; the engine is requested from the
   * provider at call time.
   */
  public static SearchEmployeePresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new SearchEmployeePresenter(httpEngineProvider.get());
  }

  public static SearchEmployeePresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new SearchEmployeePresenter_Factory(httpEngineProvider);
  }

  /**
   * Skips the provider entirely, for a caller that already has an engine.
   */
  public static SearchEmployeePresenter newSearchEmployeePresenter(HttpEngine httpEngine) {
    return new SearchEmployeePresenter(httpEngine);
  }
}
