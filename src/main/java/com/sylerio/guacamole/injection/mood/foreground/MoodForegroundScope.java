/*
 * Scope tying annotated bindings to one mood foreground component, so instances live per
 * component.
 */
package com.sylerio.guacamole.injection.mood.foreground;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MoodForegroundScope {
}
