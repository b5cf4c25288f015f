/*
 * Koin bindings for podcasts. The episode presenter is a factory built for one episode href.
 * Downloads, swipe refresh, search, analytics and the configuration preferences are singles shared
 * across the app.
 */
package com.sylerio.guacamole.injection.koin

import android.content.Context
import android.content.SharedPreferences
import com.global.core.download.DownloadIndicatorViewModel
import com.global.core.download.IDownloadIndicatorViewModel
import com.global.core.view.refresh.RefreshHandlable
import com.global.core.view.refresh.SwipeRefreshHandler
import com.global.guacamole.data.bff.config.BffApiFactory
import com.global.guacamole.data.bff.search.SearchApi
import com.global.guacamole.playback.download.models.DownloadsModel
import com.global.guacamole.playback.download.models.IDownloadsModel
import com.global.podcasts.PodcastsAnalytics
import com.global.podcasts.views.episodedetail.EpisodePresenter
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/** The podcast episode screen, downloads, search results, and the configuration flags' storage. */
val podcastsModule = module {
    // The caller supplies the episode's href through parametersOf, and each request builds a new
    // presenter for it.
    factory { (href: String) ->
        EpisodePresenter(href, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    single { PodcastsAnalytics() }
    // bind makes this same single instance resolvable as IDownloadsModel as well.
    single { DownloadsModel(androidContext(), get(), get()) } bind IDownloadsModel::class
    factory<IDownloadIndicatorViewModel> { DownloadIndicatorViewModel(get(), get()) }
    single { SwipeRefreshHandler() } bind RefreshHandlable::class
    // The search API is built once from the BFF API factory bound elsewhere.
    single { get<BffApiFactory>().create(SearchApi::class.java) }
    // The binding is a Lazy, so the private "configuration" preferences file is opened only on the
    // first .value. Later reads return that same instance.
    single<Lazy<SharedPreferences>> {
        val context = androidContext()
        lazy { context.getSharedPreferences("configuration", Context.MODE_PRIVATE) }
    }
}
