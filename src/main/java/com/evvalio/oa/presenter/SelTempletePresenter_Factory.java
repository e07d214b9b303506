/*
 * Supplies SelTempletePresenter instances to Dagger; get() pulls an HttpEngine from the stored
 * provider and constructs a fresh presenter on every call.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelTempletePresenter_Factory implements Factory<SelTempletePresenter> {
  /**
   * Held for the factory's lifetime and queried once per get().
   */
  private final Provider<HttpEngine> httpEngineProvider;

  public SelTempletePresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public SelTempletePresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static SelTempletePresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new SelTempletePresenter(httpEngineProvider.get());
  }

  public static SelTempletePresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new SelTempletePresenter_Factory(httpEngineProvider);
  }

  /**
   * Builds a presenter directly from an engine the caller already has, bypassing the provider.
   */
  public static SelTempletePresenter newSelTempletePresenter(HttpEngine httpEngine) {
    return new SelTempletePresenter(httpEngine);
  }
}
