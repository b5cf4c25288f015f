/*
 * Fills the four injected fields of BrandSettingsActivity from providers given at construction.
 * injectMembers takes one value from each provider and passes it to a static setter. The setters
 * write the activity's package-private fields directly, so those fields must not become private
 * and this class must stay in the same package.
 */
package com.sylerio.guacamole.settings.views;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.preferences.IBrandPreferences;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.settings.presenters.BrandSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandSettingsActivity_MembersInjector implements MembersInjector<BrandSettingsActivity> {
  /**
   * Each provider is asked once per injectMembers call, so a scoped binding yields a shared
   * instance, while an unscoped one yields a fresh instance for each activity.
   */
  private final Provider<Brand> mBrandProvider;

  private final Provider<BrandSettingsPresenter> mPresenterProvider;

  private final Provider<ForegroundAnalytics> analyticsProvider;

  private final Provider<IBrandPreferences> mBrandInterProcessPreferencesProvider;

  public BrandSettingsActivity_MembersInjector(
      Provider<Brand> mBrandProvider,
      Provider<BrandSettingsPresenter> mPresenterProvider,
      Provider<ForegroundAnalytics> analyticsProvider,
      Provider<IBrandPreferences> mBrandInterProcessPreferencesProvider) {
    this.mBrandProvider = mBrandProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.mBrandInterProcessPreferencesProvider = mBrandInterProcessPreferencesProvider;
  }

  /**
   * Factory that matches the constructor and takes its arguments in the same order.
   */
  public static MembersInjector<BrandSettingsActivity> create(
      Provider<Brand> mBrandProvider,
      Provider<BrandSettingsPresenter> mPresenterProvider,
      Provider<ForegroundAnalytics> analyticsProvider,
      Provider<IBrandPreferences> mBrandInterProcessPreferencesProvider) {
    return new BrandSettingsActivity_MembersInjector(mBrandProvider, mPresenterProvider, analyticsProvider, mBrandInterProcessPreferencesProvider);
  }

  /**
   * Assignment order is brand, presenter, analytics, preferences; no setter reads another field,
   * so the order only matters if a provider has side effects.
   */
  @Override
  public void injectMembers(BrandSettingsActivity instance) {
    injectMBrand(instance, mBrandProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMBrandInterProcessPreferences(instance, mBrandInterProcessPreferencesProvider.get());
  }

  /**
   * The static setters let other code set a single field without building the whole injector.
   */
  public static void injectMBrand(BrandSettingsActivity instance, Brand mBrand) {
    instance.mBrand = mBrand;
  }

  public static void injectMPresenter(BrandSettingsActivity instance,
      BrandSettingsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAnalytics(BrandSettingsActivity instance,
      ForegroundAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMBrandInterProcessPreferences(BrandSettingsActivity instance,
      IBrandPreferences mBrandInterProcessPreferences) {
    instance.mBrandInterProcessPreferences = mBrandInterProcessPreferences;
  }
}
