/*
 * Builds CreateFormPresenter instances for Dagger injection. Each get() call takes an HttpEngine
 * from the held provider and constructs a new presenter. The static create and
 * newCreateFormPresenter methods build the factory, or a presenter, directly without injection.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateFormPresenter_Factory implements Factory<CreateFormPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public CreateFormPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public CreateFormPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static CreateFormPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    // The provider is queried on every call and nothing is cached, so each request yields a
    // distinct presenter.
    return new CreateFormPresenter(httpEngineProvider.get());
  }

  public static CreateFormPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new CreateFormPresenter_Factory(httpEngineProvider);
  }

  public static CreateFormPresenter newCreateFormPresenter(HttpEngine httpEngine) {
    return new CreateFormPresenter(httpEngine);
  }
}
