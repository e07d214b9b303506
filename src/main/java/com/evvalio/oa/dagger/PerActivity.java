package com.evvalio.oa.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 这里注入完全构建于每一个Activity中
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
