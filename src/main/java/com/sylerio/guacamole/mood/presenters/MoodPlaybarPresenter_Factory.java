/*
 * Builds fully populated MoodPlaybarPresenter instances: each get() creates a fresh presenter
 * through the no-argument constructor, then fetches one value from each of seven providers and
 * writes it into the matching field via MoodPlaybarPresenter_MembersInjector's static setters.
 * create is a static way to bundle the providers into a factory, and newInstance returns a
 * presenter whose injected fields are all still null. Nothing is cached here, so every get()
 * yields a new presenter and calls every provider again; whether those providers hand back shared
 * objects depends on how they are scoped.
 */
package com.sylerio.guacamole.mood.presenters;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.mood.models.MoodStationModel;
import com.sylerio.guacamole.mood.models.MoodTrackInfoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoodPlaybarPresenter_Factory implements Factory<MoodPlaybarPresenter> {
  /**
   * One provider per injected presenter field, kept for the factory's lifetime and read again on
   * every get().
   */
  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<IStreamMultiplexer> mStreamMultiplexerProvider;

  private final Provider<ITracklistObservable> mTracklistObservableProvider;

  private final Provider<MoodStationModel> mLocalizationModelProvider;

  private final Provider<MoodTrackInfoModel> mTrackInfoModelProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<ISignInUserModel> mSignInUserModelProvider;

  public MoodPlaybarPresenter_Factory(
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

  @Override
  public MoodPlaybarPresenter get() {
    // A presenter from newInstance cannot be attached until all seven fields below are set, since
    // onAttach uses every one of them.
    MoodPlaybarPresenter instance = newInstance();
    MoodPlaybarPresenter_MembersInjector.injectMStreamObservable(instance, mStreamObservableProvider.get());
    MoodPlaybarPresenter_MembersInjector.injectMStreamMultiplexer(instance, mStreamMultiplexerProvider.get());
    MoodPlaybarPresenter_MembersInjector.injectMTracklistObservable(instance, mTracklistObservableProvider.get());
    MoodPlaybarPresenter_MembersInjector.injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    MoodPlaybarPresenter_MembersInjector.injectMTrackInfoModel(instance, mTrackInfoModelProvider.get());
    MoodPlaybarPresenter_MembersInjector.injectMRetryHandler(instance, mRetryHandlerProvider.get());
    MoodPlaybarPresenter_MembersInjector.injectMSignInUserModel(instance, mSignInUserModelProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same seven providers.
   */
  public static MoodPlaybarPresenter_Factory create(
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IStreamMultiplexer> mStreamMultiplexerProvider,
      Provider<ITracklistObservable> mTracklistObservableProvider,
      Provider<MoodStationModel> mLocalizationModelProvider,
      Provider<MoodTrackInfoModel> mTrackInfoModelProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider) {
    return new MoodPlaybarPresenter_Factory(mStreamObservableProvider, mStreamMultiplexerProvider, mTracklistObservableProvider, mLocalizationModelProvider, mTrackInfoModelProvider, mRetryHandlerProvider, mSignInUserModelProvider);
  }

  public static MoodPlaybarPresenter newInstance() {
    return new MoodPlaybarPresenter();
  }
}
