package com.evvalio.oa.dagger;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Per-screen bindings: the screen the ActivityComponent was built for.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    public Activity provideActivity() {
        return activity;
    }
}
