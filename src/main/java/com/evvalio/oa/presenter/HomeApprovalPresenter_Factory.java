/*
 * Provides HomeApprovalPresenter objects for Dagger injection. get() takes an HttpEngine from the
 * stored provider and constructs a new presenter. The static create and newHomeApprovalPresenter
 * methods build the factory or a presenter without going through injection.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeApprovalPresenter_Factory implements Factory<HomeApprovalPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public HomeApprovalPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public HomeApprovalPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static HomeApprovalPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    // Each call builds a new presenter with the HttpEngine the provider currently returns.
    return new HomeApprovalPresenter(httpEngineProvider.get());
  }

  public static HomeApprovalPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new HomeApprovalPresenter_Factory(httpEngineProvider);
  }

  public static HomeApprovalPresenter newHomeApprovalPresenter(HttpEngine httpEngine) {
    return new HomeApprovalPresenter(httpEngine);
  }
}
