/*
 * Dagger factory for CommentPresenter. get calls provideInstance, which pulls an HttpEngine from
 * the provider and constructs a new presenter each time. create wraps a provider, and
 * newCommentPresenter builds one from an engine directly.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.http.HttpEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final Provider<HttpEngine> httpEngineProvider;

  public CommentPresenter_Factory(Provider<HttpEngine> httpEngineProvider) {
    this.httpEngineProvider = httpEngineProvider;
  }

  @Override
  public CommentPresenter get() {
    return provideInstance(httpEngineProvider);
  }

  public static CommentPresenter provideInstance(Provider<HttpEngine> httpEngineProvider) {
    return new CommentPresenter(httpEngineProvider.get());
  }

  public static CommentPresenter_Factory create(Provider<HttpEngine> httpEngineProvider) {
    return new CommentPresenter_Factory(httpEngineProvider);
  }

  public static CommentPresenter newCommentPresenter(HttpEngine httpEngine) {
    return new CommentPresenter(httpEngine);
  }
}
