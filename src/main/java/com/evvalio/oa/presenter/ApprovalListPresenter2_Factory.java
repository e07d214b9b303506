/*
 * Dagger factory for ApprovalListPresenter2. get and provideInstance ask the provider for an
 * HttpEngine on each call and construct a new presenter; create wraps a provider in a factory, and
 * newApprovalListPresenter2 builds a presenter from an engine passed in directly.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalListPresenter2_Factory implements Factory<ApprovalListPresenter2> {
  private final Provider<HttpEngine> httpEngineProvider;

  public ApprovalListPresenter2_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public ApprovalListPresenter2 get() {
    return provideInstance(httpEngineProvider);
  }

  public static ApprovalListPresenter2 provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new ApprovalListPresenter2(httpEngineProvider.get());
  }

  public static ApprovalListPresenter2_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new ApprovalListPresenter2_Factory(httpEngineProvider);
  }

  public static ApprovalListPresenter2 newApprovalListPresenter2(HttpEngine httpEngine) {
    return new ApprovalListPresenter2(httpEngine);
  }
}
