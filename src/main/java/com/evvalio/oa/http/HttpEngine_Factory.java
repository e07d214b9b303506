/*
 * Supplies HttpEngine instances to Dagger from a DataManager provider. get asks the provider for a
 * DataManager and builds a new HttpEngine on every call. create wraps a provider into a factory,
 * while newHttpEngine skips providers and takes a DataManager directly.
 */
package com.evvalio.oa.http;

import com.evvalio.oa.base.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpEngine_Factory implements Factory<HttpEngine> {
    private final Provider<DataManager> dataManagerProvider;

    public HttpEngine_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public HttpEngine get() {
        return provideInstance(dataManagerProvider);
    }

    public static HttpEngine provideInstance(Provider<DataManager> dataManagerProvider) {
        // The provider is consulted each time, so whether engines share one DataManager depends on
        // the provider passed in.
        return new HttpEngine(dataManagerProvider.get());
    }

    public static HttpEngine_Factory create(Provider<DataManager> dataManagerProvider) {
        return new HttpEngine_Factory(dataManagerProvider);
    }

    public static HttpEngine newHttpEngine(DataManager dataManager) {
        return new HttpEngine(dataManager);
    }
}
