/*
 * Supplies a single label row whose station settings header visibility is driven through a
 * BehaviorSubject. setStationSettingsHeaderVisibility pushes a boolean into the subject, and each
 * bound view holder subscribes to it, so holders always show the latest state. The subject replays
 * that state to any holder bound later. Subscriptions are kept per holder so that rebinding drops
 * the old one.
 */
package com.sylerio.guacamole.settings.views.settingsadapter

import android.view.View

import com.global.core.adapter.WidgetAdapter
import com.global.core.adapter.WidgetViewHolder
import com.global.guacamole.types.Logger
import com.global.guacamole.types.Mapper
import com.sylerio.guacamole.R

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class BrandLabelWidgetAdapter(type: Int) : WidgetAdapter(type), IBrandSettingsLabelView {

    /**
     * Always emits 1, because this adapter shows exactly one label row.
     */
    private val itemsCount by lazy { BehaviorSubject.createDefault(1) }
    /**
     * Starts as false, so the header stays hidden until a visibility is set.
     */
    private val stateSubject = BehaviorSubject.createDefault(false)
    /**
     * Keyed by the view holder's hashCode. put returns the replaced Disposable, which onBind then
     * disposes.
     */
    val disposables = mutableMapOf<Int, Disposable>()

    override fun createViewHolder(layoutViewMapper: Mapper<Int, View>): BrandSettingsLabelViewHolder {
        return BrandSettingsLabelViewHolder(
            layoutViewMapper.map(R.layout.settings_item_brand_label))
    }

    override fun onBind(widgetViewHolder: WidgetViewHolder, position: Int) {
        (widgetViewHolder as? BrandSettingsLabelViewHolder)?.let{holder->
            // Replace any previous subscription held for this view holder
            disposables.put(widgetViewHolder.hashCode(),
                stateSubject.subscribe({
                    holder.setStationSettingsHeaderVisibility(it)
                }, {
                    // Errors from the subject are only logged. The header keeps its last
                    // visibility.
                    LOG.e("State error", it)
                })
            )?.dispose()
        }
    }

    override fun setStationSettingsHeaderVisibility(isVisible: Boolean) {
        stateSubject.onNext(isVisible)
    }

    override fun getItemsCount(): Observable<Int> {
        return itemsCount
    }

    companion object {
        private val LOG = Logger.FACTORY.create(BrandLabelWidgetAdapter::class.java)
    }
}
