/*
 * Dagger factory for ApprovalFilterPresenter. get and provideInstance ask the provider for an
 * HttpEngine on each call and construct a new presenter; create wraps a provider in a factory, and
 * newApprovalFilterPresenter builds a presenter from an engine passed in directly.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalFilterPresenter_Factory implements Factory<ApprovalFilterPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public ApprovalFilterPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public ApprovalFilterPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static ApprovalFilterPresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    return new ApprovalFilterPresenter(httpEngineProvider.get());
  }

  public static ApprovalFilterPresenter_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new ApprovalFilterPresenter_Factory(httpEngineProvider);
  }

  public static ApprovalFilterPresenter newApprovalFilterPresenter(HttpEngine httpEngine) {
    return new ApprovalFilterPresenter(httpEngine);
  }
}
