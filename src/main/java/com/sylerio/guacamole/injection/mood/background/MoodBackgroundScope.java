/*
 * Scope annotation: Dagger keeps one instance of each marked binding per component.
 */
package com.sylerio.guacamole.injection.mood.background;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MoodBackgroundScope {
}
