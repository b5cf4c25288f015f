/*
 * Drives an episode detail screen by wiring the view's click and dialog streams to one shared
 * episode fetch, started in onAttach. That fetch, replayed to late subscribers, feeds the rendered
 * episode, the play/pause toggle, the stream model passed to the player and the download
 * indicator. Download clicks are routed by connectivity and the episode's current download state:
 * a snackbar when offline, a sign-in gate and then a metered-network dialog or a real download, a
 * delete dialog, or an immediate delete. downloadItemSubject holds the one pending download
 * request between those steps.
 */
package com.global.podcasts.views.episodedetail

import com.global.core.ConnectivityManagerWrapper
import com.global.core.ConnectivityStatus
import com.global.core.analytics.AnalyticsStreamType
import com.global.core.download.IDownloadIndicatorViewModel
import com.global.core.injection.SchedulersProvider
import com.global.core.view.LoadingView
import com.global.core.view.refresh.RefreshHandlable
import com.global.corecontracts.error.rx2.IErrorHandler
import com.global.error.ErrorView
import com.global.guacamole.data.bff.podcasts.Episode
import com.global.guacamole.data.bff.podcasts.EpisodesApi
import com.global.guacamole.data.bff.podcasts.Podcast
import com.global.guacamole.download.DownloadItemModel
import com.global.guacamole.download.DownloadState
import com.global.guacamole.download.EpisodeDownloadItem
import com.global.guacamole.download.ShowDownloadItem
import com.global.guacamole.download.ShowType
import com.global.guacamole.mvp.IView
import com.global.guacamole.mvp.Presenter
import com.global.guacamole.playback.download.models.IDownloadsModel
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.PodcastModel
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.storage.Preferences
import com.global.guacamole.utils.DateUtils
import com.global.guacamole.utils.rx2.filterPair
import com.global.guacamole.utils.rx2.mapPair
import com.global.guacamole.utils.time.TimeUtils
import com.global.podcasts.PodcastsAnalytics
import com.global.podcasts.api.IPodcastsRepo
import com.global.podcasts.toDataCategoryItems
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject

