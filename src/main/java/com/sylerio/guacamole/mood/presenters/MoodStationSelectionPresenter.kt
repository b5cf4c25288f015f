/*
 * Shows the stations for one mood on any number of attached views, keeping one listener and one Rx
 * subscription per view in two maps keyed by that view. onAttach registers a listener, and the
 * view's onCreate triggers the fetch, while onDetach undoes both.
 */
package com.sylerio.guacamole.mood.presenters

import com.global.core.IForegroundAnalytics
import com.global.core.analytics.data.AnalyticsContentType
import com.global.corecontracts.configuration.EndpointConfigInteractor
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.mood.MoodServiceWithIdDTO
import com.global.guacamole.injection.scopes.ForegroundScope
import com.global.guacamole.mvp.IPresenter
import com.global.guacamole.types.Logger
import com.sylerio.guacamole.mood.models.MoodStationSelectionItemModel
import com.sylerio.guacamole.mood.models.MoodsModel
import com.sylerio.guacamole.mood.views.IMoodStationSelectionView
import com.sylerio.guacamole.mood.views.MoodStationSelectionViewListener
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

@ForegroundScope
class MoodStationSelectionPresenter @Inject constructor() : IPresenter<IMoodStationSelectionView> {

    @Inject
    lateinit var analytics: IForegroundAnalytics

    @Inject
    lateinit var endpointConfigInteractor: EndpointConfigInteractor

    @Inject
    lateinit var moodsModel: MoodsModel

    private val viewListeners = hashMapOf<IMoodStationSelectionView, MoodStationSelectionViewListener>()
    private val viewSubscriptions = hashMapOf<IMoodStationSelectionView, Subscription?>()

    override fun onAttach(view: IMoodStationSelectionView) {
        // This placeholder gives onDetach something to unsubscribe even if onCreate never runs;
        // onCreate overwrites it with the real subscription.
        viewSubscriptions.put(view, CompositeSubscription())

        val listener = object : MoodStationSelectionViewListener {
            override fun onCreate(moodId: Int) {
                val subscription = moodsModel.getMoodStationsForMood(moodId).map {
                    // Sorting and mapping run before observeOn, so only the setData delivery is
                    // moved to the main thread.
                    toItemModelList(it.sorted())
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({ stations ->
                    view.setData(stations)
                }, { error ->
                    LOG.e("onError", error)
                })
                // The map keeps only the latest subscription for each view.
                viewSubscriptions.put(view, subscription)
            }

            override fun moodStationClicked(item: MoodStationSelectionItemModel) {
                view.openMoodPlaybackView(item.brand, item.id.toString(), item.name, item.displayName)
                // The click is logged under the station's name, not its display name.
                analytics.logClick(AnalyticsContentType.MOOD_STATION, item.name)
            }
        }
        viewListeners.put(view, listener)
        view.addListener(listener)
    }

    /**
     * Absent names and description become empty strings, so the item model never receives null for
     * them.
     */
    internal fun toItemModelList(list: List<MoodServiceWithIdDTO>): List<MoodStationSelectionItemModel> = list.map { dto ->
        val id = dto.id
        val name = dto.station?.name ?: ""
        val displayName = dto.station?.displayName ?: ""
        val description = dto.description ?: ""
        val brand = Brand.getBrand(dto.brandTheme)
        // avatarUrl is null when logos or the square logo is missing; otherwise the base image URL
        // is prefixed, e.g. base "B" and square "x.png" give "Bx.png".
        val avatarUrl = dto.logos?.square?.run {
            endpointConfigInteractor.getBaseImageUrl() + this
        }
        MoodStationSelectionItemModel(id, name, displayName, description, brand, avatarUrl)
    }

    override fun onDetach(view: IMoodStationSelectionView) {
        // detach the listener and cancel the view's subscription
        view.removeListener(viewListeners.remove(view))
        // remove returns null for a view that was never attached, so the safe call skips
        // unsubscribing.
        viewSubscriptions.remove(view)?.unsubscribe()
    }

    companion object {
        internal val LOG = Logger.FACTORY.create(MoodStationSelectionPresenter::class.java)
    }
}
