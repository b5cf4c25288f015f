/*
 * Registers Koin definitions for the playbar screens. Each single is built once and shared, each
 * factory builds a new object on every request, and each get() resolves a constructor argument by
 * type from the loaded modules. The legacy playbar strategy is one shared single, so the catch-up
 * interactor and the stream playbar presenter read the same metadata stream. Presenters that take
 * parameters receive them from the caller's parametersOf, in the order they are destructured.
 */
package com.sylerio.guacamole.injection.koin

import com.global.catchup.CatchUpAnalytics
import com.global.catchup.api.CatchUpInteractor
import com.global.catchup.views.expandedplaybar.CatchUpExpandedPlaybarPresenter
import com.global.corecontracts.ITracklistObservableFactory
import com.global.corecontracts.brand.IBrandedServicesProvider
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.myradio.MyRadioApi
import com.global.guacamole.playback.ConnectivityPlaybarPresenter
import com.global.guacamole.playback.playbar.ILegacyPlaybarStrategy
import com.global.guacamole.playback.streams.CatchUpStreamModel
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.playback.tracks.models.ITrackDetailsModelProvider
import com.global.myradio.MyRadioAnalytics
import com.global.myradio.injection.MyRadioParameterProvider
import com.global.myradio.models.MyRadioLiveEpisodeInfoModel
import com.global.myradio.models.MyRadioPlaylistModel
import com.global.myradio.presenters.MyRadioExpandedPlaybarPresenter_Factory
import com.global.podcasts.views.expandedplaybar.PodcastExpandedPlaybarPresenter
import com.sylerio.guacamole.TracklistObservableFactory
import com.sylerio.guacamole.playback.brand.BrandStreamPlayers
import com.sylerio.guacamole.playback.brand.BrandedServicesProvider
import com.sylerio.guacamole.playback.brand.RadioTrackDetailsModels
import com.sylerio.guacamole.playback.playbar.LegacyPlaybarStrategy
import com.sylerio.guacamole.playback.playbar.StreamPlaybarPresenter
import org.koin.dsl.module
import retrofit2.Retrofit

/** The expanded playbars (catch-up, podcast, My Radio) and the live and My Radio streams and tracklists behind them. */
val playbarsModule = module {
    // One shared strategy, so every consumer of its metadataUpdates, such as the catch-up
    // interactor below, sees the same pipeline.
    single<ILegacyPlaybarStrategy> { LegacyPlaybarStrategy(get()) }
    factory { ConnectivityPlaybarPresenter(get(), get()) }
    factory { StreamPlaybarPresenter(get(), get(), get(), get()) }

    single { CatchUpAnalytics() }
    // The interactor receives only the strategy's metadataUpdates observable, not the strategy
    // itself.
    factory { CatchUpInteractor(get(), get(), get(), get<ILegacyPlaybarStrategy>().metadataUpdates) }
    // The caller must pass two functions in this order. The presenter can call them each time it
    // needs the brand or the identifier, instead of holding fixed values.
    factory { (getBrand: () -> Brand, getStreamIdentifier: () -> StreamIdentifier<CatchUpStreamModel>) ->
        CatchUpExpandedPlaybarPresenter(getBrand, getStreamIdentifier, get(), get(), get())
    }

    // Any generic identifier is accepted and cast to a podcast identifier. Erasure means the cast
    // checks nothing, so the caller must pass an identifier whose model really is a
    // PodcastStreamModel.
    factory { (streamIdentifier: GenericStreamIdentifier<*>) ->
        @Suppress("UNCHECKED_CAST")
        PodcastExpandedPlaybarPresenter(streamIdentifier as StreamIdentifier<PodcastStreamModel>, get(), get(), get(), get(), get(), get())
    }

    // Built once from the Retrofit instance that another module binds.
    single { get<Retrofit>().create(MyRadioApi::class.java) }
    single { MyRadioPlaylistModel(get(), get()) }
    // createdAtStart builds this as soon as Koin starts. Its init then registers the LIVE and
    // MYRADIO player models with StreamModelProviders before playback asks for them. inject()
    // passes Lazy handles, so the localization and playlist models are resolved only when a player
    // model is first created.
    single(createdAtStart = true) { BrandStreamPlayers(get(), inject(), inject()) }
    single<ITrackDetailsModelProvider> { RadioTrackDetailsModels(get(), get()) }
    single<IBrandedServicesProvider> { BrandedServicesProvider(get(), get(), get()) }
    single<ITracklistObservableFactory> { TracklistObservableFactory(get(), get(), get()) }
    single { MyRadioAnalytics() }
    single { MyRadioParameterProvider(get(), get()) }
    single { MyRadioLiveEpisodeInfoModel() }
    // A new My Radio expanded playbar presenter for each request, with all eight arguments
    // resolved by type.
    factory { MyRadioExpandedPlaybarPresenter_Factory.newInstance(get(), get(), get(), get(), get(), get(), get(), get()) }
}
