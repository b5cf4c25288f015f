/*
 * Fills the presenter, analytics and navigator behavior fields of SettingsActivity, taking one
 * value from each of three providers on every injectMembers call.
 */
package com.sylerio.guacamole.settings.views;

import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.behaviors.navigation.NavigatorBehavior;
import com.sylerio.guacamole.settings.presenters.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<ForegroundAnalytics> analyticsProvider;

  private final Provider<NavigatorBehavior> navigatorBehaviorProvider;

  public SettingsActivity_MembersInjector(
      Provider<SettingsPresenter> presenterProvider,
      Provider<ForegroundAnalytics> analyticsProvider,
      Provider<NavigatorBehavior> navigatorBehaviorProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorBehaviorProvider = navigatorBehaviorProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsPresenter> presenterProvider,
      Provider<ForegroundAnalytics> analyticsProvider,
      Provider<NavigatorBehavior> navigatorBehaviorProvider) {
    // Factory that matches the constructor and takes the providers in the same order.
    return new SettingsActivity_MembersInjector(presenterProvider, analyticsProvider, navigatorBehaviorProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Until this runs, all three fields keep their default null, so SettingsActivity code that
    // runs earlier cannot use them.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavigatorBehavior(instance, navigatorBehaviorProvider.get());
  }

  /**
   * These setters write the activity's fields directly, so the fields must stay visible to this
   * package; each setter can also be called on its own to set a single field.
   */
  public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(SettingsActivity instance, ForegroundAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavigatorBehavior(SettingsActivity instance,
      NavigatorBehavior navigatorBehavior) {
    instance.navigatorBehavior = navigatorBehavior;
  }
}
