/*
 * Fills the injectable fields of an existing MoodPlaybarPresenter. injectMembers reads each of
 * seven providers once and hands the value to a static setter, and those same setters are what
 * MoodPlaybarPresenter_Factory.get calls after constructing a presenter. The setters write the
 * fields directly, which compiles because the presenter's injected fields have no access modifier
 * and this class shares its package; moving either class to another package or making a field
 * private would break these assignments.
 */
package com.sylerio.guacamole.mood.presenters;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.mood.models.MoodStationModel;
import com.sylerio.guacamole.mood.models.MoodTrackInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoodPlaybarPresenter_MembersInjector implements MembersInjector<MoodPlaybarPresenter> {
  /**
   * Providers are kept so injectMembers can run on any number of presenter instances, fetching
   * values anew each time.
   */
  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<IStreamMultiplexer> mStreamMultiplexerProvider;

  private final Provider<ITracklistObservable> mTracklistObservableProvider;

  private final Provider<MoodStationModel> mLocalizationModelProvider;

  private final Provider<MoodTrackInfoModel> mTrackInfoModelProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<ISignInUserModel> mSignInUserModelProvider;

  public MoodPlaybarPresenter_MembersInjector(
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IStreamMultiplexer> mStreamMultiplexerProvider,
      Provider<ITracklistObservable> mTracklistObservableProvider,
      Provider<MoodStationModel> mLocalizationModelProvider,
      Provider<MoodTrackInfoModel> mTrackInfoModelProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider) {
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.mStreamMultiplexerProvider = mStreamMultiplexerProvider;
    this.mTracklistObservableProvider = mTracklistObservableProvider;
    this.mLocalizationModelProvider = mLocalizationModelProvider;
    this.mTrackInfoModelProvider = mTrackInfoModelProvider;
    this.mRetryHandlerProvider = mRetryHandlerProvider;
    this.mSignInUserModelProvider = mSignInUserModelProvider;
  }

  public static MembersInjector<MoodPlaybarPresenter> create(
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IStreamMultiplexer> mStreamMultiplexerProvider,
      Provider<ITracklistObservable> mTracklistObservableProvider,
      Provider<MoodStationModel> mLocalizationModelProvider,
      Provider<MoodTrackInfoModel> mTrackInfoModelProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider) {
    return new MoodPlaybarPresenter_MembersInjector(mStreamObservableProvider, mStreamMultiplexerProvider, mTracklistObservableProvider, mLocalizationModelProvider, mTrackInfoModelProvider, mRetryHandlerProvider, mSignInUserModelProvider);
  }

  /**
   * Every call invokes all seven providers and overwrites all seven fields, even on a presenter
   * that was already injected; the setters are independent, so their order does not matter.
   */
  @Override
  public void injectMembers(MoodPlaybarPresenter instance) {
    injectMStreamObservable(instance, mStreamObservableProvider.get());
    injectMStreamMultiplexer(instance, mStreamMultiplexerProvider.get());
    injectMTracklistObservable(instance, mTracklistObservableProvider.get());
    injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    injectMTrackInfoModel(instance, mTrackInfoModelProvider.get());
    injectMRetryHandler(instance, mRetryHandlerProvider.get());
    injectMSignInUserModel(instance, mSignInUserModelProvider.get());
  }

  /**
   * A direct write with no null check, so passing null leaves onAttach to throw a
   * NullPointerException when it uses the field.
   */
  public static void injectMStreamObservable(MoodPlaybarPresenter instance,
      IStreamObservable mStreamObservable) {
    instance.mStreamObservable = mStreamObservable;
  }

  public static void injectMStreamMultiplexer(MoodPlaybarPresenter instance,
      IStreamMultiplexer mStreamMultiplexer) {
    instance.mStreamMultiplexer = mStreamMultiplexer;
  }

  public static void injectMTracklistObservable(MoodPlaybarPresenter instance,
      ITracklistObservable mTracklistObservable) {
    instance.mTracklistObservable = mTracklistObservable;
  }

  public static void injectMLocalizationModel(MoodPlaybarPresenter instance,
      MoodStationModel mLocalizationModel) {
    instance.mLocalizationModel = mLocalizationModel;
  }

  public static void injectMTrackInfoModel(MoodPlaybarPresenter instance,
      MoodTrackInfoModel mTrackInfoModel) {
    instance.mTrackInfoModel = mTrackInfoModel;
  }

  /**
   * Like the other setters, a plain assignment; the handler set here is the one onAttach passes to
   * retryWhen.
   */
  public static void injectMRetryHandler(MoodPlaybarPresenter instance, IRetryHandler mRetryHandler) {
    instance.mRetryHandler = mRetryHandler;
  }

  public static void injectMSignInUserModel(MoodPlaybarPresenter instance,
      ISignInUserModel mSignInUserModel) {
    instance.mSignInUserModel = mSignInUserModel;
  }
}
