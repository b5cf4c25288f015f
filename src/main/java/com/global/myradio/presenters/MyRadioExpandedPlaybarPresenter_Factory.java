/*
 * Builds MyRadioExpandedPlaybarPresenter instances for dependency injection, holding one Provider
 * per presenter constructor dependency. get() pulls a value from every provider and hands them, in
 * constructor order, to newInstance, which calls the presenter constructor directly. create is a
 * static equivalent of the constructor for wiring code, and newInstance can be used on its own
 * when the dependencies are already at hand. No instance is cached here, so every get() call
 * yields a new presenter.
 */
package com.global.myradio.presenters;

import com.global.corecontracts.ITracklistObservableFactory;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.myradio.MyRadioAnalytics;
import com.global.myradio.injection.MyRadioParameterProvider;
import com.global.myradio.models.MyRadioLiveEpisodeInfoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRadioExpandedPlaybarPresenter_Factory
        implements Factory<MyRadioExpandedPlaybarPresenter> {
    /**
     * Unlike the other fields, this name carries no Provider suffix, but it still holds a
     * provider, of the parameter provider.
     */
    private final Provider<MyRadioParameterProvider> parameterProvider;

    private final Provider<ITracklistObservableFactory> tracklistObservableFactoryProvider;

    private final Provider<IStreamObservable> streamObservableProvider;

    private final Provider<IStreamMultiplexer> streamMultiplexerProvider;

    private final Provider<IRetryHandler> retryHandlerProvider;

    /**
     * Supplies the live episode info model passed as the presenter's sixth argument.
     */
    private final Provider<MyRadioLiveEpisodeInfoModel> radioLiveEpisodeInfoModelProvider;

    private final Provider<ILocalizationModel> localizationModelProvider;

    private final Provider<MyRadioAnalytics> myRadioAnalyticsProvider;

    public MyRadioExpandedPlaybarPresenter_Factory(
            Provider<MyRadioParameterProvider> parameterProvider,
            Provider<ITracklistObservableFactory> tracklistObservableFactoryProvider,
            Provider<IStreamObservable> streamObservableProvider,
            Provider<IStreamMultiplexer> streamMultiplexerProvider,
            Provider<IRetryHandler> retryHandlerProvider,
            Provider<MyRadioLiveEpisodeInfoModel> radioLiveEpisodeInfoModelProvider,
            Provider<ILocalizationModel> localizationModelProvider,
            Provider<MyRadioAnalytics> myRadioAnalyticsProvider) {
        this.parameterProvider = parameterProvider;
        this.tracklistObservableFactoryProvider = tracklistObservableFactoryProvider;
        this.streamObservableProvider = streamObservableProvider;
        this.streamMultiplexerProvider = streamMultiplexerProvider;
        this.retryHandlerProvider = retryHandlerProvider;
        this.radioLiveEpisodeInfoModelProvider = radioLiveEpisodeInfoModelProvider;
        this.localizationModelProvider = localizationModelProvider;
        this.myRadioAnalyticsProvider = myRadioAnalyticsProvider;
    }

    @Override
    public MyRadioExpandedPlaybarPresenter get() {
        // Arguments follow the presenter constructor order; since every dependency type is
        // distinct, a swapped argument fails to compile rather than miswiring silently.
        return newInstance(
                parameterProvider.get(),
                tracklistObservableFactoryProvider.get(),
                streamObservableProvider.get(),
                streamMultiplexerProvider.get(),
                retryHandlerProvider.get(),
                radioLiveEpisodeInfoModelProvider.get(),
                localizationModelProvider.get(),
                myRadioAnalyticsProvider.get());
    }

    /**
     * Static counterpart of the constructor that only stores the providers; nothing is resolved
     * until get().
     */
    public static MyRadioExpandedPlaybarPresenter_Factory create(
            Provider<MyRadioParameterProvider> parameterProvider,
            Provider<ITracklistObservableFactory> tracklistObservableFactoryProvider,
            Provider<IStreamObservable> streamObservableProvider,
            Provider<IStreamMultiplexer> streamMultiplexerProvider,
            Provider<IRetryHandler> retryHandlerProvider,
            Provider<MyRadioLiveEpisodeInfoModel> radioLiveEpisodeInfoModelProvider,
            Provider<ILocalizationModel> localizationModelProvider,
            Provider<MyRadioAnalytics> myRadioAnalyticsProvider) {
        return new MyRadioExpandedPlaybarPresenter_Factory(
                parameterProvider,
                tracklistObservableFactoryProvider,
                streamObservableProvider,
                streamMultiplexerProvider,
                retryHandlerProvider,
                radioLiveEpisodeInfoModelProvider,
                localizationModelProvider,
                myRadioAnalyticsProvider);
    }

    /**
     * Skips the providers entirely and builds a presenter from values already resolved.
     */
    public static MyRadioExpandedPlaybarPresenter newInstance(
            MyRadioParameterProvider parameterProvider,
            ITracklistObservableFactory tracklistObservableFactory,
            IStreamObservable streamObservable,
            IStreamMultiplexer streamMultiplexer,
            IRetryHandler retryHandler,
            MyRadioLiveEpisodeInfoModel myRadioLiveEpisodeInfoModel,
            ILocalizationModel localizationModel,
            MyRadioAnalytics analytics) {
        // The live episode info model's parameter name differs here from its field name, but it
        // lands in the same constructor slot.
        return new MyRadioExpandedPlaybarPresenter(
                parameterProvider,
                tracklistObservableFactory,
                streamObservable,
                streamMultiplexer,
                retryHandler,
                myRadioLiveEpisodeInfoModel,
                localizationModel,
                analytics);
    }
}
