/*
 * Dagger members injector that sets BaseApplication's package-private mDataManager field. Each
 * injectMembers call takes one DataManager from the provider and passes it to the static
 * injectMDataManager, which can also assign a given DataManager to an existing instance directly.
 */
package com.evvalio.oa;

import com.evvalio.oa.base.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
    private final Provider<DataManager> mDataManagerProvider;

    public BaseApplication_MembersInjector(Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static MembersInjector<BaseApplication> create(Provider<DataManager> mDataManagerProvider) {
        return new BaseApplication_MembersInjector(mDataManagerProvider);
    }

    @Override
    public void injectMembers(BaseApplication instance) {
        injectMDataManager(instance, mDataManagerProvider.get());
    }

    public static void injectMDataManager(BaseApplication instance, DataManager mDataManager) {
        instance.mDataManager = mDataManager;
    }
}
