/*
 * Feeds one version-info row into the widget list. The latest version string is held in a
 * BehaviorSubject, and each bound holder subscribes to it, so text set before or after binding
 * reaches the view. Subscriptions are tracked per holder, so rebinding replaces an old one instead
 * of stacking them.
 */
package com.sylerio.guacamole.settings.views.settingsadapter

import android.view.View
import com.global.core.adapter.WidgetAdapter
import com.global.core.adapter.WidgetViewHolder
import com.global.guacamole.types.Logger
import com.global.guacamole.types.Mapper
import com.sylerio.guacamole.R
import com.sylerio.guacamole.settings.views.SettingsViewListener
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class VersionInfoWidgetAdapter(type: Int, private val settingsListeners: List<SettingsViewListener>) : WidgetAdapter(type), IVersionInfoView {


    /**
     * The item count is fixed at one, and the BehaviorSubject replays it to each subscriber of
     * getItemsCount.
     */
    private val itemsCount by lazy {
        BehaviorSubject.createDefault<Int>(1)
    }

    /**
     * Starts without a value, so a holder bound before the first setVersionInfo shows nothing
     * until that value arrives.
     */
    private val stateSubject: BehaviorSubject<String> = BehaviorSubject.create()

    override fun createViewHolder(layoutViewMapper: Mapper<Int, View>): WidgetViewHolder? {
        return VersionInfoViewHolder(
                layoutViewMapper.map(R.layout.settings_item_version_info), settingsListeners
        )
    }

    override fun onBind(widgetViewHolder: WidgetViewHolder, position: Int) {
        super.onBind(widgetViewHolder, position)
        val viewHolder = widgetViewHolder as? VersionInfoViewHolder ?: return
        // Keyed by the holder's hashCode, so binding the same holder again finds and replaces its
        // earlier subscription.
        val id = widgetViewHolder.hashCode()

        val disposable = stateSubject.subscribe({
            viewHolder.setVersionInfo(it)
        },
                {
                    LOG.e("State error", it)
                })

        // Replace any subscription previously bound to this holder
        disposables.put(id, disposable)?.dispose()
    }

    val disposables: MutableMap<Int, Disposable> = mutableMapOf()

    companion object {
        internal val LOG = Logger.FACTORY.create(VersionInfoWidgetAdapter::class.java)
    }

    override fun getItemsCount(): Observable<Int> = itemsCount

    override fun setVersionInfo(versionInfo: String) {
        stateSubject.onNext(versionInfo)
    }
}