class EpisodePresenter(
    private val href: String,
    private val episodesApi: EpisodesApi,
    private val podcastsRepo: IPodcastsRepo,
    private val schedulers: SchedulersProvider,
    private val analytics: PodcastsAnalytics,
    private val errorHandler: IErrorHandler,
    private val refreshHandler: RefreshHandlable,
    private val streamObservable: IStreamObservable,
    private val player: IStreamMultiplexer,
    private val downloadsModel: IDownloadsModel,
    private val connectivityManager: ConnectivityManagerWrapper,
    private val preferences: Preferences,
    private val downloadIndicatorViewModel: IDownloadIndicatorViewModel
) : Presenter<EpisodePresenter.View>() {

    /**
     * Pending download request, set after sign-in and cleared with empty once it is shown a dialog
     * or downloaded. Being a field, it outlives detach, so a request left present would be
     * replayed to the chains built on the next attach.
     */
    private val downloadItemSubject: BehaviorSubject<java8.util.Optional<Pair<Episode, DownloadState>>> = BehaviorSubject.create()

    interface View : IView, ErrorView, LoadingView {
        fun show(episode: Episode)
        fun showPlay()
        fun hidePlay()
        fun hasAccessToPremiumFeatures(): Boolean
        fun bindDownloadIndicatorViewModel(episodeId: String, viewModel: IDownloadIndicatorViewModel)
        fun setDownloadViewVisibility(isVisible: Boolean)
        fun showSnackbar()
        fun showDownloadOverMobileNetworkDialog()
        fun showDeleteEpisodeDialog(episode: Episode)
        fun showSignInGate(onAuthenticated: () -> Unit)
        val playClicked: Observable<Unit>
        val downloadClicked: Observable<Unit>
        val deleteDialogClicks: PublishSubject<Episode>
        val downloadDialogClicks: PublishSubject<Unit>
        val transitionEndSubject: SingleSubject<Unit>
    }

    override fun onAttach(view: View) {

        // Emits one episode per load: once at attach (showing the spinner) and again on every
        // refresh. switchMapSingle drops an in-flight fetch when a refresh arrives.
        // replay(1).refCount(2) connects upstream only once two subscribers exist and hands the
        // last episode to later subscribers, such as the firstOrError calls below.
        val episodeObservable = Observable.merge(
            Observable.just(Unit)
                .doOnNext { view.setLoading(true) },
            refreshHandler.observable
                .doOnNext { view.setLoading(false) })
            .switchMapSingle {
                episodesApi.episode(href)
                    .subscribeOn(schedulers.background)
                    .observeOn(schedulers.main)
                    .doOnEvent { _, _ ->
                        view.setLoading(false)
                        // doOnEvent runs on success and error alike, so both spinners are cleared
                        // even when the fetch fails.
                        refreshHandler.setLoading(false)
                    }
                    .compose(errorHandler.handleErrorsSingle(Consumer { view.showNetworkError() }, Consumer { view.showDataError() }))
            }
            .doOnNext { it -> analytics.episodeViewed(it.id, it.show.id, it.title) }
            .replay(1).refCount(2)

        // Loads the parent podcast for each episode; the player needs it for author and hasAds.
        val cachedShow = episodeObservable
            .doOnDispose { view.hideError() }
            .flatMapSingle {
                podcastsRepo.getPodcastData(it.show.link.href)
                    .subscribeOn(schedulers.background)
                    .compose(errorHandler.handleErrorsSingle(Consumer { view.showNetworkError() }, Consumer { view.showDataError() }))
            }

        // Nothing is rendered until the screen transition ends; after that, every refreshed
        // episode is shown too.
        view.transitionEndSubject
            .flatMapObservable { episodeObservable }
            .subscribeUntilDetached {
                view.show(it)
                view.hideError()
                view.setDownloadViewVisibility(it.fileSize.isNotBlank())
            }

        // withLatestFrom drops a click that arrives before cachedShow has produced a podcast, so
        // play does nothing until the show data has loaded.
        view.playClicked
            .switchMapSingle {
                episodeObservable.firstOrError()
            }
            .doOnNext { episode ->
                analytics.streamStarted(System.currentTimeMillis(), AnalyticsStreamType.PODCAST_REMOTE.streamName, episode.show.id, episode.id, "0")
            }
            .withLatestFrom(cachedShow, mapToStreamModel())
            .subscribeUntilDetached { podcastStreamModel: PodcastStreamModel ->
                player.play(podcastStreamModel)
            }

        // True when the player's current stream is this episode. The result is deduplicated and
        // held back until the transition has ended. A SingleSubject that has already succeeded
        // answers at once, so later changes pass straight through.
        Observable.combineLatest(
            streamObservable.onStreamStatusChanged(),
            episodeObservable.map { it.id },
            isEpisodePlaying()
        )
            .distinctUntilChanged()
            .switchMapSingle { isPlaying -> view.transitionEndSubject.map { isPlaying } }
            .observeOn(schedulers.main)
            .subscribeUntilDetached {
                if (it) {
                    view.hidePlay()
                } else {
                    view.showPlay()
                }
            }

        // Rebinds the indicator on every refresh, so it always tracks the displayed episode id.
        episodeObservable
            .subscribeOn(schedulers.background)
            .subscribeUntilDetached {
                view.bindDownloadIndicatorViewModel(it.id, downloadIndicatorViewModel)
            }

        // NONE or PAUSED can start a download. The four states in deletableStates are cancelled by
        // deleting; DONE is handled separately, through a dialog.
        val downloadableStates = listOf(DownloadState.NONE, DownloadState.PAUSED)
        val deletableStates = listOf(DownloadState.PENDING, DownloadState.FAILED_UNKNOWN, DownloadState.FAILED_INSUFFICIENT_SPACE, DownloadState.RUNNING)

        // Offline clicks only show a snackbar, and only when a download could have started.
        view.downloadClicked
            .filter { connectivityManager.status == ConnectivityStatus.NO_CONNECTION }
            .switchMapSingle {
                episodeObservable.firstOrError()
            }
            .filter { downloadableStates.contains(downloadState(it)) }
            .subscribeUntilDetached {
                view.showSnackbar()
            }

        // Confirming the metered dialog sets the preference first and then re-enters this chain as
        // if download were clicked. Example: on mobile data with the preference unset, the first
        // pass is stopped at the metered dialog; the second passes both filters and downloads.
        Observable.merge(
            view.downloadClicked,
            view.downloadDialogClicks.doOnNext { preferences.downloadOverMeteredNetwork.set(true) }
        )
            .filter { connectivityManager.status != ConnectivityStatus.NO_CONNECTION }
            .switchMapSingle {
                episodeObservable.firstOrError()
                    .subscribeOn(schedulers.background)
                    .map {
                        Pair(it, downloadIndicatorViewModel.getStateForEpisode(it.id))
                    }
            }
            .filterPair { _, downloadState -> downloadableStates.contains(downloadState) }
            .subscribeUntilDetached {
                // The pair is published only after authentication succeeds, which starts the two
                // chains below.
                view.showSignInGate {
                    downloadItemSubject.onNext(java8.util.Optional.of(it))
                }
            }


        // Re-reads the episode and its current state rather than trusting the pair, so a state
        // that changed during sign-in stops the flow.
        filterOverMeteredNetwork(downloadItemSubject
            .filter { it.isPresent }
            .switchMapSingle { episodeObservable.firstOrError() }
            .filter { downloadableStates.contains(downloadState(it)) }
        )
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribeUntilDetached {
                // Without premium access nothing happens here and the request stays present.
                if (view.hasAccessToPremiumFeatures()) {
                    view.showDownloadOverMobileNetworkDialog()
                    downloadItemSubject.onNext(java8.util.Optional.empty())
                }
            }

        // Runs alongside the metered chain. The pair's stored state is checked, and connectivity
        // must allow downloading, before the show is fetched to build the download model.
        filterDownloadItemState(downloadItemSubject
            .filter { it.isPresent && downloadableStates.contains(it.get().second) }
            .map { it.get().first })
            .switchMapSingle { episode ->
                podcastsRepo.getPodcastData(episode.show.link.href)
                    .subscribeOn(schedulers.background)
                    .map {
                        mapToDownloadModel(it, episode)
                    }
            }
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.background)
            .subscribeUntilDetached {
                downloadsModel.download(it)
                // Clearing with empty stops both chains from acting on this request again, here or
                // after re-attach.
                downloadItemSubject.onNext(java8.util.Optional.empty())
            }

        // A finished download asks for confirmation before it is deleted.
        view.downloadClicked
            .switchMapSingle {
                episodeObservable.firstOrError()
                    .subscribeOn(schedulers.background)
                    .map {
                        Pair(it, downloadIndicatorViewModel.getStateForEpisode(it.id))
                    }
            }
            .filterPair { _, downloadState -> downloadState == DownloadState.DONE }
            .mapPair { episode, _ -> episode }
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribeUntilDetached {
                view.showDeleteEpisodeDialog(it)
            }

        // In-progress or failed downloads are removed at once, with no dialog.
        view.downloadClicked
            .switchMapSingle {
                episodeObservable.firstOrError()
                    .subscribeOn(schedulers.background)
                    .map {
                        Pair(it, downloadIndicatorViewModel.getStateForEpisode(it.id))
                    }
            }
            .filterPair { _, downloadState -> deletableStates.contains(downloadState) }
            .mapPair { episode, _ -> episode }
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.background)
            .subscribeUntilDetached {
                downloadsModel.delete(it.id, ShowType.PODCAST)
            }

        // Confirmation from the delete dialog removes the downloaded episode.
        view.deleteDialogClicks
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.background)
            .subscribeUntilDetached {
                downloadsModel.delete(it.id, ShowType.PODCAST)
            }
    }


    /**
     * Passes only when connected on a non-wifi network and the user has not allowed metered
     * downloads. These are exactly the cases where the metered dialog is needed.
     */
    private fun <T> filterOverMeteredNetwork(observable: Observable<T>): Observable<T> {
        return observable.filter { connectivityManager.isConnected }
            .filter { connectivityManager.status == ConnectivityStatus.NON_WIFI }
            .filter { !preferences.downloadOverMeteredNetwork.get() }
    }

    /**
     * Complement of the metered check. Example: WIFI passes; NON_WIFI passes only with the
     * preference set; any other status, or no connection, blocks.
     */
    private fun <T> filterDownloadItemState(observable: Observable<T>): Observable<T> {
        return observable
            .filter { connectivityManager.isConnected }
            .filter {
                when (connectivityManager.status) {
                    ConnectivityStatus.WIFI -> true
                    ConnectivityStatus.NON_WIFI -> preferences.downloadOverMeteredNetwork.get()
                    else -> false
                }
            }
    }

    private fun downloadState(episode: Episode) =
        downloadIndicatorViewModel.getStateForEpisode(episode.id)

    /**
     * Releases the shared indicator view model before the base detach runs.
     */
    override fun onDetach(view: View) {
        downloadIndicatorViewModel.detach()
        super.onDetach(view)
    }

    private fun isEpisodePlaying(): BiFunction<StreamStatus, String, Boolean> {
        // Example: a stream whose model id is "abc" marks episode "abc" as playing and any other
        // id as not playing.
        return BiFunction { streamStatus, episodeId -> episodeIdOrEmpty(streamStatus) == episodeId }
    }

    /**
     * Yields "" for a missing identifier or a non-podcast stream, so such a stream never matches
     * an episode with a non-empty id.
     */
    private fun episodeIdOrEmpty(streamStatus: StreamStatus) =
        (streamStatus.streamIdentifier?.id as? PodcastStreamModel)?.model?.id ?: ""

    /**
     * Combines episode fields with the show's author and hasAds flag, which the episode alone does
     * not provide.
     */
    private fun mapToStreamModel(): BiFunction<Episode, Podcast, PodcastStreamModel> {
        return BiFunction { episode: Episode, show: Podcast ->
            PodcastStreamModel(
                PodcastModel(
                    episode.id,
                    episode.show.id,
                    show.author,
                    episode.title,
                    episode.show.title,
                    episode.pubDate,
                    episode.extendedPubDate,
                    episode.imageUrl,
                    episode.enclosureUrl,
                    show.hasAds
                ))
        }
    }

    /**
     * Builds the stored download record. created is read as epoch seconds and the duration text is
     * parsed to milliseconds, while the episode's showId is taken from the fetched show.
     */
    private fun mapToDownloadModel(
        show: Podcast,
        episode: Episode
    ): DownloadItemModel {
        return DownloadItemModel(
            showItem = ShowDownloadItem(
                id = show.id,
                photoUrl = show.link.href,
                title = show.title,
                subtitle = show.author,
                type = ShowType.PODCAST,
                imageUrl = show.imageUrl,
                description = show.description,
                categoryItems = show.categories.toDataCategoryItems()
            ),
            episodeItem = EpisodeDownloadItem(
                id = episode.id,
                photoUrl = episode.link.href,
                airingAt = DateUtils.createDateFromEpochSeconds(episode.created),
                title = episode.title,
                subtitle = episode.author,
                fileSize = episode.enclosureLength,
                duration = TimeUtils.parseHoursAndMinutesDurationToMillis(episode.duration),
                pubDate = episode.pubDate,
                extendedPubDate = episode.extendedPubDate,
                fileUrl = episode.enclosureUrl,
                imageUrl = episode.imageUrl,
                showId = show.id
            )
        )
    }
}
