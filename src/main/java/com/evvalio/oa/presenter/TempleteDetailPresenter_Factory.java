/*
 * Supplies TempleteDetailPresenter instances to Dagger. Each get() call takes an HttpEngine from
 * the stored provider and returns a newly constructed presenter.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TempleteDetailPresenter_Factory implements Factory<TempleteDetailPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public TempleteDetailPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public TempleteDetailPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * Used by get() and by callers holding only a provider; the engine is fetched at the moment of
   * the call.
   */
  public static TempleteDetailPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new TempleteDetailPresenter(httpEngineProvider.get());
  }

  public static TempleteDetailPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new TempleteDetailPresenter_Factory(httpEngineProvider);
  }

  /**
   * Constructs a presenter from an engine the caller already holds, without going through a
   * provider.
   */
  public static TempleteDetailPresenter newTempleteDetailPresenter(HttpEngine httpEngine) {
    return new TempleteDetailPresenter(httpEngine);
  }
}
