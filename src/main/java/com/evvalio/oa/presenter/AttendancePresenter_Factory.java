/*
 * Dagger factory for AttendancePresenter. get delegates to provideInstance, which takes an
 * HttpEngine from the provider and calls the constructor, so each call yields a new presenter.
 * create wraps a provider, and newAttendancePresenter builds a presenter directly from an engine.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttendancePresenter_Factory implements Factory<AttendancePresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public AttendancePresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public AttendancePresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static AttendancePresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new AttendancePresenter(httpEngineProvider.get());
  }

  public static AttendancePresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new AttendancePresenter_Factory(httpEngineProvider);
  }

  public static AttendancePresenter newAttendancePresenter(HttpEngine httpEngine) {
    return new AttendancePresenter(httpEngine);
  }
}
