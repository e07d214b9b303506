/*
 * Singleton-scoped root component built from AppModule; plus creates one child ActivityComponent
 * per ActivityModule.
 */
package com.evvalio.oa.dagger;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface ApplicationComponent {
    ActivityComponent plus(ActivityModule activityModule);
}
