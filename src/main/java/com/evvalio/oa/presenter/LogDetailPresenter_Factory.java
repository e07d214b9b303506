/*
 * Builds LogDetailPresenter instances for Dagger injection. get() takes an HttpEngine from the
 * stored provider and returns a new presenter. The static create and newLogDetailPresenter methods
 * construct the factory or the presenter directly.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogDetailPresenter_Factory implements Factory<LogDetailPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public LogDetailPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public LogDetailPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static LogDetailPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    // Queries the provider on every call, so each presenter is a new object.
    return new LogDetailPresenter(httpEngineProvider.get());
  }

  public static LogDetailPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new LogDetailPresenter_Factory(httpEngineProvider);
  }

  public static LogDetailPresenter newLogDetailPresenter(HttpEngine httpEngine) {
    return new LogDetailPresenter(httpEngine);
  }
}
