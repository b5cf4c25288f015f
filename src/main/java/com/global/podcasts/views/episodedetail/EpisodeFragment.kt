/*
 * Shows one podcast episode and acts as the presenter's View. The create factory puts the episode
 * href, image URL and transition name into the arguments; the href is the Koin parameter for the
 * presenter. The presenter is attached in onStart and detached in onStop. While attached it pushes
 * episode data, loading, play and download state and dialogs in, and reads user actions from the
 * click observables and dialog subjects. Search text opens a child result list on a back stack,
 * which a back press clears.
 */
package com.global.podcasts.views.episodedetail

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.global.core.SignInGateOrigin
import com.global.core.behavioral.behaviors.ISignInActivity
import com.global.core.behavioral.behaviors.SearchFragmentBehavior
import com.global.core.behavioral.behaviors.SettingsFragmentBehavior
import com.global.core.behavioral.behaviors.ToolbarFragmentBehavior
import com.global.core.behavioral.fragment.BehaviorFragment
import com.global.core.download.DownloadView
import com.global.core.download.IDownloadIndicatorViewModel
import com.global.core.download.ProgressUpdate
import com.global.core.download.getProgressFormat
import com.global.core.utils.view.load
import com.global.core.utils.view.setTextOrHide
import com.global.error.CompactErrorViewDelegate
import com.global.error.IErrorViewDelegate
import com.global.guacamole.data.bff.podcasts.Episode
import com.global.guacamole.download.ShowType
import com.global.guacamole.ui.OnBackListener
import com.global.layout.views.custom.setTransitionExitCallback
import com.global.layout.views.itemlist.ItemListFragment
import com.global.navigation.links.EpisodeLink
import com.global.podcasts.R
import com.global.ui_components.snackbar.showSnackbarError
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The error-view methods are delegated to CompactErrorViewDelegate, which onAttach points at the
 * activity's error_view_compact view.
 */
