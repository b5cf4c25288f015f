/*
 * Declares the backend clients and the models built on them: a base URL, one Retrofit instance
 * over a shared Gson and OkHttpClient, and the API factories and service interfaces created from
 * it. Every definition is a single, so each client and model is created once on first request and
 * shared. The configuration model is registered under four interfaces, and MoodsModel reads the
 * services configuration through it.
 */
package com.sylerio.guacamole.injection.koin

import com.global.corecontracts.configuration.EndpointConfigInteractor
import com.global.corecontracts.configuration.GlobalConfigInteractor
import com.global.corecontracts.configuration.IFeaturesConfigModel
import com.global.corecontracts.configuration.IServicesConfigModel
import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.api.ApiFactory
import com.global.guacamole.data.bff.config.BffApiFactory
import com.global.guacamole.data.bff.podcasts.EpisodesApi
import com.global.guacamole.data.bff.podcasts.PodcastsApi
import com.global.guacamole.data.config.ConfigApi
import com.global.guacamole.data.config.ConfigModel
import com.global.guacamole.data.schedule.ScheduleApi
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable
import com.global.guacamole.playback.live.models.LiveEpisodeModel
import com.global.playlists.api.IPlaylistObservable
import com.global.playlists.api.PlaylistsApiFactory
import com.global.playlists.api.PlaylistsInteractor
import com.global.podcasts.api.IPodcastsRepo
import com.global.podcasts.api.PodcastsRepo
import com.global.stations.LocalizationModel
import com.global.stations.StationsModel
import com.global.user.api.StationsApiFactory
import com.google.gson.Gson
import com.sylerio.guacamole.R
import com.sylerio.guacamole.mood.models.MoodsModel
import com.sylerio.guacamole.mood.models.MoodsModel_Factory
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** System property that points the app at another backend (tests, the start command). */
const val BACKEND_URL_PROPERTY = "guacamole.backend.url"

/**
 * The qualifier keeps the base URL apart from any other String in the graph; both Retrofit and
 * ConfigModel read it.
 */
private val BACKEND_BASE_URL = named("backendBaseUrl")

/** The backend clients and the models built on them. */
val dataModule = module {
    // The system property wins when set; otherwise the backend_base_url string resource is used.
    // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so either source must
    // end in one.
    single(BACKEND_BASE_URL) {
        System.getProperty(BACKEND_URL_PROPERTY) ?: androidContext().getString(R.string.backend_base_url)
    }
    single { Gson() }
    single { OkHttpClient() }
    // Each get() here resolves a single above, so the converter uses the same Gson that anything
    // else asking Koin for Gson receives.
    single<Retrofit> {
        Retrofit.Builder()
            .baseUrl(get<String>(BACKEND_BASE_URL))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    single { BffApiFactory(get()) }
    single { ApiFactory(get()) }
    single { get<Retrofit>().create(ConfigApi::class.java) }
    // bind lets the one ConfigModel answer for each listed interface, so services, endpoint,
    // global and feature configuration all read the same state.
    single { ConfigModel(get(), get(BACKEND_BASE_URL)) } bind IServicesConfigModel::class bind
            EndpointConfigInteractor::class bind GlobalConfigInteractor::class bind IFeaturesConfigModel::class
    single { StationsModel(get()) }
    single<ILocalizationModel> { LocalizationModel(get(), get()) }
    // ScheduleApi is created inline and never registered, so only LiveEpisodeModel holds it.
    single<ILiveEpisodeObservable> { LiveEpisodeModel(get<Retrofit>().create(ScheduleApi::class.java)) }
    single { get<BffApiFactory>().create(EpisodesApi::class.java) }
    single<IPodcastsRepo> { PodcastsRepo(get<BffApiFactory>().create(PodcastsApi::class.java)) }
    // Three unrelated types named ApiFactory exist; the fully qualified names keep the playlists
    // and stations factories apart from the app's own.
    single<com.global.playlists.api.ApiFactory> { PlaylistsApiFactory(get()) }
    single { get<com.global.playlists.api.ApiFactory>().playlistsApi }
    single<IPlaylistObservable> { PlaylistsInteractor(get(), get()) }
    single<com.global.user.api.ApiFactory> { StationsApiFactory(get()) }
    // The Dagger factory gets a lambda as its provider, so IServicesConfigModel is looked up when
    // the factory builds MoodsModel. Because this is a single, that build happens once.
    single<MoodsModel> { MoodsModel_Factory.create { get<IServicesConfigModel>() }.get() }
}
