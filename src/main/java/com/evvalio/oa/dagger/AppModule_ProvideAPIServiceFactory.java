/*
 * Exposes AppModule.provideAPIService as a Dagger Factory. get, provideInstance and
 * proxyProvideAPIService all end in one call to the module method on each request, with no caching
 * here.
 */
package com.evvalio.oa.dagger;

import com.evvalio.oa.http.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAPIServiceFactory implements Factory<APIService> {
  private final AppModule module;

  public AppModule_ProvideAPIServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public APIService get() {
    return provideInstance(module);
  }

  public static APIService provideInstance(AppModule module) {
    return proxyProvideAPIService(module);
  }

  public static AppModule_ProvideAPIServiceFactory create(AppModule module) {
    return new AppModule_ProvideAPIServiceFactory(module);
  }

  public static APIService proxyProvideAPIService(AppModule instance) {
    // A null from provideAPIService raises a NullPointerException carrying this message instead of
    // being handed to the injection target.
    return Preconditions.checkNotNull(instance.provideAPIService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