class EpisodeFragment : BehaviorFragment(), EpisodePresenter.View, OnBackListener,
    IErrorViewDelegate by CompactErrorViewDelegate() {

    /**
     * Holds the title from the latest show call so resetToolbar can restore it after search
     * results close; it stays empty until the presenter delivers an episode.
     */
    private var initialTitle = ""

    /**
     * Each subscription binds to the view of that moment, so it must not be subscribed before
     * onCreateView; a view made again after the back stack gets its clicks seen too.
     */
    override val playClicked: Observable<Unit> by lazy {
        Observable.defer { RxView.clicks(requireView().findViewById(R.id.play_button)) }.map(AnyToUnit)
    }

    /**
     * Unlike playClicked this is shared, so all subscribers reuse one click listener while any
     * stays subscribed; once all dispose, the next subscriber defers again and binds to the
     * current view.
     */
    override val downloadClicked: Observable<Unit> by lazy {
        Observable.defer { RxView.clicks(requireView().findViewById(R.id.download_icon)) }
            .map(AnyToUnit)
            .share()
    }

    /**
     * Emits only from the positive button of the mobile-network dialog; cancelling emits nothing.
     */
    override val downloadDialogClicks = PublishSubject.create<Unit>()

    /**
     * Emits the episode given to showDeleteEpisodeDialog, and only when its delete button is
     * pressed.
     */
    override val deleteDialogClicks = PublishSubject.create<Episode>()

    /**
     * A SingleSubject keeps its first value, so a subscriber arriving after the exit transition
     * still receives it; later onSuccess calls have no effect.
     */
    override val transitionEndSubject = SingleSubject.create<Unit>()

    /**
     * Resolved lazily, first in onStart. A fragment built without create has no href argument and
     * throws here.
     */
    private val presenter: EpisodePresenter by inject {
        parametersOf(arguments?.getString(EPISODE_HREF) ?: throw IllegalArgumentException(
            "EPISODE_HREF not found in EpisodeFragment arguments"))
    }

    private val searchBehavior: SearchFragmentBehavior by inject()

    /**
     * Holds the search-text subscription made in onAttach and cleared in onDetach, so it outlives
     * any single view.
     */
    val subscriptions = CompositeDisposable()

    override fun bindDownloadIndicatorViewModel(
        episodeId: String,
        viewModel: IDownloadIndicatorViewModel
    ) {
        // Binding happens only if the layout has download_view. Each progress update sets the
        // view's progress and also rewrites the text label, and the listener the view model
        // supplies is handed to the view.
        requireView().findViewById<DownloadView>(R.id.download_view)?.let {
            viewModel.bind(
                episodeId, ShowType.PODCAST,
                onProgressUpdate = { progressUpdate ->
                    it.progress = progressUpdate
                    setEpisodeText(progressUpdate)
                }, assignListener = { downloadViewListener ->
                    it.setDownloadViewListener(downloadViewListener)
                }
            )
        }
    }

    /**
     * Behaviors are added before any view exists. addSearchBehavior subscribes to search text on
     * each attach, and onDetach clears it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        addBehavior(ToolbarFragmentBehavior(R.id.toolbar, showBackButton = true))
        addBehavior(SettingsFragmentBehavior(R.id.settings))
        // The lambda finds the error view in the activity rather than in this fragment's layout,
        // at the time it is called.
        initErrorView({ activity?.findViewById(R.id.error_view_compact) })
        addSearchBehavior()
        setTransitionExitCallback {
            transitionEndSubject.onSuccess(Unit)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.episode_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the arguments only for the image transition name and an early image load; the
        // episode itself comes from the presenter.
        arguments?.apply { initViewFromArgs(this) }
    }

    override fun onStart() {
        super.onStart()
        // The presenter drives the view only between onStart and onStop, and each restart attaches
        // the same lazily created presenter again.
        presenter.onAttach(this)
    }

    override fun onStop() {
        presenter.onDetach(this)
        super.onStop()
    }

    override fun onDetach() {
        subscriptions.clear()
        super.onDetach()
    }

    override fun onDestroyView() {
        // Closes the search UI before the view hierarchy it works on is torn down.
        searchBehavior.closeSearch()
        super.onDestroyView()
    }

    override fun show(episode: Episode) {
        // Stored so resetToolbar can restore this title after a search.
        initialTitle = episode.title
        setActionBarTitle(initialTitle)
        // setTextOrHide hides a field rather than leaving it blank when the episode has no value
        // for it.
        requireView().findViewById<TextView>(R.id.title)?.let { setTextOrHide(it, episode.show.title) }
        requireView().findViewById<TextView>(R.id.author_label)?.let { setTextOrHide(it, episode.author) }
        requireView().findViewById<TextView>(R.id.episode_title)?.let { setTextOrHide(it, episode.title) }
        requireView().findViewById<ImageView>(R.id.episode_image)?.apply {
            load(episode.imageUrl)
            visibility = View.VISIBLE
        }
        // The description is treated as HTML. The description and file size fields are not hidden
        // when empty.
        requireView().findViewById<TextView>(R.id.description).text = getFormattedDescription(episode)
        requireView().findViewById<TextView>(R.id.file_size).text = episode.fileSize
    }

    override fun setDownloadViewVisibility(isVisible: Boolean) {
        requireView().findViewById<DownloadView>(R.id.download_view).apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun showPlay() {
        // The floating action button animates in and out instead of switching visibility at once.
        requireView().findViewById<FloatingActionButton>(R.id.play_button).show()
    }

    override fun hidePlay() {
        requireView().findViewById<FloatingActionButton>(R.id.play_button).hide()
    }

    override fun showDownloadOverMobileNetworkDialog() {
        AlertDialog.Builder(requireActivity()).run {
            setTitle(R.string.download_over_mobile_networks_title)
            setMessage(R.string.download_over_mobile_networks_description)
            setPositiveButton(R.string.download_over_mobile_networks_enable_text) { _, _ ->
                downloadDialogClicks.onNext(Unit)
            }
            // The cancel button only closes the dialog and emits nothing.
            setNegativeButton(R.string.download_over_mobile_networks_cancel_text) { _, _ -> }
            create().show()
        }
    }

    override fun showDeleteEpisodeDialog(episode: Episode) {
        AlertDialog.Builder(requireActivity()).run {
            setTitle(R.string.podcast_delete_episode_dialog_title)
            setMessage(R.string.podcast_delete_episode_dialog_description)
            setPositiveButton(R.string.podcast_delete_episode_dialog_delete_text) { _, _ ->
                deleteDialogClicks.onNext(episode)
            }
            setNegativeButton(R.string.podcast_delete_episode_dialog_cancel_text) { _, _ -> }
            create().show()
        }
    }

    override fun showSnackbar() {
        activity?.apply {
            showSnackbarError(
                this,
                resId = R.string.download_no_network_text,
                containerViewId = android.R.id.content
            )
        }
    }

    override fun setLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.loading_view)?.apply {
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * If the activity does not implement ISignInActivity, no gate is shown and onAuthenticated
     * never runs.
     */
    override fun showSignInGate(onAuthenticated: () -> Unit) {
        (activity as? ISignInActivity)?.showSignInGate(
            signInGateOrigin = SignInGateOrigin.PODCASTS.screen,
            onAuthenticated = onAuthenticated
        )
    }

    override fun hasAccessToPremiumFeatures(): Boolean {
        // Without an ISignInActivity host, this reports no premium access.
        return (activity as? ISignInActivity)?.hasAccessToPremiumFeatures() ?: false
    }

    fun setEpisodeText(progressUpdate: ProgressUpdate) {
        requireView().findViewById<TextView>(R.id.download_episode_text)?.apply {
            // getProgressFormat picks a string resource for the download state, and the progress
            // value fills its placeholder, using the default locale.
            text = String.format(resources.getString(progressUpdate.state.getProgressFormat()),
                progressUpdate.progress)
        }
    }

    @Suppress("DEPRECATION")
    private fun getFormattedDescription(episode: Episode): Spanned? {
        // FROM_HTML_MODE_COMPACT exists only from API 24; older versions fall back to the
        // single-argument overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(episode.description, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(episode.description)
        }
    }

    /**
     * Setting the transition name lets the shared-element transition find this image. The early
     * load shows the link's image before show later loads episode.imageUrl into the same view.
     */
    private fun initViewFromArgs(args: Bundle) {
        args.getString(TRANSITION_IMAGE)?.let {
            requireView().findViewById<ImageView>(R.id.episode_image).apply {
                ViewCompat.setTransitionName(this, it)
            }
        }

        args.getString(EPISODE_IMAGE_URL)?.let {
            requireView().findViewById<ImageView>(R.id.episode_image).apply {
                load(it)
            }
        }
    }

    /**
     * Search gets the first chance to consume the back press, then the child back stack; false
     * lets the host handle it.
     */
    override fun onBackPressed(): Boolean {
        @Suppress("CascadeIf")
        return when {
            searchBehavior.onBackPressed(this) -> true
            backPressHandledByFragment() -> true
            else -> false
        }
    }

    /**
     * Returns the toolbar to the episode title and hides the back button that addSearchBehavior
     * showed.
     */
    private fun resetToolbar() {
        setActionBarTitle(initialTitle)
        setBackButton(false)
    }

    /**
     * Checks if this fragment has a child with the back stack and pops the whole back stack.
     */
    private fun backPressHandledByFragment(): Boolean {
        // The toolbar is reset whenever child entries exist, even if the pop below is then
        // skipped.
        return if (childFragmentManager.backStackEntryCount > 0) {
            resetToolbar()
            @Suppress("LiftReturnOrAssignment")
            if (!childFragmentManager.isStateSaved) {
                // A null name with POP_BACK_STACK_INCLUSIVE removes every entry, so stacked
                // searches all close at once. The back button stays only if entries remain.
                childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE).also {
                    setBackButton(childFragmentManager.backStackEntryCount != 0)
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    private fun addSearchBehavior() {
        addBehavior(searchBehavior)
        // Blank or whitespace-only text is dropped. Each other text replaces search_results with a
        // new search list and adds a back stack entry, so repeated searches pile up entries.
        searchBehavior.searchTextObservable
            ?.filter { !it.isBlank() }
            ?.map {
                setBackButton(true)
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.search_results, ItemListFragment.createSearch(it))
                    .addToBackStack(null)
                    .commit()
            }
            ?.subscribe()
            ?.apply {
                subscriptions.add(this)
            }

    }

    companion object {
        private const val EPISODE_HREF = "EPISODE_HREF"
        private const val EPISODE_IMAGE_URL = "EPISODE_IMAGE_URL"
        private const val TRANSITION_IMAGE = "TRANSITION_IMAGE"

        fun create(link: EpisodeLink): Fragment {
            return EpisodeFragment().apply {
                arguments = Bundle().apply {
                    putString(EPISODE_HREF, link.href)
                    putString(EPISODE_IMAGE_URL, link.imageUrl)
                    // The transition name is stored only when the link carries a source image
                    // view; that view may itself have no name, which stores null.
                    link.image?.let { putString(TRANSITION_IMAGE, ViewCompat.getTransitionName(it)) }
                }
            }
        }
    }
}
