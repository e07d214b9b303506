/*
 * Gives Dagger a way to build MessageListPresenter. get pulls a fresh HttpEngine from the provider
 * on each call and constructs a new presenter, while the static create and newMessageListPresenter
 * helpers build the factory or a presenter directly.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListPresenter_Factory implements Factory<MessageListPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public MessageListPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public MessageListPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  /**
   * The provider is resolved here, at construction time, rather than when the factory itself is
   * made.
   */
  public static MessageListPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new MessageListPresenter(httpEngineProvider.get());
  }

  public static MessageListPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new MessageListPresenter_Factory(httpEngineProvider);
  }

  public static MessageListPresenter newMessageListPresenter(HttpEngine httpEngine) {
    return new MessageListPresenter(httpEngine);
  }
}
