/*
 * Dagger factory for ApprovalDetailPresenter. get and provideInstance pull an HttpEngine from the
 * provider on every call and return a new presenter each time; create wraps a provider in a
 * factory, and newApprovalDetailPresenter constructs a presenter from an engine passed in
 * directly.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalDetailPresenter_Factory implements Factory<ApprovalDetailPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public ApprovalDetailPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public ApprovalDetailPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static ApprovalDetailPresenter provideInstance(
      Provider<HttpEngine> httpEngineProvider) {
    return new ApprovalDetailPresenter(httpEngineProvider.get());
  }

  public static ApprovalDetailPresenter_Factory create(
      Provider<HttpEngine> httpEngineProvider) {
    return new ApprovalDetailPresenter_Factory(httpEngineProvider);
  }

  public static ApprovalDetailPresenter newApprovalDetailPresenter(HttpEngine httpEngine) {
    return new ApprovalDetailPresenter(httpEngine);
  }
}
