/*
 * Dagger factory that builds an AnnouncementListPresenter from a provider of HttpEngine. get and
 * provideInstance ask the provider for an engine on each call and construct a new presenter;
 * create wraps a provider in a factory, and newAnnouncementListPresenter builds a presenter from
 * an engine passed in directly.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementListPresenter_Factory implements Factory<AnnouncementListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public AnnouncementListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public AnnouncementListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static AnnouncementListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new AnnouncementListPresenter(httpEngineProvider.get());
  }

  public static AnnouncementListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new AnnouncementListPresenter_Factory(httpEngineProvider);
  }

  public static AnnouncementListPresenter newAnnouncementListPresenter(HttpEngine httpEngine) {
    return new AnnouncementListPresenter(httpEngine);
  }
}
