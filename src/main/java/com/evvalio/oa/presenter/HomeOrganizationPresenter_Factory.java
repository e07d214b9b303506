/*
 * Supplies HomeOrganizationPresenter objects to Dagger injection. get() calls provideInstance,
 * which takes an HttpEngine from the stored provider and builds a new presenter. The static create
 * and newHomeOrganizationPresenter methods build the factory or a presenter directly from an
 * HttpEngine.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeOrganizationPresenter_Factory implements Factory<HomeOrganizationPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public HomeOrganizationPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public HomeOrganizationPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static HomeOrganizationPresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    // The provider is asked for an HttpEngine on every call, and each presenter is new.
    return new HomeOrganizationPresenter(httpEngineProvider.get());
  }

  public static HomeOrganizationPresenter_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new HomeOrganizationPresenter_Factory(httpEngineProvider);
  }

  public static HomeOrganizationPresenter newHomeOrganizationPresenter(HttpEngine httpEngine) {
    return new HomeOrganizationPresenter(httpEngine);
  }
}
