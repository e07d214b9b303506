/*
 * Builds LogListPresenter instances for Dagger. get resolves an HttpEngine from the provider on
 * each call and constructs a new presenter from it, so repeated calls yield separate instances
 * unless a scope wraps the factory.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogListPresenter_Factory implements Factory<LogListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public LogListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public LogListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * Static path used by get; newLogListPresenter skips the provider when an HttpEngine is already
   * at hand.
   */
  public static LogListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new LogListPresenter(httpEngineProvider.get());
  }

  public static LogListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new LogListPresenter_Factory(httpEngineProvider);
  }

  public static LogListPresenter newLogListPresenter(HttpEngine httpEngine) {
    return new LogListPresenter(httpEngine);
  }
}
