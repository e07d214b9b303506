/*
 * Dagger factory for ApprovalListPresenter. get delegates to provideInstance, which takes an
 * engine from the HttpEngine provider and calls the constructor, so each get returns a new
 * presenter. create wraps a provider, and newApprovalListPresenter builds a presenter from an
 * engine the caller already has.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalListPresenter_Factory implements Factory<ApprovalListPresenter> {
  /**
   * Kept as given so that every get call asks it for an engine again.
   */
  private final Provider<HttpEngine> httpEngineProvider;

  public ApprovalListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public ApprovalListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static ApprovalListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new ApprovalListPresenter(httpEngineProvider.get());
  }

  public static ApprovalListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new ApprovalListPresenter_Factory(httpEngineProvider);
  }

  public static ApprovalListPresenter newApprovalListPresenter(HttpEngine httpEngine) {
    return new ApprovalListPresenter(httpEngine);
  }
}
