/*
 * Creates MoodSelectionPresenter instances: get() calls the no-argument constructor and then sets
 * the moods model, analytics and error handler from their providers through
 * MoodSelectionPresenter_MembersInjector's static setters. Each get() returns a new presenter and
 * asks every provider again; create wraps the three providers in a factory, and newInstance
 * returns a presenter whose three fields are still null.
 */
package com.sylerio.guacamole.mood.presenters;

import com.global.core.IForegroundAnalytics;
import com.global.corecontracts.error.rx.IErrorHandler;
import com.sylerio.guacamole.mood.models.MoodsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoodSelectionPresenter_Factory implements Factory<MoodSelectionPresenter> {
  private final Provider<MoodsModel> mMoodsModelProvider;

  private final Provider<IForegroundAnalytics> mAnalyticsProvider;

  private final Provider<IErrorHandler> mErrorHandlerProvider;

  public MoodSelectionPresenter_Factory(Provider<MoodsModel> mMoodsModelProvider,
      Provider<IForegroundAnalytics> mAnalyticsProvider,
      Provider<IErrorHandler> mErrorHandlerProvider) {
    this.mMoodsModelProvider = mMoodsModelProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public MoodSelectionPresenter get() {
    // All three fields must be set before onAttach, which uses each of them.
    MoodSelectionPresenter instance = newInstance();
    MoodSelectionPresenter_MembersInjector.injectMMoodsModel(instance, mMoodsModelProvider.get());
    MoodSelectionPresenter_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    MoodSelectionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static MoodSelectionPresenter_Factory create(
      Provider<MoodsModel> mMoodsModelProvider,
      Provider<IForegroundAnalytics> mAnalyticsProvider,
      Provider<IErrorHandler> mErrorHandlerProvider) {
    return new MoodSelectionPresenter_Factory(mMoodsModelProvider, mAnalyticsProvider, mErrorHandlerProvider);
  }

  public static MoodSelectionPresenter newInstance() {
    return new MoodSelectionPresenter();
  }
}
