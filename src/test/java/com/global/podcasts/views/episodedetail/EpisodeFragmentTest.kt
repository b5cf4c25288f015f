/*
 * Drives EpisodeFragment inside MainActivity under Robolectric against the backend run by the
 * class rule. It checks the shown episode data, toolbar search, playback and the download flows.
 * setUp saves the app's SchedulersProvider in appSchedulers, overrides it with trampoline
 * schedulers so Rx work runs on the calling thread, and reports a Wi-Fi connection. openEpisode
 * builds a fresh activity and places the fragment for a backend episode link. The click and idle
 * helpers drain the main looper after each action so view checks see settled state. Downloads use
 * the Koin DownloadsModel unless a test overrides IDownloadsModel.
 */
package com.global.podcasts.views.episodedetail

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.global.core.injection.SchedulersProvider
import com.global.guacamole.brand.Brand
import com.global.guacamole.download.DownloadItemModel
import com.global.guacamole.download.DownloadState
import com.global.guacamole.download.EpisodeDownloadItem
import com.global.guacamole.download.ShowDownloadItem
import com.global.guacamole.download.ShowType
import com.global.guacamole.playback.download.models.DownloadsModel
import com.global.guacamole.playback.download.models.IDownloadsModel
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.navigation.links.EpisodeLink
import com.global.podcasts.R
import com.sylerio.guacamole.BackendForApp
import com.sylerio.guacamole.main.views.MainActivity
import com.sylerio.guacamole.mood.SignInGate
import com.sylerio.guacamole.waitUntil
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EpisodeFragmentTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendForApp()
    }

    private lateinit var activity: MainActivity
    private lateinit var appSchedulers: SchedulersProvider
    /**
     * Lazy, so the model is looked up on first use, after setUp has loaded its overrides.
     */
    private val downloads by lazy { getKoin().get<DownloadsModel>() }

    @Before
    fun setUp() {
        // Read before the override below so a test can put the original provider back.
        appSchedulers = getKoin().get()
        // override = true lets this single replace the existing SchedulersProvider definition;
        // both schedulers given are trampoline.
        loadKoinModules(module(override = true) { single { SchedulersProvider(Schedulers.trampoline(), Schedulers.trampoline()) } })
        connect(ConnectivityManager.TYPE_WIFI)
    }

    private fun connect(type: Int?) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null type clears the active network so the app sees itself offline. Otherwise a
        // connected NetworkInfo of that type is installed.
        shadowOf(manager).setActiveNetworkInfo(type?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
        })
    }

    private fun openEpisode(id: String = "p1e1") {
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // commitNow attaches the fragment before idle() runs. The link is built on the backend's
        // base URL, and a test passes the id "missing" to reach the error view.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, EpisodeFragment.create(EpisodeLink("${backend.baseUrl()}podcasts/p1/episodes/$id")))
            .commitNow()
        idle()
    }

    /**
     * Runs main-looper tasks due within the next second, covering short posted delays as well as
     * immediate ones.
     */
    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Downloads episode p1e1 of show p1 from url through the real DownloadsModel before the page
     * opens. This lets a test start in a downloaded or failed state. The ids match the episode
     * that openEpisode loads.
     */
    private fun downloadEpisodeFrom(url: String) = downloads.download(DownloadItemModel(
        ShowDownloadItem("p1", "", "The Morning Chat", "", ShowType.PODCAST, "", "", emptyList()),
        EpisodeDownloadItem("p1e1", "", Date(0), "Episode 1: Hello", "", 4096, 0, "", "", url, "", "p1")))

    @Test
    fun showsTheEpisodeFromTheBackend() {
        openEpisode()

        assertEquals("The Morning Chat", text(R.id.title))
        assertEquals("Episode 1: Hello", text(R.id.episode_title))
        assertEquals("Guacamole Radio", text(R.id.author_label))
        assertEquals("The first episode.", text(R.id.description).trim())
        assertEquals("4 KB", text(R.id.file_size))
        assertEquals("Download", text(R.id.download_episode_text))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.download_view).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.play_button).visibility)
    }

    @Test
    fun searchShowsTheBackendsResultsAndBackClosesThemEvenWhenTheEpisodeFailed() {
        // The episode fails to load, but the toolbar search must still work.
        openEpisode("missing")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.error_view_compact).visibility)
        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("again", true)
        idle()
        val results = activity.findViewById<ViewGroup>(R.id.search_results)
        // The first result row's first text view holds the episode title and the show name on two
        // lines.
        assertEquals("Episode 2: Again\nThe Morning Chat", ((results.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).let {
            (it.getChildAt(0) as TextView).text.toString()
        })

        activity.onBackPressed()
        activity.onBackPressed()
        idle()

        // After both back presses the results are cleared, while the activity keeps running.
        assertEquals(0, results.childCount)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun playStartsTheEpisodeOnTheEngineAndHidesTheButtonEachTime() {
        openEpisode()
        click(R.id.play_button)

        val streams = getKoin().get<IStreamObservable>()
        // blockingFirst samples the current status. A stream id that is not a PodcastStreamModel
        // gives null.
        fun playing() = (streams.onStreamStatusChanged().blockingFirst().streamIdentifier.id as? PodcastStreamModel)?.model
        assertEquals("p1e1", playing()?.id)
        assertEquals("${backend.baseUrl()}media/p1e1.mp3", playing()?.streamUrl)
        // The play button hides while its own episode is playing.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.play_button).visibility)

        // Switching to a live stream means the episode is no longer current, so the button must
        // come back.
        getKoin().get<IStreamMultiplexer>().playLive(Brand.CAPITAL)
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.play_button).visibility)
        click(R.id.play_button)

        assertEquals("p1e1", playing()?.id)
        getKoin().get<IStreamMultiplexer>().playLive(Brand.CAPITAL)
        // Replacing the fragment on the back stack and popping it rebuilds the episode's view. The
        // next click checks that the new view still wires up play.
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, Fragment()).addToBackStack(null).commit()
        idle()
        activity.supportFragmentManager.popBackStack()
        idle()
        click(R.id.play_button)
        assertEquals("the episode's new view plays it too", "p1e1", playing()?.id)
    }

    @Test
    fun downloadPastTheSignInGateIsFiledUnderTheEpisodesShow() {
        // Installed before the page opens; passed() below lets the download that the click started
        // go ahead.
        val gate = SignInGate().install()
        val requested = mutableListOf<DownloadItemModel>()
        // Replaces IDownloadsModel with a recorder, so nothing is fetched and only the requested
        // items are compared.
        loadKoinModules(module(override = true) {
            single<IDownloadsModel> {
                object : IDownloadsModel {
                    override fun download(item: DownloadItemModel) { requested += item }
                    override fun delete(id: String, type: ShowType) {}
                }
            }
        })
        openEpisode()
        click(R.id.download_icon)
        gate.passed()
        idle()

        // The pair checks that the episode is filed under show p1, not only by its own id.
        assertEquals(listOf("p1e1" to "p1"), requested.map { it.episodeItem.id to it.episodeItem.showId })
    }

    @Test
    fun downloadWhileOfflineShowsTheSnackbar() {
        openEpisode()
        // Goes offline only after the page has loaded, so just the download path sees no network.
        connect(null)
        click(R.id.download_icon)

        val snackbar = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.download_no_network_text), snackbar.text.toString())
        assertEquals(DownloadState.NONE, downloads.state("p1e1"))
    }

    @Test
    fun signedOutUserMeetsTheSignInGateAndNothingDownloads() {
        // Puts back the app's own schedulers, so the sign-in path runs off the test thread and the
        // toast has to be polled for.
        loadKoinModules(module(override = true) { single { appSchedulers } })
        openEpisode()
        click(R.id.download_icon)

        val message = activity.getString(com.sylerio.guacamole.R.string.sign_in_unavailable)
        // waitUntil idles the main looper and polls for up to ten seconds.
        waitUntil("the sign-in message") { ShadowToast.getTextOfLatestToast() == message }
        assertEquals("Download", text(R.id.download_episode_text))
        assertEquals(DownloadState.NONE, downloads.state("p1e1"))
        // No partial file may be left on disk either.
        assertFalse(downloads.file("p1e1", ShowType.PODCAST).exists())
    }

    @Test
    fun failedDownloadIsCancelledAtOnce() {
        // The backend does not serve this media URL, so the download fails before the page opens
        // and the label starts as "Download failed".
        downloadEpisodeFrom("${backend.baseUrl()}media/missing.mp3")
        openEpisode()
        assertEquals("Download failed", text(R.id.download_episode_text))

        // Tapping a failed download cancels it at once, with no retry, resetting the state to
        // NONE.
        click(R.id.download_icon)

        assertEquals(DownloadState.NONE, downloads.state("p1e1"))
        assertEquals("Download", text(R.id.download_episode_text))
    }

    @Test
    fun downloadedEpisodeIsDeletedAfterTheDialog() {
        // The real 4096-byte file is downloaded first, so the page opens in the Downloaded state.
        downloadEpisodeFrom("${backend.baseUrl()}media/p1e1.mp3")
        val file = downloads.file("p1e1", ShowType.PODCAST)
        assertEquals(4096L, file.length())
        openEpisode()
        assertEquals("Downloaded", text(R.id.download_episode_text))

        // The first tap only asks for confirmation; the file must stay until the dialog's positive
        // button is pressed.
        click(R.id.download_icon)
        assertTrue(file.exists())
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        assertFalse(file.exists())
        assertEquals(DownloadState.NONE, downloads.state("p1e1"))
    }
}
