/*
 * Creates HomeWorkbenchPresenter objects for Dagger injection. get() takes an HttpEngine from the
 * held provider and constructs a new presenter. The static create and newHomeWorkbenchPresenter
 * methods give the same construction without a Dagger graph.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeWorkbenchPresenter_Factory implements Factory<HomeWorkbenchPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public HomeWorkbenchPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public HomeWorkbenchPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static HomeWorkbenchPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    // No caching, so each call returns a separate presenter.
    return new HomeWorkbenchPresenter(httpEngineProvider.get());
  }

  public static HomeWorkbenchPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new HomeWorkbenchPresenter_Factory(httpEngineProvider);
  }

  public static HomeWorkbenchPresenter newHomeWorkbenchPresenter(HttpEngine httpEngine) {
    return new HomeWorkbenchPresenter(httpEngine);
  }
}
