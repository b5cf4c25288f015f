/*
 * Sets the three injectable fields of a MoodSelectionPresenter. injectMembers reads each provider
 * once per call and passes the value to a static setter, and MoodSelectionPresenter_Factory.get
 * uses the same setters. Because the setters assign the presenter's package-private fields
 * directly, this class has to stay in the presenter's package.
 */
package com.sylerio.guacamole.mood.presenters;

import com.global.core.IForegroundAnalytics;
import com.global.corecontracts.error.rx.IErrorHandler;
import com.sylerio.guacamole.mood.models.MoodsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoodSelectionPresenter_MembersInjector implements MembersInjector<MoodSelectionPresenter> {
  private final Provider<MoodsModel> mMoodsModelProvider;

  private final Provider<IForegroundAnalytics> mAnalyticsProvider;

  private final Provider<IErrorHandler> mErrorHandlerProvider;

  public MoodSelectionPresenter_MembersInjector(Provider<MoodsModel> mMoodsModelProvider,
      Provider<IForegroundAnalytics> mAnalyticsProvider,
      Provider<IErrorHandler> mErrorHandlerProvider) {
    this.mMoodsModelProvider = mMoodsModelProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<MoodSelectionPresenter> create(
      Provider<MoodsModel> mMoodsModelProvider,
      Provider<IForegroundAnalytics> mAnalyticsProvider,
      Provider<IErrorHandler> mErrorHandlerProvider) {
    return new MoodSelectionPresenter_MembersInjector(mMoodsModelProvider, mAnalyticsProvider, mErrorHandlerProvider);
  }

  /**
   * Calls every provider and overwrites all three fields on each call, even on a presenter that
   * was already injected.
   */
  @Override
  public void injectMembers(MoodSelectionPresenter instance) {
    injectMMoodsModel(instance, mMoodsModelProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * A direct write with no null check; a null model makes onAttach throw a NullPointerException
   * when it calls getMoods.
   */
  public static void injectMMoodsModel(MoodSelectionPresenter instance, MoodsModel mMoodsModel) {
    instance.mMoodsModel = mMoodsModel;
  }

  public static void injectMAnalytics(MoodSelectionPresenter instance,
      IForegroundAnalytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  public static void injectMErrorHandler(MoodSelectionPresenter instance,
      IErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
