/*
 * Produces MessageInfoPresenter objects for Dagger. Each get call asks the stored provider for an
 * HttpEngine and constructs a new presenter from it, so instances are not shared unless a scope
 * wraps this factory.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageInfoPresenter_Factory implements Factory<MessageInfoPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public MessageInfoPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public MessageInfoPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static MessageInfoPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new MessageInfoPresenter(httpEngineProvider.get());
  }

  public static MessageInfoPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new MessageInfoPresenter_Factory(httpEngineProvider);
  }

  /**
   * Builds a presenter from an HttpEngine the caller already holds, bypassing the provider
   * entirely.
   */
  public static MessageInfoPresenter newMessageInfoPresenter(HttpEngine httpEngine) {
    return new MessageInfoPresenter(httpEngine);
  }
}
